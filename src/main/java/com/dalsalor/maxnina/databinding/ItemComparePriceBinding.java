/*
 * Binds one row of a price comparison: the message's price, total and retailer texts, with the
 * retailer coloured according to whether the message has an external link. setMessage or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings reads and clears
 * those bits, then rewrites the three texts and the colour together. inflate builds the row from
 * its layout and hands the root to bind, which checks the root's tag before constructing the
 * binding.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;

public class ItemComparePriceBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_shipping_price, 4);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView totalView;
    @NonNull
    public final TextView retailerView;
    @NonNull
    public final TextView shippingPriceView;
    // variables
    @Nullable
    private GoodsDetailsBean.ComparePriceBean.MessageBean message;

    /**
     * Dirty bits: 0x1 means message was set and 0x2 means rebind everything. Within
     * executeBindings, the higher bits 0x4 and 0x8 on the local copy record which colour branch
     * was taken.
     */
    private long mDirtyFlags = -1;

    public ItemComparePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means the layout has no observable fields, so onFieldChange returns false for
        // every call.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.priceView = (TextView) bindings[1];
        this.priceView.setTag(null);
        this.totalView = (TextView) bindings[2];
        this.totalView.setTag(null);
        this.retailerView = (TextView) bindings[3];
        this.retailerView.setTag(null);
        this.shippingPriceView = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The accepted variable id is compareMessage, not message, so callers must set the message
        // under that id. Any other id returns false.
        if (BR.compareMessage == variableId) {
            setMessage((GoodsDetailsBean.ComparePriceBean.MessageBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable GoodsDetailsBean.ComparePriceBean.MessageBean message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.compareMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the pending bits under the lock, so a setMessage call during this
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String total = null;
        java.lang.String price = null;
        java.lang.String retailer = null;
        com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean.ComparePriceBean.MessageBean message = this.message;
        java.lang.String external_link = null;

        int externalLinkRetailerViewColor = 0;
        boolean externalLinkEmpty = false;

        // 0x3 covers a new message or a full rebind. With a null message, every text stays null
        // and the link counts as empty.
        if ((dirtyFlags & 0x3L) != 0) {


            if (message != null) {
                // read message.external_link
                external_link = message.external_link;
                // read message.price
                price = message.price;
                // read message.retailer
                retailer = message.retailer;
                // read message.total
                total = message.total;
            }

            // TextUtils.isEmpty treats null and "" alike, so a message without a link and a
            // missing message both lead to the black colour.
            externalLinkEmpty = TextUtils.isEmpty(external_link);
            if ((dirtyFlags & 0x3L) != 0) {
                if (externalLinkEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Example: an external_link of "" gives black_333, and any non-empty link gives
            // blue_40a7f1. Both colours are read through the retailer view's resources.
            externalLinkRetailerViewColor = externalLinkEmpty ? getColorFromResource(this.retailerView, R.color.black_333) : getColorFromResource(this.retailerView, R.color.blue_40a7f1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, price);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, total);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.retailerView, retailer);
            // The colour is set in the same block as the texts, so colour and text always come
            // from the same message snapshot.
            this.retailerView.setTextColor(externalLinkRetailerViewColor);
        }
    }

    @NonNull
    public static ItemComparePriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the library's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComparePriceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself. bind then checks the layout tag on that root.
        return bind(inflater.inflate(R.layout.item_compare_price, null, false), bindingComponent);
    }

    @NonNull
    public static ItemComparePriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException before any view is cast.
        if (!"layout/item_compare_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemComparePriceBinding(bindingComponent, view);
    }

}
