/*
 * Wheel picker view that draws a vertical list of strings with five rows visible and the picked
 * row centred, larger and darker. All position state lives in offset, the pixel distance scrolled
 * from item 0, and item i is drawn at centerY + i * itemHeight - offset. Touch moves change offset
 * directly, a fast release hands it to the OverScroller, and computeScroll feeds scroller
 * positions back into offset until snap aligns it to a row. Only the final, aligned snap updates
 * pickedIndex and reports SCROLL_STATE_IDLE, so getValue keeps the previous index while the wheel
 * is moving.
 */
package com.dalsalor.maxnina.work.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下滑动选择一项，停下时对齐到最近的一项。getValue 返回选中项的下标。
 */
public class NumberPickerView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /** 同时显示的行数 */
    private static final int SHOW_COUNT = 5;
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private List<String> displayedValues = new ArrayList<>();
    private int pickedIndex;
    /**
     * Pixels scrolled from item 0, kept within 0 to getMaxOffset() by touch clamping and the fling
     * bounds; for example 300 with 100-pixel rows centres item 3.
     */
    private int offset;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastY;
    private OnScrollListener onScrollListener;

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float selectedTextSize;
    private final float normalTextSize;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        selectedTextSize = 16 * scaledDensity;
        normalTextSize = 14 * scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The values are copied. An out-of-range index is clamped, and an empty list gives index 0
     * (min(-1, n) is then raised to 0). If the view has no height yet, offset becomes 0 and
     * onSizeChanged recomputes it.
     */
    public void setDisplayedValuesAndPickedIndex(ArrayList<String> values, int pickedIndex, boolean needRefresh) {
        scroller.forceFinished(true);
        displayedValues = new ArrayList<>(values);
        this.pickedIndex = Math.max(0, Math.min(values.size() - 1, pickedIndex));
        offset = this.pickedIndex * getItemHeight();
        if (needRefresh) {
            invalidate();
        }
    }

    public int getValue() {
        return pickedIndex;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * Depends on the laid-out height, so it is 0 before layout, which onDraw and onTouchEvent
     * guard against.
     */
    private int getItemHeight() {
        return getHeight() / SHOW_COUNT;
    }

    private int getMaxOffset() {
        return Math.max(0, displayedValues.size() - 1) * getItemHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Row height changed with the view height, so offset is rebuilt from the picked index to
        // keep the same row centred.
        offset = pickedIndex * getItemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each of the five rows gets 2.5 times the selected text size, cast to int before
        // multiplying; with scaledDensity 2 the text is 32px, rows are 80px and the wanted height
        // is 400px.
        int height = (int) (selectedTextSize * 2.5f) * SHOW_COUNT;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        if (itemHeight == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // Draws only the rows near the centre: offset/itemHeight is the centred row, and
        // SHOW_COUNT/2 + 1 = 3 rows are added on each side. With offset 250 and rows of 100, items
        // 0 to 5 are drawn. On an empty list last is -1 and nothing is drawn.
        int first = Math.max(0, offset / itemHeight - SHOW_COUNT / 2 - 1);
        int last = Math.min(displayedValues.size() - 1, offset / itemHeight + SHOW_COUNT / 2 + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            // A row counts as selected while its centre is within half a row of the view centre,
            // so the highlight moves during a drag before pickedIndex changes.
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setTextSize(selected ? selectedTextSize : normalTextSize);
            paint.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Subtracting half of (ascent + descent) moves the baseline so the glyphs are
            // vertically centred on y, because ascent is negative.
            canvas.drawText(displayedValues.get(i), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (displayedValues.isEmpty() || getItemHeight() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging the finger down (a positive delta) lowers offset and shows earlier
                // items; the result is clamped to the first and last rows.
                offset = Math.max(0, Math.min(getMaxOffset(), offset - (int) (event.getY() - lastY)));
                lastY = event.getY();
                setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated for the same reason as in the move handler; the
                    // fling is bounded to 0 to getMaxOffset(), and computeScroll snaps when it
                    // ends.
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, getMaxOffset());
                    setScrollState(SCROLL_STATE_FLING);
                    invalidate();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** 滚到最近的一项 */
    private void snap() {
        int itemHeight = getItemHeight();
        // Rounds to the nearest row boundary. With rows of 100 and offset 260, the target is 300
        // and a 200 ms scroll of 40px starts. The scroll state is left unchanged, so computeScroll
        // calls snap again once the scroll ends and takes the else branch.
        int target = Math.round(offset / (float) itemHeight) * itemHeight;
        if (target != offset) {
            scroller.startScroll(0, offset, 0, target - offset, 200);
            invalidate();
        } else {
            // Reached only when offset is on a row boundary, so the division is exact, for example
            // 300 / 100 = 3.
            pickedIndex = offset / itemHeight;
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        } else if (scrollState == SCROLL_STATE_FLING) {
            snap();
        } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL && velocityTracker == null) {
            snap();
        }
    }

    /**
     * Listeners hear only real changes, so the repeated TOUCH_SCROLL calls from each move event
     * produce a single notification.
     */
    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChange(this, state);
            }
        }
    }

    public interface OnScrollListener {
        void onScrollStateChange(NumberPickerView view, int scrollState);
    }
}
