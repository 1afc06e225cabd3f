/*
 * Wraps the credit price dialog layout and exposes its image and nine text views as typed fields.
 * Nothing is bound from variables or observed fields, so any content has to be set on those views
 * directly by the code holding this binding. The single dirty flag is set by invalidateAll and
 * cleared by executeBindings without touching any view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.R;

public class DialogCreditPriceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView discountPriceLabel;
    @NonNull
    public final TextView discountPriceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView orderTitleText;
    @NonNull
    public final TextView paymentPriceText;
    @NonNull
    public final TextView paymentTitleText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalPriceText;
    private long mDirtyFlags;

    static {
        // Each id is mapped to the slot its view takes in the bindings array, slots 1 to 9; slot 0
        // is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv1, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_order_title, 3);
        sViewsWithIds.put(R.id.tv_total_price, 4);
        sViewsWithIds.put(R.id.tv_discount, 5);
        sViewsWithIds.put(R.id.tv_discount_price, 6);
        sViewsWithIds.put(R.id.tv_payment_title, 7);
        sViewsWithIds.put(R.id.tv_payment_price, 8);
        sViewsWithIds.put(R.id.tv_discount_price_label, 9);
    }

    public DialogCreditPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 10 views, all of them except the root mapped by id; the array indices follow
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is the one view located by its binding tag, so only its tag is cleared;
        // setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.discountText = (TextView) bindings[5];
        this.discountPriceText = (TextView) bindings[6];
        this.discountPriceLabel = (TextView) bindings[9];
        this.orderTitleText = (TextView) bindings[3];
        this.paymentPriceText = (TextView) bindings[8];
        this.paymentTitleText = (TextView) bindings[7];
        this.titleText = (TextView) bindings[2];
        this.totalPriceText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it only marks a pass as pending for hasPendingBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since nothing in this binding reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogCreditPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCreditPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogCreditPriceBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_credit_price,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    @NonNull
    public static DialogCreditPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root to carry this layout's binding tag; any other view throws with the tag
        // found.
        if ("layout/dialog_credit_price_0".equals(view.getTag())) {
            return new DialogCreditPriceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
