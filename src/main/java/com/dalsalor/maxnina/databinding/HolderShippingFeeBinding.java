/*
 * Sets the background and label of one shipping row. The background follows the row index, and the
 * label follows the shared GlobalStore.showLoading boolean. setIndex and changes in that
 * observable each set a separate dirty bit and request executeBindings. executeBindings takes and
 * clears the bits under the instance lock and rebuilds only the selected parts: 0x1 or 0x4 rebuild
 * the text, and 0x2 or 0x4 rebuild the background. Refreshing the text also registers the
 * observable again on local field 0, which routes its later changes into onFieldChange.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;

public class HolderShippingFeeBinding extends IndexBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout shippingContainer;
    @NonNull
    private final TextView feeText;
    // 0x1: free COD flag changed, 0x2: index changed, 0x4: rebind everything
    private long dirtyFlags = -1;

    public HolderShippingFeeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped first and handed to the private constructor, so the final fields
        // can be assigned from them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HolderShippingFeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and updateRegistration later fills it with
        // GlobalStore.showLoading.
        super(bindingComponent, root, 1);
        this.shippingContainer = (LinearLayout) bindings[0];
        this.shippingContainer.setTag(null);
        this.feeText = (TextView) bindings[1];
        this.feeText.setTag(null);
        setRootTag(root);
        // The -1 starting value of dirtyFlags is replaced by the full-rebind bit 0x4, so the first
        // pass sets both the label and the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Only the index id is accepted: other ids return false, and a value that is not an
        // Integer fails the cast.
        if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(@Nullable Integer Index) {
        this.index = Index;
        synchronized (this) {
            // OR-ing leaves other waiting bits in place, such as a pending full rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the only watched observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFreeCodFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFreeCodFlag(android.databinding.ObservableBoolean FreeCodFlag, int fieldId) {
        // A new value in an ObservableBoolean is signalled with BR._all, so only that id marks the
        // label dirty; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset together under the lock, so bits set while this pass
            // runs lead to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer Index = this.index;
        boolean ifExpression100 = false;
        boolean freeCodFlag100 = false;
        java.lang.String ifExpression102 = null;
        android.graphics.drawable.Drawable ifExpression105 = null;
        int IndexJavaLangObjectNull100 = 0;


        // Mask 0x5 matches a flag change (0x1) or a full rebind (0x4). A pass caused only by
        // setIndex (0x2) does not touch the label.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableBoolean freeCodFlag = GlobalStore.showLoading;
            // Binds slot 0 to the current GlobalStore.showLoading object. If that field now points
            // to a different object, the old subscription is replaced.
            updateRegistration(0, freeCodFlag);
            // With a null observable the value stays false, and the fast-shipping string is
            // chosen.
            if (freeCodFlag != null) {
                freeCodFlag100 = freeCodFlag.get();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (freeCodFlag100) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // true selects free_cod_charge and false selects fast_shipping, both taken from
            // feeText's resources.
            if (freeCodFlag100) {
                ifExpression102 = feeText.getResources().getString(R.string.free_cod_charge_k182);
            } else {
                ifExpression102 = feeText.getResources().getString(R.string.fast_shipping_k764);
            }
        }
        // Mask 0x6 matches an index change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // A null index unboxes to 0 here rather than throwing, so it is styled like any index
            // other than 1.
            IndexJavaLangObjectNull100 = safeUnbox(Index);
            // For example, index 1 gives layer_list_divider_default, and index 0, 3 or null gives
            // sp_white_bg.
            ifExpression100 = (IndexJavaLangObjectNull100) == (1);

            if ((dirtyFlags & 0x6L) != 0) {
                if (ifExpression100) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (ifExpression100) {
                ifExpression105 = getDrawableFromResource(shippingContainer, R.drawable.layer_list_divider_default);
            } else {
                ifExpression105 = getDrawableFromResource(shippingContainer, R.drawable.sp_white_bg);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only applied when the background was rebuilt above, so a label-only pass keeps the
            // current background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(shippingContainer, ifExpression105);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Guarded by the same 0x5 mask as the text computation, so the label changes only when
            // it was rebuilt.
            android.databinding.adapters.TextViewBindingAdapter.setText(feeText, ifExpression102);
        }
    }
}
