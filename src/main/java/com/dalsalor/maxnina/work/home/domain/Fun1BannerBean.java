/*
 * Wraps a list of image items used as banner entries.
 */
package com.dalsalor.maxnina.work.home.domain;

import java.util.ArrayList;

public class Fun1BannerBean {

    public ArrayList<FunImgItemBean> bannerList;
}
