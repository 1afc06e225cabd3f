/*
 * Image view that always measures as a square whose side is ImageLoadHelper.gridItemWidth,
 * whatever size its parent offers.
 */
package com.dalsalor.maxnina.work.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;

@SuppressLint("AppCompatCustomView")
public class OrderItemImageView extends ImageView
{
    public OrderItemImageView(Context context) {
        this(context, null);
    }

    public OrderItemImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both dimensions use an EXACTLY spec of the shared grid width, and super.onMeasure is not
     * called. Changing gridItemWidth resizes every instance measured afterwards.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        //设置控件的宽高
        int width = MeasureSpec.makeMeasureSpec(ImageLoadHelper.gridItemWidth, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(ImageLoadHelper.gridItemWidth, MeasureSpec.EXACTLY);
        //按照我们制定的width和height来设置控件的宽高
        setMeasuredDimension(width, height);
    }
}
