/*
 * Image entry carrying category id, name, type and image, its pixel width and height, a list
 * position, and gender and nav ids.
 */
package com.dalsalor.maxnina.work.home.domain;

public class FunImgItemBean {

    public String cat_id;
    public String cat_type;
    public String cat_name;
    public String cat_image;
    public int width;
    public int height;

    public int position;

    public String gender_id;
    public String nav_id;

    @Override
    public String toString() {
        // Prints every field except cat_image and nav_id, so two items that differ only in those
        // print the same.
        return "FunImgItemBean{" +
                "cat_id='" + cat_id + '\'' +
                ", cat_name='" + cat_name + '\'' +
                ", gender_id='" + gender_id + '\'' +
                ", cat_type='" + cat_type + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", position=" + position +
                '}';
    }
}
