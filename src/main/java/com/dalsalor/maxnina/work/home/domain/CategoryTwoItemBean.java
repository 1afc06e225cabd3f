/*
 * Second-level category node holding its third-level children, two position fields, two flags and
 * the name of its top-level parent.
 */
package com.dalsalor.maxnina.work.home.domain;

import java.util.List;

public class CategoryTwoItemBean {


    public String category_id;
    public String nav_id;
    public String name;
    public String type;
    public String image;
    public int leftIndex;

    public List<CategoryThreeItemBean> child;

    /** TOP HIDE */
    public boolean isOthers;
    public boolean isGroupTopPos;
    public String leftOneCategoryName;

    @Override
    public String toString() {
        // The label isHideAll prints the isOthers flag, and child is printed through the list's
        // own toString.
        return "CategoryTwoItemBean{" +
                "name='" + name + '\'' +
                ", isHideAll=" + isOthers +
                " child=" + child +
                '}';
    }
}
