/*
 * Drives the coupon and goods-list dialogs of the checkout screen. setCartInfo stores the coupon
 * code and cart id, then either loads the coupon list from the API or reopens the cached coupon
 * dialog. The dialog reports back through applyCoupon and clearCoupon, which call the matching
 * endpoint; on success they close the dialog and call the view's onPayWaySelected with -1.
 * onCheckOutLoaded keeps selectedCouponCode in step with the checkout response so the dialog can
 * mark the applied code. showGoodsList reuses one goods dialog across calls.
 */
package com.dalsalor.maxnina.work.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.pay.domain.CheckOutBean;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class CheckoutPresenter implements CouponActions {
    private String couponCode;
    private String cartId;

    /**
     * Last coupon code reported by the checkout response, handed to the dialog through
     * setAppliedCode each time it is shown.
     */
    private String selectedCouponCode = null;
    private AddressSelectionCallback view;
    private CheckoutGoodsListDialog goodsDialog;
    private CheckoutCouponDialog couponDialog;
    /**
     * Pay code from the previous showGoodsList call, null before the first one; it is compared
     * with the new code to decide whether the goods list needs refreshing.
     */
    private String payCode;
    public CheckOutUI checkoutUi;

    public CheckoutPresenter(AddressSelectionCallback view,CheckOutUI checkOutUI) {
        this.view = view;
        this.checkoutUi=checkOutUI;
    }

    /**
     * Does nothing until showCoupons has created the dialog, so a hide request that arrives
     * earlier is ignored.
     */
    private void showCouponDialog(boolean isShow) {
        if (couponDialog != null) {
            if (isShow) {
                couponDialog.setAppliedCode(selectedCouponCode);
                couponDialog.show(checkoutUi.getFragmentManager(), "coupon_co");
            } else {
                couponDialog.dismiss();
            }
        }
    }

    /**
     * The loading indicator stays visible until a response or an error arrives; an error only
     * hides it and no dialog is shown. The subscription is bound to the activity's DESTROY event,
     * so callbacks stop once the screen is gone.
     */
    private void loadCoupons() {
        view.showLoading(true);
        ApiServiceProvider.getApiService().getCoupons(couponCode,cartId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(checkoutUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ArrayList<CouponItemBean>>() {
                    @Override
                    protected void onError1(Throwable e) {
                        view.showLoading(false);
                    }
                    @Override
                    protected void onNext1(ArrayList<CouponItemBean> arrayList) {
                        onCouponsLoaded(arrayList);
                    }

                });

    }

    private void onCouponsLoaded(ArrayList<CouponItemBean> arrayList) {
        view.showLoading(false);
        showCoupons(arrayList);
    }

    private void showCoupons(ArrayList<CouponItemBean> arrayList) {
        // the dialog is created only once and reused afterwards
        if (couponDialog == null) {
            couponDialog = new CheckoutCouponDialog();
            couponDialog.setSelectListener(this);
            // A null or empty list still creates the dialog, just without the "data" argument;
            // because creation happens only once, later lists are not passed in here.
            if (ListUtils.isNotEmpty(arrayList)) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", arrayList);
                couponDialog.setArguments(bundle);
            }
        }
        showCouponDialog(true);
    }

    @Override
    public void applyCoupon(String code) {
        view.showLoading(true);
        ApiServiceProvider.getApiService().applyCoupon(code)
                .compose(checkoutUi.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onError1(Throwable e) {
                        view.showLoading(false);
                    }
                    @Override
                    protected void onNext1(Object o) {
                        view.showLoading(false);
                        showCouponDialog(false);
                        AppUtil.showToast(AppUtil.getStringSafe(R.string.great_the_coupon_k140));
                        view.onPayWaySelected(-1);
                    }
                });
    }

    @Override
    public void clearCoupon() {
        view.showLoading(true);
        ApiServiceProvider.getApiService().removeCoupon()
                .compose(checkoutUi.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onError1(Throwable e) {
                        view.showLoading(false);
                    }

                    @Override
                    protected void onNext1(Object o) {
                        view.showLoading(false);
                        showCouponDialog(false);
                        view.onPayWaySelected(-1);
                    }
                });
    }

    /**
     * Both values are kept from the first call only. Any call made before the dialog exists
     * triggers the network load. Every other call just reopens the cached dialog, even if
     * different arguments are passed.
     */
    public void setCartInfo(String codeInfo, String cartInfo) {
        if (couponCode == null) {
            couponCode = codeInfo;
        }

        if (cartId == null) {
            cartId = cartInfo;
            loadCoupons();
        } else if (couponDialog == null) {
            loadCoupons();
        } else {
            showCouponDialog(true);
        }

    }

    /**
     * A null response is ignored, while a response whose coupon_code is null clears the stored
     * code.
     */
    public void onCheckOutLoaded(CheckOutBean c) {
        if (c != null && !TextUtils.equals(selectedCouponCode, c.coupon_code)) {
            //刷新存储的code
            selectedCouponCode = c.coupon_code;
        }
    }

    /**
     * The goods dialog is built once, with the first list as its "data" argument; later lists
     * reach it only through refreshGoods.
     */
    public void showGoodsList(ArrayList<HomeItemBean> basicBeanArrayList, String currentPayCode) {
        if (goodsDialog == null) {
            goodsDialog = new CheckoutGoodsListDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", basicBeanArrayList);
            goodsDialog.setArguments(bundle);
        }

        // Refreshes only when the pay code moves into or out of paytm_cc. Previous paytm_cc then
        // paypal_standard refreshes, and previous paypal_standard then cashondelivery does not. A
        // first call with paytm_cc also refreshes, because payCode is still null.
        if ("paytm_cc".equalsIgnoreCase(payCode)) {
            if (!TextUtils.equals(payCode, currentPayCode)) {
                //刷新货款列表
                goodsDialog.refreshGoods(basicBeanArrayList);
            }
        } else if ("paytm_cc".equalsIgnoreCase(currentPayCode)) {
            if (!TextUtils.equals(payCode, currentPayCode)) {
                goodsDialog.refreshGoods(basicBeanArrayList);
            }
        }

        goodsDialog.show(checkoutUi.getFragmentManager(), "gl_dialog_s");
        // Stored after showing, so the next call compares against the code used this time.
        payCode = currentPayCode;
    }

}
