/*
 * Gives ViewPager pages a depth-style transition. Pages at or left of centre, and pages up to one
 * position right, shrink toward half size, slide back toward the centre by up to 19% of their
 * width, and turn about the vertical axis by up to 30 degrees, with the sign of the turn mirrored
 * between sides. Pages past position 1 are left untouched.
 */
package com.dalsalor.maxnina.work.widget.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class UltraDepthScaleTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // scalePage maps |position| 0..1 onto 1..0.5; for example position -0.4 gives scale 0.6,
        // scalePage 0.8, rotation 12 degrees and a translation of +0.076 times the width.
        float scale = 1 - Math.abs(position);
        float rotate = 30 * Math.abs(position);
        float scalePage = scale * 0.5f + 0.5f;
        if (position <= 0) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scalePage);
            page.setScaleY(scalePage);
            // Left-side pages get a positive rotation and right-side pages a negative one, so the
            // two sides turn as mirror images.
            page.setRotationY(rotate);
        } else if (position <= 1) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scalePage);
            page.setScaleY(scalePage);
            page.setRotationY(-rotate);
        }
    }
}
