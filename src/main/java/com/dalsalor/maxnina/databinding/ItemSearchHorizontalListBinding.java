/*
 * Binds a BaseListItemBean's image into a fixed-size image view and sends clicks on the row to a
 * WishlistItemPresenter's onProductClick with the item and position. Unlike a plain variable, the
 * item is observed: setItem() registers it as field slot 0, and any BR._all change it reports sets
 * bit 0x1 again, just as a new item does. executeBindings() reloads the image on bit 0x1 or a full
 * rebind (0x8), and attaches the click callback only on a full rebind. The handler (0x2) and
 * position (0x4) affect no view and are read at click time.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.img.ImageViewFunHorizontalItem;

public class ItemSearchHorizontalListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageViewFunHorizontalItem image;
    // variables
    @Nullable
    private Integer position;
    @Nullable
    private WishlistItemPresenter clickHandler;
    @Nullable
    private BaseListItemBean item;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set and is replaced with 0x8 by the constructor's invalidateAll(); it
     * is accessed only under this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ItemSearchHorizontalListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // One observable slot is reserved; setItem() fills slot 0 with the item itself.
        super(bindingComponent, root, 1);
        // Maps 2 tagged views: root layout at 0 and the image at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageViewFunHorizontalItem) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which executeBindings() treats as a full rebind.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((BaseListItemBean) variable);
        } else if (BR.listener == variableId) {
            setClickHandler((WishlistItemPresenter) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BaseListItemBean Item) {
        // Registering before storing moves the change listener from the old item to the new one,
        // so changes reported by an item that has been replaced no longer trigger rebinds.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable WishlistItemPresenter ClickHandler) {

        this.clickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((BaseListItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(BaseListItemBean Item, int fieldId) {
        // Only BR._all changes from the item mark it dirty, and returning true asks the base class
        // for a rebind; other field ids are ignored.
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
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps bits set during this pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemImage = null;
        BaseListItemBean item = this.item;
        WishlistItemPresenter clickHandler = this.clickHandler;
        Integer position = this.position;

        // 0x9 is item (0x1) or full rebind (0x8); a null item leaves itemImage null.
        if ((dirtyFlags & 0x9L) != 0) {


            if (item != null) {
                itemImage = item.image;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The shared itemSize is passed for both dimensions, so every row requests the same
            // size.
            ImageLoadHelper.loadImageSized(this.image, itemImage,
                    ImageViewFunHorizontalItem.itemSize, ImageViewFunHorizontalItem.itemSize);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full rebind and reads the current fields when the
            // row is clicked.
            this.rootLayout.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null handler makes the click do nothing; a null item or position is passed on
        // unchanged.
        BaseListItemBean item = this.item;
        Integer position = this.position;
        WishlistItemPresenter clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onProductClick(item, position);
        }
    }

    @NonNull
    public static ItemSearchHorizontalListBinding bind(@NonNull View view,
                                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's string; otherwise it throws.
        if (!"layout/item_search_horizontal_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHorizontalListBinding(bindingComponent, view);

    }
}
