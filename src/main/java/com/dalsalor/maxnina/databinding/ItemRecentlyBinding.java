/*
 * Binds one row of the recently browsed list from a GoodsBrowsingHistoryBean: image, name, final
 * price, original price, a check icon and a status icon. Clicks go to a
 * RecentlyFragment.RecentlyItemListener. The three setters mark bits 2 (item), 4 (listener) and 8
 * (position). The row also observes the item's ObservableInt checkedIndex, and a change to it sets
 * bit 1 through onFieldChange. invalidateAll sets bit 16, and executeBindings uses masks 19, 18
 * and 16 to choose which views to touch: the checked state drives the icons, while the item's own
 * fields fill the image and texts. Row clicks and status-icon clicks both arrive in
 * _internalCallbackOnClick, told apart by source id.
 */
package com.dalsalor.maxnina.databinding;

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
import com.dalsalor.maxnina.db.domain.GoodsBrowsingHistoryBean;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.personal.recently.RecentlyFragment;

public class ItemRecentlyBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final HorizontalLineTextView priceText;
    @NonNull
    private final ImageView statusIcon;
    @Nullable
    private final View.OnClickListener deleteClickListener;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private GoodsBrowsingHistoryBean item;
    @Nullable
    private RecentlyFragment.RecentlyItemListener callback;
    @Nullable
    private Integer position;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 16.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView finalPriceText;
    @NonNull
    public final TextView productNameText;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRecentlyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 reserves one observed-field slot, used as local field id 0 for the item's
        // checkedIndex.
        super(bindingComponent, view, 1);
        // Seven bound views: 0 root, 1 product image, 2 name, 3 final price, 4 original price, 5
        // status icon, 6 check icon.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.checkIcon = (ImageView) bindings[6];
        this.checkIcon.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (HorizontalLineTextView) bindings[4];
        this.priceText.setTag(null);
        this.statusIcon = (ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.finalPriceText = (TextView) bindings[3];
        this.finalPriceText.setTag(null);
        this.productNameText = (TextView) bindings[2];
        this.productNameText.setTag(null);
        setRootTag(view);
        // Source 2 is the status icon and source 1 the whole row; both land in _internalCallbackOnClick(int, View).
        this.deleteClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask in executeBindings (19, 18 and 16), so this bit alone refreshes
            // every view and both click listeners.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((GoodsBrowsingHistoryBean) variable);
            return true;
        } else if (BR.listener == variableId) {
            setCallback((RecentlyFragment.RecentlyItemListener) variable);
            return true;
        } else if (BR.position != variableId) {
            return false;
        } else {
            setPosition((Integer) variable);
            return true;
        }
    }

    /**
     * Bit 2 is in masks 19 and 18, so a new item refreshes the texts, the image and both icons,
     * and moves the checkedIndex observation to the new item.
     */
    public void setItem(@Nullable GoodsBrowsingHistoryBean item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setCallback(@Nullable RecentlyFragment.RecentlyItemListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Sets bit 8, which no mask in executeBindings includes; position is read only when the row is
     * clicked.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the checkedIndex registered in executeBindings, the only observed slot.
        switch (localFieldId) {
            case 0:
                return onCheckedIndexChanged((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCheckedIndexChanged(ObservableInt checkedIndex, int fieldId) {
        // Only a change reported as BR._all marks bit 1 and returns true to ask for a rebind; any
        // other field id is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String productUrl = null;
        GoodsBrowsingHistoryBean goodsBrowsingHistoryBean = this.item;
        String productName = null;
        String finalPrice = null;
        RecentlyFragment.RecentlyItemListener recentlyItemListener = this.callback;
        String prePrice = null;
        Integer integer = this.position;
        boolean samePrice;
        int statusVisibility;
        int checkVisibility;
        Drawable checkDrawable;
        // 0x13: checkedIndex or item changed, 0x12: item changed
        if ((dirtyFlags & 19) != 0) {
            // With bit 1 alone, when only checkedIndex changed, the else branch nulls the texts,
            // but they are not applied because the text updates below need mask 18.
            if ((dirtyFlags & 18) != 0) {
                if (goodsBrowsingHistoryBean != null) {
                    productUrl = goodsBrowsingHistoryBean.getImageUrl();
                    productName = goodsBrowsingHistoryBean.getProduct_name();
                    finalPrice = goodsBrowsingHistoryBean.getFinal_price();
                    prePrice = goodsBrowsingHistoryBean.getPrice();
                }
                // TextUtils.equals treats two nulls as equal, so a null item counts as having the
                // same price.
                samePrice = TextUtils.equals(finalPrice, prePrice);
                if ((dirtyFlags & 18) != 0) {
                    if (samePrice) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
            } else {
                productName = null;
                productUrl = null;
                prePrice = null;
                finalPrice = null;
                samePrice = false;
            }
            // This runs on every pass that matches mask 19, so after setItem the observed
            // checkedIndex belongs to the new item. A null item or null checkedIndex unregisters
            // slot 0 and reads as index 0.
            ObservableInt checkedIndex = goodsBrowsingHistoryBean != null ? goodsBrowsingHistoryBean.checkedIndex : null;
            updateRegistration(0, checkedIndex);
            int viewCheckedIndex = checkedIndex != null ? checkedIndex.get() : 0;
            boolean isSelected = viewCheckedIndex != 0;
            boolean unchecked = viewCheckedIndex == 0;
            boolean checked = viewCheckedIndex == 1;
            if ((dirtyFlags & 19) != 0) {
                if (isSelected) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 19) != 0) {
                if (unchecked) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 19) != 0) {
                if (checked) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // 4 is View.INVISIBLE and 0 is View.VISIBLE. Index 0 shows the status icon and hides
            // the check icon; index 1 hides the status icon and shows green_checked; any other
            // value, such as 2, hides the status icon and shows green_unchecked.
            statusVisibility = isSelected ? 4 : 0;
            checkVisibility = unchecked ? 4 : 0;
            checkDrawable = checked ? getDrawableFromResource(this.checkIcon, R.drawable.green_checked) : getDrawableFromResource(this.checkIcon, R.drawable.green_unchecked);
        } else {
            checkDrawable = null;
            productUrl = null;
            finalPrice = null;
            samePrice = false;
            productName = null;
            statusVisibility = 0;
            checkVisibility = 0;
        }
        // the crossed-out original price is left empty when it equals the final price
        String originalPriceText = (dirtyFlags & 18) != 0 ? FormatUtil.formatPrice(samePrice ? "" : prePrice) : null;
        if ((dirtyFlags & 19) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkDrawable);
            this.checkIcon.setVisibility(checkVisibility);
            this.statusIcon.setVisibility(statusVisibility);
        }
        // Example: price "20" with final price "15" gives priceText FormatUtil.formatPrice("20");
        // equal prices, or a null item, give formatPrice("").
        if ((dirtyFlags & 18) != 0) {
            // The product image loads through ImageLoadHelper.loadImageAsGif rather than as a
            // bitmap.
            ImageLoadHelper.loadImageAsGif(this.productImage, productUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, originalPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceText, finalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productName);
        }
        // Both click listeners are attached only on a full refresh; a later new item or listener
        // keeps the same listener objects.
        if ((dirtyFlags & 16) != 0) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
            this.statusIcon.setOnClickListener(this.deleteClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        GoodsBrowsingHistoryBean goodsBrowsingHistoryBean;
        Integer num;
        RecentlyFragment.RecentlyItemListener recentlyItemListener;
        boolean callbackBindingNull = false;
        // Source 1 is the row and source 2 the status icon, matching the listeners built in the
        // constructor; any other id does nothing.
        switch (sourceId) {
            case 1:
                goodsBrowsingHistoryBean = this.item;
                num = this.position;
                recentlyItemListener = this.callback;
                if (recentlyItemListener != null) {
                    callbackBindingNull = true;
                }
                if (callbackBindingNull) {
                    // position is unboxed here, so one must have been set before the row is
                    // clicked.
                    recentlyItemListener.onItemClick(goodsBrowsingHistoryBean, num.intValue());
                    return;
                }
                return;
            case 2:
                goodsBrowsingHistoryBean = this.item;
                recentlyItemListener = this.callback;
                if (recentlyItemListener != null) {
                    callbackBindingNull = true;
                }
                if (callbackBindingNull) {
                    // A tap on the status icon calls onAddToCart with the current item, which may
                    // be null; position is not used.
                    recentlyItemListener.onAddToCart(goodsBrowsingHistoryBean);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ItemRecentlyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker; any other tag, null included,
        // throws RuntimeException.
        if ("layout/item_recently_0".equals(view.getTag())) {
            return new ItemRecentlyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
