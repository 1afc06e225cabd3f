/*
 * Shows one flash-sale row from a FlashSaleItemBean: image, name, sold count, discount label, a
 * list price built from symbol and final price, and a struck-through original price. Clicks on the
 * row and on its button go separately to a FlashSaleItemClick. Dirty bits in mDirtyFlags decide
 * what executeBindings refreshes: the item bit and the full-rebind bit refresh every item-driven
 * view. Bit 0x4, set when the item reports field id 108, refreshes only the list price and the
 * struck-through price. Setters and change notifications set bits under the object lock and
 * request a rebind, and executeBindings takes and clears them in one step. Clicks read the
 * listener and item when they happen.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.work.product.domain.FlashSaleItemBean;
import com.dalsalor.maxnina.work.product.list.flashsale.FlashSaleListLoader;
import com.dalsalor.maxnina.work.widget.tv.TextViewListPrice;

public class ItemFlashSaleListBinding extends android.databinding.ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView soldText;
    @Nullable
    private final View.OnClickListener rootClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextViewListPrice listPrice;
    @Nullable
    private final View.OnClickListener buttonClickListener;
    @NonNull
    public final HorizontalLineTextView strikePrice;
    @NonNull
    public final TextView productName;
    /**
     * Read by executeBindings and by both click branches; may be null.
     */
    @Nullable
    private FlashSaleItemBean item;
    @Nullable
    private FlashSaleListLoader.FlashSaleItemClick listener;

    // 0x1 item, 0x2 listener, 0x4 item field 108 changed, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemFlashSaleListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, and setItem registers the item in slot 0.
        super(bindingComponent, root, 1);
        // Eight bound views, from index 0 for the root to 7 for the sold text, matching the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.actionButton = ((Button) bindings[6]);
        // Clears the layout's binding tags now that each view is held in a field.
        this.actionButton.setTag(null);
        this.image = ((ImageView) bindings[1]);
        this.image.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.soldText = ((TextView) bindings[7]);
        this.soldText.setTag(null);
        this.discountText = ((TextView) bindings[3]);
        this.discountText.setTag(null);
        this.listPrice = ((TextViewListPrice) bindings[5]);
        this.listPrice.setTag(null);
        this.strikePrice = ((HorizontalLineTextView) bindings[4]);
        this.strikePrice.setTag(null);
        this.productName = ((TextView) bindings[2]);
        this.productName.setTag(null);
        setRootTag(root);
        this.rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick(), which maps them to click types 0 and 1.
        this.buttonClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the masks 0xd and 0x9 and the listener mask, so a full pass
            // refreshes every view and attaches both listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id this layout does not bind; the listener variable is routed to
        // setListener.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((FlashSaleItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((FlashSaleListLoader.FlashSaleItemClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FlashSaleItemBean item) {
        // Stops observing the previous item and starts observing this one in slot 0, so its
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable FlashSaleListLoader.FlashSaleItemClick listener) {
        // Bit 0x2 is in none of the masks tested by executeBindings; the click branches read this
        // field directly.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((FlashSaleItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(FlashSaleItemBean item, int fieldId) {
        // A change of all properties sets the item bit and refreshes every item-driven view, field
        // 108 sets only 0x4, and any other field returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.product.domain.FlashSaleItemBean item = this.item;
        java.lang.String itemSymbol = null;
        java.lang.String itemProductName = null;
        java.lang.String itemWithoutCurrencyFinalPrice = null;
        java.lang.String itemImage = null;
        com.dalsalor.maxnina.work.product.list.flashsale.FlashSaleListLoader.FlashSaleItemClick listener = this.listener;
        java.lang.String itemWithoutCurrencyPrice = null;
        int itemDiscountVisibleInt0Int8;
        java.lang.String itemDiscountAndroidContentResourcesGetStringRString;
        boolean itemFinalPriceItemPrice;
        java.lang.String itemSalesTotalAndroidContentResourcesGetStringRString;
        int itemStrikePriceGoneInt8Int0;


        // Mask 0xd is the item bit, the field-108 bit or the full-rebind bit; only the three price
        // fields are read at this level.
        if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    itemSymbol = item.symbol;
                    itemWithoutCurrencyFinalPrice = item.without_currency_final_price;
                    itemWithoutCurrencyPrice = item.without_currency_price;
                }
            // Two nulls count as equal. Example: final "15" and price "20" give false; both "20"
            // give true.
            itemFinalPriceItemPrice = TextUtils.equals(itemWithoutCurrencyFinalPrice, itemWithoutCurrencyPrice);
            if((dirtyFlags & 0xdL) != 0) {
                if(itemFinalPriceItemPrice) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Mask 0x9 leaves out 0x4, so a change to field 108 alone does not recompute
            // visibility, image, name, sold text or discount.
            if ((dirtyFlags & 0x9L) != 0) {
                boolean itemWithoutCurrencyPriceEmpty = TextUtils.isEmpty(itemWithoutCurrencyPrice);
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemWithoutCurrencyPriceEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: a null or empty without_currency_price hides strikePrice with GONE,
                // while "20" shows it.
                itemStrikePriceGoneInt8Int0 = itemWithoutCurrencyPriceEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            } else {
                itemStrikePriceGoneInt8Int0 = 0;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                java.lang.String itemSalesTotal;
                java.lang.String itemDiscount;
                if (item != null) {
                    itemSalesTotal = item.sales_total;
                    itemProductName = item.product_name;
                    itemImage = item.image;
                    itemDiscount = item.discount;
                } else {
                    itemDiscount = null;
                    itemImage = null;
                    itemProductName = null;
                    itemSalesTotal = null;
                }
                // Both labels are format strings filled with sales_total and discount; with a null
                // item the arguments are null.
                itemSalesTotalAndroidContentResourcesGetStringRString = soldText.getResources().getString(R.string.sold_k773, itemSalesTotal);
                itemDiscountAndroidContentResourcesGetStringRString = discountText.getResources().getString(R.string.off_k775, itemDiscount);
                boolean itemDiscountEmpty = TextUtils.isEmpty(itemDiscount);
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemDiscountEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The discount label is hidden when discount is null or empty.
                itemDiscountVisibleInt0Int8 = itemDiscountEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            } else {
                itemDiscountVisibleInt0Int8 = 0;
                itemSalesTotalAndroidContentResourcesGetStringRString = null;
                itemDiscountAndroidContentResourcesGetStringRString = null;
            }
        } else {
            itemStrikePriceGoneInt8Int0 = 0;
            itemSymbol = null;
            itemWithoutCurrencyFinalPrice = null;
            itemDiscountVisibleInt0Int8 = 0;
            itemSalesTotalAndroidContentResourcesGetStringRString = null;
            itemFinalPriceItemPrice = false;
            itemDiscountAndroidContentResourcesGetStringRString = null;
        }

        if ((dirtyFlags & 0xdL) != 0) {
                // no struck-through price when nothing is discounted
                if (itemFinalPriceItemPrice) {
                    itemWithoutCurrencyPrice = "";
                }
        } else {
            itemWithoutCurrencyPrice = null;
        }
        // Both listener objects live as long as the binding, so they are attached only on a full
        // pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(this.buttonClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageLoadHelper.loadImageAsGif(this.image, itemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.soldText, itemSalesTotalAndroidContentResourcesGetStringRString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, itemDiscountAndroidContentResourcesGetStringRString);
            this.discountText.setVisibility(itemDiscountVisibleInt0Int8);
            // Combined with the text set below: price "20" and final "15" show "20" struck
            // through; both "20" leave the view visible but empty; an empty price hides it.
            this.strikePrice.setVisibility(itemStrikePriceGoneInt8Int0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, itemProductName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The currency symbol and the final price go to the span setter as separate arguments.
            TextViewListPrice.setSpanTextCheckout(this.listPrice, itemSymbol, itemWithoutCurrencyFinalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.strikePrice, itemWithoutCurrencyPrice);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Source 2 is the action button and 1 the row; both pass the item even when it is null and
        // do nothing when no listener is set.
        switch(sourceId) {
            case  2 : {
        com.dalsalor.maxnina.work.product.list.flashsale.FlashSaleListLoader.FlashSaleItemClick listener = this.listener;
        com.dalsalor.maxnina.work.product.domain.FlashSaleItemBean item = this.item;
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemClick(item, 1);
        }
        break;
            }
            case  1 : {
        com.dalsalor.maxnina.work.product.list.flashsale.FlashSaleListLoader.FlashSaleItemClick listener = this.listener;
        com.dalsalor.maxnina.work.product.domain.FlashSaleItemBean item = this.item;
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemClick(item, 0);
        }
        break;
            }
        }
    }

    @NonNull
    public static ItemFlashSaleListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of this layout.
        if (!"layout/item_flash_sale_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFlashSaleListBinding(bindingComponent, view);
    }

}
