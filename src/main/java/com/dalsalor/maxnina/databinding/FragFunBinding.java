/*
 * Wraps the frag_fun view tree: a BaseSwipeRefreshLayout root holding a RecyclerView and a
 * HorizontalRecyclerView, exposed as public fields for the caller to set up. It has no variables
 * or observed values, so invalidateAll() and executeBindings() only set and clear the dirty mask.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.widget.recy.HorizontalRecyclerView;

public class FragFunBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All-ones until invalidateAll() narrows it to bit 1; either way hasPendingBindings() stays
     * true until the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HorizontalRecyclerView recyclerViewCatelog;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;

    public FragFunBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots, so onFieldChange() has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Three views: the root from its binding tag at slot 0, and the two lists from the ids in
        // sViewsWithIds at slots 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerViewCatelog = (HorizontalRecyclerView) bindings[2];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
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
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = false;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask is all a pass does, which lets hasPendingBindings() report false
            // afterwards.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragFunBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's tag.
        if (!"layout/frag_fun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragFunBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the bindings slot the constructor casts: 1 for the vertical list and 2
        // for the horizontal one.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.recyclerView_catelog, 2);
    }
}
