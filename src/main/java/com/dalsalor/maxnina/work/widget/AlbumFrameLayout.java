/*
 * FrameLayout that is measured as a square by using the width constraint for both dimensions.
 */
package com.dalsalor.maxnina.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 相册格子上的选中层，和图片一样宽高相等。
 */
public class AlbumFrameLayout extends FrameLayout {

    public AlbumFrameLayout(Context context) {
        super(context);
    }

    public AlbumFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice measures the height under the width's constraint; with an
        // exact width of 120px the height also comes out 120px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
