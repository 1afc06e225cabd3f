/*
 * Binds a HomeItemBean to an image cell. The item's image is loaded at the item's width and
 * height, and a count label is formatted from nums, given the image width and hidden when nums is
 * "1". The item itself is observable: setHomeItem registers it, so any whole-item notification
 * from it marks the row dirty and requests a rebind. executeBindings then copies and clears the
 * bits and applies all four view updates together.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;

public class CheckoutImageviewBinding extends ViewDataBinding {
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView tvNums;
    /**
     * Bit 0x1 means the item was replaced or notified a change, and 0x2 means a full refresh. Bits
     * 0x4 and 0x8 are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;
    // variables
    @Nullable
    private HomeItemBean homeItem;

    public CheckoutImageviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.tvNums = (TextView) bindings[2];
        this.tvNums.setTag(null);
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
        if (BR.item == variableId) {
            setHomeItem((HomeItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setHomeItem(@Nullable HomeItemBean homeItem) {
        // Registering the new item in slot 0 means notifications from a previously bound item no
        // longer reach this binding; passing null just unregisters the slot.
        updateRegistration(0, homeItem);
        this.homeItem = homeItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHomeItem((HomeItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeItem(HomeItemBean homeItem, int fieldId) {
        switch (fieldId) {
            // A BR._all notification from the item sets 0x1 and schedules a rebind; any other
            // field id returns false and causes no rebind.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeItemBean homeItem = this.homeItem;
        int numsVisibility = 0;
        java.lang.String homeItemImage = null;
        java.lang.String homeItemNums = null;
        java.lang.String stringFormatHomeItemNums = null;
        int homeItemImgHeight = 0;
        int homeItemImgWidth = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item, image and nums stay null and both sizes stay 0. The label is then
            // shown, with its format filled with null.
            if (homeItem != null) {
                // read homeItem.image
                homeItemImage = homeItem.image;
                // read homeItem.nums
                homeItemNums = homeItem.nums;
                // read homeItem.imgHeight
                homeItemImgHeight = homeItem.imgHeight;
                // read homeItem.imgWidth
                homeItemImgWidth = homeItem.imgWidth;
            }
            // read "1".equals(homeItem.nums)
            boolean homeItemNumsIs1 = "1".equals(homeItemNums);
            // read tvNums.getResources().getString(R.string.x_place_k997, homeItemNums)
            stringFormatHomeItemNums = tvNums.getResources().getString(R.string.x_place_k997, homeItemNums);

            if ((dirtyFlags & 0x3L) != 0) {
                if (homeItemNumsIs1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read "1".equals(homeItem.nums) ? View.GONE : View.VISIBLE
            numsVisibility = homeItemNumsIs1 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every pass with 0x1 or 0x2 reloads the image and resizes the label, even after a
            // notification that changed nothing visible, because the item notifies as a whole.
            ImageLoadHelper.loadImageSizedWithParams(this.imageView, homeItemImage, homeItemImgWidth, homeItemImgHeight);
            this.tvNums.setVisibility(numsVisibility);
            TextViewBindingAdapter.setText(this.tvNums, stringFormatHomeItemNums);
            // The label's width follows the item's image width; the second size argument is 0.
            ViewSizeHelper.setViewSize(this.tvNums, homeItemImgWidth, 0);
        }
    }

    @NonNull
    public static CheckoutImageviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_checkout_imageview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutImageviewBinding(bindingComponent, view);
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
}
