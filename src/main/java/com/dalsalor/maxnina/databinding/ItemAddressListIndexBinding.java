/*
 * Binds a section header row of the address list. setBaseAddressInfo stores the bean, sets bit 1
 * and requests a rebind, and executeBindings copies its firstWord into headerText. invalidateAll
 * sets bit 2, so the first pass also writes the text, leaving it empty when no bean has been set.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.personal.address.domain.BaseAddressInfoBean;

public class ItemAddressListIndexBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views here; mapBindings fills just the two tagged slots, root at 0 and text at 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView headerText;
    private long mDirtyFlags = -1;
    @Nullable
    private BaseAddressInfoBean baseAddressInfo;

    public ItemAddressListIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares zero observed fields, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; it is replaced, not OR-ed, so earlier pending bits are
            // dropped.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.item != variableId) {
            return false;
        }
        setBaseAddressInfo((BaseAddressInfoBean) variable);
        return true;
    }

    public void setBaseAddressInfo(@Nullable BaseAddressInfoBean BaseAddressInfo) {
        this.baseAddressInfo = BaseAddressInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        long dirtyFlags;
        String firstWord = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseAddressInfoBean baseAddressInfo = this.baseAddressInfo;
        // Mask 3 covers bit 1 (new bean) and bit 2 (full rebind). A null bean leaves firstWord
        // null, so setText clears the header instead of keeping the old text.
        if ((3 & dirtyFlags) != 0 && baseAddressInfo != null) {
            firstWord = baseAddressInfo.firstWord;
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.headerText, firstWord);
        }
    }

    @NonNull
    public static ItemAddressListIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, makes bind throw RuntimeException.
        if ("layout/item_address_list_index_0".equals(view.getTag())) {
            return new ItemAddressListIndexBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
