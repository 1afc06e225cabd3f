/*
 * Feeds a RecyclerView with item_login_grid2 cells whose image height is set to the value given at
 * construction; the adapter's items are never read.
 */
package com.dalsalor.maxnina.work.login;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.ItemLoginGrid2Binding;
import com.dalsalor.maxnina.base.adapter.BaseViewAdapter;
import com.dalsalor.maxnina.base.adapter.BindingViewHolder;

public class LoginGridAdapter<T> extends BaseViewAdapter<T> {

    private int itemHeight;

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE >> 1 is 1073741823, so the list is practically endless whatever data
        // is held.
        return Integer.MAX_VALUE >> 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Context context = parent.getContext();
        return new BindingViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_login_grid2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched; the cast to ItemLoginGrid2Binding matches
        // the layout inflated in onCreateViewHolder.
        if (holder instanceof BindingViewHolder) {
            ItemLoginGrid2Binding binding = (ItemLoginGrid2Binding) ((BindingViewHolder) holder).getBinding();
            ViewGroup.LayoutParams params = binding.image.getLayoutParams();
            // Only the height is changed, on the existing params, to the one the creator gave.
            params.height = itemHeight;
        }
    }

    protected LoginGridAdapter(Context context, int itemHeight) {
        // Binding here never reads items, so positions carry no data.
        super(context);
        this.itemHeight = itemHeight;
    }

}
