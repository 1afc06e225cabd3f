/*
 * A LinearLayout that reports its own comings and goings to a StatusCallback. onHide goes with
 * this layout appearing: it is attached, becomes VISIBLE, or ends a temporary detach. onShow goes
 * with it going away: it is detached, starts a temporary detach, or gets any other visibility.
 * Every call is guarded by a null check, so events before setListener are dropped, and setting a
 * listener does not report the current state.
 */
package com.dalsalor.maxnina.work.widget.ll;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.other.provider.StatusCallback;

public class LLHideStatusLinearLayout extends LinearLayout {
    /**
     * Null until setListener is called; events arriving meanwhile are lost.
     */
    private StatusCallback listener;

    public LLHideStatusLinearLayout(Context context) {
        super(context);
    }

    public LLHideStatusLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LLHideStatusLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LLHideStatusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setListener(StatusCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.logDebug("Fun列表的。。。ViewPager()创建了。。。。666666。。。");
        if (listener != null) {
            listener.onHide();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtils.logDebugWithTag(this, "Fun列表的。。。ViewPager()。。change改变。。。。77777。。。"
                + visibility);
        if (listener != null) {
            if (visibility == View.VISIBLE) {
                listener.onHide();
            } else {
                listener.onShow();
            }
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (listener != null) {
            listener.onHide();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (listener != null) {
            listener.onShow();
        }
    }
}
