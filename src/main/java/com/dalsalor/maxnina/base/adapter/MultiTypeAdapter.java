/*
 * Adapter whose rows may use different layouts: each item maps to a view type, and each view type
 * maps to a layout registered with putLayoutId. The type comes from the TypeSelector set with
 * setTypeSelector when one exists and the list is non-empty. Otherwise it comes from the types
 * setItems cached for each position.
 */
package com.dalsalor.maxnina.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dalsalor.maxnina.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter<T> extends BaseViewAdapter<T> {
    /**
     * Must hold every view type the selector can return before any row is created.
     */
    private SparseArray<Integer> layoutIds;//key值为itemType，value值为layoutId
    private ArrayList<Integer> itemTypes;
    private TypeSelector typeSelector = null;//selectType 从哪个选择


    public interface TypeSelector<R>{
        int selectType(R item);
    }


    @SuppressLint("UseSparseArrays")
    public MultiTypeAdapter(Context mContext) {
        super(mContext);
        layoutIds = new SparseArray<>();
        itemTypes = new ArrayList<>();
    }


    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        //数据绑定的都有默认的 ViewHolder.
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, getLayoutId(viewType), parent, false));
    }


    /**
     * Example: a selector maps text items to 1 and images to 2; after putLayoutId(1, ...) and
     * putLayoutId(2, ...), createHolder inflates the matching layout for each row.
     */
    @Override public int getItemViewType(int position) {
        return typeSelector != null && ListUtils.isNotEmpty(items) ?
                typeSelector.selectType(items.get(position)) : itemTypes.get(position);
    }


    @SuppressWarnings("unchecked")
    public void setItems(List list, TypeSelector selector) {
        items.clear();
        itemTypes.clear();
        items.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            this.itemTypes.add(selector.selectType(items.get(i)));
        }
        notifyDataSetChanged();
    }


    public void putLayoutId(Integer viewType, Integer layoutId) {
        layoutIds.put(viewType, layoutId);
    }


    public void setTypeSelector(TypeSelector typeSelector) {
        this.typeSelector = typeSelector;
    }


    @LayoutRes
    protected int getLayoutId(int viewType) {
        // An unregistered viewType yields null from the SparseArray, and unboxing that null throws
        // NullPointerException.
        return layoutIds.get(viewType);
    }
}
