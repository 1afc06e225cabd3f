/*
 * Binds a layout whose root is a swipe-refresh layout holding a RecyclerView, and exposes both
 * views. It has no variables or observables, so a binding pass only clears the dirty flag.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;

public class CategoryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Set to 1 by invalidateAll; hasPendingBindings reports true until executeBindings resets it
     * to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;

    static {
        viewsWithIds.put(R.id.recyclerView, 1);
    }

    public CategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the observable count, which is why onFieldChange never handles a change.
        super(bindingComponent, root, 0);
        // Two slots: the root swipe-refresh layout at 0, untagged below, and the RecyclerView at
        // 1, found by its id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a pass; with nothing bound, that pass only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; anything else throws a RuntimeException
        // naming the tag found.
        if ("layout/frag_category_0".equals(view.getTag())) {
            return new CategoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
