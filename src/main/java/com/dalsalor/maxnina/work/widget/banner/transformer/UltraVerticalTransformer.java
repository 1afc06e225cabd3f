package com.dalsalor.maxnina.work.widget.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Turns horizontal paging into vertical paging. Shifting X by -width * position cancels
 * ViewPager's own sideways offset, and shifting Y by height * position stacks the pages
 * vertically, so position 1 sits one page height below the centre.
 */
public class UltraVerticalTransformer implements ViewPager.PageTransformer {
    private float translationY;

    @Override
    public void transformPage(View view, float position) {
        view.setTranslationX(view.getWidth() * -position);
        translationY = view.getHeight() * position;
        view.setTranslationY(translationY);
    }
}
