/*
 * An image view that derives its height from its width when the width is exact and the height is
 * not, using a width-to-height ratio. In every other case it measures like a plain ImageView.
 */
package com.dalsalor.maxnina.work.widget.img;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RatioImageView extends ImageView {
    /**
     * Width divided by height: 1 gives a square, and 0 turns the derived height off.
     */
    private float ratio = 1f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpec  = MeasureSpec.getMode(heightMeasureSpec);

        // Horizontal padding is removed before dividing, e.g. width 300, no padding, ratio 1.5
        // gives (int) 200.5 = 200.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd();

        super.onMeasure(widthMeasureSpec, widthSpec == MeasureSpec.EXACTLY
                && heightSpec != MeasureSpec.EXACTLY && ratio != 0
                    ? MeasureSpec.makeMeasureSpec((int) (width / ratio + 0.5f), MeasureSpec.EXACTLY)
                        : heightMeasureSpec);
    }

    // 修改比例
    public void setRatio(float ratio) {
        // The new ratio is only used on the next measure pass, since nothing here requests a
        // layout.
        this.ratio = ratio;
    }
}
