/*
 * Static entry points for one-time guide overlays, sharing a single guideState whose flags record
 * which guides have already been shown. loadGuideStates reads the saved flags from preferences
 * once per process, guarded by isLoaded; until then the flags hold the bean's starting values.
 * Each show method checks its flag and, if that guide has not been shown yet, hands the work to a
 * new GuideViewPresenter, which sets the flag once the overlay appears.
 */
package com.dalsalor.maxnina.work.other.guide;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.other.domain.GuideViewIsFirstBean;
import com.dalsalor.maxnina.work.pay.ShopCartAdapter;

public class GuideViewHelper {

    public static GuideViewIsFirstBean guideState = new GuideViewIsFirstBean();

    public static void loadGuideStates() {
        if(!guideState.isLoaded) {
            // Marked before reading, so later calls skip the reload even while the presenter fills
            // the flags.
            guideState.isLoaded = true;
            GuideViewPresenter guideViewPresenter = new GuideViewPresenter();
            guideViewPresenter.readGuideStates();
        }
    }


    public static void showWithdrawGuide(Activity mActivity, View mBtnWithdraw) {
        // The flag is checked only here; the presenter sets it later, in a layout callback, not at
        // this point.
        if(!guideState.isShowedWithdrawGuide){
            GuideViewPresenter guideViewPresenter = new GuideViewPresenter();
            guideViewPresenter.showWithdrawGuideView(mActivity, mBtnWithdraw);
        }
    }

    public static void showCheckoutGuide(Activity mActivity, NestedScrollView checkoutScrollView, View tvVoucher) {
        if(!guideState.isShowedCheckoutGuide){
            GuideViewPresenter guideViewPresenter = new GuideViewPresenter();
            guideViewPresenter.showCheckoutGuideView(mActivity, checkoutScrollView, tvVoucher);
        }
    }

    public static void showShopCartGuide(MainActivity mainActivity, Activity mActivity, ShopCartAdapter adapterCart, RecyclerView rvProducts) {
        if(guideState.isShowedShopCartGuide) {
            return;
        }
        // only when the cart tab is the current one
        if (mainActivity != null && mainActivity.getCurrentTabIndex() != 2) {
            return;
        }
        GuideViewPresenter guideViewPresenter = new GuideViewPresenter();
        guideViewPresenter.showShopCartGuideView(mActivity, adapterCart, rvProducts);
    }

    public static void showCheckinGuide(Activity mActivity, View checkinView) {
        if(!guideState.isShowedCheckinGuide) {
            GuideViewPresenter guideViewPresenter = new GuideViewPresenter();
            guideViewPresenter.showCheckinGuideView(mActivity, checkinView);
        }
    }
}
