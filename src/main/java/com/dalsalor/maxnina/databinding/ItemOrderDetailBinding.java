/*
 * Binds one order line from a HomeItemBean: the image, the product name with an optional gift
 * icon, the colour and size, a formatted quantity, a final price, and an original price in a
 * HorizontalLineTextView. Tapping the row asks a WishlistItemPresenter to open the item's details.
 * setItem() registers the bean in observer slot 0, so the bean's own change notifications mark bit
 * 1 dirty just as the setter does. executeBindings() reads the fields once, decides which price to
 * show and whether the original price is visible, and then writes every view together when the
 * item bit or the full-rebind bit is set. The click callback is attached only on a full rebind and
 * reads the current item and listener when the row is tapped.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

public class ItemOrderDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView quantity;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView finalPrice;
    @NonNull
    public final TextView name;
    @NonNull
    public final HorizontalLineTextView originalPrice;
    @NonNull
    public final TextView colorAndSize;
    
    @Nullable
    private WishlistItemPresenter listener;
    
    @Nullable
    private HomeItemBean item;
    
    // bits: 1 = item, 2 = listener, 4 = full rebind; higher bits record evaluated branches
    private long dirtyFlags = -1L;

    public ItemOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot is reserved, for the item bean registered in setItem().
        super(bindingComponent, root, 1);
        // Seven views, all located by their binding tags, with the root at index 0.
        Object[] views = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.image = (ImageView) views[1];
        this.image.setTag(null);
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        this.quantity = (TextView) views[6];
        this.quantity.setTag(null);
        this.finalPrice = (TextView) views[5];
        this.finalPrice.setTag(null);
        this.name = (TextView) views[2];
        this.name.setTag(null);
        this.originalPrice = (HorizontalLineTextView) views[4];
        this.originalPrice.setTag(null);
        this.colorAndSize = (TextView) views[3];
        this.colorAndSize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 4 alone passes both the 0x5 and the 0x4 checks, so every view and the click
                // listener are set again.
                dirtyFlags = 0x4L;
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
            setItem((HomeItemBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((WishlistItemPresenter) variable);
        }
        else {
            // An unknown id returns false, so the caller knows the variable is not for this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable HomeItemBean item) {
        // Registering before the field is stored moves the slot 0 observer from the old bean to
        // the new one, or drops it for null; later changes on the bean come back through
        // onFieldChange().
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable WishlistItemPresenter listener) {
        this.listener = listener;
        synchronized (this) {
            // No mask in executeBindings() includes bit 2, because the listener is read only when
            // a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((HomeItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(HomeItemBean Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty; any other field id
        // returns false.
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
        // Copying and clearing under the lock keeps bits set by setters during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeItemBean item = this.item;
        String itemProductName = null;
        boolean itemTypeInt1 = false;
        String itemImage = null;
        String itemNums = null;
        int itemType = 0;
        WishlistItemPresenter listener = this.listener;
        String itemPrice = null;
        int itemIsGift = 0;
        String itemColorAndSize = null;
        Drawable nameDrawable;
        String quantityText;
        // 0x5 is the item bit 1 or the full-rebind bit 4.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemProductName = item.product_name;
                itemImage = item.image;
                itemNums = item.nums;
                itemType = item.type;
                itemPrice = item.price;
                itemIsGift = item.is_gift;
                itemColorAndSize = item.colorAndSize;
            }
            // itemNums is the format argument of the string resource; with no item it is passed as
            // null.
            quantityText = this.quantity.getResources().getString(R.string.x_place_k997, itemNums);
            itemTypeInt1 = itemType == 1;
            boolean itemIsGiftInt1 = itemIsGift == 1;
            // These bits record the branch taken: 0x10 and 0x400 for type 1, and 0x8 and 0x200
            // otherwise. The 0x410 and 0x400 checks below read them, so the final price is fetched
            // only for type 1 items.
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemTypeInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsGiftInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // gift items show a gift icon next to the product name
            nameDrawable = itemIsGiftInt1 ? getDrawableFromResource(this.name, R.drawable.item_free_gift_ic) : null;
        } else {
            quantityText = null;
            nameDrawable = null;
        }
        String itemFinalPrice;
        boolean priceChanged;
        // Example: a type 1 item with final_price "80" and price "100" reaches this point with
        // 0x400 set, so priceChanged becomes true.
        if ((dirtyFlags & 0x410L) != 0) {
            if (item != null) {
                itemFinalPrice = item.final_price;
            } else {
                itemFinalPrice = null;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // TextUtils.equals treats two nulls as equal, so an item with neither price leaves
                // priceChanged false.
                priceChanged = !TextUtils.equals(itemFinalPrice, itemPrice);
            } else {
                priceChanged = false;
            }
        } else {
            priceChanged = false;
            itemFinalPrice = null;
        }
        int originalPriceVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // only type 1 items show a final price that may differ from the original one
            if (!itemTypeInt1) {
                itemFinalPrice = itemPrice;
            }
            if (!itemTypeInt1) {
                priceChanged = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (priceChanged) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // INVISIBLE keeps the view's space in the layout. With the example above the original
            // price is VISIBLE; a type 1 item whose final_price equals price, or any other type,
            // gets INVISIBLE.
            originalPriceVisibility = priceChanged ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These fallbacks are never written out, because the view updates below use the same
            // 0x5 mask.
            originalPriceVisibility = 0;
            itemFinalPrice = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With no item the image URL passed in is null.
            ImageLoadHelper.loadImageAsBitmap(this.image, itemImage);
            TextViewBindingAdapter.setText(this.quantity, quantityText);
            TextViewBindingAdapter.setText(this.finalPrice, itemFinalPrice);
            // The gift drawable is set before the name text, so both come from the same item.
            TextViewBindingAdapter.setDrawableStart(this.name, nameDrawable);
            TextViewBindingAdapter.setText(this.name, itemProductName);
            TextViewBindingAdapter.setText(this.originalPrice, itemPrice);
            this.originalPrice.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.colorAndSize, itemColorAndSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, so item or listener changes never replace the
            // callback.
            this.root.setOnClickListener(mCallback2);
        }
    }

    @NonNull
    public static ItemOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root as inflated from this layout; a mismatch throws.
        if (!"layout/item_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDetailBinding(bindingComponent, view);
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        HomeItemBean item = this.item;
        WishlistItemPresenter listener = this.listener;
        boolean listenerJavaLangObjectNull = false;
        
        
        listenerJavaLangObjectNull = (listener) != (null);
        // Without a listener a tap does nothing; a null item is still passed to openDetails() as
        // is.
        if (listenerJavaLangObjectNull) {
        
        
            listener.openDetails(item);
        }
    }
    
    
    /**
     * Created once in the constructor and shared by every rebind of this row.
     */
    private final View.OnClickListener mCallback2;
}
