package com.dalsalor.maxnina.base.glide;

import android.annotation.SuppressLint;

import com.bumptech.glide.request.RequestOptions;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;

/**
 * The chained calls mutate the passed options in place, so their returned values are deliberately
 * ignored.
 */
@SuppressLint("CheckResult")
public class GlideOptions {

    /**
     * Sets the list placeholder plus ImageLoadHelper.largeGap, then h(); mutates the caller's
     * options.
     */
    public static void applyListOptions(RequestOptions options) {
        options.a(R.drawable.place_holder_f_list3_ic)
                .b(ImageLoadHelper.largeGap).h();
    }

    /**
     * Same chain as the list options with the detail placeholder and size80.
     */
    public static void applyDetailOptions(RequestOptions options) {
        options.a(R.drawable.place_holder_f_ic)
                .b(ImageLoadHelper.size80).h();
    }

    /**
     * Like the detail options but with size100 as the second value.
     */
    public static void applyCoverOptions(RequestOptions options) {
        options.a(R.drawable.place_holder_f_ic)
                .b(ImageLoadHelper.size100).h();
    }
}
