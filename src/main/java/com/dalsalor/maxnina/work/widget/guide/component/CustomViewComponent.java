/*
 * Places a hint view in a FrameLayout over a target rectangle and returns the layout params for
 * it. getLayoutParams measures the view against the parent size, centres it horizontally on the
 * target within the parent's width, and asks placeAbove to choose the vertical side. Subclasses
 * change only that choice.
 */
package com.dalsalor.maxnina.work.widget.guide.component;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 引导层上的提示内容，放在目标控件下方（下方放不下时放在上方），水平方向对着目标居中。
 */
public class CustomViewComponent {
    protected final View view;

    public CustomViewComponent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * @param target 目标控件在窗口中的位置
     */
    public FrameLayout.LayoutParams getLayoutParams(Rect target, int parentWidth, int parentHeight) {
        // AT_MOST lets the view wrap its content but caps it at the parent size, so the margins
        // below use its real size.
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.AT_MOST));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred on the target, then clamped into 0..parentWidth-width. With parentWidth 1080,
        // width 400 and centerX 1000: 1000-200=800, min(680, 800)=680. A view wider than the
        // parent gets 0.
        params.leftMargin = Math.max(0, Math.min(parentWidth - width, target.centerX() - width / 2));
        params.topMargin = placeAbove(target, height, parentHeight) ? target.top - height : target.bottom;
        return params;
    }

    /**
     * Goes above only when the hint would run past the parent's bottom if it were placed under the
     * target.
     */
    protected boolean placeAbove(Rect target, int height, int parentHeight) {
        return target.bottom + height > parentHeight;
    }
}
