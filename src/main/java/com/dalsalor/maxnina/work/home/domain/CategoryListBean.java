/*
 * Top-level category node with its ids, name and type, and its second-level children in child.
 */
package com.dalsalor.maxnina.work.home.domain;

import java.util.ArrayList;

public class CategoryListBean {

    public String nav_id;
    public String category_id;

    public String name;
    public String type;
    public ArrayList<CategoryTwoItemBean>  child;
}
