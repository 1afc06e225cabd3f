/*
 * Holds flash-sale state: countdown timing, a bindable label text, a CountDownBean and the product
 * list.
 */
package com.dalsalor.maxnina.work.home.fundomain;

import android.databinding.ObservableField;

import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;

import java.util.ArrayList;

public class Fun3FlashSaleBean {
    /**
     * Static, so one flag is shared by every instance rather than kept per sale block.
     */
    public static boolean isNeedStopRefresh;
    public long mSurplusTime;                      //  剩余时间
    public long mCurrentTimestamp;
    public boolean isDoingCountDown;

    public ObservableField<String> mLabelTextOb = new ObservableField<>();
    public CountDownBean mCountDownBean = new CountDownBean();
    public ArrayList<BaseListItemBean> flashList;
    public String catId;
}
