package com.dalsalor.maxnina.work.widget.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the centred ViewPager page at full size and shrinks neighbours linearly down to 0.75 at
 * one page away; pages past position 1 on the right keep whatever scale they last had.
 */
public class UltraScaleTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View page, float position) {
		page.getWidth();
		// For example position 0.5 gives 0.75 + 0.5 * 0.25 = 0.875, which is used as both the X
		// and Y scale.
		float alpha = 0.75f + (1 - Math.abs(position)) * 0.25f;
		if (position < 0) {
			page.setScaleX(alpha);
			page.setScaleY(alpha);
		} else if (position == 0) {
			page.setScaleX(1);
			page.setScaleY(1);
		} else if (position <= 1) {
			page.setScaleX(alpha);
			page.setScaleY(alpha);
		}
	}
}
