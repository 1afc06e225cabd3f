/*
 * Shows a looping, auto-scrolling banner pager inside a feed cell. onBindItem either builds a new
 * pager adapter through setupBanner or pushes fresh banner data into the existing adapter.
 * setupBanner creates the adapter and styles the page indicator. The binder keeps a single pager
 * view, adapter and bean, so callers signal new data with setDataPending(true) before the next
 * bind.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.databinding.ItemFunBanner7Binding;
import com.dalsalor.maxnina.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.home.ap.UltraPagerAdapter;
import com.dalsalor.maxnina.work.home.domain.Fun1BannerBean;
import com.dalsalor.maxnina.work.widget.banner.BannerConfig;
import com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent;

/**
 * Binds the auto-scrolling banner cell; the pager and its adapter are created once per pager view and
 * reused for later binds.
 */
public class FunBannerBinder extends MultiItemAdapter<Fun1BannerBean> {

    private RxAppCompatActivity activity;
    private int layoutType;
    /**
     * This is the pager view that currently owns the adapter, and it is compared by identity on
     * each bind to detect a new or recycled cell.
     */
    private UltraViewPagerParent viewPager;
    private UltraPagerAdapter pagerAdapter;
    private Fun1BannerBean bean;
    /**
     * Set by the caller and reset to false by the next bind, whether that bind rebuilds the pager
     * or updates it.
     */
    private boolean dataPending;

    public FunBannerBinder(RxAppCompatActivity activity, int layoutType) {
        this.activity = activity;
        this.layoutType = layoutType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fun_banner_7;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Fun1BannerBean bean, int position) {
        // The first bind, or a bind to a new pager view, builds the pager. Later binds change the
        // banners only after setDataPending(true) has been called.
        if (pagerAdapter == null || (binding instanceof ItemFunBanner7Binding
                && ((ItemFunBanner7Binding) binding).viewPager != viewPager)) {
            if (binding instanceof ItemFunBanner7Binding) {
                this.bean = bean;
                this.dataPending = false;
                viewPager = ((ItemFunBanner7Binding) binding).viewPager;
                if (ListUtils.isNotEmpty(this.bean.bannerList)) {
                }
                // Clearing the adapter lets the null guard in setupBanner build a fresh adapter
                // for the new pager view instead of keeping the one tied to the old view.
                pagerAdapter = null;
                setupBanner();
            }
        } else {
            // Without a pending flag the bean passed in is ignored and the pager is left as it is,
            // so rebinding the same cell does not restart it.
            if (dataPending && pagerAdapter != null) {
                this.bean = bean;
                this.dataPending = false;
                pagerAdapter.updateBanners(this.bean);
            }
        }
    }

    /**
     * Call this with true before the feed is refreshed; otherwise the next bind of the same pager
     * keeps showing the old banners.
     */
    public void setDataPending(boolean dataPending) {
        this.dataPending = dataPending;
    }

    /**
     * Guarded by the null check, so the indicator and auto-scroll are set up only once per pager view.
     */
    private void setupBanner() {
        if (pagerAdapter == null) {
            viewPager.setScrollMode(UltraViewPagerParent.ScrollMode.HORIZONTAL);
            pagerAdapter = new UltraPagerAdapter(this.bean, activity, viewPager, 2);
            // The adapter is attached before initIndicator, so the indicator is set up on a pager
            // that already has its adapter.
            viewPager.setAdapter(pagerAdapter);
            BannerConfig config = viewPager.initIndicator();
            config.setOrientation(UltraViewPagerParent.Orientation.HORIZONTAL)
                    .setFocusColor(AppUtil.getColor(R.color.c1))
                    .setNormalColor(Color.WHITE)
                    .setMargin(0, 0, 0, AppUtil.dpToPx(12.0F))
                    .setRadius(AppUtil.dpToPx(5.0F))
                    .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F,
                            AppUtil.getAppContext().getResources().getDisplayMetrics()));
            config.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            config.build();
            // Looping and auto-scroll are switched on last, after the indicator has been built.
            viewPager.setInfiniteLoop(true);
            viewPager.setAutoScroll(4000);
        }
    }
}
