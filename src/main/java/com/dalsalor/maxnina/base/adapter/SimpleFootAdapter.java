/*
 * Extends the paged adapter with an optional footer view after the data rows, just before the
 * load-more row when that row is shown. The footer uses view type 114, is wrapped in a plain
 * SimpleHolder and is never bound.
 */
package com.dalsalor.maxnina.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SimpleFootAdapter<T> extends SimpleAdapter<T> {

    private View footerView = null;


    public SimpleFootAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (114 == viewType) {
            return new SimpleHolder(footerView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public int getItemViewType(int position) {
        if (!hasFooter()) {
            return super.getItemViewType(position);
        }

        // Example: a header, 10 items and load-more shown give 13 rows, with the footer at 11 and
        // load-more at 12; without load-more there are 12 rows and the footer stays at 11.
        if (
            // 有加载更多
                (isLoadMoreShown() && position == getItemCount() - 2)
                        ||
                        // 无加载更多
                        (!isLoadMoreShown() && position == getItemCount() - 1)
                ) {
            return 114;
        }
        return super.getItemViewType(position);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 114:

                break;
            default:
                // The parent subtracts the header offset, so data rows still map to items from
                // index 0.
                super.onBindViewHolder(holder, position);
                break;
        }

    }


    @Override
    public int getItemCount() {
        return  super.getItemCount() + getFooterCount();
    }


    private boolean hasFooter() {
        return footerView != null;
    }


    private int getFooterCount() {
        return hasFooter() ? 1 : 0;
    }
}
