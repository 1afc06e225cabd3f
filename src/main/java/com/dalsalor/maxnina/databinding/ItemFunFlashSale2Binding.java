/*
 * Binds one flash-sale cell. The label string from the item's observable label field goes into one
 * TextView, and the hour, minute and second strings of a CountDownBean go into three more. The
 * header and list views are only exposed for the caller to fill. Setters and field-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites just the TextViews whose bits are set. Each of the
 * four observable fields has its own listener slot, 0 to 3, which executeBindings re-points every
 * time it reads that field.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun3FlashSaleBean;
import com.dalsalor.maxnina.work.widget.ll.LLHideStatusLinearLayout;

/**
 * Flash-sale cell of the home feed: a header with the label and the countdown of the bound
 * CountDownBean, and the horizontal product list.
 */
public class ItemFunFlashSale2Binding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists the views that have an id but no binding expression, with each value giving the
        // view's index in the bindings array. These two take slots 1 and 2, and the constructor
        // reads slots 3 to 6 as the bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    public final LLHideStatusLinearLayout statusLayout;
    @NonNull
    public final LinearLayout headerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView hourText;
    @NonNull
    private final TextView minuteText;
    @NonNull
    private final TextView secondText;
    // variables
    @Nullable
    private Fun3FlashSaleBean item;
    @Nullable
    private CountDownBean countDown;
    // dirty flag: 0x1 item.mLabelTextOb, 0x2 countDown.hour, 0x4 countDown.minute, 0x8 countDown.second, 0x10 item, 0x20 countDown, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public ItemFunFlashSale2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable-field listener slots, matching the cases 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // 7 is the total number of views, root included. The casts below rely on this order, and a
        // view of another type at any index throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.statusLayout = (LLHideStatusLinearLayout) bindings[0];
        // Clears the marker tag used to locate each bound view, leaving that tag free for other
        // use.
        this.statusLayout.setTag(null);
        this.headerView = (LinearLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.hourText = (TextView) bindings[4];
        this.hourText.setTag(null);
        this.minuteText = (TextView) bindings[5];
        this.minuteText.setTag(null);
        this.secondText = (TextView) bindings[6];
        this.secondText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings fills all four TextViews. While
        // item and countDown are still null, that pass writes null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flag. 0x40 alone already falls inside every mask checked
            // in executeBindings (0x51, 0x62, 0x64, 0x68), so older bits would add nothing.
            mDirtyFlags = 0x40L;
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
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type for a known id throws ClassCastException in the cast.
        if (BR.item == variableId) {
            setItem((Fun3FlashSaleBean) variable);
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
     * Swapping the item sets 0x10, which only the label mask 0x51 contains, so the countdown
     * TextViews are left untouched on the next rebind.
     */
    public void setItem(@Nullable Fun3FlashSaleBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Sets 0x20, which is part of the hour, minute and second masks (0x62, 0x64, 0x68). A new
     * countdown therefore rewrites those three TextViews and moves their listeners to its fields.
     */
    public void setCountDown(@Nullable CountDownBean countDown) {
        this.countDown = countDown;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.countDownBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemMLabelTextOb((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCountDownHour((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCountDownMinute((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCountDownSecond((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemMLabelTextOb(ObservableField<String> itemMLabelTextOb, int fieldId) {
        // Only a change reported with BR._all, the id that ObservableField.set notifies with,
        // marks the label dirty. Any other id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountDownHour(ObservableField<String> countDownHour, int fieldId) {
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
            // Copying and clearing under the same lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fun3FlashSaleBean item = this.item;
        CountDownBean countDown = this.countDown;
        ObservableField<String> itemMLabelTextOb = null;
        String itemMLabelTextObGet = null;
        ObservableField<String> countDownHour = null;
        String countDownHourGet = null;
        ObservableField<String> countDownMinute = null;
        String countDownMinuteGet = null;
        ObservableField<String> countDownSecond = null;
        String countDownSecondGet = null;

        // 0x7f is the union of all seven flag bits, so the reads below are skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x51 covers the label field (0x1), the item (0x10) and a full rebind (0x40). For
            // example, a label change sets 0x1, and 0x1 & 0x51 is nonzero, so the label is read
            // and written again.
            if ((dirtyFlags & 0x51L) != 0) {
                if (item != null) {
                    // read item.mLabelTextOb
                    itemMLabelTextOb = item.mLabelTextOb;
                }
                // Registers even when itemMLabelTextOb is null, so slot 0 follows the current
                // item's field and a replaced item's old field stops causing rebinds.
                updateRegistration(0, itemMLabelTextOb);
                if (itemMLabelTextOb != null) {
                    // read item.mLabelTextOb.get()
                    itemMLabelTextObGet = itemMLabelTextOb.get();
                }
            }
            // 0x62 covers the hour field, the countDown variable and a full rebind. With countDown
            // null, the hour text is set to null.
            if ((dirtyFlags & 0x62L) != 0) {
                if (countDown != null) {
                    // read countDown.hour
                    countDownHour = countDown.hour;
                }
                updateRegistration(1, countDownHour);
                if (countDownHour != null) {
                    // read countDown.hour.get()
                    countDownHourGet = countDownHour.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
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
            if ((dirtyFlags & 0x68L) != 0) {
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
        // Writes use the same masks as the reads, so a TextView is touched only when its value was
        // just read. A tick that changes only seconds sets 0x8, which matches 0x68 but not 0x51,
        // 0x62 or 0x64, so only secondText is rewritten.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, itemMLabelTextObGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.hourText, countDownHourGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, countDownMinuteGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, countDownSecondGet);
        }
    }

    @NonNull
    public static ItemFunFlashSale2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other view, including one with no tag,
        // fails with a RuntimeException that names the tag it found.
        if (!"layout/item_fun_flash_sale_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFunFlashSale2Binding(bindingComponent, view);
    }
}
