/*
 * Binds one free-gift list row. A GoodsListItemBean supplies the image and price, the position and
 * selectedPosition pair picks the radio icon, and a click on clickArea goes to a
 * GoodsItemClickListener with the item and its position. Each setter sets one dirty bit and
 * requests a rebind; executeBindings clears the bits and refreshes only the views tied to them.
 * The goods bean itself is the only registered observable, so its BR._all notification re-runs the
 * image and price update.
 */
package com.dalsalor.maxnina.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class ItemFreeGiftBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {


    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageButton radioButton;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final FrameLayout clickArea;
    @android.support.annotation.NonNull
    private final com.dalsalor.maxnina.work.product.details.widget.ThreeItemImageView goodsImage;
    @android.support.annotation.NonNull
    private final android.widget.TextView priceText;
    // variables
    @android.support.annotation.Nullable
    private com.dalsalor.maxnina.work.product.domain.GoodsListItemBean goodsItem;
    @android.support.annotation.Nullable
    private com.dalsalor.maxnina.work.product.list.FreeGiftListUI.GoodsItemClickListener listener;
    /**
     * Compared with selectedPosition by value in executeBindings; either one may be null.
     */
    @android.support.annotation.Nullable
    private java.lang.Integer position;
    @android.support.annotation.Nullable
    private java.lang.Integer selectedPosition;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ItemFreeGiftBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observable slot, used only by goodsItem.
        super(bindingComponent, root, 1);
        // Five tagged views; index 0 is the root rootLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.radioButton = (android.widget.ImageButton) bindings[3];
        this.radioButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickArea = (android.widget.FrameLayout) bindings[1];
        this.clickArea.setTag(null);
        this.goodsImage = (com.dalsalor.maxnina.work.product.details.widget.ThreeItemImageView) bindings[2];
        this.goodsImage.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    /**
     * The constructor's invalidateAll replaces -1 with 0x10. Bits are 0x1 goodsItem, 0x2 listener,
     * 0x4 position, 0x8 selectedPosition and 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // BR.item, BR.listener, BR.position and BR.selectedPosition map to the four setters; any
        // other id returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setGoodsItem((com.dalsalor.maxnina.work.product.domain.GoodsListItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((com.dalsalor.maxnina.work.product.list.FreeGiftListUI.GoodsItemClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (BR.selectedPosition == variableId) {
            setSelectedPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsItem(@android.support.annotation.Nullable com.dalsalor.maxnina.work.product.domain.GoodsListItemBean GoodsItem) {
        // Registers the new bean in slot 0 before storing it, which drops any old bean's
        // registration, so the bean's own BR._all notifications set 0x1.
        updateRegistration(0, GoodsItem);
        this.goodsItem = GoodsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@android.support.annotation.Nullable com.dalsalor.maxnina.work.product.list.FreeGiftListUI.GoodsItemClickListener Listener) {
        // Bit 0x2 appears in no executeBindings mask, so a new listener updates no view. The click
        // callback reads the field when clicked and so uses the latest listener.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setPosition(@android.support.annotation.Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setSelectedPosition(@android.support.annotation.Nullable java.lang.Integer SelectedPosition) {
        this.selectedPosition = SelectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedPosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsItem((com.dalsalor.maxnina.work.product.domain.GoodsListItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts. A notification for a single property id returns false and does not
     * refresh the image or price.
     */
    private boolean onChangeGoodsItem(com.dalsalor.maxnina.work.product.domain.GoodsListItemBean GoodsItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        java.lang.String goodsItemGoodsImage = null;
        android.graphics.drawable.Drawable radioButtonDrawable = null;
        java.lang.String goodsItemFinalPrice = null;
        com.dalsalor.maxnina.work.product.list.FreeGiftListUI.GoodsItemClickListener listener = this.listener;
        java.lang.Integer selectedPosition = this.selectedPosition;
        com.dalsalor.maxnina.work.product.domain.GoodsListItemBean goodsItem = this.goodsItem;
        java.lang.String goodsItemFinalPrice1 = null;
        boolean positionBoolean0IInt0;
        boolean goodsItemFinalPriceInt0 = false;
        // Mask 0x11 covers a new or changed goodsItem, or a full rebind. A null bean gives a null
        // image and price. An empty or null final_price shows "0", so "19.9" shows as is and null
        // shows "0".
        if ((dirtyFlags & 0x11) != 0) {
                if(goodsItem != null) {
                    // read goodsItem.image
                    goodsItemGoodsImage = goodsItem.image;
                    // read goodsItem.final_price
                    goodsItemFinalPrice = goodsItem.final_price;
                }
            // read TextUtils.isEmpty(goodsItem.final_price)
            goodsItemFinalPriceInt0 = android.text.TextUtils.isEmpty(goodsItemFinalPrice);
            if((dirtyFlags & 0x11) != 0) {
                if(goodsItemFinalPriceInt0) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(goodsItem.final_price) ? "0" : goodsItem.final_price
                goodsItemFinalPrice1 = ((goodsItemFinalPriceInt0) ? ("0") : (goodsItemFinalPrice));
        }
        // Mask 0x1c covers position, selectedPosition or a full rebind. Integer.equals compares
        // values, so 2 against 2 gives orange_radio_ic, 2 against 3 gives grey_radio_ic, and both
        // null count as equal.
        if ((dirtyFlags & 0x1c) != 0) {

                    // read position == selectedPosition
                    positionBoolean0IInt0 = (position == null) ? (selectedPosition == null) : position.equals(selectedPosition);
                if((dirtyFlags & 0x1c) != 0) {
                    if(positionBoolean0IInt0) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read position == selectedPosition ? @drawable/orange_radio_ic : @drawable/grey_radio_ic
                    radioButtonDrawable = ((positionBoolean0IInt0) ? (getDrawableFromResource(this.radioButton, R.drawable.orange_radio_ic)) : (getDrawableFromResource(this.radioButton, R.drawable.grey_radio_ic)));
        }
        if ((dirtyFlags & 0x1c) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.radioButton, radioButtonDrawable);
        }
        // Only on a full rebind: the callback object never changes, so attaching it once is
        // enough.
        if ((dirtyFlags & 0x10) != 0) {

            this.clickArea.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x11) != 0) {

            // Passes the bean's image string, possibly null, to ImageLoadHelper.loadImage for
            // goodsImage.
            com.dalsalor.maxnina.base.adapter2.ImageLoadHelper.loadImage(this.goodsImage, goodsItemGoodsImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, goodsItemFinalPrice1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // goodsItem
        com.dalsalor.maxnina.work.product.domain.GoodsListItemBean goodsItem = this.goodsItem;
        // position
        java.lang.Integer position = this.position;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.dalsalor.maxnina.work.product.list.FreeGiftListUI.GoodsItemClickListener listener = this.listener;



        // sourceId is not checked because only one callback exists. With no listener the click
        // does nothing; goodsItem and position are passed on even when null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onItemClick(goodsItem, position);
        }
    }
    @android.support.annotation.NonNull
    public static ItemFreeGiftBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; any other tag, including null,
        // throws.
        if (!"layout/item_free_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFreeGiftBinding(bindingComponent, view);
    }
}
