/*
 * ImageView that always measures itself as a square, ImageLoadHelper.largeGap pixels on each side,
 * and ignores the width and height specs its parent passes in.
 */
package com.dalsalor.maxnina.work.product.details.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;

/**
 * 高宽一样的ImageView
 **/

@SuppressLint("AppCompatCustomView")
public class ThreeItemImageView extends ImageView {

    public ThreeItemImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called, so neither the drawable size nor the padding affects the
        // result.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(ImageLoadHelper.largeGap, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ImageLoadHelper.largeGap, MeasureSpec.EXACTLY));
    }
}
