/*
 * ImageView measured as a square by reusing the width constraint for the height, so grid cells of
 * images keep equal sides.
 */
package com.dalsalor.maxnina.work.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 相册格子里的图片，宽高相等。
 */
@SuppressLint("AppCompatCustomView")
public class AlbumImageView extends ImageView {

    public AlbumImageView(Context context) {
        super(context);
    }

    public AlbumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given height spec is discarded; the height is measured against the same spec as the
        // width, for example an exact 200px width gives 200px of height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
