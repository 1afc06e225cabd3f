package com.dalsalor.maxnina.base.glide;

import android.annotation.SuppressLint;

import com.bumptech.glide.request.BaseRequestOptions;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;

/**
 * Lint's CheckResult warning is silenced because the presets call chainable methods only for their
 * effect and drop what those calls return.
 */
@SuppressLint("CheckResult")
public class GlideOptions {

    /**
     * Sets the list placeholder plus ImageLoadHelper.largeGap, then dontAnimate(); mutates the caller's
     * options.
     */
    public static void applyListOptions(BaseRequestOptions<?> options) {
        options.placeholder(R.drawable.place_holder_f_list3_ic)
                .override(ImageLoadHelper.largeGap).dontAnimate();
    }

    /**
     * Detail preset: the same steps as the list preset, but with the detail placeholder and
     * ImageLoadHelper.size80 as both width and height.
     */
    public static void applyDetailOptions(BaseRequestOptions<?> options) {
        options.placeholder(R.drawable.place_holder_f_ic)
                .override(ImageLoadHelper.size80).dontAnimate();
    }

    /**
     * Cover preset: shares the detail placeholder and differs only in using
     * ImageLoadHelper.size100.
     */
    public static void applyCoverOptions(BaseRequestOptions<?> options) {
        options.placeholder(R.drawable.place_holder_f_ic)
                .override(ImageLoadHelper.size100).dontAnimate();
    }
}
