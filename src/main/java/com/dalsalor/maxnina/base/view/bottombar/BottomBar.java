package com.dalsalor.maxnina.base.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Bottom navigation bar whose tabs are its BottomBarTab children, in order. A click selects a tab
 * (unless the callback refuses it) and tells the select or reselect listener; the selected tab is
 * marked with View.setSelected.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectCallback {
        /**
         * Whether a click may select the tab at newIndex.
         */
        boolean canSelect(int newIndex);
    }

    /**
     * Starts at 0, so the first child is selected after inflation.
     */
    private int currentIndex;
    private OnTabSelectCallback callBack;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child gets a listener, and its index is its position among the children.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, every click selects.
                    if (callBack == null || callBack.canSelect(index)) {
                        selectTabAtPosition(index);
                    }
                }
            });
        }
        if (getChildCount() > 0) {
            // The selected state is set only after children exist. This is also the only place the
            // first tab gets marked.
            getChildAt(currentIndex).setSelected(true);
        }
    }

    public void setCallBack(OnTabSelectCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * @param shouldFireInitially whether the listener is told at once about the current tab
     */
    public void setOnTabSelectListener(OnTabSelectListener listener, boolean shouldFireInitially) {
        onTabSelectListener = listener;
        if (shouldFireInitially && listener != null) {
            // This first call passes currentIndex as both lastIndex and newIndex.
            listener.onTabSelected(currentIndex, currentIndex);
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public BottomBarTab getTabAtPosition(int position) {
        // Throws ClassCastException if that child is not a BottomBarTab.
        return (BottomBarTab) getChildAt(position);
    }

    /**
     * position must be a child index, because getChildAt gives null outside the range.
     */
    public void selectTabAtPosition(int position) {
        int lastIndex = currentIndex;
        // Clicking the current tab again only tells the reselect listener. The selection and the
        // select listener are left alone.
        if (position == lastIndex) {
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReselected(lastIndex, position);
            }
            return;
        }
        getChildAt(lastIndex).setSelected(false);
        getChildAt(position).setSelected(true);
        // Updated before the listener is told, so a selectTabAtPosition call from inside the
        // listener compares against the new tab.
        currentIndex = position;
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(lastIndex, position);
        }
    }
}
