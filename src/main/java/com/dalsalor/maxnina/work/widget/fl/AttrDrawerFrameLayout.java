/*
 * Provides a FrameLayout drawer pane for a DrawerLayout, pinned to the end edge, full height and
 * three quarters of the screen width. The constructor installs DrawerLayout.LayoutParams itself.
 * onMeasure forces the width to exactly drawerWidth whatever the parent asks, so an XML width does
 * not change the measured size. Being clickable keeps touches on the pane from reaching content
 * beneath it.
 */
package com.dalsalor.maxnina.work.widget.fl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.tools.AppUtil;

public class AttrDrawerFrameLayout extends FrameLayout {
    /**
     * Computed once when the class loads, so a 1080 px screen gives 810; later rotation or screen
     * size changes do not update it.
     */
    public static final int drawerWidth = (int) (AppUtil.getScreenWidth() * 0.75);

    public AttrDrawerFrameLayout(Context context) {
        this(context, null);
    }

    public AttrDrawerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("PrivateResource")
    public AttrDrawerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // -1 is MATCH_PARENT, so the pane spans the full height.
        DrawerLayout.LayoutParams lp = new DrawerLayout.LayoutParams(drawerWidth, -1, Gravity.END);
        setLayoutParams(lp);
        setClickable(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(drawerWidth, View.MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }
}
