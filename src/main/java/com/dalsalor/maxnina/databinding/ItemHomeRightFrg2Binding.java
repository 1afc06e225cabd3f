/*
 * Binds one text view to the name of a CategoryThreeItemBean, with no click handling and no
 * observed fields. setItem marks bit 0x1 and invalidateAll marks 0x2. Either bit makes
 * executeBindings rewrite the name on the next pass.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.domain.CategoryThreeItemBean;

public class ItemHomeRightFrg2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView nameView;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private CategoryThreeItemBean item;

    public ItemHomeRightFrg2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout has one tagged view, the root TextView itself at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameView = ((TextView) bindings[0]);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than item returns false, so the caller knows the variable is not used here.
        if (BR.item == variableId) {
            setItem((CategoryThreeItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CategoryThreeItemBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock so a setItem running concurrently keeps its bit for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nameViewName = null;
        com.dalsalor.maxnina.work.home.domain.CategoryThreeItemBean item = this.item;

        // 0x3 is item or full invalidation. A null item sends a null name to the text adapter
        // instead of keeping the previous text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.name
                nameViewName = item.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, nameViewName);
        }
    }

    @NonNull
    public static ItemHomeRightFrg2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root without the item_home_right_frg2 layout tag by throwing.
        if (!"layout/item_home_right_frg2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRightFrg2Binding(bindingComponent, view);
    }

}
