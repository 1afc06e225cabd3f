/*
 * Shows the global category banners in a looping, auto-scrolling horizontal pager. The first
 * bindBanner call builds the adapter with the given wrapper. Every later call only pushes the
 * current banner list into that adapter and ignores the wrapper passed in.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.app.Activity;

import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.home.ap.UltraPagerAdapter;
import com.dalsalor.maxnina.work.home.domain.Fun1BannerBean;
import com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent;

public class BannerController {

    private Activity activity;
    private UltraPagerAdapter pagerAdapter;

    public BannerController(Activity activity) {
        this.activity = activity;

    }

    public void bindBanner(UltraViewPagerParent bannerWrapper) {
        if (pagerAdapter != null) {
            // Like the setup path, this null-checks global_banner before reading from it.
            if (GlobalStore.globalConfig.global_banner != null) {
                pagerAdapter.updateBanners(GlobalStore.globalConfig.global_banner.category);
            }
        } else {
            setupBanner(bannerWrapper);
        }
    }

    private void setupBanner(UltraViewPagerParent bannerWrapper) {
        if (pagerAdapter == null) {
            // If the config has no global_banner, the adapter starts with a new bean whose
            // bannerList is left unset.
            Fun1BannerBean fun1BannerBean = new Fun1BannerBean();
            if (GlobalStore.globalConfig.global_banner != null) {
                fun1BannerBean.bannerList = GlobalStore.globalConfig.global_banner.category;
            }
            bannerWrapper.setScrollMode(UltraViewPagerParent.ScrollMode.HORIZONTAL);
            pagerAdapter = new UltraPagerAdapter(fun1BannerBean, activity, bannerWrapper, 3);
            bannerWrapper.setAdapter(pagerAdapter);
            bannerWrapper.setInfiniteLoop(true);
            // Auto-scroll is set with an interval value of 3000, after the adapter and infinite
            // loop are in place.
            bannerWrapper.setAutoScroll(3000);
        }
    }

}
