/*
 * Shows the days, hour, minute and second ObservableField<String> values of a CountDownBean in
 * four TextViews under a LinearLayout root. Every change only sets bits in mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears the bits and updates just the texts
 * they select. A change of bean sets 0x10, a full invalidate sets 0x20, and each field's own
 * change sets 1 << its slot, from 0x1 to 0x8.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;

/**
 * Countdown strip of the share-to-buy goods detail: days, hours, minutes and seconds of the bound
 * CountDownBean, each observed separately.
 */
public class HeadShareCountDownGoodsDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView daysText;
    @NonNull
    private final TextView hourText;
    @NonNull
    private final TextView minuteText;
    @NonNull
    private final TextView secondText;
    // variables
    @Nullable
    private CountDownBean countDown;
    // dirty flag: 0x1 countDown.days, 0x2 countDown.hour, 0x4 countDown.minute, 0x8 countDown.second, 0x10 countDown, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public HeadShareCountDownGoodsDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observed slots, 0 to 3, one per ObservableField, shared by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the layout's 5 views by binding index, the LinearLayout at 0 and the four texts
        // at 1 to 4, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Frees the layout tag each view held for mapBindings.
        this.rootLayout.setTag(null);
        this.daysText = (TextView) bindings[1];
        this.daysText.setTag(null);
        this.hourText = (TextView) bindings[2];
        this.hourText.setTag(null);
        this.minuteText = (TextView) bindings[3];
        this.minuteText.setTag(null);
        this.secondText = (TextView) bindings[4];
        this.secondText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Queues the first full pass so all four texts are written and the fields registered even
        // before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 sits in all four field masks, so it alone forces every field to be reread.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings, since the mask starts at -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id but countDownBean, leaving this binding unchanged.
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
            // 0x10 is part of every field mask, so swapping or clearing the bean refreshes all
            // four texts and moves each registration to the new bean's field, or drops it for
            // null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.countDownBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateRegistration: 0 days, 1 hour, 2 minute, 3 second; any other id
        // returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDownDays((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCountDownHour((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCountDownMinute((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCountDownSecond((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountDownDays(ObservableField<String> countDownDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountDownHour(ObservableField<String> countDownHour, int fieldId) {
        // ObservableField.set notifies with BR._all, the only id that marks the hour bit 0x2; true
        // tells the base class to schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountDownMinute(ObservableField<String> countDownMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountDownSecond(ObservableField<String> countDownSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the mask to 0 under the lock lets a change during this pass set bits for a
            // later pass rather than be wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountDownBean countDown = this.countDown;
        ObservableField<String> countDownDays = null;
        String countDownDaysGet = null;
        ObservableField<String> countDownHour = null;
        String countDownHourGet = null;
        ObservableField<String> countDownMinute = null;
        String countDownMinuteGet = null;
        ObservableField<String> countDownSecond = null;
        String countDownSecondGet = null;

        // 0x3f is every bit this class uses.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (countDown != null) {
                    // read countDown.days
                    countDownDays = countDown.days;
                }
                updateRegistration(0, countDownDays);
                if (countDownDays != null) {
                    // read countDown.days.get()
                    countDownDaysGet = countDownDays.get();
                }
            }
            // 0x32 is full 0x20 plus bean 0x10 plus hour 0x2. After a setCountDown the mask is
            // 0x10, so this block and all its siblings run; after only hour.set it is 0x2, so just
            // this one does.
            if ((dirtyFlags & 0x32L) != 0) {
                if (countDown != null) {
                    // read countDown.hour
                    countDownHour = countDown.hour;
                }
                // Passing null when the bean is null unregisters slot 1, so the old bean's hour
                // field no longer triggers rebinds.
                updateRegistration(1, countDownHour);
                // A missing field leaves the text null, which clears the view.
                if (countDownHour != null) {
                    // read countDown.hour.get()
                    countDownHourGet = countDownHour.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (countDown != null) {
                    // read countDown.minute
                    countDownMinute = countDown.minute;
                }
                updateRegistration(2, countDownMinute);
                if (countDownMinute != null) {
                    // read countDown.minute.get()
                    countDownMinuteGet = countDownMinute.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (countDown != null) {
                    // read countDown.second
                    countDownSecond = countDown.second;
                }
                updateRegistration(3, countDownSecond);
                if (countDownSecond != null) {
                    // read countDown.second.get()
                    countDownSecondGet = countDownSecond.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.daysText, countDownDaysGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The adapter skips the view when its contents already equal the new text.
            TextViewBindingAdapter.setText(this.hourText, countDownHourGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, countDownMinuteGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, countDownSecondGet);
        }
    }

    @NonNull
    public static HeadShareCountDownGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil was given app-wide, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeadShareCountDownGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeadShareCountDownGoodsDetailBinding>inflate(inflater, R.layout.head_share_count_down_goods_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeadShareCountDownGoodsDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other throws before a view
        // is cast.
        if (!"layout/head_share_count_down_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadShareCountDownGoodsDetailBinding(bindingComponent, view);
    }
}
