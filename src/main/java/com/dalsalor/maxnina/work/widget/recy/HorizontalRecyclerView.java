/*
 * A RecyclerView that decides during interception whether a drag is its own. It compares movement
 * against touch slop and the directions its layout manager can scroll. DOWN and POINTER_DOWN
 * record the tracked pointer and its start point. MOVE measures from that point and lets
 * RecyclerView's own interception run only once the movement passes slop on an axis it can scroll.
 * touchSlop follows setScrollingTouchSlop. The view also prints and drops exceptions from
 * attachViewToParent and onTouchEvent, and keeps focus from passing to its children.
 */
package com.dalsalor.maxnina.work.widget.recy;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class HorizontalRecyclerView extends RecyclerView {

    /**
     * -1 means no pointer has been tracked yet; a MOVE that lacks the tracked pointer is never
     * intercepted.
     */
    private int activePointerId = -1;
    /**
     * The distance in pixels a move must exceed. It is set from ViewConfiguration in the
     * constructor and refreshed whenever setScrollingTouchSlop is called.
     */
    private int touchSlop = 0;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // For an unknown constant, super still gets the value but touchSlop keeps its old value.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
    }

    // 上次事件
    private int lastX = 0;
    /**
     * The start point of the tracked pointer, rounded to whole pixels; MOVE never updates it, so
     * dx and dy are totals since the last DOWN or POINTER_DOWN.
     */
    private int lastY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);

        boolean intercepted = false;

        switch (action) {
            // 准备滑动
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                // 记录位置
                lastX = (int) (ev.getX() + 0.5f);
                lastY = (int) (ev.getY() + 0.5f);
                // Super still sees DOWN, so RecyclerView also records the start of the gesture.
                intercepted = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex gives -1 when the tracked pointer is not in this event, which
                // skips the checks below.
                final int index = ev.findPointerIndex(activePointerId);
                if (index >= 0) {
                    int x = (int) (ev.getX(index) + 0.5f);
                    int y = (int) (ev.getY(index) + 0.5f);
                    // Once RecyclerView is already dragging, its own logic decides and the slop
                    // checks are skipped.
                    if (getScrollState() == SCROLL_STATE_DRAGGING) {
                        intercepted = super.onInterceptTouchEvent(ev);
                        break;
                    }
                    int dx = x - lastX;
                    int dy = y - lastY;
                    // A layout manager must be set before touches arrive, because it is used here
                    // without a null check.
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    boolean startScroll = false;

                    // With a horizontal-only manager and slop 24, dx 40 and dy 30 start a scroll,
                    // but dx 30 and dy 40 do not, so a mostly vertical swipe is not intercepted
                    // here. When both axes can scroll, the axis comparison is skipped.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop &&
                            (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (!startScroll && canScrollVertically && Math.abs(dy) > touchSlop &&
                            (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // 取默认
                    intercepted = startScroll && super.onInterceptTouchEvent(ev);
                }
                break;
            // 新的手指按下，改为跟踪该手指
            case MotionEvent.ACTION_POINTER_DOWN:
                // The new finger becomes the tracked pointer and resets the start point, so later
                // distances count from where it touched down.
                activePointerId = ev.getPointerId(actionIndex);
                lastX = (int) (ev.getX(actionIndex) + 0.5f);
                lastY = (int) (ev.getY(actionIndex) + 0.5f);
                intercepted = super.onInterceptTouchEvent(ev);
                break;
            // 其他情况
            default:
                // UP, CANCEL, POINTER_UP and other actions go straight to RecyclerView.
                intercepted = super.onInterceptTouchEvent(ev);
                break;
        }
        return intercepted;
    }

    @Override
    protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        // An exception while attaching a child is printed and dropped instead of ending the app.
        try {
            super.attachViewToParent(child, index, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Returning true reports focus as taken without giving it to any child.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If super throws, the event is reported as not handled.
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
