/*
 * Binds one row of a price-comparison list. The row shows two texts: a price made from the shared
 * GlobalStore.title observable followed by the message's price, and the message's retailer.
 * Setting the message, or a change to GlobalStore.title, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and writes only the views they cover.
 * The observable is subscribed inside executeBindings, so its changes are heard only after the
 * first binding pass has run.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;

public class ItemCompareListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final HorizontalLineTextView priceView;
    @NonNull
    private final TextView retailerView;
    // variables
    @Nullable
    private GoodsDetailsBean.ComparePriceBean.MessageBean message;

    /**
     * Dirty bits: 0x1 means GlobalStore.title changed, 0x2 means message was set, and 0x4 means
     * rebind everything. The starting value of -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemCompareListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot. Slot 0 is the GlobalStore.title field, which is
        // subscribed in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        // Places the layout's three views (root, price, retailer) into an array by binding index,
        // so the indices 0 to 2 used below must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.priceView = (HorizontalLineTextView) bindings[1];
        this.priceView.setTag(null);
        this.retailerView = (TextView) bindings[2];
        this.retailerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because bit 0x4 alone is enough: every mask
            // tested in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including an observable change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the message variable is accepted; any other id returns false and changes nothing. A
        // value of the wrong type fails at the cast with ClassCastException.
        if (BR.message == variableId) {
            setMessage((GoodsDetailsBean.ComparePriceBean.MessageBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable GoodsDetailsBean.ComparePriceBean.MessageBean message) {
        this.message = message;
        synchronized (this) {
            // Bit 0x2 marks both the price and the retailer text, because both are read from
            // message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPriceChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) of GlobalStore.title sets bit 0x1. Other field ids
     * return false and cause no rebind. Returning true tells the base class that the views need
     * rebinding.
     */
    private boolean onPriceChanged(ObservableField<java.lang.String> GlobalStorePrice, int fieldId) {
        // field id 0 means all properties changed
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
            // Copies and zeroes the pending bits under the lock, so a setter that runs during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String price = null;
        ObservableField<java.lang.String> GlobalStorePrice = null;
        java.lang.String messagePrice = null;
        java.lang.String messageRetailer = null;
        com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean.ComparePriceBean.MessageBean message = this.message;

        // 0x7 covers all three bits, so the price text is recomputed on an observable change, a
        // new message or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

            // read GlobalStore.title
            GlobalStorePrice = GlobalStore.title;
            // Subscribes slot 0 to whatever object GlobalStore.title holds on each pass, so
            // reassigning that static field takes effect on the next rebind.
            updateRegistration(0, GlobalStorePrice);

            if (GlobalStorePrice != null) {
                // read GlobalStore.title.get()
                price = GlobalStorePrice.get();
            }
            if (message != null) {
                // read message.price
                messagePrice = message.price;
            }


            price = price + messagePrice;

            // The retailer depends only on message. A change to GlobalStore.title alone (flags
            // 0x1) therefore leaves retailerView untouched, since 0x6 needs a new message or a
            // full rebind.
            if ((dirtyFlags & 0x6L) != 0) {

                if (message != null) {
                    // read message.retailer
                    messageRetailer = message.retailer;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, price);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.retailerView, messageRetailer);
        }
    }

    @NonNull
    public static ItemCompareListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other tag, including none, ends in a
        // RuntimeException rather than a binding built on the wrong layout.
        if (!"layout/item_compare_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompareListBinding(bindingComponent, view);
    }

}
