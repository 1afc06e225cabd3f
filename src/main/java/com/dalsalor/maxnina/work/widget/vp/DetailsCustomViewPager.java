/*
 * An image ViewPager that, once setIsDetails(true) is called, keeps its ancestors from
 * intercepting a gesture while it is being dragged.
 */
package com.dalsalor.maxnina.work.widget.vp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 商品详情页顶部的图片 ViewPager。在详情页里（setIsDetails(true)）拖动图片时外层列表不拦截横向滑动。
 */
public class DetailsCustomViewPager extends ViewPager {
    /**
     * Starts false, so the pager leaves interception to the parent until the flag is set.
     */
    private boolean isDetails;

    public DetailsCustomViewPager(Context context) {
        super(context);
    }

    public DetailsCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsDetails(boolean isDetails) {
        this.isDetails = isDetails;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isDetails && getParent() != null) {
            int action = ev.getActionMasked();
            // DOWN and MOVE request no interception, and any other action passes false. UP or
            // CANCEL therefore hands interception back when the gesture ends.
            getParent().requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        }
        return super.dispatchTouchEvent(ev);
    }
}
