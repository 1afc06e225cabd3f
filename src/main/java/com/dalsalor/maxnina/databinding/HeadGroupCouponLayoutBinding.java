/*
 * Binds the headText of a CouponCheckoutGroupBean to the single TextView that is the layout root.
 * Setting the bean ORs 0x1 into dirtyFlags, and invalidateAll sets 0x2. executeBindings clears the
 * flags and copies the text whenever either bit is set.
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
import com.dalsalor.maxnina.work.pay.domain.CouponCheckoutGroupBean;

public class HeadGroupCouponLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private CouponCheckoutGroupBean couponCheckoutGroup;
    /**
     * -1 until the constructor's invalidateAll sets 0x2. 0x1 marks a new bean.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final TextView headTextView;

    public HeadGroupCouponLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are watched, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        // One view, at index 0: the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.headTextView = (TextView) bindings[0];
        this.headTextView.setTag(null);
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
        // BR.groupBean is the only id accepted. Any other returns false.
        if (BR.groupBean == variableId) {
            setCouponCheckoutGroup((CouponCheckoutGroupBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCouponCheckoutGroup(@Nullable CouponCheckoutGroupBean couponCheckoutGroup) {
        this.couponCheckoutGroup = couponCheckoutGroup;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bean set during binding triggers its own
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String couponCheckoutGroupHeadText = null;
        CouponCheckoutGroupBean couponCheckoutGroup = this.couponCheckoutGroup;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean the text stays null and is passed to the TextView as null.
            if (couponCheckoutGroup != null) {
                // read couponCheckoutGroup.headText
                couponCheckoutGroupHeadText = couponCheckoutGroup.headText;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headTextView, couponCheckoutGroupHeadText);
        }
    }

    @NonNull
    public static HeadGroupCouponLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag the layout assigns, or a RuntimeException names the tag
        // found.
        if (!"layout/head_group_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadGroupCouponLayoutBinding(bindingComponent, view);
    }
}
