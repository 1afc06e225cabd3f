/*
 * One coupon group for CheckoutCouponAdapter: header text, whether its coupons count when reading
 * the selection, its coupons, and an observable do-not-use flag.
 */
package com.dalsalor.maxnina.work.pay.domain;

import android.databinding.ObservableBoolean;

import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;

import java.util.ArrayList;
import java.util.List;

public class CouponCheckoutGroupBean {

    public String headText;
    public boolean isEnabled;
    /**
     * Starts empty rather than null, which the adapter's child count relies on.
     */
    public List<CouponItemBean> childList=new ArrayList<>(3);
    public ObservableBoolean isDoNotUseAnyChecked=new ObservableBoolean();


}
