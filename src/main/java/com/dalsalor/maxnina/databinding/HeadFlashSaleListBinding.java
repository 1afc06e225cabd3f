/*
 * Shows a countdown in three text views for hours, minutes and seconds, each bound to an
 * ObservableField<String> on a CountDownBean. Each field has its own observer slot: 0 second, 1
 * hour, 2 minute. Updating one field marks only its bit and rewrites only its text view, while
 * replacing the bean or invalidating refreshes all three. The setter and callbacks only set bits;
 * executeBindings consumes them under the lock.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;

public class HeadFlashSaleListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView hourText;
    @NonNull
    private final TextView minuteText;
    @NonNull
    private final TextView secondText;
    @NonNull
    public final LinearLayout rootLayout;
    // view attr variables
    @Nullable
    private CountDownBean countDown;
    /**
     * Bits: 0x1 second, 0x2 hour, 0x4 minute, 0x8 CountDownBean, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public HeadFlashSaleListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View
            root) {
        // Three observable slots, one for each time field.
        super(bindingComponent, root, 3);
        // Index 0 is the root, 1 the hour, 2 the minute and 3 the second text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hourText = (TextView) bindings[1];
        this.hourText.setTag(null);
        this.minuteText = (TextView) bindings[2];
        this.minuteText.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.countDownBean == variableId) {
            setCountDown((CountDownBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountDown(@Nullable CountDownBean countDown) {
        this.countDown = countDown;
        synchronized (this) {
            // Bit 0x8 is in all three field masks, so a new bean refreshes hours, minutes and
            // seconds.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.countDownBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map 0 to second, 1 to hour and 2 to minute, matching the updateRegistration calls
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onSecondChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onHourChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onMinuteChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onSecondChanged(ObservableField<String> ObservableField, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHourChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMinuteChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String countDownSecondGetValue = null;
        CountDownBean countDown = this.countDown;
        ObservableField<String> countDownHour = null;
        ObservableField<String> countDownMinute = null;
        ObservableField<String> countDownSecond = null;
        String countDownHourGetValue = null;
        String countDownMinuteGetValue = null;
        // 0x1f is any bit at all; without one, the pass does nothing.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is full refresh, bean or second; hour uses 0x1a and minute 0x1c. Example:
            // setting the hour field calls onHourChanged, which sets 0x2, so only 0x1a matches and
            // only hourText is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                if(countDown != null) {
                    countDownSecond = countDown.second;
                }
                // Registration runs even when the field is null, so after the bean is replaced the
                // previous bean's field no longer triggers rebinds.
                updateRegistration(0, countDownSecond);
                // A null bean or null field leaves the value null, which clears the text view.
                if(countDownSecond != null) {
                    countDownSecondGetValue = countDownSecond.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if(countDown != null) {
                    countDownHour = countDown.hour;
                }
                updateRegistration(1, countDownHour);
                if(countDownHour != null) {
                    countDownHourGetValue = countDownHour.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if(countDown != null) {
                    countDownMinute = countDown.minute;
                }
                updateRegistration(2, countDownMinute);
                if(countDownMinute != null) {
                    countDownMinuteGetValue = countDownMinute.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hourText, countDownHourGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minuteText, countDownMinuteGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, countDownSecondGetValue);
        }
    }

    @NonNull
    public static HeadFlashSaleListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag and reports the tag it found.
        if (!"layout/head_flash_sale_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadFlashSaleListBinding(bindingComponent, view);
    }
}
