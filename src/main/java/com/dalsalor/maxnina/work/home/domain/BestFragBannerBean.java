/*
 * Plain holder for one banner category: id, name, image and type strings.
 */
package com.dalsalor.maxnina.work.home.domain;

public class BestFragBannerBean {
    public String cat_id;
    public String cat_name;
    public String cat_image;
    public String cat_type;
}
