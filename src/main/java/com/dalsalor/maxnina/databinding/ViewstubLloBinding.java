/*
 * Maps a layout whose root is a LinearLayout and binds no variables or observables, so its binding
 * pass only clears the dirty flag; bind rejects any root that lacks the expected tag.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ViewstubLloBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root view, index 0 of the one-element mapBindings result; nothing assigns to it after
     * construction.
     */
    @NonNull
    private final LinearLayout container;

    private long dirtyFlags;

    public ViewstubLloBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit stays set until invalidateAll() narrows the flags to 1.
        this.dirtyFlags = -1L;
        Object[] views = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (LinearLayout)views[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets the single rebind bit. executeBindings() has nothing to apply and only clears it.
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

    /**
     * Reports success for any id and ignores the value, as there is no field to hold it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Zeroing the flag under the lock is the whole pass; after it, hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewstubLloBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the tag layout/viewstub_llo_0, including one with no tag, gets a
        // RuntimeException instead of a binding.
        if(!"layout/viewstub_llo_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + root.getTag());
        } else {
            return new ViewstubLloBinding(bindingComponent, root);
        }
    }
}
