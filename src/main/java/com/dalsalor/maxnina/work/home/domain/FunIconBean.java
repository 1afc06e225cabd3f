/*
 * Icon entry with name, type, image, index and category id; imgWidth and imgHeight start at 1
 * rather than 0.
 */
package com.dalsalor.maxnina.work.home.domain;

public class FunIconBean {

    public String name;
    public String type;
    public String image;
    /** 缩放比例 */
    public int imgWidth=1;
    public int imgHeight=1;
    public String index;
    /** id还分为两种，一种是分类id，一种是url */
    public String category_id;
}
