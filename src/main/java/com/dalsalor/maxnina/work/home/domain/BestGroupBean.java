/*
 * Category group entry with id, name, image, type, group placement and nav id, all strings.
 */
package com.dalsalor.maxnina.work.home.domain;

public class BestGroupBean {
    public String cat_id;
    public String cat_name;
    public String cat_image;
    public String cat_type;
    public String group_place;
    public String nav_id;
}
