/*
 * Third-level category node that records its parent category id and parent nav id, plus an int
 * leftIndex kept alongside the string fields.
 */
package com.dalsalor.maxnina.work.home.domain;

public class CategoryThreeItemBean {

    public String category_id;
    public String parent_cat_id;
    public String nav_id;
    public String name;
    public String parent_nav_id;
    public String type;
    public String image;

    public int leftIndex;
}
