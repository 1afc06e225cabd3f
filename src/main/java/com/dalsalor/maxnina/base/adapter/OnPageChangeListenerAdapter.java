/*
 * Empty implementation of ViewPager.OnPageChangeListener, so callers can extend it and override
 * only the page events they need.
 */
package com.dalsalor.maxnina.base.adapter;

import android.support.v4.view.ViewPager;

/*
    没有实现方法的ViewPager.OnPageChangeListener
 */

public class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

    @Override public void onPageSelected(int position) {}

    @Override public void onPageScrollStateChanged(int state) {}
}
