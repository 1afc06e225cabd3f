/*
 * A RecyclerView that reports a tap anywhere on its area to a RecyclerClickListener. A tap is a
 * DOWN followed by an UP within 5 pixels on each axis, and downX and downY carry the DOWN point
 * between the two events. Without a listener, every event goes to RecyclerView unchanged.
 */
package com.dalsalor.maxnina.work.widget.recy;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CanClickRecyclerView extends RecyclerView {
    /**
     * Public and also set through setRcyClickListenr; null turns tap detection off.
     */
    public RecyclerClickListener clickListener;

    public CanClickRecyclerView(Context context) {
        super(context);
    }

    public CanClickRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CanClickRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 模拟recyclerview的点击
    public interface RecyclerClickListener {
        void onRecyclerClick();
    }

    public void setRcyClickListenr(RecyclerClickListener listener) {
        clickListener = listener;
    }

    /**
     * The last ACTION_DOWN point, updated only while a listener is set.
     */
    float downX = 0f, downY = 0f;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (clickListener != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // The distances are raw pixels, e.g. DOWN at (100,200) and UP at (103,196) gives 3
                // and 4, both at most 5, so it counts as a tap.
                if (Math.abs(downX - ev.getX()) <= 5f
                        && Math.abs(downY - ev.getY()) <= 5f) {
                    clickListener.onRecyclerClick();
                    // Passes UP to the superclass so RecyclerView sees the release, then returns
                    // false.
                    super.onTouchEvent(ev);
                    return false;
                }
            }
        }
        // Moves and UPs that travelled too far pass through as usual, so scrolling keeps working.
        return super.onTouchEvent(ev);
    }



}
