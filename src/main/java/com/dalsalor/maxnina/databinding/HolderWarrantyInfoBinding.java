/*
 * Connects a GoodsDetailsPresenter.ActionHandler to a layout of two root-level TextViews so that
 * tapping titleText calls the handler's onWarrantyClick. setProduct stores the handler, sets a
 * dirty bit and schedules executeBindings. executeBindings reads and clears the bits under the
 * instance lock, then installs or removes the click listener. The nested OnClickListenerImpl keeps
 * the current handler. No observable fields are watched, so only setProduct or invalidateAll cause
 * a new pass.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;

/**
 * Binds two sibling root views. Only titleText gets a listener; contentText has no bound
 * expression.
 */
public class HolderWarrantyInfoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;

    @Nullable
    private GoodsDetailsPresenter.ActionHandler product;
    private com.dalsalor.maxnina.databinding.HolderWarrantyInfoBinding.OnClickListenerImpl clickListener;
    // 0x1: product changed, 0x2: rebind everything
    private long dirtyFlags = -1;

    /**
     * roots[0] serves as the binding's root for the superclass, and the count 0 passed to super
     * means no observable fields are tracked.
     */
    public HolderWarrantyInfoBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View[] roots) {
        super(bindingComponent, roots[0], 0);
        // 2 slots: slot 0 is titleText and slot 1 is contentText.
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[1];
        // The binding marker tag that mapBindings relied on is cleared, leaving the view's tag
        // free.
        this.contentText.setTag(null);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        // Records this binding on every root view so it can be retrieved from any of them.
        setRootTag(roots);
        // dirtyFlags begins at -1; this swaps it for the full-rebind bit 0x2, so the first pass
        // handles the listener even when no product has been set.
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
            // Any bit still set, including the constructor's full-rebind bit, means bindings are
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the product id is recognised: other ids return false and are ignored, and a value
        // of the wrong type fails the cast.
        if (BR.product == variableId) {
            setProduct((GoodsDetailsPresenter.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable GoodsDetailsPresenter.ActionHandler Product) {
        this.product = Product;
        synchronized (this) {
            // OR-ing preserves bits that are already waiting, such as a full rebind not yet
            // executed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step makes a product set during this
            // pass schedule a further pass, instead of being cleared here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetailsPresenter.ActionHandler Product = this.product;
        com.dalsalor.maxnina.databinding.HolderWarrantyInfoBinding.OnClickListenerImpl productOnWarrantyClickAndroidViewViewOnClickListener = null;


        // Mask 0x3 matches the product bit or the full-rebind bit; for example, flags 0x1 after
        // setProduct give 0x1 & 0x3 = 0x1, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null handler leaves the local null, and titleText then loses its listener below.
            if (Product != null) {
                // the listener instance is reused across rebinds
                if (clickListener == null) {
                    clickListener = new com.dalsalor.maxnina.databinding.HolderWarrantyInfoBinding.OnClickListenerImpl();
                }
                productOnWarrantyClickAndroidViewViewOnClickListener = clickListener.setValue(Product);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any listener an earlier pass attached.
            this.titleText.setOnClickListener(productOnWarrantyClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Sends each click to the handler last given to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private GoodsDetailsPresenter.ActionHandler value;

        public com.dalsalor.maxnina.databinding.HolderWarrantyInfoBinding.OnClickListenerImpl setValue(GoodsDetailsPresenter.ActionHandler value) {
            this.value = value;
            // Yields null for a null handler, so the binding attaches no listener rather than one
            // whose handler is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onWarrantyClick(arg0);
        }

    }
}
