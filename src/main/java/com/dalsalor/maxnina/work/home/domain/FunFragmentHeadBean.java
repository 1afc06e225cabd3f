/*
 * Groups the parts of a page header that arrive together under one recommend_id: slide images,
 * category images, picture banners, text messages, flash sales and icons.
 */
package com.dalsalor.maxnina.work.home.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * description:顶部的bannerBean
 */
public class FunFragmentHeadBean {

    public String recommend_id;
    public ArrayList<FunImgItemBean> slides;
    public List<FunImgItemBean> category;
    public List<FunPictureBean> banner;
    public List<String> massage;
    public List<FlashSaleBean> flash;
    public List<FunIconBean> icon;

}
