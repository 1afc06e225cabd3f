package com.dalsalor.maxnina.base.view.bottombar;

/**
 * BottomBar passes the same value for lastIndex and index.
 */
public interface OnTabReselectListener {
    /**
     * The current tab was selected again.
     */
    void onTabReselected(int lastIndex, int index);
}
