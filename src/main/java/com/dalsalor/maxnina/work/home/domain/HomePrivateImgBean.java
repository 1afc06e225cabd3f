package com.dalsalor.maxnina.work.home.domain;

public class HomePrivateImgBean {
    /**
     * Plain data holder for one private image with its size.
     */
    public String imgId;
    public String genderId;
    public String imgName;
    public String imgUrl;
    public int imgWidth;
    public int imgHeight;
}
