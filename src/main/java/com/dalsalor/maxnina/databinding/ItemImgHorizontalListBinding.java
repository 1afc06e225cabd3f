/*
 * Binds one horizontal product cell from a BaseListItemBean. The image is loaded at
 * ImageViewFunHorizontalItem.itemSize, the final price goes with the currency symbol to the
 * TextViewListPrice, and the original price is shown only when it differs from the final price.
 * The bean is observed in slot 0: a whole-bean change sets bit 0x1 and a change reported with
 * property id 108 sets bit 0x8. Both bits rewrite the price views, but only 0x1 reloads the image.
 * Clicks on the root ConstraintLayout go to a WishlistItemPresenter with the item and position
 * read when the click happens, so the listener and position bits (0x2 and 0x4) change no view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.img.ImageViewFunHorizontalItem;
import com.dalsalor.maxnina.work.widget.tv.TextViewListPrice;

/**
 * Bits of dirtyFlags: 0x1 item swapped or whole bean changed, 0x2 listener, 0x4 position, 0x8
 * property 108 changed, 0x10 everything; 0x20 and 0x40 appear only in the local copy inside
 * executeBindings.
 */
public class ItemImgHorizontalListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageViewFunHorizontalItem imageView;
    @NonNull
    public final TextViewListPrice finalPriceView;
    private long dirtyFlags = -1;
    @Nullable
    private BaseListItemBean item;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final HorizontalLineTextView originalPriceView;
    @Nullable
    private WishlistItemPresenter listener;
    @Nullable
    private Integer position;
    @Nullable
    private final View.OnClickListener clickListener;

    public ItemImgHorizontalListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observer slot 0 for the bound BaseListItemBean.
        super(bindingComponent, root, 1);
        // Four tagged views: index 0 root layout, 1 image, 2 final price, 3 original price.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = ((ImageViewFunHorizontalItem) bindings[1]);
        this.imageView.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.originalPriceView = ((HorizontalLineTextView) bindings[3]);
        this.originalPriceView.setTag(null);
        this.finalPriceView = ((TextViewListPrice) bindings[2]);
        this.finalPriceView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone enables every block in executeBindings, so it replaces any pending bits.
            dirtyFlags = 0x10L;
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
            setItem((BaseListItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((WishlistItemPresenter) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BaseListItemBean item) {
        // Registering before the field is stored moves the observer from the previous bean to the
        // new one; registering null only drops the old one.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Position is used only by the click callback, so this bit changes no view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setListener(@Nullable WishlistItemPresenter listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
        // BR._all means the whole bean may have changed, so it reuses the item bit, and the image
        // reloads as well.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock so a setter or bean change that runs during this
            // pass stays flagged for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String originalPriceViewWithout_currency_price = null;
        java.lang.String imageViewImage = null;
        boolean b_withoutCurrencyFinalPrice_without_currency_price = false;
        java.lang.String itemWithout_currency_final_price = null;
        com.dalsalor.maxnina.work.product.domain.BaseListItemBean item = this.item;
        java.lang.String originalPriceViewWithout_currency_priceTextViewWithoutCurrencyPrice = null;
        java.lang.String itemSymbol = null;
        com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter listener = this.listener;
        java.lang.Integer position = this.position;

        // 0x19 = 0x1 | 0x8 | 0x10, so an item change, property 108 or full invalidation re-reads
        // the symbol and both prices.
        if ((dirtyFlags & 0x19L) != 0) {


            if (item != null) {
                // read item.symbol
                itemSymbol = item.symbol;
                // read item.without_currency_final_price
                itemWithout_currency_final_price = item.without_currency_final_price;
                // read item.without_currency_price
                originalPriceViewWithout_currency_price = item.without_currency_price;
            }

            // TextUtils.equals treats two nulls as equal, so with a null item both prices are null
            // and the original price text becomes an empty string.
            b_withoutCurrencyFinalPrice_without_currency_price = TextUtils.equals(originalPriceViewWithout_currency_price, itemWithout_currency_final_price);
            // Records the chosen branch as 0x40 (equal) or 0x20 (different) in the local copy
            // only; this.dirtyFlags is not touched.
            if ((dirtyFlags & 0x19L) != 0) {
                if (b_withoutCurrencyFinalPrice_without_currency_price) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The image URL is read only for 0x11. With flags 0x8 alone, 0x8 & 0x11 is 0, so
            // imageViewImage stays null, and the load below is skipped under the same mask.
            if ((dirtyFlags & 0x11L) != 0) {
                if (item != null) {
                    // read item.image
                    imageViewImage = item.image;
                }
            }
        }
        // Example: a price of "25.00" against a final price of "20.00" shows "25.00", while
        // "20.00" against "20.00" shows "".
        if ((dirtyFlags & 0x19L) != 0) {
            // the original price is hidden when it equals the final price
            originalPriceViewWithout_currency_priceTextViewWithoutCurrencyPrice = b_withoutCurrencyFinalPrice_without_currency_price ? "" : originalPriceViewWithout_currency_price;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both sizes come from ImageViewFunHorizontalItem.itemSize, so the requested load is
            // square.
            ImageLoadHelper.loadImageSized(this.imageView, imageViewImage, com.dalsalor.maxnina.work.widget.img.ImageViewFunHorizontalItem.itemSize, com.dalsalor.maxnina.work.widget.img.ImageViewFunHorizontalItem.itemSize);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is attached only on full invalidation, so it is set once from the
            // constructor.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.originalPriceView, originalPriceViewWithout_currency_priceTextViewWithoutCurrencyPrice);
            // Symbol and final price are passed separately, and the final price is written even
            // when it equals the original price.
            com.dalsalor.maxnina.work.widget.tv.TextViewListPrice.setSpanTextCheckout(this.finalPriceView, itemSymbol, itemWithout_currency_final_price);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // item
        com.dalsalor.maxnina.work.product.domain.BaseListItemBean item = this.item;
        // position
        java.lang.Integer position = this.position;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter listener = this.listener;


        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is dropped; otherwise item and position are passed even when
        // null.
        if (listenerJavaLangObjectNull) {


            listener.onProductClick(item, position);
        }
    }

    @NonNull
    public static ItemImgHorizontalListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_img_horizontal_list is accepted; any other tag, or none,
        // throws.
        if (!"layout/item_img_horizontal_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImgHorizontalListBinding(bindingComponent, view);
    }

}
