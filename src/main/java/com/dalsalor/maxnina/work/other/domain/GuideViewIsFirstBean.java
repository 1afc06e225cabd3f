/*
 * Plain flag holder: one loaded flag, plus one flag per guide recording whether that guide was
 * already shown.
 */
package com.dalsalor.maxnina.work.other.domain;

public class GuideViewIsFirstBean {

    public boolean isLoaded;

    public boolean isShowedWithdrawGuide;
    public boolean isShowedWalletGuide;
    public boolean isShowedGoodsDetailGuide;
    public boolean isShowedShopCartGuide;
    public boolean isShowedCheckoutGuide;
    public boolean isShowedCheckinGuide;

}
