/*
 * Draws five stars in a row and, when the view is enabled and clickable, lets a finger set a
 * whole-star score. The score lives in starCount: the static binding setters clamp it, the touch
 * handler overwrites it, onDraw reads it to pick each star's state and getTouchCount returns it.
 * Sizes are fixed in dp at construction, and onMeasure asks for exactly one row of stars plus
 * padding.
 */
package com.dalsalor.maxnina.work.widget.CustomRatingBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五颗星的评分条，半颗星一档。星星图由 RatingStarCache 提供：0 空，1 半颗，2 满。
 * 可点击（clickable）时手指点到第几颗就是几分，getTouchCount 取得分数。
 */
public class CustomRatingBar extends View {
    private static final int STAR_NUM = 5;

    private float starCount = STAR_NUM;
    private final int starSize;
    private final int starSpacing;
    private final Rect starRect = new Rect();

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 16dp per star and 4dp between stars, converted to pixels once; density 2 gives 32px
        // stars and 8px gaps.
        starSize = (int) (16 * density);
        starSpacing = (int) (4 * density);
    }

    /** 数据绑定里设置显示的分数 */
    public static void setStarCount(CustomRatingBar ratingBar, float count) {
        // Clamps to [0, 5] so onDraw never sees a score outside the five stars: -1 becomes 0 and
        // 7.5 becomes 5.
        ratingBar.starCount = Math.max(0, Math.min(STAR_NUM, count));
        ratingBar.invalidate();
    }

    public static void setStarCount(CustomRatingBar ratingBar, double count) {
        setStarCount(ratingBar, (float) count);
    }

    public float getTouchCount() {
        return starCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = STAR_NUM * starSize + (STAR_NUM - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_NUM; i++) {
            // A star is full once the score reaches its end and half once it reaches its middle:
            // score 3.5 gives full, full, full, half, empty.
            int state = starCount >= i + 1 ? 2 : starCount >= i + 0.5f ? 1 : 0;
            Bitmap star = RatingStarCache.getStarBitmap(state);
            int left = getPaddingLeft() + i * (starSize + starSpacing);
            starRect.set(left, getPaddingTop(), left + starSize, getPaddingTop() + starSize);
            canvas.drawBitmap(star, null, starRect, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A bar that isn't clickable stays display-only and leaves the event to View.
        if (!isEnabled() || !isClickable()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Each slot is one star plus its gap, truncated and made 1-based: with 32px stars, 8px
            // gaps and no padding, x = 95 gives 95 / 40 = 2, so 3 stars. Touch only yields whole
            // scores, clamped to 1..5 even left of the padding or past the last star.
            int star = (int) ((event.getX() - getPaddingLeft()) / (starSize + starSpacing)) + 1;
            starCount = Math.max(1, Math.min(STAR_NUM, star));
            invalidate();
        }
        // Consuming every event, ACTION_DOWN included, keeps MOVE events coming while dragging.
        return true;
    }
}
