/*
 * Binds a coupon row: a CouponItemBean fills the texts, visibilities, background and radio state,
 * and a CouponSelectListener receives the clicks. Each setter stores its variable, sets its dirty
 * bit and requests a rebind. The item's isChecked ObservableBoolean is registered as observed
 * field 0, so its changes also set a bit. executeBindings copies and clears the bits, derives
 * every view value from the item, then writes only the groups whose bits were set. The click
 * callbacks read the current item and listener when the click happens, not when the row is bound.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;
import com.dalsalor.maxnina.work.pay.ap.CheckoutCouponAdapter.CouponSelectListener;

/**
 * Binding for an enabled coupon row. The root and the content area both report clicks through
 * _internalCallbackOnClick(int, View), keyed by source id.
 */
public class CheckoutCouponEnableBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    // views
    @NonNull
    public final TextView tvEndTimeLabel;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RadioButton checkBox;
    @NonNull
    private final TextView tvDiscount;
    @NonNull
    private final TextView tvCondition;
    @NonNull
    private final TextView tvExpiring;
    @NonNull
    private final TextView tvTips;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Bit 0x1 means isChecked changed, 0x2 the item changed, 0x4 the listener changed and 0x8 a
     * full refresh. Bits 0x10 and up are set only on the local copy during executeBindings, to
     * record which side of each condition was taken.
     */
    private long dirtyFlags = -1;
    // variables
    @Nullable
    private CouponItemBean couponItem;
    @Nullable
    private CouponSelectListener couponListener;
    // click callbacks
    @Nullable
    private final View.OnClickListener rootClickListener;
    @Nullable
    private final View.OnClickListener contentClickListener;

    public CheckoutCouponEnableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, the slot that isChecked is registered into.
        super(bindingComponent, root, 1);
        // Because sViewsWithIds is null, all 11 views are found through their layout tags, and
        // each tag is cleared once the view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.checkBox = (RadioButton) bindings[10];
        this.checkBox.setTag(null);
        this.tvDiscount = (TextView) bindings[2];
        this.tvDiscount.setTag(null);
        this.tvCondition = (TextView) bindings[3];
        this.tvCondition.setTag(null);
        this.tvExpiring = (TextView) bindings[7];
        this.tvExpiring.setTag(null);
        this.tvTips = (TextView) bindings[9];
        this.tvTips.setTag(null);
        this.tvEndTimeLabel = (TextView) bindings[5];
        this.tvEndTimeLabel.setTag(null);
        this.tvCode = (TextView) bindings[8];
        this.tvCode.setTag(null);
        this.tvEndTime = (TextView) bindings[6];
        this.tvEndTime.setTag(null);
        this.tvDescription = (TextView) bindings[4];
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick(int, View).
        contentClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own still matches the 0xa and 0xb masks, so a full refresh recomputes
            // every view. It is also the only bit that attaches the click listeners.
            dirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setCouponItem((CouponItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((CouponSelectListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setCouponItem(@Nullable CouponItemBean couponItem) {
        this.couponItem = couponItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable CouponSelectListener listener) {
        this.couponListener = listener;
        synchronized (this) {
            // The listener bit drives no view update, because executeBindings never tests 0x4. A
            // new listener takes effect because the click callback reads the field at click time.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the item's isChecked observable, which executeBindings registers;
                // any other slot reports no change.
                return onChangeIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsChecked(ObservableBoolean isChecked, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification sets 0x1 and returns true, which schedules a rebind; any
            // other property id is ignored.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponItemBean couponItem = this.couponItem;
        String couponItemTipsText = null;
        String couponItemLocal_discount = null;
        CouponSelectListener couponListener = this.couponListener;
        String couponItemTips = null;
        String couponItemDescription = null;
        String couponItemCode = null;
        String couponItemDiscount = null;
        String couponItemCondition = null;
        int couponItemBgDrawableRes = 0;
        String couponItemEnd_time = null;
        boolean couponItemTipsIs1 = false;
        boolean couponItemEnd_timeIsEmpty = false;
        int tipsVisibility = 0;
        String expiringText = null;
        int descriptionVisibility = 0;
        int codeVisibility = 0;
        int checkBoxVisibility = 0;
        Drawable contentBackground = null;
        int endTimeVisibility = 0;
        String stringFormatCouponItemCode = null;
        boolean isCheckedGet = false;

        // The 0xb mask covers isChecked, the item and a full refresh. The inner 0xa block reads
        // the item's fields only when the item changed or everything is refreshed, so an isChecked
        // change alone goes straight to the radio update.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                // A null item leaves every field at null or 0. That yields an empty row: tips,
                // description, end time and the expiring label are gone, the code is invisible,
                // the background is white and the radio is visible.
                if (couponItem != null) {
                    // read couponItem.end_time
                    couponItemEnd_time = couponItem.end_time;
                    // read couponItem.bgDrawableRes
                    couponItemBgDrawableRes = couponItem.bgDrawableRes;
                    // read couponItem.condition
                    couponItemCondition = couponItem.condition;
                    // read couponItem.tips
                    couponItemTips = couponItem.tips;
                    // read couponItem.description
                    couponItemDescription = couponItem.description;
                    // read couponItem.local_discount
                    couponItemLocal_discount = couponItem.local_discount;
                    // read couponItem.code
                    couponItemCode = couponItem.code;
                    // read couponItem.discount
                    couponItemDiscount = couponItem.discount;

                    couponItemTipsText = couponItem.tipsText;
                }
                boolean couponItemLocal_discountIsEmpty = TextUtils.isEmpty(couponItemLocal_discount);
                // read "1".equals(couponItem.tips)
                couponItemTipsIs1 = "1".equals(couponItemTips);
                boolean couponItemDescriptionIsEmpty = TextUtils.isEmpty(couponItemDescription);
                boolean couponItemCodeIsEmpty = TextUtils.isEmpty(couponItemCode);
                // read tvCode.getResources().getString(R.string.code_k765, couponItemCode)
                stringFormatCouponItemCode = tvCode.getResources().getString(R.string.code_k765, couponItemCode);
                // read couponItem.bgDrawableRes == 0
                boolean couponItemBgDrawableResIs0 = couponItemBgDrawableRes == 0;
                couponItemEnd_timeIsEmpty = TextUtils.isEmpty(couponItemEnd_time);

                // These branch bits go only to the local copy. Of them, only 0x80 (tips equal to
                // "1") is read again, when the expiring label is decided below.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (couponItemLocal_discountIsEmpty) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (couponItemTipsIs1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (couponItemDescriptionIsEmpty) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (couponItemCodeIsEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (couponItemBgDrawableResIs0) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (couponItemEnd_timeIsEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Tips visibility depends on local_discount being non-empty, while the text shown
                // is tipsText. So a coupon with tipsText but an empty local_discount shows no
                // tips.
                tipsVisibility = couponItemLocal_discountIsEmpty ? View.GONE : View.VISIBLE;
                expiringText = couponItemTipsIs1 ? tvExpiring.getResources().getString(R.string.expiring_k566) : "";
                descriptionVisibility = couponItemDescriptionIsEmpty ? View.GONE : View.VISIBLE;
                // INVISIBLE rather than GONE keeps the code's space in the layout when there is no
                // code.
                codeVisibility = couponItemCodeIsEmpty ? View.INVISIBLE : View.VISIBLE;
                // A zero bgDrawableRes selects the white background and shows the radio button;
                // any other value selects the grey background and removes the radio.
                checkBoxVisibility = couponItemBgDrawableResIs0 ? View.VISIBLE : View.GONE;
                contentBackground = couponItemBgDrawableResIs0 ? getDrawableFromResource(contentLayout, R.drawable.coupon_white_bg) : getDrawableFromResource(contentLayout, R.drawable.coupon_grey_bg);
                endTimeVisibility = couponItemEnd_timeIsEmpty ? View.GONE : View.VISIBLE;
            }

            ObservableBoolean isChecked = null;
            if (couponItem != null) {
                // read couponItem.isChecked
                isChecked = couponItem.isChecked;
            }
            // Registering in slot 0 replaces whatever observable was there before, so the previous
            // item's isChecked no longer triggers rebinds of this row; a null item just
            // unregisters the slot.
            updateRegistration(0, isChecked);

            if (isChecked != null) {
                // read couponItem.isChecked.get()
                isCheckedGet = isChecked.get();
            }
        }

        // the expiring label is shown only for expiring coupons that have an end time
        boolean showExpiring = false;
        // 0x80 is present only when this pass recomputed the item and tips equal "1". Example:
        // tips "1" with a non-empty end_time gives VISIBLE; tips "1" with an empty end_time, or
        // any other tips value, gives GONE.
        if ((dirtyFlags & 0x80L) != 0) {
            showExpiring = !couponItemEnd_timeIsEmpty;
        }
        int expiringVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            showExpiring = couponItemTipsIs1 ? showExpiring : false;
            if ((dirtyFlags & 0xaL) != 0) {
                if (showExpiring) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            expiringVisibility = showExpiring ? View.VISIBLE : View.GONE;
        }

        // The click listeners are attached only on a full refresh, which the constructor triggers;
        // later item or listener changes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.contentLayout.setOnClickListener(this.contentClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, contentBackground);
            this.checkBox.setVisibility(checkBoxVisibility);
            TextViewBindingAdapter.setText(this.tvDiscount, couponItemDiscount);
            TextViewBindingAdapter.setText(this.tvCondition, couponItemCondition);
            TextViewBindingAdapter.setText(this.tvExpiring, expiringText);
            this.tvExpiring.setVisibility(expiringVisibility);
            TextViewBindingAdapter.setText(this.tvTips, couponItemTipsText);
            this.tvTips.setVisibility(tipsVisibility);
            this.tvEndTimeLabel.setVisibility(endTimeVisibility);
            TextViewBindingAdapter.setText(this.tvCode, stringFormatCouponItemCode);
            this.tvCode.setVisibility(codeVisibility);
            TextViewBindingAdapter.setText(this.tvEndTime, couponItemEnd_time);
            this.tvEndTime.setVisibility(endTimeVisibility);
            TextViewBindingAdapter.setText(this.tvDescription, couponItemDescription);
            this.tvDescription.setVisibility(descriptionVisibility);
        }
        // The radio's checked state is rewritten on any of the three tracked changes, and it uses
        // false when the item or its isChecked is null.
        if ((dirtyFlags & 0xbL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckedGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                CouponItemBean couponItem = this.couponItem;
                CouponSelectListener couponListener = this.couponListener;
                boolean listenerNotNull = false;

                listenerNotNull = (couponListener != null);
                if (listenerNotNull) {
                    couponListener.onCouponClick(couponItem);
                }
                break;
            }
            case 2: {
                CouponItemBean couponItem = this.couponItem;
                CouponSelectListener couponListener = this.couponListener;
                boolean listenerNotNull = false;

                listenerNotNull = (couponListener != null);
                if (listenerNotNull) {
                    couponListener.onCouponClick(couponItem);
                }
                break;
            }
        }
    }

    @NonNull
    public static CheckoutCouponEnableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a view tagged for this layout and throws a RuntimeException for any
        // other view.
        if (!"layout/item_checkout_coupon_enable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutCouponEnableBinding(bindingComponent, view);
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
}
