/*
 * Binds one horizontal product card to a BaseListItemBean, showing the image, a discount badge,
 * the original price and the final price. A click on the whole card is forwarded to a
 * WishlistItemPresenter together with the row position. Setters and the item's change callbacks
 * set bits in dirtyFlags. executeBindings takes those bits under the lock and updates only the
 * views those bits reach. The item is registered in local field slot 0, so its own change events
 * can trigger a rebind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.img.ImageViewFunHorizontalItem;
import com.dalsalor.maxnina.work.widget.tv.TextViewListPrice;

/**
 * Acts as the Listener for its single click listener, so card clicks arrive in
 * _internalCallbackOnClick.
 */
public class ItemFunProductHorizontalListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageViewFunHorizontalItem productImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout discountLayout;
    @NonNull
    private final TextView discountText;
    @NonNull
    private final HorizontalLineTextView originalPriceText;
    @NonNull
    public final TextViewListPrice priceText;
    @Nullable
    private final View.OnClickListener productClickListener;
    @Nullable
    private WishlistItemPresenter clickHandler;
    @Nullable
    private Integer position;
    @Nullable
    private BaseListItemBean item;
    /**
     * 0x1 means the item was replaced or changed as a whole, 0x2 a new click handler, 0x4 a new
     * position, 0x8 field id 108 changed on the item, and 0x10 a full rebind. Higher bits are set
     * only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    public ItemFunProductHorizontalListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.productImage = (ImageViewFunHorizontalItem) bindings[1];
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountLayout = (LinearLayout) bindings[2];
        this.discountLayout.setTag(null);
        this.discountText = (TextView) bindings[3];
        this.discountText.setTag(null);
        this.originalPriceText = (HorizontalLineTextView) bindings[5];
        this.originalPriceText.setTag(null);
        this.priceText = (TextViewListPrice) bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        this.productClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough. Every mask in executeBindings contains 0x10 except 0x200,
            // and 0x200 is itself derived during the pass from the 0x11 branch.
            dirtyFlags = 0x10L;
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
        }
        else if (BR.listener == variableId) {
            setClick((WishlistItemPresenter) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BaseListItemBean item) {
        // The new item is registered in slot 0 before it is stored. Its change events then reach
        // onItemChanged, and those of the item it replaces no longer do.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClick(@Nullable WishlistItemPresenter clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 is in no mask in executeBindings, so no view changes. The handler is read
            // only when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Like the handler, position is read only in the click callback, and bit 0x4 updates
            // no view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((BaseListItemBean) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all marks the whole item (0x1). Field id 108 sets 0x8, which appears only in the 0x19
     * mask, so it refreshes the two price texts but not the image or the discount badge.
     */
    private boolean onItemChanged(BaseListItemBean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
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
        com.dalsalor.maxnina.work.product.domain.BaseListItemBean item = this.item;
        java.lang.String symbol = null;
        java.lang.String withoutCurrencyFinalPrice = null;
        java.lang.String itemImage = null;
        com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter clickHandler = this.clickHandler;
        int discountLayoutVisibility = 0;
        java.lang.String itemDiscount = null;
        java.lang.Integer position = this.position;
        java.lang.String itemWithoutCurrencyPrice = null;
        boolean pricesEqual;
        boolean itemDiscountEmpty;

        // 0x19 is the item bit, field 108 or a full rebind; these are the cases where the price
        // fields are re-read.
        if ((dirtyFlags & 0x19L) != 0) {
            if (item != null) {
                // read item.symbol
                symbol = item.symbol;
                // read item.without_currency_final_price
                withoutCurrencyFinalPrice = item.without_currency_final_price;
                // read item.without_currency_price
                itemWithoutCurrencyPrice = item.without_currency_price;
            }

            // TextUtils.equals treats two nulls as equal. A null item, or one with neither price
            // set, therefore counts as equal and gets an empty original price.
            pricesEqual = TextUtils.equals(itemWithoutCurrencyPrice, withoutCurrencyFinalPrice);
            if ((dirtyFlags & 0x19L) != 0) {
                if (pricesEqual) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // The image and discount depend on the item only, so field 108 on its own (0x8) does
            // not re-read them.
            if ((dirtyFlags & 0x11L) != 0) {
                if (item != null) {
                    // read item.image
                    itemImage = item.image;
                    // read item.discount
                    itemDiscount = item.discount;
                }

                // TextUtils.isEmpty is true for both null and an empty string. Example: discount
                // "20%" is not empty, so the badge is VISIBLE; an empty discount makes it GONE.
                itemDiscountEmpty = TextUtils.isEmpty(itemDiscount);
                if ((dirtyFlags & 0x11L) != 0) {
                    if (itemDiscountEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        // 0x200 is the bit that later allows discountText to be built from
                        // itemDiscount.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // read itemDiscountEmpty ? View.GONE : View.VISIBLE
                discountLayoutVisibility = itemDiscountEmpty ? View.GONE : View.VISIBLE;
            } else {
                itemDiscountEmpty = false;
            }
        } else {
            withoutCurrencyFinalPrice = null;
            pricesEqual = false;
            symbol = null;
            itemDiscountEmpty = false;
        }

        // read pricesEqual ? "" : item.without_currency_price
        java.lang.String originalPriceTextContext = ((dirtyFlags & 0x19L) != 0) ? (pricesEqual ? "" : itemWithoutCurrencyPrice) : null;
        // read itemDiscount.replace("%", "")
        java.lang.String discountTextContext = ((dirtyFlags & 0x200L) != 0 && itemDiscount != null) ? itemDiscount.replace("%", "") : null;
        // When the item branch ran with an empty discount, the text is forced to null while its
        // layout is set to GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            if (itemDiscountEmpty) {
                discountTextContext = null;
            }
        } else {
            discountTextContext = null;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            ImageLoadHelper.loadImageSized(this.productImage, itemImage, ImageViewFunHorizontalItem.itemSize, ImageViewFunHorizontalItem.itemSize);
            this.discountLayout.setVisibility(discountLayoutVisibility);
            TextViewBindingAdapter.setText(this.discountText, discountTextContext);
        }
        // The card's click listener depends on no variable, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(productClickListener);
        }
        // Uses the 0x19 mask, the same one that read the price fields and symbol, so these texts
        // never receive values from a branch that did not run.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.originalPriceText, originalPriceTextContext);
            TextViewListPrice.setSpanTextCheckout(this.priceText, symbol, withoutCurrencyFinalPrice);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dalsalor.maxnina.work.product.domain.BaseListItemBean item = this.item;
        java.lang.Integer position = this.position;
        com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onProductClick(item, position);
        }
    }

    @NonNull
    public static ItemFunProductHorizontalListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_fun_product_horizontal_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFunProductHorizontalListBinding(bindingComponent, view);
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
