/*
 * Binds viewstub_goods_list_attr_recy, whose root view is itself a RecyclerView, exposed as
 * recyclerView for callers to set up. There are no variables, so the dirty flag only records that
 * one empty rebind is due. The constructor sets it through invalidateAll, and executeBindings
 * resets it to 0 without touching the list.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding whose root is the horizontal attribute list itself; it has no variables or observed fields.
 */
public class ViewstubGoodsListAttrRecyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;

    public ViewstubGoodsListAttrRecyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 is the root, so the RecyclerView and the binding's root are the same view.
        this.recyclerView = (RecyclerView) bindings[0];
        // Clears the tag once mapBindings has matched the view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run, because invalidateAll
            // sets the flag to 1.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewstubGoodsListAttrRecyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's, including one with no tag, with a
        // RuntimeException.
        if (!"layout/viewstub_goods_list_attr_recy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewstubGoodsListAttrRecyBinding(bindingComponent, view);
    }
}
