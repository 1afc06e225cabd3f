/*
 * A FrameLayout the user drags within its parent's bounds, which slides to the nearer side edge
 * when released. The parent's size and the view's own size are read once, in a runnable posted
 * after layout. onTouchEvent moves the view by raw screen deltas on each move and animates its x
 * on release. The dragging flag set by move events decides, through isAtEdge, whether a touch is
 * consumed or passed to FrameLayout, so a tap on a view resting at an edge can still click.
 */
package com.dalsalor.maxnina.work.product.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class DragFloatingActionButton extends FrameLayout {
    /**
     * Raw screen coordinates of the previous accepted event; each move shifts the view by the
     * difference from them.
     */
    private int lastX;
    private int lastY;
    private int parentHeight;
    private int parentWidth;
    private int buttonWidth;
    private int buttonHeight;
    private DecelerateInterpolator interpolator;
    private boolean dragging;


    public DragFloatingActionButton(@NonNull Context context) {
        super(context);
        interpolator = new DecelerateInterpolator();
        measureParent();
    }


    public DragFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        interpolator = new DecelerateInterpolator();
        measureParent();
    }

    public DragFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        interpolator = new DecelerateInterpolator();
        measureParent();
    }


    private void measureParent() {
        // Posted so it runs after layout, when the sizes are known; until it runs, all four stay 0
        // and the clamps pin the view to 0.
        post(new Runnable() {
            @Override
            public void run() {
                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    parentHeight = viewGroup.getHeight();
                    parentWidth = viewGroup.getWidth();
                }
                buttonWidth = getWidth();
                buttonHeight = getHeight();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = false;
                // Stops the parent, such as a scrolling container, from taking over the gesture
                // once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // Moves under 2 px count as jitter: dx 1 and dy 1 give a distance of 1, so the
                // view stays put and lastX/lastY are kept, letting small steps add up.
                if (distance < 2) {
                    dragging = false;
                } else {
                    float x = getX();
                    float y = getY();
                    x += dx;
                    y += dy;
                    // Clamps to the parent: with parentWidth 1080 and buttonWidth 150, x stays
                    // within 0 to 930.
                    if (x < 0) {
                        x = 0;
                    } else if (x > parentWidth - buttonWidth) {
                        x = parentWidth - buttonWidth;
                    }

                    if (y < 0) {
                        y = 0;
                    } else if (y + buttonHeight > parentHeight) {
                        y = parentHeight - buttonHeight;
                    }
                    setX(x);
                    setY(y);

                    lastX = rawX;
                    lastY = rawY;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // After any real move, dragging is still true here, so the slide always runs;
                // without a drag it runs only when the view is away from both edges.
                if (!isAtEdge()) {
                    setPressed(false);

                    // The side is chosen from where the finger lifted on screen, compared with
                    // half the parent width.
                    if (rawX >= parentWidth / 2) {
                        // animate to the right
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", lastX > parentWidth - buttonWidth ? parentWidth - buttonWidth : lastX, parentWidth - getWidth());
                        animator.setInterpolator(interpolator);
                        animator.setDuration(500);
                        animator.start();
                    } else {
                        // animate to the left
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        animator.setInterpolator(interpolator);
                        animator.setDuration(500);
                        animator.start();
                    }

                }
                break;
        }
        // A drag, or a touch on a view away from the edges, is consumed; an undragged touch at an
        // edge goes to FrameLayout for press and click handling.
        return !isAtEdge() || super.onTouchEvent(event);
    }

    /**
     * Check if it is at the edge of the Parent
     */
    private boolean isAtEdge() {
        // The exact float comparison can match because the clamp and both animations end on
        // exactly 0 or the right-edge value.
        return !dragging && (getX() == 0 || getX() == parentWidth - getWidth());
    }
}
