/*
 * Binds the coupon hint layout, mapping the root ConstraintLayout and two image views by id so
 * callers can reach them; the layout has no variables or binding expressions.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalsalor.maxnina.R;

public class CouponHintBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.iv2 fills slot 1, which becomes the ImageButton field, and R.id.iv1 fills slot 2,
        // which becomes the ImageView field.
        sViewsWithIds.put(R.id.iv2, 1);
        sViewsWithIds.put(R.id.iv1, 2);
    }
    // views
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public CouponHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observables are registered, and mapBindings fills 3 slots with the root at slot 0,
        // whose string tag is cleared below.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageButton = (ImageButton) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next pass
            // clears it, and that pass writes nothing.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CouponHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag unless the root carries the layout's
        // string tag. Since the constructor clears that tag, binding the same view twice throws.
        if (!"layout/ui_coupon_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponHintBinding(bindingComponent, view);
  }
}
