/*
 * Shows one similar-goods row from a GoodsListItemBean (product name, image, final price and a
 * struck-through original price) and hands row clicks to a WishlistItemPresenter. The constructor
 * maps the five views, creates one click listener and schedules a first full pass. Setters and
 * item change notifications set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and updates only the views they
 * cover. The click path reads the current item and handler when the click happens, so neither has
 * to be set before the listener is attached.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

public class ItemFindSimilarBinding extends android.databinding.ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView image;
    @NonNull
    private final HorizontalLineTextView price;
    @NonNull
    public final TextView productName;
    @Nullable
    private final View.OnClickListener onClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView finalPrice;
    /**
     * Kept so that executeBindings and the click callback both use the latest item; it may be
     * null.
     */
    @Nullable
    private GoodsListItemBean item;
    @Nullable
    private WishlistItemPresenter clickHandler;

    // 0x1 item, 0x2 click handler, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemFindSimilarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, and setItem registers the item in slot 0.
        super(bindingComponent, root, 1);
        // Five bound views: index 0 is the root, 1 the image, 2 the name, 3 the final price and 4
        // the original price, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = ((ImageView) bindings[1]);
        // Clears the layout's binding tags now that each view is held in a field.
        this.image.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.price = ((HorizontalLineTextView) bindings[4]);
        this.price.setTag(null);
        this.finalPrice = ((TextView) bindings[3]);
        this.finalPrice.setTag(null);
        this.productName = ((TextView) bindings[2]);
        this.productName.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick() on click, so the handler and item are read at click
        // time, not when the listener is set.
        this.onClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because every mask in executeBindings
            // includes 0x4, so a full pass updates all views and attaches the listener.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Returns false for any id this layout does not bind and leaves the object unused; the
        // listener variable is routed to setClickHandler.
        if (BR.item == variableId) {
            setItem((GoodsListItemBean) variable);
        } else if (BR.listener == variableId) {
            setClickHandler((WishlistItemPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable GoodsListItemBean item) {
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

    public void setClickHandler(@Nullable WishlistItemPresenter clickHandler) {
        // Only _internalCallbackOnClick() reads the handler, so bit 0x2 causes no view update in executeBindings.
        this.clickHandler = clickHandler;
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
                return onChangeItem((GoodsListItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(GoodsListItemBean item, int fieldId) {
        // Only a change of all properties marks the item dirty; a notification for a single field
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        java.lang.String itemImage = null;
        java.lang.String itemFinalPrice = null;
        com.dalsalor.maxnina.work.product.domain.GoodsListItemBean item = this.item;
        com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter clickHandler = this.clickHandler;
        java.lang.String itemPrice = null;
        boolean itemFinalPriceItemPrice = false;
        java.lang.String itemProductName = null;

        // Mask 0x5 is the item bit or the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item all four strings stay null, so the text views are cleared and
                // the two prices compare equal.
                if (item != null) {
                    itemProductName = item.product_name;
                    itemImage = item.image;
                    itemFinalPrice = item.final_price;
                    itemPrice = item.price;
                }


                // TextUtils.equals treats two nulls as equal. Example: final_price "9.99" and
                // price "12.00" give false, so the price view keeps "12.00"; both "9.99" give true
                // and the price view gets "".
                itemFinalPriceItemPrice = TextUtils.equals(itemFinalPrice, itemPrice);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemFinalPriceItemPrice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // no struck-through price when nothing is discounted
                itemPrice = itemFinalPriceItemPrice ? "" : itemPrice;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Also called, with null, when the item or its image is null.
            ImageLoadHelper.loadImageAsGif(this.image, itemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, itemPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPrice, itemFinalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, itemProductName);
        }
        // The same listener object lives as long as the binding, so it is attached only on a full
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Fields are read at click time; item may be null and is passed through unchanged.
        com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        com.dalsalor.maxnina.work.product.domain.GoodsListItemBean item = this.item;
        clickHandlerJavaLangObjectNull = clickHandler != null;


        // With no handler set, the click does nothing.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.openDetails(item);
        }
    }

    @NonNull
    public static ItemFindSimilarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of this layout.
        if (!"layout/item_find_similar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFindSimilarBinding(bindingComponent, view);
    }

}
