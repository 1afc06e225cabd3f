/*
 * Binds one coupon row. It shows the discount, condition, description, code, end time and tip
 * texts, an expiring label, a background and a used mark, and it hands the coupon to a selection
 * callback when the row is clicked. setCoupon and setCallback set dirty bits and request a rebind.
 * executeBindings reads one coupon snapshot, turns its strings and its bgDrawableRes number into
 * texts, drawables and visibilities, and writes them all in one block. The click listener is
 * attached only on a full rebind and reads coupon and callback at the moment of the click.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.coupon.CheckoutCouponUI;
import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;

public class ItemCouponManagerBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView discountView;
    @NonNull
    private final TextView conditionView;
    @NonNull
    private final TextView expiringView;
    @NonNull
    private final TextView tipsView;
    @NonNull
    private final ImageView usedIconView;
    @NonNull
    public final TextView expiryLabelView;
    @NonNull
    public final TextView codeView;
    @NonNull
    public final TextView endTimeView;
    @NonNull
    public final TextView descriptionView;
    // variables
    @Nullable
    private CouponItemBean coupon;
    @Nullable
    private CheckoutCouponUI.CouponSelectListener callback;

    /**
     * Dirty bits: 0x1 means coupon set, 0x2 means callback set, and 0x4 means rebind everything.
     * Bits 0x8 to 0x400000 are set only on the local copy in executeBindings to record condition
     * outcomes. Of these, only 0x40 (tips equal to "1") is read back, where it decides
     * showExpiring.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemCouponManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten views are indexed 0 to 9. The fields are assigned out of index order (description 3,
        // expiry label 4, end time 5, expiring 6, code 7, tips 8, used icon 9), so check the
        // indices against the layout when editing.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountView = (TextView) bindings[1];
        this.discountView.setTag(null);
        this.conditionView = (TextView) bindings[2];
        this.conditionView.setTag(null);
        this.expiringView = (TextView) bindings[6];
        this.expiringView.setTag(null);
        this.tipsView = (TextView) bindings[8];
        this.tipsView.setTag(null);
        this.usedIconView = (ImageView) bindings[9];
        this.usedIconView.setTag(null);
        this.expiryLabelView = (TextView) bindings[4];
        this.expiryLabelView.setTag(null);
        this.codeView = (TextView) bindings[7];
        this.codeView.setTag(null);
        this.endTimeView = (TextView) bindings[5];
        this.endTimeView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // item sets the coupon and listener sets the callback; any other id returns false and
        // leaves the binding unchanged.
        if (BR.item == variableId) {
            setCoupon((CouponItemBean) variable);
        } else if (BR.listener == variableId) {
            setCallback((CheckoutCouponUI.CouponSelectListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable CouponItemBean coupon) {
        this.coupon = coupon;
        synchronized (this) {
            // Bit 0x1 alone is enough to rebuild every text, drawable and visibility, since all of
            // them are read from coupon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setCallback(@Nullable CheckoutCouponUI.CouponSelectListener callback) {
        this.callback = callback;
        synchronized (this) {
            // Setting only the callback rewrites no view. Every view write in executeBindings
            // tests 0x5 or 0x4, and the click reads the callback when it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the pending bits under the lock. A setter running during this pass
            // therefore marks fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.coupon.domain.CouponItemBean coupon = this.coupon;
        java.lang.String couponTipsText = null;
        java.lang.String couponLocalDiscount = null;
        com.dalsalor.maxnina.work.coupon.CheckoutCouponUI.CouponSelectListener callback = this.callback;
        java.lang.String couponTips = null;
        java.lang.String couponDescription = null;
        java.lang.String couponCode = null;
        java.lang.String couponDiscount = null;
        java.lang.String couponCondition = null;
        int couponBgDrawableRes = 0;
        java.lang.String couponEndTime = null;
        java.lang.String codeViewText = null;
        java.lang.String expiringViewText = null;
        int tipsViewVisibility = 0;
        int usedIconViewVisibility = 0;
        int codeViewVisibility = 0;
        int endTimeVisibility = 0;
        int descriptionViewVisibility = 0;
        int expiringViewVisibility = 0;
        boolean couponEndTimeIsEmpty = false;
        boolean couponIsTips = false;
        boolean showExpiring = false;
        Drawable rootLayoutBackground = null;
        Drawable usedIconDrawable = null;

        // 0x5 covers a new coupon or a full rebind. With a null coupon, every string stays null
        // and bgDrawableRes stays 0. That gives the white background and no used mark, hides the
        // description, end time, expiry label, tips and expiring views, and makes the code view
        // INVISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {


            if (coupon != null) {
                // read coupon.tipsText
                couponTipsText = coupon.tipsText;
                // read coupon.local_discount
                couponLocalDiscount = coupon.local_discount;
                // read coupon.tips
                couponTips = coupon.tips;
                // read coupon.description
                couponDescription = coupon.description;
                // read coupon.code
                couponCode = coupon.code;
                // read coupon.discount
                couponDiscount = coupon.discount;
                // read coupon.condition
                couponCondition = coupon.condition;
                // read coupon.bgDrawableRes
                couponBgDrawableRes = coupon.bgDrawableRes;
                // read coupon.end_time
                couponEndTime = coupon.end_time;
            }

            // read TextUtils.isEmpty(coupon.local_discount)
            boolean couponLocalDiscountIsEmpty = TextUtils.isEmpty(couponLocalDiscount);
            // read "1".equals(coupon.tips)
            couponIsTips = "1".equals(couponTips);
            // read TextUtils.isEmpty(coupon.description)
            boolean couponDescriptionIsEmpty = TextUtils.isEmpty(couponDescription);
            // read TextUtils.isEmpty(coupon.code)
            boolean couponCodeIsEmpty = TextUtils.isEmpty(couponCode);
            // read @string/code_k765 with coupon.code
            codeViewText = codeView.getResources().getString(R.string.code_k765, couponCode);
            // read coupon.bgDrawableRes == 0
            boolean couponBgDrawableRes0 = (couponBgDrawableRes) == (0);
            // read coupon.bgDrawableRes == 1
            boolean couponBgDrawableRes1 = (couponBgDrawableRes) == (1);
            // read TextUtils.isEmpty(coupon.end_time)
            couponEndTimeIsEmpty = TextUtils.isEmpty(couponEndTime);

            // The tips view is shown only when local_discount is non-empty, but its text comes
            // from tipsText. Both values come from the same coupon snapshot.
            if ((dirtyFlags & 0x5L) != 0) {
                if (couponLocalDiscountIsEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            // "1".equals accepts a null tips value, and only the exact string "1" counts, so "01"
            // or " 1" do not. When it matches, the expiring text is the string resource
            // expiring_k566; otherwise the text is empty.
            if ((dirtyFlags & 0x5L) != 0) {
                if (couponIsTips) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
            }

            // An empty or null description hides the description view with GONE, so it takes no
            // space in the row.
            if ((dirtyFlags & 0x5L) != 0) {
                if (couponDescriptionIsEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }

            // An empty code makes the code view INVISIBLE rather than GONE, so its space stays
            // reserved. The code text is still formatted from the string code_k765 with the code
            // as its argument.
            if ((dirtyFlags & 0x5L) != 0) {
                if (couponCodeIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // bgDrawableRes 0 selects coupon_white_bg. Any other value, such as 1 or 2, selects
            // coupon_grey_bg.
            if ((dirtyFlags & 0x5L) != 0) {
                if (couponBgDrawableRes0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Only bgDrawableRes 1 shows the used mark with coupon_used_ic; any other value sets
            // the image to null and the view to GONE. Example: 1 gives a grey background with the
            // used mark, 2 a grey background alone, and 0 a white background alone.
            if ((dirtyFlags & 0x5L) != 0) {
                if (couponBgDrawableRes1) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
            }

            // An empty end_time hides both the end time text and the expiry label, because the two
            // views share endTimeVisibility.
            if ((dirtyFlags & 0x5L) != 0) {
                if (couponEndTimeIsEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read TextUtils.isEmpty(coupon.local_discount) ? View.GONE : View.VISIBLE
            tipsViewVisibility = (couponLocalDiscountIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read "1".equals(coupon.tips) ? @string/expiring_k566 : ""
            expiringViewText = (couponIsTips) ? (expiringView.getResources().getString(R.string.expiring_k566)) : ("");
            // read TextUtils.isEmpty(coupon.description) ? View.GONE : View.VISIBLE
            descriptionViewVisibility = (couponDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read TextUtils.isEmpty(coupon.code) ? View.INVISIBLE : View.VISIBLE
            codeViewVisibility = (couponCodeIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            // read coupon.bgDrawableRes == 0 ? @drawable/coupon_white_bg : @drawable/coupon_grey_bg
            rootLayoutBackground = (couponBgDrawableRes0) ? (getDrawableFromResource(this.rootLayout, R.drawable.coupon_white_bg)) : (getDrawableFromResource(this.rootLayout, R.drawable.coupon_grey_bg));
            // read coupon.bgDrawableRes == 1 ? @drawable/coupon_used_ic : null
            usedIconDrawable = (couponBgDrawableRes1) ? (getDrawableFromResource(this.usedIconView, R.drawable.coupon_used_ic)) : (null);
            // read coupon.bgDrawableRes == 1 ? View.VISIBLE : View.GONE
            usedIconViewVisibility = (couponBgDrawableRes1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read TextUtils.isEmpty(coupon.end_time) ? View.GONE : View.VISIBLE
            endTimeVisibility = (couponEndTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // Bit 0x40 was set only when tips equals "1". Only then does showExpiring take the
        // end-time test; otherwise it keeps its false default.
        if ((dirtyFlags & 0x40L) != 0) {

            // read !TextUtils.isEmpty(coupon.end_time)
            showExpiring = !couponEndTimeIsEmpty;
        }

        // showExpiring ends up true only when tips equals "1" and end_time is non-empty. Example:
        // tips "1" with end_time "" gives GONE, tips "1" with a non-empty end_time gives VISIBLE,
        // and tips "0" gives GONE whatever the end time.
        if ((dirtyFlags & 0x5L) != 0) {

            // read "1".equals(coupon.tips) && !TextUtils.isEmpty(coupon.end_time)
            if (!couponIsTips) {
                // Forces false when tips is not "1", so a non-empty end_time alone never shows the
                // expiring view.
                showExpiring = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (showExpiring) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // The expiring view uses GONE rather than INVISIBLE when hidden, so the row gives up
            // its space.
            expiringViewVisibility = (showExpiring) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // All views are written from the one snapshot, so the background, texts, images and
        // visibilities always describe the same coupon.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, couponDiscount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.conditionView, couponCondition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expiringView, expiringViewText);
            this.expiringView.setVisibility(expiringViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipsView, couponTipsText);
            this.tipsView.setVisibility(tipsViewVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.usedIconView, usedIconDrawable);
            this.usedIconView.setVisibility(usedIconViewVisibility);
            // The expiry label takes the end time's visibility, so the label and its date are
            // shown or hidden together.
            this.expiryLabelView.setVisibility(endTimeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, codeViewText);
            // The code text is still set when the code is empty; only the visibility hides it.
            this.codeView.setVisibility(codeViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeView, couponEndTime);
            this.endTimeView.setVisibility(endTimeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, couponDescription);
            this.descriptionView.setVisibility(descriptionViewVisibility);
        }
        // The listener is attached only on a full rebind, which the constructor's invalidateAll
        // requests for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @NonNull
    public static ItemCouponManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException before any view is cast.
        if (!"layout/item_coupon_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponManagerBinding(bindingComponent, view);
    }

    /**
     * Called by clickListener, which is the only click source, with id 1. sourceId is therefore
     * not examined.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // coupon
        com.dalsalor.maxnina.work.coupon.domain.CouponItemBean coupon = this.coupon;
        // callback
        com.dalsalor.maxnina.work.coupon.CheckoutCouponUI.CouponSelectListener callback = this.callback;


        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // A null callback ignores the click. Otherwise the coupon read at click time is passed,
        // even if it is null.
        if (callbackJavaLangObjectNull) {



            callback.onCouponSelected(coupon);
        }
    }
}
