package com.dalsalor.maxnina.work.home.domain;

import java.util.List;

public class HomeSubCategoryBean {

    /**
     * The child holds the second-level categories under this entry.
     */
    public List<CategoryTwoItemBean> child;


    public String nav_id;
    public String category_id;
    public String name;
    public String type;

}
