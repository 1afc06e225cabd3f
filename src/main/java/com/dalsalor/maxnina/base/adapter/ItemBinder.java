/*
 * Hook called for each row before the adapter sets the item variable.
 */
package com.dalsalor.maxnina.base.adapter;

import android.databinding.ViewDataBinding;

/**
 * 项目绑定
 */
public interface ItemBinder<T> {

    void onBind(T data, int position, ViewDataBinding dataBing);
}
