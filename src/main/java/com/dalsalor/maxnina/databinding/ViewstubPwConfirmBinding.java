/*
 * Maps a TextInputLayout root, found by its tag, and a TextInputEditText found through the id
 * R.id.et_pw2, and exposes both as public fields. No variables or observables are bound, so each
 * pass only clears the dirty bit.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.R;

public class ViewstubPwConfirmBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Sends the view with id et_pw2 to slot 1 of the mapBindings array, so it can be found
        // without a binding tag.
        sViewsWithIds.put(R.id.et_pw2, 1);
    }

    @NonNull
    public final TextInputEditText confirmPassword;

    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    private long dirtyFlags;

    public ViewstubPwConfirmBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Two slots: the tagged root at 0 and the id-mapped edit text at 1, matching the casts
        // below.
        Object[] views = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.confirmPassword = (TextInputEditText)views[1];
        this.confirmPasswordLayout = (TextInputLayout)views[0];
        // Only the root's tag is cleared; the edit text was located by id, not by tag.
        this.confirmPasswordLayout.setTag(null);
        setRootTag(root);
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
        // Every id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewstubPwConfirmBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not layout/viewstub_pw_confirm_0 throws instead of being bound.
        if(!"layout/viewstub_pw_confirm_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + root.getTag());
        } else {
            return new ViewstubPwConfirmBinding(bindingComponent, root);
        }
    }

}
