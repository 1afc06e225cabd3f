/*
 * A tab TextView whose measured width is always a quarter of the screen width less 56dp. The width
 * is computed in each constructor, and the height is measured as usual.
 */
package com.dalsalor.maxnina.work.widget.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalsalor.maxnina.tools.AppUtil;

/**
 * 宽度为 (屏幕宽度 - 56dp) 的 四分之一 的 tab textView
 */
@SuppressLint("AppCompatCustomView")
public class TextViewTabPwItem extends TextView {

    public TextViewTabPwItem(Context context) {
        super(context);
        updateTabWidth();
    }

    public TextViewTabPwItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        updateTabWidth();
    }

    public TextViewTabPwItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateTabWidth();
    }

    /**
     * Public and recomputed only in the constructors. A 1080px screen at density 3 gives (1080 -
     * 168) / 4 = 228px.
     */
    public int tabWidth = 0;

    private void updateTabWidth(){
        tabWidth = (AppUtil.getScreenWidth() - AppUtil.dpToPx(56.0F)) / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The EXACTLY spec overrides layout_width. It is read at each measure, so a value assigned
        // to tabWidth later takes effect on the next layout.
        super.onMeasure(MeasureSpec.makeMeasureSpec(tabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
