/*
 * Binds the flash-sale list screen. ui.countdownVisible shows the countdown strip or removes it
 * from the layout, and the days, hour, minute and second strings of a CountDownBean fill four
 * TextViews. The toolbar, refresh layout and list are exposed for the caller to set up. Setters
 * and field callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings takes and
 * clears the bits under the lock and updates only the views whose bits are set. Five observable
 * fields use listener slots 0 to 4, and each is re-registered whenever executeBindings reads it.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.product.list.FlashSaleListUI;
import com.dalsalor.maxnina.work.widget.ll.LLHideStatusLinearLayout;

/**
 * Flash-sale list screen: toolbar, the countdown strip shown while ui.countdownVisible is set,
 * and the refreshable product list.
 */
public class UiFlashSaleListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the id-only views to their slots in the bindings array. The constructor reads slots
        // 5 to 8 as the bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.countdown_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LLHideStatusLinearLayout countdownView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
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
    private FlashSaleListUI ui;
    @Nullable
    private CountDownBean countDown;
    // dirty flag: 0x1 ui.countdownVisible, 0x2 countDown.days, 0x4 countDown.hour, 0x8 countDown.minute, 0x10 countDown.second, 0x20 ui, 0x40 countDown, 0x80 full rebind
    private long mDirtyFlags = -1L;

    public UiFlashSaleListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 listener slots, one per observable field: countdownVisible in slot 0, and days, hour,
        // minute and second in slots 1 to 4.
        super(bindingComponent, root, 5);
        // 9 views in total, root included. The casts below depend on this order and throw
        // ClassCastException if the layout's view types differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.countdownView = (LLHideStatusLinearLayout) bindings[2];
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.daysText = (TextView) bindings[5];
        this.daysText.setTag(null);
        this.hourText = (TextView) bindings[6];
        this.hourText.setTag(null);
        this.minuteText = (TextView) bindings[7];
        this.minuteText.setTag(null);
        this.secondText = (TextView) bindings[8];
        this.secondText.setTag(null);
        setRootTag(root);
        // The full rebind at creation hides the countdown strip while ui is null, since the
        // visibility then reads as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone lies in every mask used by executeBindings, so assigning it triggers a
            // complete update.
            mDirtyFlags = 0x80L;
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
        // The ui variable is matched by BR.fragment, so callers must pass that id to reach setUi.
        // Unknown ids return false.
        if (BR.fragment == variableId) {
            setUi((FlashSaleListUI) variable);
        }
        else if (BR.countDownBean == variableId) {
            setCountDown((CountDownBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x20, which only the visibility mask 0xa1 contains, so replacing ui leaves the
     * countdown text alone.
     */
    public void setUi(@Nullable FlashSaleListUI ui) {
        this.ui = ui;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Sets 0x40, which is part of the masks 0xc2, 0xc4, 0xc8 and 0xd0. All four countdown
     * TextViews are rewritten and their listeners move to the new bean's fields.
     */
    public void setCountDown(@Nullable CountDownBean countDown) {
        this.countDown = countDown;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.countDownBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiCountdownVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCountDownDays((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCountDownHour((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCountDownMinute((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCountDownSecond((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUiCountdownVisible(ObservableBoolean uiCountdownVisible, int fieldId) {
        // Only BR._all, the id that ObservableBoolean.set notifies with, counts. Other ids leave
        // the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountDownDays(ObservableField<String> countDownDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountDownHour(ObservableField<String> countDownHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountDownMinute(ObservableField<String> countDownMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountDownSecond(ObservableField<String> countDownSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside one lock lets a change that arrives mid-pass set new
            // bits for a later pass, rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlashSaleListUI ui = this.ui;
        CountDownBean countDown = this.countDown;
        ObservableBoolean uiCountdownVisible = null;
        // Defaults to false, so a null ui or a null countdownVisible field ends up hiding the
        // strip.
        boolean uiCountdownVisibleGet = false;
        ObservableField<String> countDownDays = null;
        String countDownDaysGet = null;
        ObservableField<String> countDownHour = null;
        String countDownHourGet = null;
        ObservableField<String> countDownMinute = null;
        String countDownMinuteGet = null;
        ObservableField<String> countDownSecond = null;
        String countDownSecondGet = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xa1 covers countdownVisible (0x1), ui (0x20) and a full rebind (0x80).
            if ((dirtyFlags & 0xa1L) != 0) {
                if (ui != null) {
                    // read ui.countdownVisible
                    uiCountdownVisible = ui.countdownVisible;
                }
                // Called with null as well, so slot 0 tracks the current ui's field and a replaced
                // ui no longer triggers rebinds.
                updateRegistration(0, uiCountdownVisible);
                if (uiCountdownVisible != null) {
                    // read ui.countdownVisible.get()
                    uiCountdownVisibleGet = uiCountdownVisible.get();
                }
            }
            // Each countdown mask joins its own field bit with countDown (0x40) and full rebind
            // (0x80). For days that is 0x2 | 0x40 | 0x80 = 0xc2.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (countDown != null) {
                    // read countDown.days
                    countDownDays = countDown.days;
                }
                updateRegistration(1, countDownDays);
                if (countDownDays != null) {
                    // read countDown.days.get()
                    countDownDaysGet = countDownDays.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (countDown != null) {
                    // read countDown.hour
                    countDownHour = countDown.hour;
                }
                updateRegistration(2, countDownHour);
                if (countDownHour != null) {
                    // read countDown.hour.get()
                    countDownHourGet = countDownHour.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (countDown != null) {
                    // read countDown.minute
                    countDownMinute = countDown.minute;
                }
                updateRegistration(3, countDownMinute);
                if (countDownMinute != null) {
                    // read countDown.minute.get()
                    countDownMinuteGet = countDownMinute.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (countDown != null) {
                    // read countDown.second
                    countDownSecond = countDown.second;
                }
                updateRegistration(4, countDownSecond);
                if (countDownSecond != null) {
                    // read countDown.second.get()
                    countDownSecondGet = countDownSecond.get();
                }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Uses GONE rather than INVISIBLE, so a hidden strip takes no space. For example,
            // setting countdownVisible to true sets 0x1; since 0x1 & 0xa1 is nonzero, the strip
            // becomes VISIBLE on the next pass.
            this.countdownView.setVisibility(uiCountdownVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.daysText, countDownDaysGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.hourText, countDownHourGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, countDownMinuteGet);
        }
        // A tick that changes only seconds sets 0x10, which matches 0xd0 alone, so only secondText
        // is written.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, countDownSecondGet);
        }
    }

    @NonNull
    public static UiFlashSaleListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this layout tag, throwing a RuntimeException
        // that includes the tag it found.
        if (!"layout/ui_flash_sale_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiFlashSaleListBinding(bindingComponent, view);
    }
}
