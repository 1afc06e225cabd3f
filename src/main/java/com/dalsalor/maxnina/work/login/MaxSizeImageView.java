/*
 * An ImageView that reports exactly the size each parent measure spec offers, ignoring its
 * drawable and the spec modes.
 */
package com.dalsalor.maxnina.work.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class MaxSizeImageView extends ImageView {

    public MaxSizeImageView(Context context) {
        super(context);
    }

    public MaxSizeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxSizeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Re-wrapping each size with UNSPECIFIED mode, whose bits are zero, leaves only the size;
        // for example, an AT_MOST width of 300 is measured as 300.
        int measureSize1 = View.MeasureSpec.getSize(widthMeasureSpec);
        int measureSize2 = View.MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(measureSize1, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(measureSize2, View.MeasureSpec.UNSPECIFIED));
    }
}
