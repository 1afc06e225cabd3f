/*
 * Relays a ConstraintLayout's window attach and detach and its visibility changes to an optional
 * StatusCallback. Attaching, finishing a temporary detach, or becoming VISIBLE calls onHide.
 * Detaching, starting a temporary detach, or any other visibility calls onShow. Nothing is
 * reported until setListener supplies a callback, and a listener set after attach hears nothing
 * until the next such event. onMeasure only defers to the parent.
 */
package com.dalsalor.maxnina.work.widget.constraint;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import com.dalsalor.maxnina.work.other.provider.StatusCallback;

public class CountDownConstraintLayout extends ConstraintLayout {
    /**
     * Null means every lifecycle hook below only runs the superclass behaviour.
     */
    private StatusCallback listener;

    public CountDownConstraintLayout(Context context) {
        super(context);
    }

    public CountDownConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(StatusCallback listener) {
        this.listener = listener;
    }

    /**
     * 执行start
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onHide();
        }
    }

    /**
     * 当state变化的时候 (start 和 stop 都有可能)
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be this layout or an ancestor, so hiding a parent view also reaches the
        // callback, and INVISIBLE and GONE are treated alike.
        if (listener != null) {
            if (visibility == VISIBLE) {
                this.listener.onHide();
            } else {
                this.listener.onShow();
            }
        }
    }

    /**
     * 执行start
     */

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (listener != null) {
            listener.onHide();
        }
    }

    /**
     * 执行stop
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * 执行stop
     */

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (listener != null) {
            listener.onShow();
        }
    }
}
