/*
 * Binds the load-more row layout: the constructor gets four views by slot from mapBindings and
 * keeps the root layout, a text label and two dividers as public fields. The class has no data
 * variables, so setVariable takes any id, and executeBindings clears the dirty flag without
 * touching a view. bind accepts only a view whose tag names this layout and throws otherwise.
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

public class LoadMoreBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.view2, 3);
    }

    public LoadMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[2];
        this.divider1 = (View) bindings[1];
        this.divider2 = (View) bindings[3];
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so hasPendingBindings reports true until the next
        // executeBindings clears the flag.
        invalidateAll();
    }

    @NonNull
    public static LoadMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/base_load_more_0".equals(view.getTag())) {
            return new LoadMoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so true is returned for every id and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
