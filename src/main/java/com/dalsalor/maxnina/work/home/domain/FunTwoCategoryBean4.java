/*
 * Pairs two image items; both start as empty objects, so neither field is null.
 */
package com.dalsalor.maxnina.work.home.domain;

public class FunTwoCategoryBean4 {
    public FunImgItemBean imgBean1=new FunImgItemBean();
    public FunImgItemBean imgBean2=new FunImgItemBean();
}
