package com.dalsalor.maxnina.base.adapter.multiple;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsalor.maxnina.base.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of mixed items: each item is shown by the MultiItemAdapter registered for
 * its class, and the view type is that binder's index.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> items = new ArrayList<>();
    private final List<Class<?>> classes;
    private final List<MultiItemAdapter<?>> binders;

    /**
     * @param typeCount how many item classes will be registered (the registry's initial size)
     */
    public MultiTypeAdapter(int typeCount) {
        // typeCount only sizes the lists; more classes may be registered.
        classes = new ArrayList<>(typeCount);
        binders = new ArrayList<>(typeCount);
    }

    /**
     * A class registered again gets the new binder.
     */
    public <T> void register(Class<T> clazz, MultiItemAdapter<T> binder) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            // Replacing in place keeps the index, so view types already handed out stay valid.
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
    }

    /**
     * The live list shown; changes made through it need a notify call.
     */
    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matched by exact class, not superclass. Every item must be non-null and of a registered
        // class, or this gives -1 and creating its holder fails.
        return classes.indexOf(items.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                binders.get(viewType).getLayoutId(), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
        // The holder's view type selects the same binder that chose its layout.
        MultiItemAdapter<Object> binder = (MultiItemAdapter<Object>) binders.get(holder.getItemViewType());
        binder.onBindItem(binding, items.get(position), position);
        binding.executePendingBindings();
    }
}
