/*
 * An end-side drawer panel for a DrawerLayout. The constructor gives it DrawerLayout params at 65%
 * of the screen width, full height (-1) and END gravity. onMeasure then caps the width at 280dp
 * when the parent offers AT_MOST or UNSPECIFIED, and turns both into an exact width.
 */
package com.dalsalor.maxnina.work.widget.ll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.tools.AppUtil;

// 导航栏
public class HomeNavEndLinearLayout extends LinearLayout {
    /**
     * 280dp in pixels, set once in the constructor.
     */
    private int maxWidth;

    public HomeNavEndLinearLayout(Context context) {
        this(context, null);
    }

    public HomeNavEndLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("PrivateResource")
    public HomeNavEndLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Being clickable makes the panel consume touches on its area.
        setClickable(true);
        // 手动设置layout属性
        setLayoutParams(new DrawerLayout.LayoutParams((int) (AppUtil.getScreenWidth() * 0.65), -1, Gravity.END));

        // 最大宽度
        maxWidth = AppUtil.dpToPx(280f);
    }

    // 自适应
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // An EXACTLY width falls through unchanged and may be wider than maxWidth.
        switch (modeWidth) {
            case MeasureSpec.AT_MOST:
                // At 3x density maxWidth is 840: AT_MOST 900 becomes EXACTLY 840, while AT_MOST
                // 600 becomes EXACTLY 600.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(
                        MeasureSpec.getSize(widthMeasureSpec), maxWidth), MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                break;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
