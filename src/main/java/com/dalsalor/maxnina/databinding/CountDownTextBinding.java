/*
 * Shows a countdown's hour, minute and second strings from a CountDownBean in three text views and
 * keeps them current. Each of the bean's three ObservableField<String> values is registered in its
 * own observed slot: 0 second, 1 hour, 2 minute. A change to one field sets one dirty bit, and
 * executeBindings rewrites only that text view. setCountDown and invalidateAll mark all three for
 * refresh; the constructor calls invalidateAll, so the first pass fills every view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;

public class CountDownTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView hourText;
    /**
     * Bits: 0x1 second, 0x2 hour, 0x4 minute, 0x8 countDown bean, 0x10 full rebind. It starts with
     * every bit set until the constructor's invalidateAll, and every access to it is under the
     * lock on this.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private CountDownBean countDown;
    @NonNull
    private final TextView minuteText;
    @NonNull
    private final TextView secondText;

    public CountDownTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 3 reserves three observed-object slots, one for each time field.
        super(bindingComponent, view, 3);
        // sViewsWithIds is null because all four views are found by their binding tags: root,
        // hour, minute and second, in that order.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.hourText = (TextView) bindings[1];
        this.hourText.setTag(null);
        this.minuteText = (TextView) bindings[2];
        this.minuteText.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.countDown == variableId) {
            setCountDown((CountDownBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCountDown(@Nullable CountDownBean countDown) {
        this.countDown = countDown;
        synchronized (this) {
            // Bit 0x8 is in all three masks, so a new bean, or null, re-registers and rewrites all
            // three fields.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings; a true result
        // requests a rebind.
        switch (localFieldId) {
            case 0:
                return onSecondChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onHourChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onMinuteChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onSecondChanged(ObservableField<String> Second, int fieldId) {
        // ObservableField.set notifies with BR._all, so that is the only id handled here; any
        // other id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHourChanged(ObservableField<String> Hour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onMinuteChanged(ObservableField<String> Minute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a tick that lands during a pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String hourStr = null;
        String minuteStr = null;
        CountDownBean countDownInn = this.countDown;
        String secondStr = null;
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 is full rebind, bean and second. Example: only the second ticks, so the
            // bits are 0x1; 0x1 & 0x19 is nonzero, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so
            // only secondText is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> second = null;
                if (countDownInn != null) {
                    second = countDownInn.second;
                }
                // Points slot 0 at the current bean's second field and stops observing the old
                // one; null clears the slot.
                updateRegistration(0, second);

                if (second != null) {
                    // A null bean or field leaves the string null, which clears the view.
                    secondStr = second.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> hour = null;
                if (countDownInn != null) {
                    hour = countDownInn.hour;
                }
                updateRegistration(1, hour);

                if (hour != null) {
                    hourStr = hour.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> minute = null;
                if (countDownInn != null) {
                    minute = countDownInn.minute;
                }
                updateRegistration(2, minute);

                if (minute != null) {
                    minuteStr = minute.get();
                }
            }
        }
        // The writes use the same masks as the reads, so a view is set only from a value computed
        // in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.hourText, hourStr);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, minuteStr);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, secondStr);
        }
    }

    @NonNull
    public static CountDownTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged with this layout's name, or RuntimeException is thrown.
        if (!"layout/include_count_down_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountDownTextBinding(bindingComponent, view);
    }
}
