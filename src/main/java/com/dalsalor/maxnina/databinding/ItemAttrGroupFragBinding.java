/*
 * Binds one attribute chip in a product attribute group. The text view shows the item's label,
 * gets a fixed width for category items and swaps its background as the item's isChecked
 * ObservableBoolean changes. setAttrGroupItem sets bit 2, setListener bit 4, a change to the
 * observed isChecked sets bit 1 through onFieldChange, and invalidateAll sets bit 8. Each pass
 * that recomputes the background registers the current isChecked in slot 0, so replacing the item
 * moves the observation to the new object. A tap calls the listener's onItem with the current
 * item.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.domain.AttrGroupItemBean;
import com.dalsalor.maxnina.work.widget.tv.TextViewAttrFragmentItem;
import com.dalsalor.maxnina.base.adapter.TypedCallback;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;

public class ItemAttrGroupFragBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits; the constructor's invalidateAll replaces the initial -1 with 8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextViewAttrFragmentItem tvAttr;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private AttrGroupItemBean attrGroupItem;
    @Nullable
    private TypedCallback listener;

    public ItemAttrGroupFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, used by executeBindings for the item's isChecked.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvAttr = (TextViewAttrFragmentItem) bindings[0];
        this.tvAttr.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of masks 11, 10 and 8, so a full rebind redoes the background, label,
            // width and click setup.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setAttrGroupItem((AttrGroupItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((TypedCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAttrGroupItem(@Nullable AttrGroupItemBean AttrGroupItem) {
        this.attrGroupItem = AttrGroupItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable TypedCallback Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 4 is in none of the masks, so no view is touched; the callback reads the new
            // listener at click time.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsChecked((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIsChecked(ObservableBoolean isChecked, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so each set reaches the line that marks bit
        // 1, which the next pass turns into a new background.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        Drawable tvAttrAndroidDrawableAtt = null;
        long dirtyFlags;
        boolean isCategory = false;
        String label = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock, so a checked change during the pass is kept for
            // the next one.
            this.mDirtyFlags = 0;
        }
        AttrGroupItemBean attrGroupItem = this.attrGroupItem;
        TypedCallback listener = this.listener;
        int tvAttrWidth = 0;
        // Mask 11 is bits 1, 2 and 8, so a checked change, a new item or a full rebind recomputes
        // the background. The inner mask 10 (bits 2 and 8) keeps the label and width from being
        // redone on a checked change alone.
        if ((11 & dirtyFlags) != 0) {
            if ((10 & dirtyFlags) != 0) {
                // A null item leaves the label null and isCategory false, so the non-category
                // width is used.
                if (attrGroupItem != null) {
                    label = attrGroupItem.label;
                    isCategory = attrGroupItem.isCategory;
                }
                if ((10 & dirtyFlags) != 0) {
                    if (isCategory) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (isCategory) {
                    tvAttrWidth = AttrGroupItemBean.padding48;
                } else {
                    tvAttrWidth = -2;
                }
            }
            ObservableBoolean isChecked = null;
            // With a null item, null is passed to updateRegistration, which drops any earlier
            // observation in slot 0.
            if (attrGroupItem != null) {
                isChecked = attrGroupItem.isChecked;
            }
            // Observe the checked state so the background follows it.
            updateRegistration(0, isChecked);
            boolean isCheckedIsChecked = false;
            if (isChecked != null) {
                // A missing isChecked counts as unchecked and selects the sp_f5_bg_r8 background.
                isCheckedIsChecked = isChecked.get();
            }
            if ((11 & dirtyFlags) != 0) {
                if (isCheckedIsChecked) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (isCheckedIsChecked) {
                tvAttrAndroidDrawableAtt = getDrawableFromResource(this.tvAttr, R.drawable.sp_bg_white_stroke_c1_r8);
            } else {
                tvAttrAndroidDrawableAtt = getDrawableFromResource(this.tvAttr, R.drawable.sp_f5_bg_r8);
            }
        }
        if ((11 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.tvAttr, tvAttrAndroidDrawableAtt);
        }
        if ((8 & dirtyFlags) != 0) {
            // Attached only on a full rebind, once per invalidateAll.
            this.tvAttr.setOnClickListener(this.clickListener);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvAttr, label);
            ViewSizeHelper.setViewSize(this.tvAttr, 0, tvAttrWidth);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AttrGroupItemBean attrGroupItem = this.attrGroupItem;
        TypedCallback listener = this.listener;
        // Without a listener the tap is dropped; the item passed on may be null.
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onItem(attrGroupItem);
        }
    }

    @NonNull
    public static ItemAttrGroupFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag names this layout; a null tag also throws.
        if ("layout/item_attr_group_frag_0".equals(view.getTag())) {
            return new ItemAttrGroupFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
