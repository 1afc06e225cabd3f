/*
 * Header entry that pairs an integer type with a holder for a banner list.
 */
package com.dalsalor.maxnina.work.home.domain;

/**
 * description:最Bast head 自定义类型
 */
public class BestFragHeadBean {
    public int type;
    public Fun1BannerBean mBannerBean;
}
