/*
 * Base RecyclerView adapter that keeps a list of items and binds each one into a data-binding
 * layout. Subclasses create the holders. onBindViewHolder lets an ItemBinder adjust the binding
 * first, then fills the layout's item variable and, when a presenter is set, its listener
 * variable.
 */
package com.dalsalor.maxnina.base.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.dalsalor.maxnina.BR;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final LayoutInflater inflater;

    /**
     * Live backing list read directly by getItemCount and onBindViewHolder, so any change to it
     * needs a notify call to reach the screen.
     */
    protected List<T> items = new ArrayList<>();


    protected ItemBinder<T> itemBinder;

    private Callback presenter;

    public BaseViewAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Position must already be an index into items, so subclasses with a header subtract that
     * offset before calling. Holders that are not BindingViewHolder are left untouched.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingViewHolder) {
            @SuppressWarnings({ "unchecked" })
            BindingViewHolder<ViewDataBinding> bindingViewHolder = (BindingViewHolder<ViewDataBinding>) holder;

            final T item = items.get(position);
            if (itemBinder != null) {
                itemBinder.onBind(item, position, bindingViewHolder.getBinding());
            }
            bindingViewHolder.getBinding().setVariable(BR.item, item);

            if (getPresenter() != null) {
                bindingViewHolder.getBinding().setVariable(BR.listener, getPresenter());
            }
            // Applies the new variables now instead of on the next frame, so a reused row never
            // shows the previous item.
            bindingViewHolder.getBinding().executePendingBindings();
        }
    }


    @Override public int getItemCount() {
        return items.size();
    }


    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }


    public List<T> getItems() {
        return items;
    }


    public void setItemBinder(ItemBinder<T> itemBinder) {
        this.itemBinder = itemBinder;
    }


    public void setPresenter(Callback presenter) {
        this.presenter = presenter;
    }


    protected Callback getPresenter() {
        return presenter;
    }
}
