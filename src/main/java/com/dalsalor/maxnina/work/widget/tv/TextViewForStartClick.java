/*
 * A TextView whose start compound drawable acts as a button. Once a listener is set, an ACTION_UP
 * that lands in the drawable's area calls the listener and is consumed. Any other event goes
 * through normal TextView handling. In Arabic the hit area is on the right and is measured from a
 * bound set to 65% of the screen width.
 */
package com.dalsalor.maxnina.work.widget.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;

/**
 * 左边的drawable可点击
 */
@SuppressLint("AppCompatCustomView")
public class TextViewForStartClick extends TextView {


    public TextViewForStartClick(Context context) {
        super(context);
    }

    public TextViewForStartClick(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewForStartClick(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left Drawable触发事件
     */
    public interface DrawableLeftClickListener {
        public void onDrawableLeftClick(View view);
    }

    private DrawableLeftClickListener drawableLeftListener;
    /**
     * Stays 0 until setDrawableLeftListener runs, and only the Arabic hit test reads it.
     */
    private int drawableLeftBound = 0;

    private final int initialOffset = 0;

    public void setDrawableLeftListener(DrawableLeftClickListener listener) {
        this.drawableLeftListener = listener;
        // Taken from the screen width rather than the view width: a 1080px screen gives 702.
        drawableLeftBound = (int) (AppUtil.getScreenWidth() * 0.65);
    }

    // 触摸事件中触发 start Drawable 的点击事件
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Only the release is checked, so DOWN and MOVE always reach the normal TextView
            // handling.
            case MotionEvent.ACTION_UP:
                if (drawableLeftListener != null) {
                    // Index 0 of the relative drawables is the start drawable. With none set, no
                    // hit is possible.
                    Drawable left = getCompoundDrawablesRelative()[0];
                    if (FormatUtil.isArabic()) {
                        // 阿拉伯语时 start drawable 在右侧
                        if (left != null && event.getX() > drawableLeftBound - getPaddingEnd() - left.getBounds().width() * 2) {  // 点击Left Drawable
                            drawableLeftListener.onDrawableLeftClick(this);
                            // Returning here skips super.onTouchEvent, so no regular click fires
                            // for the same release.
                            return true;
                        }
                    } else {
                        // 点击左侧的 drawable
                        if (left != null && event.getX() <= left.getBounds().width() + getPaddingStart() * 2) {
                            drawableLeftListener.onDrawableLeftClick(this);
                            return true;
                        }
                    }

                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
