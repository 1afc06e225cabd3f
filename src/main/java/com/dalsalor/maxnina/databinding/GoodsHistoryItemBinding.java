/*
 * Binds one browsing-history card: a product image, original and final price texts, a discount
 * label, a multicolor badge and a check icon, plus a click handler on the whole card. The setters
 * store the goods bean, the listener and the position, and each sets one dirty bit. The goods'
 * checkedIndex is an observable registered as field 0, so a change to it sets bit 1 through
 * onFieldChange. executeBindings snapshots and clears the bits, derives texts and visibilities
 * from the bean, and writes only the views whose inputs changed. Clicks route through one
 * OnClickListener to _internalCallbackOnClick, which hands the current goods and position to the
 * listener.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.adapter2.TextViewBinder;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.db.domain.GoodsBrowsingHistoryBean;
import com.dalsalor.maxnina.work.personal.recently.RecentlyFragment;
import com.dalsalor.maxnina.work.product.view.TriangleLabelView;

public class GoodsHistoryItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView checkIcon;
    private final CardView cardView;
    private final ImageView productImage;
    private final HorizontalLineTextView priceText;
    private final TextView finalPriceText;
    private final TriangleLabelView discountLabel;
    private final ImageView badgeImage;
    /**
     * Built once in the constructor with source id 1 and attached to the card on a full rebind; a
     * click on the card calls back into _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    private GoodsBrowsingHistoryBean goods;
    private RecentlyFragment.RecentlyItemListener itemListener;
    private Integer position;
    /**
     * Bits: 1 checked index, 2 goods, 4 listener, 8 position, 16 full rebind. The higher bits are
     * set only on the local copy inside executeBindings, to record which branch a value took.
     */
    private long dirtyFlags;

    public GoodsHistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which holds the goods' checkedIndex.
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        // Seven slots with no id map: index 0 is the card root and indices 1 to 6 are the tagged
        // child views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        checkIcon = (ImageView) bindings[6];
        checkIcon.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        productImage = (ImageView) bindings[1];
        productImage.setTag(null);
        priceText = (HorizontalLineTextView) bindings[2];
        priceText.setTag(null);
        finalPriceText = (TextView) bindings[3];
        finalPriceText.setTag(null);
        discountLabel = (TriangleLabelView) bindings[4];
        discountLabel.setTag(null);
        badgeImage = (ImageView) bindings[5];
        badgeImage.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and every mask that executeBindings uses to gate
            // view writes includes 16, so every view is refreshed.
            dirtyFlags = 16;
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
            setGoods((GoodsBrowsingHistoryBean) variable);
        } else if (BR.listener == variableId) {
            setItemListener((RecentlyFragment.RecentlyItemListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setGoods(@Nullable GoodsBrowsingHistoryBean goods) {
        this.goods = goods;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setItemListener(@Nullable RecentlyFragment.RecentlyItemListener itemListener) {
        this.itemListener = itemListener;
        synchronized (this) {
            // Bit 4 is never tested in executeBindings. The listener is read at click time, so
            // changing it rewrites no view.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Like the listener, the position is read only when the card is clicked, so bit 8
            // drives no view update.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckedIndex((ObservableInt) object, branchId);
            default:
                return false;
        }
    }

    private boolean onChangeCheckedIndex(ObservableInt observableInt, int fieldId) {
        // Only a whole-object change (BR._all) marks the check icon dirty. Returning true tells
        // the framework that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String goodsImageUrl = null;
        GoodsBrowsingHistoryBean goods = this.goods;
        Integer multicolorStatus = null;
        String goodsFinalPrice = null;
        RecentlyFragment.RecentlyItemListener itemListener = this.itemListener;
        String goodsPrice = null;
        String goodsDiscount = null;
        Integer pos = this.position;
        int labelVisibility;
        int goodsImgVisibility;
        boolean priceEqualsFinal;
        int checkIconVisibility;
        boolean discountIsEmpty;
        Drawable checkIconImg;

        // bit 1: checked index changed, bit 2: goods changed, bit 16: full rebind
        if ((dirtyFlags & 19) != 0) {
            // Bean-derived values are recomputed only when the goods changed or on a full rebind.
            // A change to the checked index alone takes the else branch. Its placeholder values
            // never reach a view, because the writes that use them also require bit 2 or 16.
            if ((dirtyFlags & 18) != 0) {
                if (goods != null) {
                    goodsImageUrl = goods.getImageUrl();
                    multicolorStatus = goods.getMulticolor_stutas();
                    goodsFinalPrice = goods.getFinal_price();
                    goodsPrice = goods.getPrice();
                    goodsDiscount = goods.getDiscount();
                }
                // safeUnbox turns a null status, including the one left by a null bean, into 0,
                // which counts as not multicolor.
                int multicolor = safeUnbox(multicolorStatus);
                // TextUtils.equals treats two nulls as equal, so a bean with neither price takes
                // the equal branch.
                priceEqualsFinal = TextUtils.equals(goodsFinalPrice, goodsPrice);
                discountIsEmpty = TextUtils.isEmpty(goodsDiscount);

                if ((dirtyFlags & 18) != 0) {
                    if (priceEqualsFinal) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if ((dirtyFlags & 18) != 0) {
                    if (discountIsEmpty) {
                        // Of these branch markers, only bit 32 is read later. It gates formatting
                        // of the discount text, so the string resource is looked up only when a
                        // discount exists.
                        dirtyFlags |= 64;
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 32;
                        dirtyFlags |= 2048;
                    }
                }

                boolean isMulticolor = multicolor == 1;
                // 8 is View.GONE and 0 is View.VISIBLE, so the triangle label is hidden whenever
                // the discount is null or empty.
                labelVisibility = discountIsEmpty ? 8 : 0;
                if ((dirtyFlags & 18) != 0) {
                    if (isMulticolor) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // The badge shows only for status exactly 1; a status of 0, null or any other
                // value hides it.
                goodsImgVisibility = isMulticolor ? 0 : 8;
            } else {
                priceEqualsFinal = false;
                goodsImgVisibility = 0;
                discountIsEmpty = false;
                labelVisibility = 0;
            }

            ObservableInt checkedIndexObservableInt = null;
            if (goods != null) {
                checkedIndexObservableInt = goods.checkedIndex;
            }
            // Registers the current checkedIndex in slot 0, or empties the slot when it is null,
            // so later changes to it reach onChangeCheckedIndex. Registering again after a goods
            // change stops listening to the previous bean's observable.
            updateRegistration(0, checkedIndexObservableInt);
            int checkedIndex = 0;
            if (checkedIndexObservableInt != null) {
                checkedIndex = checkedIndexObservableInt.get();
            }
            boolean checkIndexEquals0 = checkedIndex == 0;
            boolean checkIndexEquals1 = checkedIndex == 1;
            if ((dirtyFlags & 19) != 0) {
                if (checkIndexEquals0) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 19) != 0) {
                if (checkIndexEquals1) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // 4 is View.INVISIBLE, so index 0 keeps the icon's space but hides it. Index 1 shows
            // the checked drawable, and any other value, for example 2, shows the unchecked one.
            checkIconVisibility = checkIndexEquals0 ? 4 : 0;

            if (checkIndexEquals1) {
                checkIconImg = getDrawableFromResource(checkIcon, R.drawable.green_checked);
            } else {
                checkIconImg = getDrawableFromResource(checkIcon, R.drawable.green_unchecked);
            }
        } else {
            goodsImgVisibility = 0;
            discountIsEmpty = false;
            checkIconImg = null;
            labelVisibility = 0;
            checkIconVisibility = 0;
            priceEqualsFinal = false;
        }

        String discountLabelStr = null;
        if ((dirtyFlags & 32) != 0) {
            // Example: a discount of "20" is passed as the format argument. Null or empty
            // discounts never get here, because bit 32 is set only for a non-empty one.
            discountLabelStr = discountLabel.getResources().getString(R.string.minus_translatable_k994, goodsDiscount);
        }

        String finalPriceStr = null;
        if ((dirtyFlags & 18) != 0) {
            // Example: with price "100" and final price "80", priceText shows "100" next to "80".
            // When the two prices are equal, priceText is blanked so only the final price appears.
            if (priceEqualsFinal) {
                finalPriceStr = "";
            } else {
                finalPriceStr = goodsPrice;
            }
        }

        String discountStr = null;
        if ((dirtyFlags & 18) != 0) {
            if (discountIsEmpty) {
                discountStr = null;
            } else {
                discountStr = discountLabelStr;
            }
        }

        if ((dirtyFlags & 19) != 0) {
            ImageViewBindingAdapter.setImageDrawable(checkIcon, checkIconImg);
            checkIcon.setVisibility(checkIconVisibility);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 16) != 0) {
            cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 18) != 0) {
            // All bean-driven views are updated together under bit 2 or 16, so setting the bean
            // again issues the image load again.
            ImageLoadHelper.loadImageFixedSize(productImage, goodsImageUrl);
            TextViewBindingAdapter.setText(priceText, finalPriceStr);
            TextViewBindingAdapter.setText(finalPriceText, goodsFinalPrice);
            discountLabel.setVisibility(labelVisibility);
            TextViewBinder.updateLabelText(discountLabel, discountStr);
            badgeImage.setVisibility(goodsImgVisibility);
        }
    }

    /**
     * Reads the fields when the click happens, so the latest setter values are used. position is
     * unboxed here, so it must be set before a listener can receive a click.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        GoodsBrowsingHistoryBean goods = this.goods;
        Integer position = this.position;
        RecentlyFragment.RecentlyItemListener itemListener = this.itemListener;
        boolean itemListenerNotNull = itemListener != null;
        if (itemListenerNotNull) {
            itemListener.onItemClick(goods, position.intValue());
        }
    }

    @NonNull
    public static GoodsHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only views tagged for this item layout; any other tag, including no tag, throws.
        if (!"layout/aa_item_ceshi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsHistoryItemBinding(bindingComponent, view);
    }

}
