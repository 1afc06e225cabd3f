/*
 * TextView that centres its text and is always square. A plain colour background is replaced by an
 * oval of the same colour, which therefore draws as a circle.
 */
package com.dalsalor.maxnina.work.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形的数字角标：纯色背景画成圆，宽高取两者中较大的。
 */
@SuppressLint("AppCompatCustomView")
public class CircleTextView extends TextView {

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Only a ColorDrawable background is converted; any other background, or none, is left as
        // it is and is not rounded.
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(circle);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger measured side wins, so text measuring 40 by 24 becomes 40 by 40, and the oval
        // background stays a circle instead of an ellipse.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
}
