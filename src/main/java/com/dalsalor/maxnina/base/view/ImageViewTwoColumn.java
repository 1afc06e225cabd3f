package com.dalsalor.maxnina.base.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image of a two-column goods grid: as high as it is wide.
 */
public class ImageViewTwoColumn extends AppCompatImageView {

    public ImageViewTwoColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for the height as well, so the view measures square. Whatever
        // height the layout gives is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
