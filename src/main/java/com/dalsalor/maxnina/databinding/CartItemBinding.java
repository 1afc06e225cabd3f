/*
 * Binds one shopping-cart row to a cart item bean, its adapter position and two listeners. Three
 * observables on the item (stock count, item count, selected flag) are registered in slots 0 to 2.
 * Their changes, and the four setters, set bits in dirtyFlags under the object lock and request a
 * rebind. executeBindings() snapshots the bits and derives display values: the out-of-stock icon,
 * a dimmed row when the count exceeds stock, the delete-or-decrease icon and the gift or share
 * marker. It then writes only the views whose inputs changed. Clicks on the row and the two
 * quantity buttons reach the click listener with an action code, and a long click reaches the
 * long-click listener.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.work.home.ThreeFragment;
import com.dalsalor.maxnina.work.pay.domain.ShopCartItemBean;

public class CartItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Read by executeBindings() and copied into locals by the callbacks. Setting one marks its own
     * bit: item 0x8, listener 0x10, position 0x20, longClickListener 0x40.
     */
    private Integer position;
    private ShopCartItemBean item;
    private ThreeFragment.CartItemClickListener listener;
    private ThreeFragment.CartItemLongClickListener longClickListener;

    /**
     * Holds every bit until the constructor's invalidateAll() replaces it with the first-pass bit.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView colorSizeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView decreaseButton;
    @NonNull
    public final TextView finalPriceText;
    @NonNull
    public final ImageView increaseButton;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final HorizontalLineTextView priceText;
    @NonNull
    private final ImageView outOfStockIcon;
    @NonNull
    private final TextView stockLeftText;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the views only on the first pass. The click
     * ones carry the source id that _internalCallbackOnClick(int, View) switches on.
     */
    private final View.OnLongClickListener itemLongClickListener;
    private final View.OnClickListener decreaseClickListener;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener increaseClickListener;

    public CartItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots (stockCount, itemCount, isSelected), and 11 is the
        // number of views mapBindings returns. The array indexes below must match those views,
        // with the root ConstraintLayout at 0.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outOfStockIcon = (ImageView) bindings[10];
        this.outOfStockIcon.setTag(null);
        this.stockLeftText = (TextView) bindings[4];
        this.stockLeftText.setTag(null);
        this.colorSizeText = (TextView) bindings[3];
        this.colorSizeText.setTag(null);
        this.countText = (TextView) bindings[8];
        this.countText.setTag(null);
        this.finalPriceText = (TextView) bindings[6];
        this.finalPriceText.setTag(null);
        this.decreaseButton = (ImageView) bindings[9];
        this.decreaseButton.setTag(null);
        this.productNameText = (TextView) bindings[2];
        this.productNameText.setTag(null);
        this.increaseButton = (ImageView) bindings[7];
        this.increaseButton.setTag(null);
        this.priceText = (HorizontalLineTextView) bindings[5];
        this.priceText.setTag(null);


        setRootTag(root);
        // listeners
        this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.decreaseClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Source ids must match the cases in _internalCallbackOnClick(int, View): 1 is the row, 3 increase, 4 decrease,
        // and 2 is the long click.
        this.itemLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        this.increaseClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the first-pass bit; it forces every branch of executeBindings() and attaches the four
            // listeners.
            dirtyFlags = 0x80L;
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
            setItem((ShopCartItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((ThreeFragment.CartItemClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.longClickListener == variableId) {
            setLongClickListener((ThreeFragment.CartItemLongClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x8 is inside every data mask in executeBindings(), so a new item recomputes the whole row
     * and re-points all three observable slots at the new item's fields.
     */
    public void setItem(@Nullable ShopCartItemBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * 0x10 appears in no mask of executeBindings(), so a new listener causes no view update. The
     * click callbacks read the field at the time of each click.
     */
    public void setListener(@Nullable ThreeFragment.CartItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Like the listeners, bit 0x20 updates no view; the position is only forwarded by the click
     * callbacks.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setLongClickListener(@Nullable ThreeFragment.CartItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The observable type cast here must match the slot used in executeBindings(): slot 0
                // stockCount, 1 itemCount, 2 isSelected.
                return onChangeStockCount((ObservableFloat) object, fieldId);
            case 1 :
                return onChangeItemCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each slot handler reacts only to a whole-object notification (BR._all). It sets that slot's
     * bit (0x1 stock, 0x2 count, 0x4 selected) and returns true to request a rebind.
     */
    private boolean onChangeStockCount(ObservableFloat StockCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCount(ObservableInt ItemCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so changes made during the pass wait
            // for the next rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.pay.domain.ShopCartItemBean item = this.item;
        // field currentStockCount
        ObservableFloat currentStockCount = null;
        java.lang.String itemProductName = null;
        java.lang.String itemCountText = null;
        java.lang.String itemImage = null;
        java.lang.String itemFinalPrice = null;
        // item count is larger than the stock
        boolean overStock = false;
        // field currentItemCount
        ObservableInt currentItemCount = null;
        float rootAlpha = 0f;
        android.graphics.drawable.Drawable outOfStockDrawable = null;
        com.dalsalor.maxnina.work.home.ThreeFragment.CartItemClickListener listener = this.listener;
        java.lang.String itemPrice = null;
        android.graphics.drawable.Drawable decreaseDrawable = null;
        java.lang.Integer position = this.position;
        com.dalsalor.maxnina.work.home.ThreeFragment.CartItemLongClickListener longClickListener = this.longClickListener;
        int outOfStockVisibility = 0;
        java.lang.String itemColorAndSize = null;
        float currentStockCountValue = 0f;
        boolean isGift;
        android.graphics.drawable.Drawable rootBackground;
        int priceVisibility;

        // 0x8f collects the three observable bits, the item bit and the first-pass bit; the
        // listener and position bits never reach this block.
        if ((dirtyFlags & 0x8fL) != 0) {
            // Stock and count are read together when either of them, the item or the first pass
            // changed, because overStock needs both values.
            if ((dirtyFlags & 0x8bL) != 0) {
                if (item != null) {
                    // read item.stockCount
                    currentStockCount = item.stockCount;
                    // read item.itemCount
                    currentItemCount = item.itemCount;
                }
                // Re-points slots 0 and 1 at the current item's observables, so a later change to
                // stockCount or itemCount comes back through onFieldChange().
                updateRegistration(0, currentStockCount);
                updateRegistration(1, currentItemCount);


                if (currentStockCount != null) {
                    // read currentStockCount.get()
                    currentStockCountValue = currentStockCount.get();
                }
                // A missing item or itemCount counts as 0, and a missing stockCount as 0.0.
                int currentItemCountValue = currentItemCount != null ? currentItemCount.get() : 0;
                if ((dirtyFlags & 0x89L) != 0) {
                    // read currentStockCount.get() < 1
                    boolean currentStockCountLtOne = currentStockCountValue < 1.0F;
                    if ((dirtyFlags & 0x89L) != 0) {
                        if (currentStockCountLtOne) {
                            dirtyFlags |= 0x20000L | 0x20000000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L | 0x10000000L;
                        }
                    }
                    outOfStockDrawable = currentStockCountLtOne ? getDrawableFromResource(outOfStockIcon, R.drawable.out_of_stock) : null;
                    outOfStockVisibility = currentStockCountLtOne ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    itemCountText = String.valueOf(currentItemCountValue);
                    // read currentItemCount == 1
                    boolean currentItemCountEq1 = currentItemCountValue == 1;
                    if ((dirtyFlags & 0x8aL) != 0) {
                        if (currentItemCountEq1) {
                            dirtyFlags |= 0x200000L;
                        }
                        else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    decreaseDrawable = currentItemCountEq1 ? getDrawableFromResource(decreaseButton, R.drawable.shop_bag_delete) : getDrawableFromResource(decreaseButton, R.drawable.shop_bag_decrease);
                }
                // read currentItemCount > currentStockCount.get()
                overStock = currentItemCountValue > currentStockCountValue;
                if ((dirtyFlags & 0x8bL) != 0) {
                    if (overStock) {
                        dirtyFlags |= 0x2000L | 0x8000L | 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x4000000L;
                    }
                }
                rootAlpha = overStock ? 0.5F : 1.0F;
            }
            // The plain item fields are not observable, so they are re-read only when the item
            // itself or the first pass is dirty.
            if ((dirtyFlags & 0x88L) != 0) {
                int itemIsGift;
                if (item != null) {
                    itemProductName = item.product_name;
                    itemImage = item.image;
                    itemFinalPrice = item.final_price;
                    itemPrice = item.price;
                    itemIsGift = item.is_gift;
                    itemColorAndSize = item.colorAndSize;
                } else {
                    itemColorAndSize = null;
                    itemIsGift = 0;
                    itemPrice = null;
                    itemFinalPrice = null;
                    itemImage = null;
                    itemProductName = null;
                }
                // TextUtils.equals treats two nulls as equal, so a null item also hides priceText.
                // Equal prices make it INVISIBLE, which keeps its space in the layout, rather than
                // GONE.
                boolean samePrice = TextUtils.equals(itemFinalPrice, itemPrice);
                // Only an is_gift of exactly 1 counts as a gift. The non-gift branch below sets
                // 0x400000, which later enables the share check.
                isGift = itemIsGift == 1;
                if ((dirtyFlags & 0x88L) != 0) {
                    if (samePrice) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x88L) != 0) {
                    if (isGift) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                priceVisibility = samePrice ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These defaults are never applied, because priceText and the name drawable are
                // only written under the 0x88 mask, which is off here.
                isGift = false;
                priceVisibility = 0;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                // read item != null ? item.isSelected : null
                android.databinding.ObservableBoolean itemIsSelected = (item) != (null) ? item.isSelected : null;
                updateRegistration(2, itemIsSelected);
                boolean itemIsSelectedGet = itemIsSelected != null ? itemIsSelected.get() : false;
                if ((dirtyFlags & 0x8cL) != 0) {
                    if (itemIsSelectedGet) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                rootBackground = itemIsSelectedGet ? getDrawableFromResource(rootLayout, R.drawable.sp_grey_e5_disabled_bg) : getDrawableFromResource(rootLayout, R.drawable.sp_white_bg);
            } else {
                rootBackground = null;
            }
        } else {
            isGift = false;
            priceVisibility = 0;
            rootBackground = null;
        }
        android.graphics.drawable.Drawable shareDrawable;
        // 0x400000 is set only for a non-gift item, so the share icon is looked up only when the
        // gift icon cannot apply. is_share must be exactly 1.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read (item != null ? item.is_share : 0) == 1
            boolean isShare = ((item) != (null) ? item.is_share : 0) == 1;
            if ((dirtyFlags & 0x400000L) != 0) {
                if (isShare) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            shareDrawable = isShare ? getDrawableFromResource(productNameText, R.drawable.share_buy_ic) : null;
        } else {
            shareDrawable = null;
        }
        java.lang.String stockLeftString;
        // 0x8000000 is set only on the overStock branch. The text is built from the stock
        // truncated to an int, so 2.7 becomes 2.
        if ((dirtyFlags & 0x8000000L) != 0) {
            String stockCountText = String.valueOf((int) currentStockCountValue);
            stockLeftString = stockLeftText.getResources().getString(R.string.only_left_in_stock_k767, stockCountText);
        } else {
            stockLeftString = null;
        }
        boolean hasStock;
        // 0x2000 also marks the overStock branch; only a positive stock can make the left-in-stock
        // text visible.
        if ((dirtyFlags & 0x2000L) != 0) {
            hasStock = currentStockCountValue > 0.0F;
        } else {
            hasStock = false;
        }
        int stockLeftVisibility;
        // Clears both results when the row is not over stock. Count 3 with stock 2.0 shows the
        // text with 2, VISIBLE. Count 3 with stock 0 is over stock but hasStock is false, so the
        // text is GONE and only the out-of-stock icon shows.
        if ((dirtyFlags & 0x8bL) != 0) {
            if (!overStock) {
                hasStock = false;
            }
            if (!overStock) {
                stockLeftString = null;
            }
            if ((dirtyFlags & 0x8bL) != 0) {
                if (hasStock) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            stockLeftVisibility = hasStock ? View.VISIBLE : View.GONE;
        } else {
            stockLeftString = null;
            stockLeftVisibility = 0;
        }
        // gift icon wins over the share icon
        android.graphics.drawable.Drawable productNameDrawable = (dirtyFlags & 0x88L) != 0 ? isGift ? getDrawableFromResource(productNameText, R.drawable.item_free_gift_ic) : shareDrawable : null;

        // batch finished
        if ((dirtyFlags & 0x88L) != 0) {

            // Every view that depends on the item's plain fields is written together, on each item
            // change or on the first pass.
            ImageLoadHelper.loadImageAsBitmap(this.productImage, itemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.colorSizeText, itemColorAndSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceText, itemFinalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.productNameText, productNameDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, itemProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPrice);
            this.priceText.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            // View.setAlpha exists from API 11 on, so older builds leave the row fully opaque.
            if (getBuildSdkInt() >= 11) {
                // api target 11

                rootLayout.setAlpha(rootAlpha);
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockLeftText, stockLeftString);
            this.stockLeftText.setVisibility(stockLeftVisibility);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
        }
        // The listeners are attached on the first pass only. Later passes leave them in place, and
        // each click reads the current fields.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rootLayout.setOnClickListener(this.itemClickListener);
            this.rootLayout.setOnLongClickListener(this.itemLongClickListener);
            this.decreaseButton.setOnClickListener(this.decreaseClickListener);
            this.increaseButton.setOnClickListener(this.increaseClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.outOfStockIcon, outOfStockDrawable);
            this.outOfStockIcon.setVisibility(outOfStockVisibility);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemCountText);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.decreaseButton, decreaseDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Action codes passed on are 0 for the row (id 1), 2 for increase (id 3) and 1 for
        // decrease (id 4). The item and position may be null, and with no listener the click is
        // dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dalsalor.maxnina.work.pay.domain.ShopCartItemBean item = this.item;
                java.lang.Integer position = this.position;
                com.dalsalor.maxnina.work.home.ThreeFragment.CartItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onItemClick(item, position, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dalsalor.maxnina.work.pay.domain.ShopCartItemBean item = this.item;
                java.lang.Integer position = this.position;
                com.dalsalor.maxnina.work.home.ThreeFragment.CartItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onItemClick(item, position, 2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dalsalor.maxnina.work.pay.domain.ShopCartItemBean item = this.item;
                java.lang.Integer position = this.position;
                com.dalsalor.maxnina.work.home.ThreeFragment.CartItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onItemClick(item, position, 1);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.dalsalor.maxnina.work.pay.domain.ShopCartItemBean item = this.item;
        // longClickListener
        com.dalsalor.maxnina.work.home.ThreeFragment.CartItemLongClickListener longClickListener = this.longClickListener;
        // Returns false when there is no long-click listener, leaving the long click unconsumed.
        // sourceId is not checked, since id 2 is the only long-click source.
        return longClickListener != null ? longClickListener.onItemLongClick(item) : false;
    }

    @NonNull
    public static CartItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the item_cart layout tag at index 0.
        if (!"layout/item_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item.stockCount
        flag 1 (0x2L): item.itemCount
        flag 2 (0x4L): item.isSelected
        flag 3 (0x8L): item
        flag 4 (0x10L): listener
        flag 5 (0x20L): position
        flag 6 (0x40L): longClickListener
        flag 7 (0x80L): null
    flag mapping end*/
}
