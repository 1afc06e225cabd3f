/*
 * Multi-type list adapter for the Best page: each data class is registered with its own binder
 * through register, and an optional listener is told about every holder the RecyclerView attaches
 * to the window, after the base adapter has handled it.
 */
package com.dalsalor.maxnina.work.home.ap;

import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.base.adapter.multiple.MultiTypeAdapter;

/**
 * Best 页的多类型列表：每种数据类型注册一个 binder，另可监听条目显示。
 */
public class BestFragmentAdapter extends MultiTypeAdapter {
    private SimpleAdapter.ViewAttachListener attachListener;

    public BestFragmentAdapter(int typeCount) {
        super(typeCount);
    }

    public <T> void registerBinder(Class<T> clazz, MultiItemAdapter<T> binder) {
        register(clazz, binder);
    }

    public void setViewAttachToWindowListener(SimpleAdapter.ViewAttachListener listener) {
        this.attachListener = listener;
    }

    /**
     * The base behaviour runs first; the listener is optional and is only called when one has been
     * set, so attaching works the same without it.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (attachListener != null) {
            attachListener.onViewAttached(holder);
        }
    }
}
