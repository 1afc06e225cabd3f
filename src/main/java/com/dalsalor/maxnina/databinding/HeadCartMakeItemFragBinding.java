/*
 * Highlights one of three text options from an ObservableInt index. The option whose position
 * equals the index gets the stroked background, and the others get the plain white one.
 * setSelectedState registers the ObservableInt in observer slot 0, so a later set on it returns
 * through onFieldChange, marks bit 0x1 and rebinds. executeBindings then reads the index and sets
 * all three backgrounds together.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class HeadCartMakeItemFragBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    private final LinearLayout rootLayout;
    // view attr variables
    @Nullable
    private ObservableInt selectedState;
    /**
     * Bits: 0x1 selected-index object or its value, 0x2 full refresh. -1 keeps the binding pending
     * until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public HeadCartMakeItemFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View
            root) {
        // One observable slot, numbered 0, holds the selected-index ObservableInt.
        super(bindingComponent, root, 1);
        // 4 tagged views: index 0 is the root, and 1 to 3 are the first, second and third options.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
        // The variable id is selectedIndex; a value that is not an ObservableInt fails at the
        // cast.
        if (BR.selectedIndex == variableId) {
            setSelectedState((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedState(@Nullable ObservableInt selectedState) {
        // Registers the new ObservableInt before storing it, replacing the previous registration,
        // so only changes on the current object trigger rebinds.
        updateRegistration(0, selectedState);
        this.selectedState = selectedState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedStateChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedStateChanged(ObservableInt ObservableInt, int fieldId) {
        // Only a whole-object change (BR._all) is handled; any other id returns false and causes
        // no rebind.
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
        ObservableInt selectedState = this.selectedState;
        Drawable layoutDrawableThirdText1 = null;
        int selectedIndex = 0;
        Drawable layoutDrawableFirstText1 = null;
        Drawable layoutDrawableSecondText1 = null;
        // 0x3 means either the index changed or a full refresh is due.
        if ((dirtyFlags & 0x3L) != 0) {
            if (selectedState != null) {
                // With no ObservableInt set, the index stays 0 and the first option is
                // highlighted.
                selectedIndex = selectedState.get();
            }
            // Example: index 1 makes only secondSelected true. Index 3 or -1 matches none, so all
            // three options get the plain background.
            boolean thirdSelected = selectedIndex == 2;
            boolean secondSelected = selectedIndex == 1;
            boolean firstSelected = selectedIndex == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if(thirdSelected) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(secondSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(firstSelected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the selected item gets the stroked background
            layoutDrawableThirdText1 = thirdSelected ? getDrawableFromResource(thirdText, R.drawable.sp_bg_white_stroke_c1_r8) : getDrawableFromResource(thirdText, R.drawable.sp_bg_white_r8);
            layoutDrawableSecondText1 = secondSelected ? getDrawableFromResource(secondText, R.drawable.sp_bg_white_stroke_c1_r8) : getDrawableFromResource(secondText, R.drawable.sp_bg_white_r8);
            layoutDrawableFirstText1 = firstSelected ? getDrawableFromResource(firstText, R.drawable.sp_bg_white_stroke_c1_r8) : getDrawableFromResource(firstText, R.drawable.sp_bg_white_r8);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three backgrounds are set together, so the option that was highlighted before is
            // reset when another one is chosen.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.firstText, layoutDrawableFirstText1);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.secondText, layoutDrawableSecondText1);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdText, layoutDrawableThirdText1);
        }
    }

    @NonNull
    public static HeadCartMakeItemFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag.
        if (!"layout/head_cart_make_item_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadCartMakeItemFragBinding(bindingComponent, view);
    }
}
