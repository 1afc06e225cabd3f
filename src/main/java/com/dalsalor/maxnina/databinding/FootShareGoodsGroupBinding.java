/*
 * Binding for a share-goods group footer whose only mapped view is the root. It declares no
 * variables and no observable slots, so binding passes only clear the pending flag and never touch
 * the view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FootShareGoodsGroupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View groupView;

    /**
     * Starts with every bit set until the constructor's invalidateAll reduces it to 0x1.
     */
    private long dirtyFlags = -1L;

    public FootShareGoodsGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.groupView = (View) bindings[0];
        this.groupView.setTag(null);
        setRootTag(root);
        // Schedules a pass whose only effect is resetting dirtyFlags to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id and stores nothing, so every variable is reported as accepted
        // but has no effect.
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
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FootShareGoodsGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view carrying any other tag, including none, is rejected with a RuntimeException.
        if (!"layout/foot_share_goods_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootShareGoodsGroupBinding(bindingComponent, view);
    }
}
