/*
 * Binds a FrameLayout holding one label to an album count and a total. The label text is a
 * formatted string built from both values, while the label's color and the root's clickability
 * depend only on whether the count is above zero. setCount and setTotal, or setVariable, which
 * routes to them by BR id, store the value, set a dirty bit and request a rebind. Changes inside
 * the observed ObservableInt arrive through onFieldChange and set the same count bit.
 * executeBindings reads and clears mDirtyFlags under the object's lock, then updates only the
 * views whose masks match.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class MenuRightAlbumTextBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView label;
    @NonNull
    private final FrameLayout root;
    /**
     * Held as an ObservableInt so registration slot 0 can listen to its value; a null count is
     * read as zero in executeBindings.
     */
    @Nullable
    private ObservableInt count;
    /**
     * May be null; it is passed unchanged as the second format argument of the label string.
     */
    @Nullable
    private Integer total;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    public MenuRightAlbumTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only slot 0, the count, is used.
        super(bindingComponent, root, 1);
        // Collects the layout's two tagged views into an array: index 0 is the root FrameLayout,
        // index 1 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit. It lies inside both the 0x5 and 0x7 masks, so the
            // next pass refreshes text, color and clickability.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false without touching any state.
        if (BR.albumCount == variableId) {
            setCount((ObservableInt) variable);
        } else if (BR.albumTotal == variableId) {
            setTotal((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(@Nullable ObservableInt Count) {
        // Moves the slot-0 listener from the previous ObservableInt to this one, so later changes
        // to the new count reach onChangeCount.
        updateRegistration(0, Count);
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.albumCount);
        super.requestRebind();
    }

    public void setTotal(@Nullable Integer Total) {
        this.total = Total;
        synchronized (this) {
            // Bit 0x2 falls only in mask 0x7, so a new total rewrites the text but leaves color
            // and clickability alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.albumTotal);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        // Only a whole-object notification (BR._all) marks the count dirty. Other field ids return
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        ObservableInt count = this.count;
        java.lang.Integer total = this.total;
        java.lang.String labelAndroidStringDoneFormatKDonePlaceKTotal = null;
        int labelCount0Androi = 0;
        boolean countGte1 = false;
        int countValue = 0;

        // Mask 0x7 covers the count, total and full-rebind bits. Example: count 3 and total 10
        // give getString(done_place_place_k420, 3, 10).
        if ((dirtyFlags & 0x7L) != 0) {

            if (count != null) {
                // read count.get()
                countValue = count.get();
            }

            // read @string/done_place_place_k420
            labelAndroidStringDoneFormatKDonePlaceKTotal = label.getResources().getString(R.string.done_place_place_k420, countValue, total);
        }
        // Mask 0x5 leaves out the total bit. Count 0 makes countGte1 false, giving a grey_9b label
        // and a root that is not clickable; count 1 or more gives white and clickable.
        if ((dirtyFlags & 0x5L) != 0) {

            // read count.get() > 0
            countGte1 = (countValue) > (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (countGte1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read count.get() > 0 ? @color/white : @color/grey_9b
            labelCount0Androi = countGte1 ? getColorFromResource(label, R.color.white) : getColorFromResource(label, R.color.grey_9b);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.root.setClickable(countGte1);
            this.label.setTextColor(labelCount0Androi);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelAndroidStringDoneFormatKDonePlaceKTotal);
        }
    }

    @NonNull
    public static MenuRightAlbumTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws
        // RuntimeException before a binding is built.
        if (!"layout/menu_right_album_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuRightAlbumTextBinding(bindingComponent, view);
    }

}
