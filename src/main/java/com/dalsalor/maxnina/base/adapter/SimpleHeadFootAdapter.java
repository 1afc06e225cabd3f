/*
 * Single-layout adapter with an optional header view at position 0 and an optional footer view at
 * the end, with data rows between them. Header and footer are caller-supplied views wrapped in
 * SimpleHolder and skipped on bind. Data rows are inflated from layoutId and bound by the base
 * adapter with the header offset removed.
 */
package com.dalsalor.maxnina.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SimpleHeadFootAdapter<T> extends BaseViewAdapter<T> {
    private View headerView, footerView;
    private int layoutId;

    /**
     * Protected, so instances come from a subclass or from this package.
     */
    protected SimpleHeadFootAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }


    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }


    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (111 == viewType) ? new SimpleHolder(headerView)
                : (113 == viewType) ? new SimpleHolder(footerView) :
                new BindingViewHolder<>(DataBindingUtil.inflate(inflater, layoutId, parent, false));
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 111 :
                break;
            case 113 :
                break;
            default :
                super.onBindViewHolder(holder, position - getHeaderCount());
                break;

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Example: a header, a footer and 3 items give 5 rows, where 0 is 111, 4 is 113, and 1 to
        // 3 are 112 bound to items 0 to 2.
        return (hasHeader() && position == 0) ? 111
                : (hasFooter() && position >= getItemCount() - 1) ?
                113 :
                112;
    }


    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount() + getFooterCount() ;
    }


    public int getDataCount() {
        return items.size();
    }


    private boolean hasHeader() {
        return headerView != null;
    }


    private boolean hasFooter() {
        return footerView != null;
    }


    public int getHeaderCount() {
        return hasHeader() ? 1 : 0;
    }


    public int getFooterCount() {
        return hasFooter() ? 1 : 0;
    }
}
