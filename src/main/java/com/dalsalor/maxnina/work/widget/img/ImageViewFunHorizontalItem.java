/*
 * A square image view whose side comes from the screen width and ignores the parent's measure
 * specs, sized so that two and a half items fill a row after 36dp of spacing.
 */
package com.dalsalor.maxnina.work.widget.img;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalsalor.maxnina.tools.AppUtil;

@SuppressLint("AppCompatCustomView")
public class ImageViewFunHorizontalItem extends ImageView {
    /**
     * Computed once when the class loads, e.g. a 1080px screen at 3x density gives (1080 - 108) /
     * 2.5 = 388.8, rounded to 389.
     */
    public static final int itemSize =
            (int) ((AppUtil.getScreenWidth() - AppUtil.dpToPx(36f)) / 2.5 + 0.5);

    public ImageViewFunHorizontalItem(Context context) {
        this(context, null);
    }

    public ImageViewFunHorizontalItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewFunHorizontalItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides become itemSize whatever the parent offers.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY));
    }
}
