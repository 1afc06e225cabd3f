/*
 * Binds the splash layout, whose only mapped view is the ConstraintLayout root, and holds one
 * nullable String variable. setVariable routes the item variable id to setText, which stores the
 * value. executeBindings takes and clears the dirty word without touching any view. bind checks
 * the layout tag before constructing.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;

public class UiSplashBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout constraintLayout;
    @Nullable
    private String text;

    private long dirtyFlags = -1L;

    public UiSplashBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);

        // Size 1: the array holds just the root.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class uses the value 2 for a full invalidation; any nonzero value counts as
            // pending.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted and any other id returns false; a non-String value throws
        // ClassCastException at the cast, while null is passed through.
        if (BR.item == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

        public void setText(@Nullable String Text) {
            this.text = Text;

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
            // Taken and cleared together under the lock so no request is lost between the two
            // steps.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static UiSplashBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, raises a RuntimeException that names the tag found.
        if (!"layout/ui_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiSplashBinding(bindingComponent, view);
    }
}
