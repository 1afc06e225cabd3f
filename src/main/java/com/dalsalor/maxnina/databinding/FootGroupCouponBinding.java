/*
 * Binds a "do not use any coupon" row: a radio button mirrors the group's isDoNotUseAnyChecked
 * observable, and a click on the container goes to the DoNotUseListener together with the current
 * group. Setters and the observable callback OR bits into mDirtyFlags (0x1 observable changed, 0x2
 * listener, 0x4 group, 0x8 full refresh), and executeBindings applies the updates those bits
 * select. Clicks pass through a generated OnClickListener that calls back into
 * _internalCallbackOnClick with source id 1, where the listener and group are read at click time
 * rather than at bind time.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.pay.ap.CheckoutCouponAdapter;
import com.dalsalor.maxnina.work.pay.domain.CouponCheckoutGroupBean;

public class FootGroupCouponBinding extends ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RadioButton doNotUseRadio;
    // variables
    @Nullable
    private CheckoutCouponAdapter.DoNotUseListener mCouponListener;
    @Nullable
    private CouponCheckoutGroupBean mCouponGroup;
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView0androidOnClickAndroidViewViewOnClickListener;

    public FootGroupCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, used for couponGroup.isDoNotUseAnyChecked.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.doNotUseRadio = (RadioButton) bindings[1];
        this.doNotUseRadio.setTag(null);
        setRootTag(root);
        // Source id 1 tags clicks from the container; _internalCallbackOnClick does not branch on
        // it, as this is the only callback.
        mboundView0androidOnClickAndroidViewViewOnClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside mask 0xd and is the only bit that attaches the container's click
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are accepted by id; any other id returns false.
        if (BR.couponListener == variableId) {
            setCouponListener((CheckoutCouponAdapter.DoNotUseListener) variable);
        }
        else if (BR.couponGroup == variableId) {
            setCouponGroup((CouponCheckoutGroupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCouponListener(@Nullable CheckoutCouponAdapter.DoNotUseListener CouponListener) {
        this.mCouponListener = CouponListener;
        synchronized(this) {
            // Bit 0x2 is outside every mask in executeBindings: the listener is read when a click
            // arrives, so changing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponListener);
        super.requestRebind();
    }
    public void setCouponGroup(@Nullable CouponCheckoutGroupBean CouponGroup) {
        this.mCouponGroup = CouponGroup;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new group redoes the observable registration and
            // the radio state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.couponGroup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChanged(ObservableBoolean CouponGroupIsDoNotUseAnyChecked, int fieldId) {
        // ObservableBoolean reports changes with BR._all; that case sets 0x1 and returns true so
        // the base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so bits set during binding wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean couponGroupIsDoNotUseAnyChecked = null;
        boolean couponGroupIsDoNotUseAnyCheckedGet = false;
        com.dalsalor.maxnina.work.pay.ap.CheckoutCouponAdapter.DoNotUseListener couponListener = mCouponListener;
        com.dalsalor.maxnina.work.pay.domain.CouponCheckoutGroupBean couponGroup = mCouponGroup;

        // Mask 0xd is 0x1 | 0x4 | 0x8: an observable change, a new group or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {

                if (couponGroup != null) {
                    // read couponGroup.isDoNotUseAnyChecked
                    couponGroupIsDoNotUseAnyChecked = couponGroup.isDoNotUseAnyChecked;
                }

            // Registration follows the current group's observable; with a null group it is
            // unregistered and the radio falls back to unchecked.
            updateRegistration(0, couponGroupIsDoNotUseAnyChecked);


            if (couponGroupIsDoNotUseAnyChecked != null) {
                // read couponGroup.isDoNotUseAnyChecked.get()
                couponGroupIsDoNotUseAnyCheckedGet = couponGroupIsDoNotUseAnyChecked.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mboundView0androidOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: setCouponGroup(g) with g.isDoNotUseAnyChecked true sets 0x4, 0x4 & 0xd
            // passes and the radio is checked; a later set(false) on that observable sets 0x1 and
            // unchecks it.
            CompoundButtonBindingAdapter.setChecked(this.doNotUseRadio, couponGroupIsDoNotUseAnyCheckedGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // couponListener
        com.dalsalor.maxnina.work.pay.ap.CheckoutCouponAdapter.DoNotUseListener couponListener = mCouponListener;
        // couponGroup
        com.dalsalor.maxnina.work.pay.domain.CouponCheckoutGroupBean couponGroup = mCouponGroup;
        // couponListener != null
        boolean couponListenerJavaLangObjectNull = false;



        // Fields are read at click time, so the most recent listener and group are used; a null
        // listener ignores the click, while a null group is passed on as is.
        couponListenerJavaLangObjectNull = (couponListener) != (null);
        if (couponListenerJavaLangObjectNull) {




            couponListener.onGroupClick(couponGroup);
        }
    }
    @NonNull
    public static FootGroupCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/foot_group_coupon_0 is accepted; any other tag throws.
        if (!"layout/foot_group_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootGroupCouponBinding(bindingComponent, view);
    }
}
