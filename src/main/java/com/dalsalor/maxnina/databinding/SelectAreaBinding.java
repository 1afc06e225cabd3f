/*
 * Exposes the views of the area-selection layout as fields for calling code: a toolbar, a recycler
 * view, an index bar and a text view. No variables are bound and no fields are observed, so each
 * bind pass only clears the dirty flags that invalidateAll set.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.IndexBar;

public class SelectAreaBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final IndexBar indexBar;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvToast;

    static {
        // With no included layouts listed, mapBindings only looks for tagged views and the ids
        // below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.indexbar, 3);
        sViewsWithIds.put(R.id.tv_toast, 4);
    }

    public SelectAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, found by its tag, at 0 and the four id-mapped views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        indexBar = (IndexBar) bindings[3];
        llRoot = (LinearLayout) bindings[0];
        // Only the root carried a binding tag to clear; the other views are found by id.
        llRoot.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        toolbar = (Toolbar) bindings[1];
        tvToast = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true and lets the pass run.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; the pass just takes and clears the flags.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SelectAreaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from ui_select_area, including a view with no tag.
        if (!"layout/ui_select_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SelectAreaBinding(bindingComponent, view);
        }
    }

}
