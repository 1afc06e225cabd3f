/*
 * Binds a layout that has three tab TextViews, a swipe-refresh layout and a RecyclerView, and
 * marks the selected tab by its background. setSelectedIndex registers an ObservableInt in
 * observable slot 0, so later set() calls arrive through onFieldChange and set dirty bit 1;
 * invalidateAll sets bit 2. executeBindings reads the index, using 0 when no observable is set,
 * gives the matching tab the stroked drawable sp_bg_white_stroke_c1_r8 and the other two
 * sp_bg_white_r8. An index other than 0, 1 or 2 leaves all three tabs on the plain background.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;

public class CartMakeItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    @NonNull
    public final TextView firstTab;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextView secondTab;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView thirdTab;
    /**
     * Bit 1 marks a changed or updated selected index and bit 2 a full invalidate; executeBindings
     * redraws when either is set (mask 3).
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private ObservableInt selectedIndex;

    static {
        viewsWithIds.put(R.id.root_layout, 4);
        viewsWithIds.put(R.id.swipeRefreshLayout, 5);
        viewsWithIds.put(R.id.recyclerView, 6);
    }

    public CartMakeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by selectedIndex.
        super(bindingComponent, root, 1);
        // Seven slots: root at 0, the three tabs at 1 to 3, and the views mapped by id at 4 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.listContainer = (LinearLayout) bindings[4];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[5];
        this.firstTab = (TextView) bindings[1];
        // The tabs are untagged after mapping because they are looked up by tag rather than by id.
        this.firstTab.setTag(null);
        this.secondTab = (TextView) bindings[2];
        this.secondTab.setTag(null);
        this.thirdTab = (TextView) bindings[3];
        this.thirdTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidate bit, which executeBindings treats like a
            // selection change.
            this.dirtyFlags = 2;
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
        // Only selectedIndex is accepted; other ids return false, and a value that is not an
        // ObservableInt fails the cast.
        if (BR.selectedIndex == variableId) {
            setSelectedIndex((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectedIndex(@Nullable ObservableInt selectedIndex) {
        // Registering before storing moves the change listener from the previous observable to
        // this one, so only the current observable can mark the binding dirty.
        updateRegistration(0, selectedIndex);
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot; any other id is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedIndex((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSelectedIndex(ObservableInt selectedIndex, int fieldId) {
        // An ObservableInt reports a new value with BR._all, so only that id marks the tabs for
        // redraw.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a change that lands during the pass sets the
            // bit again for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt selectedIndex = this.selectedIndex;
        Drawable drawableThirdTabRDrawableSpBgWhiteR8 = null;
        int flagValue = 0;
        Drawable drawableFirstTabRDrawableSpBgWhiteR8 = null;
        Drawable drawableSecondTabRDrawableSpBgWhiteR8 = null;
        if ((3 & dirtyFlags) != 0) {
            if (selectedIndex != null) {
                // With no observable the index stays 0, so the first tab shows as selected.
                flagValue = selectedIndex.get();
            }
            // Example: with index 1 only the second-tab flag is true, so the second tab gets the
            // stroked background and the first and third get the plain one.
            boolean selectedIndexToLengthByte1IsByteIs2Byte1 = flagValue == 2;
            boolean selectedIndexToLengthByte1IsByteIs2Byte = flagValue == 1;
            boolean selectedIndexToLengthByte = flagValue == 0;
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags = selectedIndexToLengthByte1IsByteIs2Byte1 ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags = selectedIndexToLengthByte1IsByteIs2Byte ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags = selectedIndexToLengthByte ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // Each tab's drawable is picked independently, so at most one tab is stroked, because
            // the index can equal only one of 0, 1 and 2.
            drawableThirdTabRDrawableSpBgWhiteR8 = selectedIndexToLengthByte1IsByteIs2Byte1 ? getDrawableFromResource(this.thirdTab, R.drawable.sp_bg_white_stroke_c1_r8) : getDrawableFromResource(this.thirdTab, R.drawable.sp_bg_white_r8);
            drawableSecondTabRDrawableSpBgWhiteR8 = selectedIndexToLengthByte1IsByteIs2Byte ? getDrawableFromResource(this.secondTab, R.drawable.sp_bg_white_stroke_c1_r8) : getDrawableFromResource(this.secondTab, R.drawable.sp_bg_white_r8);
            drawableFirstTabRDrawableSpBgWhiteR8 = selectedIndexToLengthByte ? getDrawableFromResource(this.firstTab, R.drawable.sp_bg_white_stroke_c1_r8) : getDrawableFromResource(this.firstTab, R.drawable.sp_bg_white_r8);
        }
        // Backgrounds are applied only on a selection change or full invalidate, not on every
        // pass.
        if ((3 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.firstTab, drawableFirstTabRDrawableSpBgWhiteR8);
            ViewBindingAdapter.setBackground(this.secondTab, drawableSecondTabRDrawableSpBgWhiteR8);
            ViewBindingAdapter.setBackground(this.thirdTab, drawableThirdTabRDrawableSpBgWhiteR8);
        }
    }

    @NonNull
    public static CartMakeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, with a RuntimeException naming the
        // tag found.
        if ("layout/frag_cart_make_item_0".equals(view.getTag())) {
            return new CartMakeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
