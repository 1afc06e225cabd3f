/*
 * Decides which of a TextView's four compound drawables to show and turns taps on them into
 * callbacks. attach() combines the icons given at construction, the drawables the TextView had at
 * construction and the listener's state flags. handleTouchEvent takes the TextView's touch events,
 * checks only ACTION_UP against the icons and hands everything else back through the listener. The
 * listener must return at least four flags.
 */
package com.dalsalor.maxnina.work.widget.drawable;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 管理 TextView 四个位置（start、top、end、bottom，下标 0-3）上的可点击图标：按 listener 给出的状态显示或隐藏，
 * 点到显示着的图标时回调 listener，其余触摸交回 TextView 自己处理。
 */
public class ClearIconHelper {

    public interface DrawableClickListener {
        /** TextView 自己的 onTouchEvent */
        boolean superOnTouchEvent(MotionEvent event);

        /** 四个位置的图标是否显示 */
        boolean[] getStateFlags();

        /** 点击了 index 位置的图标 */
        void onDrawableClick(int index);
    }

    private final TextView view;
    /** 由本类控制显示的图标，null 的位置保留 TextView 原有的 */
    private final Drawable[] icons;
    /**
     * Snapshot of the TextView's relative drawables at construction, shown in slots that have no
     * managed icon.
     */
    private final Drawable[] original;
    private DrawableClickListener listener;

    public ClearIconHelper(TextView view, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        this.view = view;
        this.icons = new Drawable[]{start, top, end, bottom};
        this.original = view.getCompoundDrawablesRelative().clone();
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.listener = listener;
    }

    /** 换掉 end 位置的图标 */
    public void setDrawable(Drawable drawable) {
        // Takes effect on the next attach().
        icons[2] = drawable;
    }

    /**
     * 按当前状态重新设置图标。
     */
    public void attach() {
        // Without a listener every managed icon is hidden, since a new boolean array is all false.
        boolean[] states = listener != null ? listener.getStateFlags() : new boolean[4];
        Drawable[] shown = new Drawable[4];
        for (int i = 0; i < 4; i++) {
            // A slot with no managed icon keeps its original drawable; otherwise the managed icon
            // shows only while its flag is set.
            shown[i] = icons[i] == null ? original[i] : (states[i] ? icons[i] : null);
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(shown[0], shown[1], shown[2], shown[3]);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        if (listener == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = findTouchedIcon(event);
            if (index >= 0) {
                listener.onDrawableClick(index);
                return true;
            }
        }
        // A release outside the icons, and every other action, goes to the TextView's own
        // handling.
        return listener.superOnTouchEvent(event);
    }

    /**
     * @return 被点中的、由本类显示的图标的位置，没有则 -1
     */
    private int findTouchedIcon(MotionEvent event) {
        boolean[] states = listener.getStateFlags();
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < 4; i++) {
            Drawable drawable = drawables[i];
            // Only icons this helper manages, currently flagged and actually on the view can be
            // hit; the first match in start, top, end, bottom order wins.
            if (icons[i] == null || !states[i] || drawable == null) {
                continue;
            }
            int width = drawable.getBounds().width();
            int height = drawable.getBounds().height();
            // Start sits on the left unless the layout is RTL, and end the reverse.
            boolean atLeft = (i == 0) != rtl;
            boolean hit;
            if (i == 0 || i == 2) {
                // Horizontal slots test only x, against a band as wide as the icon next to the
                // padding: in a 300px view with right padding 10, a 24px icon on the right is hit
                // at x >= 266.
                hit = atLeft ? x <= view.getPaddingLeft() + width
                        : x >= view.getWidth() - view.getPaddingRight() - width;
            } else if (i == 1) {
                hit = y <= view.getPaddingTop() + height;
            } else {
                hit = y >= view.getHeight() - view.getPaddingBottom() - height;
            }
            if (hit) {
                return i;
            }
        }
        return -1;
    }
}
