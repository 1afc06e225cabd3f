/*
 * Like the details pager but unconditional: on every touch event it tells its ancestors not to
 * intercept during DOWN and MOVE.
 */
package com.dalsalor.maxnina.work.widget.vp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页 banner 的 ViewPager：拖动时不让外层列表抢走横向滑动。
 */
public class HomeBannerViewPager extends ViewPager {

    public HomeBannerViewPager(Context context) {
        super(context);
    }

    public HomeBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (getParent() != null) {
            // Only DOWN and MOVE block the parent. The false sent on UP or CANCEL lets an outer
            // list scroll again on the next gesture.
            getParent().requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        }
        return super.dispatchTouchEvent(ev);
    }
}
