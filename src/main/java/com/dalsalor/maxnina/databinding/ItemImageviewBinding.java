/*
 * Binds one image view to the image URL of a HomeItemBean and observes the bean. setItem registers
 * the bean in observer slot 0, so a change notification from it with BR._all sets bit 0x1 and
 * triggers a rebind. executeBindings reloads the image as a bitmap when the item bit or the
 * full-invalidation bit 0x2 is set.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;

public class ItemImageviewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView imageView;
    private long dirtyFlags = -1;
    @Nullable
    private HomeItemBean item;

    public ItemImageviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observer slot 0 for the bound HomeItemBean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = ((ImageView) bindings[0]);
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass loads the image even before any item is set.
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
        // Any id other than item returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((HomeItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomeItemBean item) {
        // Registering before the field is stored moves the observer from the previous bean to the
        // new one; a null item only drops the old registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; every other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((HomeItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(HomeItemBean Item, int fieldId) {
        // Only whole-object notifications count; a change reported for a single property id
        // returns false and leaves the image as it is.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock so a change that arrives during this pass stays
            // flagged for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageViewImage = null;
        com.dalsalor.maxnina.work.home.domain.HomeItemBean item = this.item;

        // 0x3 covers an item swap, a bean-wide change and full invalidation; a null item sends a
        // null URL to loadImageAsBitmap.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.image
                imageViewImage = item.image;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoadHelper.loadImageAsBitmap(this.imageView, imageViewImage);
        }
    }

    @NonNull
    public static ItemImageviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries the item_imageview layout tag.
        if (!"layout/item_imageview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageviewBinding(bindingComponent, view);
    }

}
