package com.dalsalor.maxnina.base.view.bottombar;

/**
 * Also called once with lastIndex equal to newIndex when registered with shouldFireInitially.
 */
public interface OnTabSelectListener {
    /**
     * A tab other than the current one was selected.
     */
    void onTabSelected(int lastIndex, int newIndex);
}
