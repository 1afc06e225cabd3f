/*
 * Draws one circle per real page of its UltraViewPagerParent, using the focus color for the
 * current page and the normal color for the rest, and attaches itself to that parent in build().
 * The setters only store values; gravity and margins take effect in build(), which turns gravity
 * into RelativeLayout rules. Measuring and drawing read the page count and current page from the
 * parent each time, so the parent triggers re-measure and redraw when those change.
 */
package com.dalsalor.maxnina.work.widget.banner;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Dot indicator of an UltraViewPagerParent, set up like a builder and added to the banner by
 * build().
 */
@SuppressLint("ViewConstructor")
public class BannerConfig extends View {
    private final UltraViewPagerParent parent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int focusColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private int radius;
    private int indicatorPadding;
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    /**
     * Margins in pixels, applied to the RelativeLayout params in build().
     */
    private int marginLeft, marginTop, marginRight, marginBottom;

    BannerConfig(UltraViewPagerParent parent) {
        super(parent.getContext());
        this.parent = parent;
        // Default dot radius is 3dp, converted to pixels.
        radius = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public BannerConfig setOrientation(UltraViewPagerParent.Orientation orientation) {
        return this;
    }

    public BannerConfig setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    public BannerConfig setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public BannerConfig setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    public BannerConfig setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /** 圆点之间的间距 */
    public BannerConfig setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        return this;
    }

    public BannerConfig setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void build() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Horizontal gravity other than LEFT or RIGHT centers the dots; vertical gravity other
        // than TOP or CENTER_VERTICAL puts them at the bottom.
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        params.addRule(horizontal == Gravity.LEFT ? RelativeLayout.ALIGN_PARENT_LEFT
                : horizontal == Gravity.RIGHT ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(vertical == Gravity.TOP ? RelativeLayout.ALIGN_PARENT_TOP
                : vertical == Gravity.CENTER_VERTICAL ? RelativeLayout.CENTER_VERTICAL : RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        // A second build() only swaps the params, so the view is never added twice.
        if (getParent() == null) {
            parent.addView(this, params);
        } else {
            setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = parent.getRealCount();
        // Width is the dots plus the gaps between them: 4 pages, radius 6 and padding 10 give 4 *
        // 12 + 3 * 10 = 78, with a height of 12.
        int width = count > 0 ? count * radius * 2 + (count - 1) * indicatorPadding : 0;
        setMeasuredDimension(width, radius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = parent.getRealCount();
        // With one page or none, no dots are drawn.
        if (count < 2) {
            return;
        }
        int current = parent.getRealCurrentItem();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            // Dot i is centered at radius + i * (diameter + padding); with radius 6 and padding 10
            // the second dot sits at x = 28.
            canvas.drawCircle(radius + i * (radius * 2 + indicatorPadding), radius, radius, paint);
        }
    }
}
