/*
 * Binds an Integer day number to a row layout, and the only view it writes is the divider, which
 * is visible only when the day is greater than 1. setDay stores the value, sets a dirty bit and
 * asks the framework to rebind. executeBindings later copies and clears the bits under the object
 * lock, then applies the visibility. The day TextView is looked up but never written here.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class CheckDayNumBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    // views
    @NonNull
    public final TextView tvDayNum;
    /**
     * Bit 0x1 means the day changed and 0x2 means a full refresh. Starting at -1 marks every bit
     * pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    // variables
    @Nullable
    private Integer dayNum;

    static {
        // The day TextView is found by its resource id and placed in slot 2 of the bindings array.
        // That is why the constructor leaves its tag alone, unlike the container and divider,
        // which are found by tag.
        sViewsWithIds.put(R.id.tv_day_num, 2);
    }

    public CheckDayNumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tvDayNum = (TextView) bindings[2];
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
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
        // Only the BR.item id is accepted; any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (BR.item == variableId) {
            setDay((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setDay(@Nullable Integer day) {
        this.dayNum = day;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer day = dayNum;
        // safeUnbox turns a null day into 0, so null, 0 and 1 all give GONE, while 2 or more gives
        // VISIBLE.
        int dayDividerVisibility = safeUnbox(day) > 1 ? View.VISIBLE : View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setVisibility(dayDividerVisibility);
        }
    }

    @NonNull
    public static CheckDayNumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; any other view, or an untagged one,
        // is rejected with a RuntimeException.
        if (!"layout/item_check_day_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckDayNumBinding(bindingComponent, view);
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
}
