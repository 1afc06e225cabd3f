/*
 * Caps the frame's height at 60% of the display height by tightening the height spec before
 * FrameLayout measures.
 */
package com.dalsalor.maxnina.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 高度不超过屏幕高度的 0.6（底部弹窗的内容区）。
 */
public class MaxHeightViewGroup extends FrameLayout {
    private static final float MAX_RATIO = 0.6f;

    public MaxHeightViewGroup(Context context) {
        super(context);
    }

    public MaxHeightViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * MAX_RATIO);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An unlimited spec or one above the cap becomes AT_MOST the cap: on a 2000px display
        // EXACTLY 1500 turns into AT_MOST 1200, while a spec of 800 is kept as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
