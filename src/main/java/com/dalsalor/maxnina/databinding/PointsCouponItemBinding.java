/*
 * Binds one points-coupon row from a PointsRulesBean.RedeemBean and the user's points balance held
 * in an ObservableInt. A coupon counts as redeemable when the balance is at least its points cost.
 * That flag picks the row background, every text colour and whether the row takes taps. Setters
 * mark dirty bits and request a rebind, and the balance is also observed in slot 0, so a later
 * change to it re-runs the colour and click logic. A tap forwards the current RedeemBean to a
 * FunPointsUI.RedeemClickListener.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.SpecialTextViewBinder;
import com.dalsalor.maxnina.work.personal.points.FunPointsUI;
import com.dalsalor.maxnina.work.personal.points.domain.PointsRulesBean;
import com.dalsalor.maxnina.work.widget.SpecialTextView;

/**
 * dirtyFlags bits are 1 for the balance, 2 for the redeem item, 4 for the callback and 8 for a
 * full refresh. Mask 11 (8|2|1) covers everything that depends on redeemable, and mask 10 (8|2)
 * covers the label and description texts.
 */
public class PointsCouponItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener listener;
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout couponLayout;
    @NonNull
    private final TextView pointsText;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    public final SpecialTextView amountText;
    @Nullable
    private ObservableInt userPoints;
    @Nullable
    private PointsRulesBean.RedeemBean redeem;
    @Nullable
    private FunPointsUI.RedeemClickListener callback;

    public PointsCouponItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.couponLayout = (LinearLayout) bindings[0];
        this.couponLayout.setTag(null);
        this.pointsText = (TextView) bindings[1];
        this.pointsText.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.amountText = (SpecialTextView) bindings[2];
        this.amountText.setTag(null);
        setRootTag(root);
        // This is the single click relay, with source id 1; _internalCallbackOnClick doesn't look
        // at the id.
        this.listener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit and lies inside both masks 10 and 11.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setRedeem((PointsRulesBean.RedeemBean) variable);
        } else if (BR.listener == variableId) {
            setCallback((FunPointsUI.RedeemClickListener) variable);
        } else if (BR.userPoints == variableId) {
            setUserPoints((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRedeem(@Nullable PointsRulesBean.RedeemBean redeem) {
        this.redeem = redeem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setCallback(@Nullable FunPointsUI.RedeemClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            // Bit 4 is in no mask, because the callback is read when a tap arrives.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setUserPoints(@Nullable ObservableInt userPoints) {
        // Registering before storing moves observation to the new ObservableInt, or drops it for
        // null, so a later set on that ObservableInt marks bit 1.
        updateRegistration(0, userPoints);
        this.userPoints = userPoints;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.userPoints);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserPointsChanged((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onUserPointsChanged(ObservableInt userPoints, int fieldId) {
        // Only a whole-object change (BR._all) marks the balance dirty; any other field id is
        // ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock leaves changes made during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PointsRulesBean.RedeemBean redeem = this.redeem;
        String label = null;
        FunPointsUI.RedeemClickListener callback = this.callback;
        String endTime = null;
        ObservableInt userPoints = this.userPoints;
        String description = null;
        int highlightColor = 0;
        boolean redeemable;
        int labelTextViewColor;
        String amountValue;
        boolean localAmountEmpty;
        int descriptionTextViewColor;
        String labelValue;
        String localAmount;
        int amountTextViewColor;
        Drawable couponBackground;
        int pointsTextViewColor;
        if ((11 & dirtyFlags) != 0) {
            if ((10 & dirtyFlags) != 0) {
                if (redeem != null) {
                    label = redeem.label;
                    endTime = redeem.endtime;
                    description = redeem.description;
                }
                // The label text has the end time on its first line and the label on its second.
                String endTimeLine = endTime + "\n";
                labelValue = endTimeLine + label;
            } else {
                labelValue = null;
                description = null;
            }
            int redeemPoints;
            int redeemAmount;
            if (redeem != null) {
                localAmount = redeem.local_amount;
                redeemPoints = redeem.points;
                redeemAmount = redeem.amount;
            } else {
                redeemAmount = 0;
                redeemPoints = 0;
                localAmount = null;
            }
            // A null balance counts as 0. With no redeem item the cost is also 0, so 0 >= 0 makes
            // the coupon redeemable.
            int userPointsValue = userPoints != null ? userPoints.get() : 0;
            localAmountEmpty = TextUtils.isEmpty(localAmount);
            amountValue = "" + redeemAmount;
            // For example, a balance of 500 against a cost of 800 gives false, so the row gets the
            // grey background, grey colours and no taps. A balance of 800 gives true.
            redeemable = userPointsValue >= redeemPoints;
            if ((11 & dirtyFlags) != 0) {
                // Bit 16 (non-empty local_amount) is read below to decide whether the local price
                // string is formatted; bit 32 marks the empty case.
                if (localAmountEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((11 & dirtyFlags) != 0) {
                if (redeemable) {
                    dirtyFlags |= 128 | 512 | 2048 | 8192 | 32768 | 131072;
                } else {
                    dirtyFlags |= 64 | 256 | 1024 | 4096 | 16384 | 65536;
                }
            }
            if (redeemable) {
                amountTextViewColor = getColorFromResource(this.amountText, R.color.c1);
            } else {
                amountTextViewColor = getColorFromResource(this.amountText, R.color.grey_ccc);
            }
            if (redeemable) {
                couponBackground = getDrawableFromResource(this.couponLayout, R.drawable.fun_points_coupon_bg);
            } else {
                couponBackground = getDrawableFromResource(this.couponLayout, R.drawable.fun_points_coupon_grey);
            }
            if (redeemable) {
                descriptionTextViewColor = getColorFromResource(this.descriptionText, R.color.c1);
            } else {
                descriptionTextViewColor = getColorFromResource(this.descriptionText, R.color.grey_ccc);
            }
            if (redeemable) {
                pointsTextViewColor = getColorFromResource(this.pointsText, R.color.c1);
            } else {
                pointsTextViewColor = getColorFromResource(this.pointsText, R.color.grey_ccc);
            }
            if (redeemable) {
                labelTextViewColor = getColorFromResource(this.labelText, R.color.grey_666);
            } else {
                labelTextViewColor = getColorFromResource(this.labelText, R.color.grey_ccc);
            }
            if (redeemable) {
                highlightColor = getColorFromResource(this.amountText, R.color.color_ffa42f);
            } else {
                highlightColor = getColorFromResource(this.amountText, R.color.grey_ccc);
            }
        } else {
            amountValue = null;
            labelTextViewColor = 0;
            localAmountEmpty = false;
            pointsTextViewColor = 0;
            labelValue = null;
            redeemable = false;
            description = null;
            amountTextViewColor = 0;
            localAmount = null;
            descriptionTextViewColor = 0;
            couponBackground = null;
        }
        // For example, an empty local_amount sets bit 32, so roughlyPrice stays null and
        // localAmountText becomes an empty string. A non-empty value is formatted into the
        // roughly-price string resource.
        String roughlyPrice = (16 & dirtyFlags) != 0
                ? this.amountText.getResources().getString(R.string.points_coupon_roughly_price_k1004, localAmount) : null;
        String localAmountText = (11 & dirtyFlags) != 0 ? localAmountEmpty ? "" : roughlyPrice : null;
        if ((11 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.couponLayout, couponBackground);
            // Passes redeemable as the clickable flag, so a coupon the balance can't cover takes
            // no taps.
            ViewBindingAdapter.setOnClick(this.couponLayout, this.listener, redeemable);
            this.pointsText.setTextColor(pointsTextViewColor);
            this.labelText.setTextColor(labelTextViewColor);
            this.descriptionText.setTextColor(descriptionTextViewColor);
            // amountValue is the amount as a decimal string, so an amount of 50 gives "50". The
            // two colours are the main and highlight colours chosen above.
            SpecialTextViewBinder.setupSpecialText(this.amountText, amountValue, localAmountText, (CharSequence) null, amountTextViewColor, highlightColor, 0);
        }
        // The label and description change only with the redeem item, so a balance change alone
        // leaves them as they are.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelValue);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the redeem item at tap time. With no callback set, the tap does nothing.
        PointsRulesBean.RedeemBean redeemBean = this.redeem;
        FunPointsUI.RedeemClickListener redeemClickListener = this.callback;
        if (redeemClickListener != null) {
            redeemClickListener.onRedeemClick(redeemBean);
        }
    }

    @NonNull
    public static PointsCouponItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the item_points_coupon layout is accepted; any other tag throws.
        if ("layout/item_points_coupon_0".equals(view.getTag())) {
            return new PointsCouponItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
