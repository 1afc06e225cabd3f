/*
 * Maps a layout whose root is a HorizontalRecyclerView and exposes that view as a public field.
 * The binding holds no variables or observables, so each of its passes only clears the single
 * dirty bit.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.work.widget.recy.HorizontalRecyclerView;

public class ViewstubNewTopCatalogBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Public and final so callers can reach the list view directly; the binding never touches it
     * after clearing its tag.
     */
    @NonNull
    public final HorizontalRecyclerView recyclerView;

    private long dirtyFlags;

    public ViewstubNewTopCatalogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set, so the binding counts as pending until invalidateAll replaces them
        // with 1.
        this.dirtyFlags = -1L;
        Object[] views = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (HorizontalRecyclerView)views[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit. executeBindings() then just clears it, because there are no expressions to
        // apply.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and discards the value, since there is nowhere to store it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock is all this pass does; no view setter runs.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewstubNewTopCatalogBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/viewstub_new_top_catalog_0 is bound; any other tag, or no tag,
        // throws.
        if(!"layout/viewstub_new_top_catalog_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + root.getTag());
        } else {
            return new ViewstubNewTopCatalogBinding(bindingComponent, root);
        }
    }

}
