/*
 * Builds the guide overlays that highlight one target view with a hint layout, and records in
 * preferences that each was shown. readGuideStates copies six saved flags into
 * GuideViewHelper.guideState, each defaulting to false when nothing is stored. Each show method
 * waits, either for the next global layout of a view or for a fixed delay, so the target has been
 * laid out. It then inflates the hint against the window's decor view, builds and shows a
 * GuideView through GuideBuilder, and wires a button to dismiss it. The shown flag is set in
 * memory and in preferences as soon as the overlay appears, not when the user dismisses it.
 */
package com.dalsalor.maxnina.work.other.guide;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.pay.ShopCartAdapter;
import com.dalsalor.maxnina.work.widget.guide.GuideBuilder;
import com.dalsalor.maxnina.work.widget.guide.GuideView;
import com.dalsalor.maxnina.work.widget.guide.component.CustomViewComponent;
import com.dalsalor.maxnina.work.widget.guide.component.WithdrawComponent;

public class GuideViewPresenter {

    public void readGuideStates() {
        // Keys match the ones written by the show methods below, so a guide saved as shown stays
        // shown after a restart.
        GuideViewHelper.guideState.isShowedWalletGuide = (Boolean)PreferenceUtil.getValue("wallet", false, 1);
        GuideViewHelper.guideState.isShowedWithdrawGuide = (Boolean)PreferenceUtil.getValue("withdraw", false, 1);
        GuideViewHelper.guideState.isShowedGoodsDetailGuide = (Boolean)PreferenceUtil.getValue("goodsDetail", false, 1);
        GuideViewHelper.guideState.isShowedCheckoutGuide = (Boolean)PreferenceUtil.getValue("checkout", false, 1);
        GuideViewHelper.guideState.isShowedShopCartGuide = (Boolean)PreferenceUtil.getValue("shopCart", false, 1);
        GuideViewHelper.guideState.isShowedCheckinGuide = (Boolean)PreferenceUtil.getValue("checkin", false, 1);
    }

    public void showWithdrawGuideView(Activity mActivity, View mBtn) {
        mBtn.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first callback so the overlay is built once, not on every
                        // later layout pass.
                        mBtn.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        ViewGroup rootView = (ViewGroup) mActivity.getWindow().getDecorView();
                        // The decor view is only the parent used for layout parameters;
                        // attachToRoot is false, leaving placement to GuideBuilder.
                        View customView = LayoutInflater.from(mActivity)
                                .inflate(R.layout.guide_view_withdraw, rootView, false);
                        GuideView guideView = new GuideBuilder(mActivity).setTarget(mBtn, 2,
                                new WithdrawComponent(customView)).build().show();
                        // Tapping tv1 dismisses the overlay; the flag below is written whether or
                        // not the user taps it.
                        View tvTip = customView.findViewById(R.id.tv1);
                        tvTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guideView.dismiss();
                            }
                        });
                        // Memory and preferences are both updated so this session and the next
                        // readGuideStates agree.
                        GuideViewHelper.guideState.isShowedWithdrawGuide = true;
                        PreferenceUtil.putValue("withdraw", true, 1);
                    }
                });
    }

    public void showCheckoutGuideView(Activity mActivity, NestedScrollView scrollView, View target) {
        final int[] points = new int[2];
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        target.getLocationInWindow(points);
                        // The overlay is built 60 ms after the first layout pass of the scroll
                        // view, on the target's message queue.
                        target.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup rootView = (ViewGroup) mActivity.getWindow()
                                        .getDecorView();
                                View customView = LayoutInflater.from(mActivity)
                                        .inflate(R.layout.guide_view_wallet2, rootView, false);
                                GuideView guideView =
                                        new GuideBuilder(mActivity)
                                                .setTarget(target, 0,
                                                        new CustomViewComponent(customView))
                                                .build()
                                                .show();
                                TextView tvTitle = customView.findViewById(R.id.tv_title);
                                // The same hint layout serves the checkout, cart and check-in
                                // guides; only the title text differs.
                                tvTitle.setText(mActivity.getString(R.string.apply_coupons_when_k560));
                                View tvKnow = customView.findViewById(R.id.tv_know);
                                tvKnow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        guideView.dismiss();
                                    }
                                });
                                GuideViewHelper.guideState.isShowedCheckoutGuide = true;
                                PreferenceUtil.putValue("checkout", true, 1);
                            }
                        }, 60);
                    }
                });
    }

    public void showShopCartGuideView(Activity mActivity, ShopCartAdapter adapterCart, RecyclerView rvProducts) {
        rvProducts.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rvProducts.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        // Targets the adapter item at position 1, the second item, as laid out by
                        // the layout manager.
                        View targetView = rvProducts
                                .getLayoutManager()
                                .findViewByPosition(1);
                        // When that item is not laid out, for example with fewer than two items,
                        // nothing is shown and the flag stays false, so a later call can try again
                        // with a fresh listener.
                        if (targetView == null) {
                            return;
                        }
                        ViewGroup rootView = (ViewGroup) mActivity.getWindow()
                                .getDecorView();
                        View customView = LayoutInflater.from(mActivity)
                                .inflate(R.layout.guide_view_wallet2, rootView, false);
                        GuideView guideView = new GuideBuilder(mActivity)
                                .setTarget(targetView, 0,
                                        new CustomViewComponent(customView))
                                .build()
                                .show();
                        TextView tvTitle = customView.findViewById(R.id.tv_title);
                        tvTitle.setText(mActivity.getString(R.string.long_press_to_delete_k561));
                        View tvKnow = customView.findViewById(R.id.tv_know);
                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guideView.dismiss();
                            }
                        });
                        // Set only after a target was found and the overlay shown.
                        GuideViewHelper.guideState.isShowedShopCartGuide = true;
                        PreferenceUtil.putValue("shopCart", true, 1);
                    }
                });
    }

    public void showCheckinGuideView(Activity mActivity, View imageCheckin) {
        // No layout listener here; the overlay is built after a fixed 500 ms delay on the check-in
        // view's queue.
        imageCheckin.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup rootView = (ViewGroup) mActivity.getWindow()
                        .getDecorView();
                View customView = LayoutInflater.from(mActivity)
                        .inflate(R.layout.guide_view_wallet2, rootView, false);
                // The title is set before the overlay is built, and both texts come through
                // AppUtil.getStringSafe instead of the activity.
                TextView tvTitle = customView.findViewById(R.id.tv_title);
                tvTitle.setText(AppUtil.getStringSafe(R.string.click_here_to_check_in_k585));

                GuideView guideView = new GuideBuilder(mActivity)
                        .setTarget(imageCheckin, 1,
                                new CustomViewComponent(customView))
                        .build()
                        .show();
                TextView textView = customView.findViewById(R.id.tv_know);
                textView.setText(AppUtil.getStringSafe(R.string.got_it_k586));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideView.dismiss();
                    }
                });
                // Written right after showing, so the check-in guide is not offered again through
                // GuideViewHelper once loaded.
                GuideViewHelper.guideState.isShowedCheckinGuide = true;
                PreferenceUtil.putValue("checkin", true, 1);
            }
        }, 500);
    }
}
