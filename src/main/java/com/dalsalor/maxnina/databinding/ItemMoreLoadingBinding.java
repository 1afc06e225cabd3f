/*
 * Holds view references for a loading row: a root LinearLayout and a loadingText TextView found by
 * id. No variables are bound, so the single dirty bit only records the full-rebind request, and
 * executeBindings() just clears it.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;

public class ItemMoreLoadingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView loadingText;
    
    private long dirtyFlags = -1L;

    static {
        // loading_text has an id but no binding expression, so it is stored at index 1, next to
        // the root at index 0.
        sViewsWithIds.put(R.id.loading_text, 1);
    }

    public ItemMoreLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views in all: the root and the loading text.
        final Object[] views = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loadingText = (TextView) views[1];
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since the only pending work is the full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag is all this pass does; hasPendingBindings() then reports false.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMoreLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root as inflated from this layout; a mismatch throws.
        if (!"layout/item_more_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoreLoadingBinding(bindingComponent, view);
    }
}
