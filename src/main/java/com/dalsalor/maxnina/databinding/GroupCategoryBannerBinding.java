/*
 * Binds the group-category banner layout, whose root is an UltraViewPagerParent, and drives only
 * its visibility from an ObservableBoolean. setVisible registers the observable and marks bit 0x1,
 * later changes to it arrive through onFieldChange, and executeBindings reads the value and shows
 * or hides the banner. invalidateAll's bit 0x2 forces the same update on the first pass.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent;

public class GroupCategoryBannerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is the visible flag and 0x2 a full rebind; -1 keeps everything dirty until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final UltraViewPagerParent bannerView;
    @Nullable private ObservableBoolean visible;

    public GroupCategoryBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the ObservableBoolean at id 0; mapBindings has a single slot,
        // holding the root.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.bannerView = (UltraViewPagerParent) bindings[0];
        this.bannerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bannerVisible == variableId) {
            setVisible((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setVisible(@Nullable ObservableBoolean Visible) {
        // Moves the change listener from any previous ObservableBoolean to this one; null
        // unregisters, and the banner is then hidden on the next pass.
        updateRegistration(0, Visible);
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bannerVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        // ObservableBoolean.set sends a whole-object notification, which is the only kind that
        // marks the flag dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        int bannerViewVisible = 0;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean visibleField = this.visible;
        // Without an observable the flag counts as false, so the banner defaults to hidden.
        // Example: visible true leaves bannerViewVisible at 0 (View.VISIBLE); false gives 8
        // (View.GONE).
        if ((dirtyFlags & 0x3L) != 0) {
            boolean visibleGet;
            if (visibleField != null) {
                visibleGet = visibleField.get();
            }
            else {
                visibleGet = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(visibleGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Hide the banner when the flag is not set
            if (!visibleGet) {
                bannerViewVisible = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.bannerView.setVisibility(bannerViewVisible);
        }
    }
    @NonNull
    public static GroupCategoryBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's tag.
        if (!"layout/group_category_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupCategoryBannerBinding(bindingComponent, view);
    }
    static {
        // No includes and no id-only views, so mapBindings needs no tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
