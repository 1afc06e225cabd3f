package com.dalsalor.maxnina.base.adapter.multiple;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

/**
 * Binds one item class of a MultiTypeAdapter: the layout its rows inflate and how an item is bound.
 */
public abstract class MultiItemAdapter<T> {

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * position is the adapter position at bind time.
     */
    protected abstract void onBindItem(ViewDataBinding binding, T item, int position);
}
