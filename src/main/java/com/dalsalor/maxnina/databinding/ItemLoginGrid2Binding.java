/*
 * Wraps a row holding one MaxSizeImageView and accepts a position variable, but pushes nothing to
 * the view. dirtyFlags only tracks the full-rebind request from invalidateAll(), and
 * executeBindings() clears it without writing anything. Code outside this class can reach the
 * image through the public image field.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.login.MaxSizeImageView;

public class ItemLoginGrid2Binding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    
    @NonNull
    public final MaxSizeImageView image;

    
    private Integer position;
    
    private long dirtyFlags = -1L;

    public ItemLoginGrid2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots are reserved, since nothing here is observable.
        super(bindingComponent, root, 0);
        Object[] views = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        // The image is the only bound view, so it is also the root at index 0.
        this.image = (MaxSizeImageView) views[0];
        this.image.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 is the full rebind request; executeBindings() only clears the flags because there is
                // nothing to push to the view.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Position answers to id 80, as in the other item bindings.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            // An unknown id returns false, so the caller knows the variable is not for this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer position) {
        // Only stores the position; no dirty bit is set and no rebind is requested, and
        // executeBindings() never reads it.
        this.position = position;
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
            // Clearing the flags is the pass's only effect; afterwards hasPendingBindings()
            // reports false.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemLoginGrid2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root as inflated from this layout; any other tag throws.
        if (!"layout/item_login_grid2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLoginGrid2Binding(bindingComponent, view);
    }
}
