/*
 * Holder that keeps a data binding and uses the binding's root as the row view, so adapters can
 * set layout variables on bind.
 */
package com.dalsalor.maxnina.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/*
    自定义的ViewHolder
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final T binding;


    public BindingViewHolder(T bind) {
        super(bind.getRoot());
        binding = bind;
    }


    public T getBinding() {
        return binding;
    }
}
