/*
 * Binds one goods grid cell. It copies a GoodsListItemBean's image, prices, discount, promotion,
 * fast-shipping flag, wishlist count and countdown into thirteen views, and sends clicks on the
 * cell, the quick-view button and the wishlist text to a WishlistItemPresenter. Setters and
 * observable callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits in one locked step and writes only the views whose bits are set.
 * Five observables reached through the item (the collect flag and four countdown values) are
 * registered under local ids 1 to 5 during executeBindings, so their later changes reach
 * onFieldChange.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.base.view.ImageViewTwoColumn;
import com.dalsalor.maxnina.work.product.domain.CountDownListBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.tv.TextViewListPrice;

/**
 * The click Listener interface lets the three click wrappers built in the constructor all call
 * back into _internalCallbackOnClick, each with its own source id.
 */
public class GoodsGridItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no views found only by id, mapBindings locates every view
     * through its binding index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits are 0x1 item, 0x2 show-day, 0x4 hide-layout, 0x8 day text, 0x10 collect,
     * 0x20 hour-minute, 0x40 listener, 0x80 and 0x100 item fields 108 and 107, and 0x200 full
     * rebind. The field starts with all bits set, and the constructor's invalidateAll replaces
     * that with 0x200.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout hideLayout;
    @NonNull
    private final TextView dayText;
    @NonNull
    private final TextView hourMinuteText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    private final FrameLayout discountLayout;
    @NonNull
    private final TextView discountText;
    @NonNull
    private final HorizontalLineTextView originalPriceText;
    @NonNull
    private final TextView promotionText;
    @NonNull
    public final TextView wishlistText;
    @NonNull
    public final ImageViewTwoColumn imageView;
    @NonNull
    public final ImageButton quickViewButton;
    @NonNull
    public final ImageView fastShippingIcon;
    @NonNull
    public final TextViewListPrice priceText;
    /**
     * These wrappers are created once, with source ids 2, 1 and 3. They hold no item or presenter,
     * so each click reads the current fields.
     */
    @Nullable
    private final View.OnClickListener quickViewListener;
    @Nullable
    private final android.view.View.OnClickListener rootListener;
    @Nullable
    private final android.view.View.OnClickListener collectListener;
    /**
     * The presenter is read only when a click arrives; executeBindings writes no view from it.
     */
    @Nullable
    private WishlistItemPresenter listener;
    /**
     * The item is observed under local id 0 through updateRegistration, so its own property
     * changes arrive at onChangeGoodsItem.
     */
    @Nullable
    private GoodsListItemBean goodsItem;

    /**
     * Pulls the 13 tagged views out of the inflated layout by binding index. The 6 passed to the
     * superclass is the number of observable slots, ids 0 to 5 in onFieldChange.
     */
    public GoodsGridItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imageView = (ImageViewTwoColumn) bindings[1];
        // Each tag used to locate a view is cleared once the view has been captured.
        this.imageView.setTag(null);
        this.quickViewButton = (ImageButton) bindings[4];
        this.quickViewButton.setTag(null);
        this.hideLayout = (FrameLayout) bindings[10];
        this.hideLayout.setTag(null);
        this.dayText = (TextView) bindings[11];
        this.dayText.setTag(null);
        this.hourMinuteText = (TextView) bindings[12];
        this.hourMinuteText.setTag(null);
        this.discountLayout = (FrameLayout) bindings[2];
        this.discountLayout.setTag(null);
        this.discountText = (TextView) bindings[3];
        this.discountText.setTag(null);
        this.originalPriceText = (HorizontalLineTextView) bindings[6];
        this.originalPriceText.setTag(null);
        this.promotionText = (TextView) bindings[8];
        this.promotionText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.wishlistText = (TextView) bindings[9];
        this.wishlistText.setTag(null);
        this.fastShippingIcon = (ImageView) bindings[7];
        this.fastShippingIcon.setTag(null);
        this.priceText = (TextViewListPrice) bindings[5];
        this.priceText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnClick.
        this.quickViewListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.collectListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.rootListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind (0x200), so the first executeBindings fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs the bits. 0x200 alone passes every mask in executeBindings, so
     * all views are refreshed and listeners reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so pending work means any bit still set in dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for any id this layout does not declare. Passing the
     * wrong object type for item or listener fails with a ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setGoodsItem((GoodsListItemBean) variable);
        } 
        else if (BR.listener == variableId) {
            setListener((WishlistItemPresenter) variable);
        } 
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new item at local id 0 before storing it, which moves the observer off the
     * previous item. It then marks bit 0x1, which every item-derived mask includes.
     */
    public void setGoodsItem(@Nullable GoodsListItemBean GoodsItem) {
        updateRegistration(0, GoodsItem);
        this.goodsItem = GoodsItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Marks only 0x40, which no view-writing mask contains. The rebind this requests updates no
     * view; the new presenter is used at the next click.
     */
    public void setListener(@Nullable WishlistItemPresenter Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Maps the local id of whichever observable changed to its handler, following the
     * updateRegistration calls: 0 item, 1 show-day, 2 hide-layout, 3 day text, 4 collect, 5
     * hour-minute. A true result means a bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsItem((GoodsListItemBean) object, fieldId);
            case 1 :
                return onChangeCountDownShowDay((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCountDownHideLayout((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCountDownDatText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCollect((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCountDownHourMinute((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-item change marks 0x1. Field id 108 marks 0x80, which among the view masks only the
     * price mask 0x281 includes. Field id 107 marks 0x100, which only the wishlist-total mask
     * 0x301 includes. Any other field id is ignored and returns false.
     */
    private boolean onChangeGoodsItem(GoodsListItemBean GoodsItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler from here on reacts only to a whole-value change (BR._all) of its observable
     * and sets its one bit. For example, toggling isCollect sets 0x10, so only the 0x211 drawable
     * step runs again.
     */
    private boolean onChangeCountDownShowDay(ObservableBoolean CountDownShowDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownHideLayout(ObservableBoolean CountDownHideLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownDatText(ObservableField<String> CountDownDatText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollect(ObservableBoolean Collect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownHourMinute(ObservableField<String> CountDownHourMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are read and the field zeroed under the same lock. A change arriving during this
     * pass therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item and presenter are copied to locals once, so every view in this pass is built
        // from the same item.
        GoodsListItemBean goodsItem = this.goodsItem;
        String goodsItemSymbol = null;
        String goodsItemWithoutCurrencyFinalPrice = null;
        String stringPlaceOffDiscount = null;
        String goodsItemImage = null;
        int promotionVisibility = 0;
        WishlistItemPresenter listener = this.listener;
        int discountVisibility = 0;
        String stringWishlistTotal = null;
        int fastShippingVisibility = 0;
        int quickViewVisibility = 0;
        String goodsItemWithoutCurrencyPrice = null;
        int dayVisibility;
        Drawable collectTextViewDrawable;
        String countDownDatText;
        String countDownHourMinute;
        boolean samePrice;
        String goodsItemPromotion;
        boolean hasPromotion;
        CountDownListBean countDownText;
        // 0x3bf is every input bit except the listener's. The bits of 0x400 and above ORed into
        // the local copy below only record which branch was taken; some of them gate later steps
        // in this same pass.
        if ((0x3bfL & dirtyFlags) != 0L) {
            if ((0x281L & dirtyFlags) != 0L) {
                if (goodsItem != null) {
                    goodsItemSymbol = goodsItem.symbol;
                    goodsItemWithoutCurrencyFinalPrice = goodsItem.without_currency_final_price;
                    goodsItemWithoutCurrencyPrice = goodsItem.without_currency_price;
                }
                // TextUtils.equals treats two nulls as equal. An item with neither price, or no
                // item at all, therefore counts as same price.
                samePrice = TextUtils.equals(goodsItemWithoutCurrencyPrice, goodsItemWithoutCurrencyFinalPrice);
                if ((0x281L & dirtyFlags) != 0L) {
                    if (samePrice) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                samePrice = false;
                goodsItemWithoutCurrencyFinalPrice = null;
                goodsItemSymbol = null;
                goodsItemWithoutCurrencyPrice = null;
            }
            // Image, quick view, discount, fast shipping and promotion text depend only on the
            // item itself (0x1) or a full rebind.
            if ((0x201L & dirtyFlags) != 0L) {
                int isFastShipping;
                String discount;
                boolean isShowQuickView;
                if (goodsItem != null) {
                    goodsItemImage = goodsItem.image;
                    isFastShipping = goodsItem.is_fast_shipping;
                    discount = goodsItem.discount;
                    isShowQuickView = goodsItem.isShowQuickView;
                } else {
                    isShowQuickView = false;
                    discount = null;
                    isFastShipping = 0;
                }
                if ((0x201L & dirtyFlags) != 0L) {
                    if (isShowQuickView) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Only the value 1 counts as fast shipping. For example, is_fast_shipping 0 or 2
                // leaves the icon GONE.
                boolean fastShipping = isFastShipping == 1;
                // The label is formatted from a string resource with the discount as its argument.
                // When the discount is null or empty, discountLayout is GONE.
                stringPlaceOffDiscount = discountText.getResources().getString(R.string.place_off_k907, discount);
                boolean discountEmpty = TextUtils.isEmpty(discount);
                quickViewVisibility = isShowQuickView ? View.VISIBLE : View.GONE;
                if ((0x201L & dirtyFlags) != 0L) {
                    if (fastShipping) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((0x201L & dirtyFlags) != 0L) {
                    if (discountEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                fastShippingVisibility = fastShipping ? View.VISIBLE : View.GONE;
                discountVisibility = discountEmpty ? View.GONE : View.VISIBLE;
            }
            // The promotion is read under 0x205 as well as 0x201 because a hide-layout change
            // (0x4) needs hasPromotion to settle the countdown's visibility.
            if ((0x205L & dirtyFlags) != 0L) {
                if (goodsItem != null) {
                    goodsItemPromotion = goodsItem.promotion;
                } else {
                    goodsItemPromotion = null;
                }
                boolean goodsItemPromotionEmpty = TextUtils.isEmpty(goodsItemPromotion);
                if ((0x201L & dirtyFlags) != 0L) {
                    if (goodsItemPromotionEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                hasPromotion = !goodsItemPromotionEmpty;
                if ((0x205L & dirtyFlags) != 0L) {
                    if (hasPromotion) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // The promotion view's visibility is recomputed only when the item changed, not
                // when the hide-layout flag alone fired.
                if ((0x201L & dirtyFlags) != 0L) {
                    promotionVisibility = goodsItemPromotionEmpty ? View.GONE : View.VISIBLE;
                }
            } else {
                hasPromotion = false;
                goodsItemPromotion = null;
            }
            if ((0x301L & dirtyFlags) != 0L) {
                // With no item the wishlist count shows "0".
                stringWishlistTotal = String.valueOf(goodsItem != null ? goodsItem.wishlist_total : 0);
            }
            // isCollect is re-registered at local id 4 on each pass, so the current item's flag is
            // the one observed. A null item or null flag leaves nothing observed there and shows
            // the not-collected icon.
            if ((0x211L & dirtyFlags) != 0L) {
                ObservableBoolean isCollect;
                if (goodsItem != null) {
                    isCollect = goodsItem.isCollect;
                } else {
                    isCollect = null;
                }
                updateRegistration(4, isCollect);
                boolean collected;
                if (isCollect != null) {
                    collected = isCollect.get();
                } else {
                    collected = false;
                }
                if ((0x211L & dirtyFlags) != 0L) {
                    if (collected) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                collectTextViewDrawable = collected
                        ? getDrawableFromResource(wishlistText, R.drawable.icon_collect_small)
                        : getDrawableFromResource(wishlistText, R.drawable.icon_not_collect_small);
            } else {
                collectTextViewDrawable = null;
            }
            // 0x22b covers the item, a full rebind and the three countdown observables behind the
            // day text, day visibility and hour-minute text. The hide-layout flag is handled
            // further down because it also depends on the promotion.
            if ((0x22bL & dirtyFlags) != 0L) {
                if (goodsItem != null) {
                    countDownText = goodsItem.countDownText;
                } else {
                    countDownText = null;
                }
                if ((0x203L & dirtyFlags) != 0L) {
                    ObservableBoolean isShowDay;
                    if (countDownText != null) {
                        isShowDay = countDownText.isShowDay;
                    } else {
                        isShowDay = null;
                    }
                    // A null countdown or null flag clears id 1 and hides the day text.
                    updateRegistration(1, isShowDay);
                    boolean showDay;
                    if (isShowDay != null) {
                        showDay = isShowDay.get();
                    } else {
                        showDay = false;
                    }
                    if ((0x203L & dirtyFlags) != 0L) {
                        if (showDay) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                    dayVisibility = showDay ? View.VISIBLE : View.GONE;
                } else {
                    dayVisibility = 0;
                }
                if ((0x209L & dirtyFlags) != 0L) {
                    ObservableField<String> datTextOb;
                    if (countDownText != null) {
                        datTextOb = countDownText.datTextOb;
                    } else {
                        datTextOb = null;
                    }
                    // This is re-registered on each pass so that text changes from the current
                    // countdown object reach id 3.
                    updateRegistration(3, datTextOb);
                    if (datTextOb != null) {
                        countDownDatText = datTextOb.get();
                    } else {
                        countDownDatText = null;
                    }
                } else {
                    countDownDatText = null;
                }
                if ((0x221L & dirtyFlags) != 0L) {
                    ObservableField<String> hourMinuteOb;
                    if (countDownText != null) {
                        hourMinuteOb = countDownText.hourMinuteOb;
                    } else {
                        hourMinuteOb = null;
                    }
                    // Same pattern as the day text, using local id 5.
                    updateRegistration(5, hourMinuteOb);
                    if (hourMinuteOb != null) {
                        countDownHourMinute = hourMinuteOb.get();
                    } else {
                        countDownHourMinute = null;
                    }
                } else {
                    countDownHourMinute = null;
                }
            } else {
                dayVisibility = 0;
                countDownText = null;
                countDownDatText = null;
                countDownHourMinute = null;
            }
        } else {
            dayVisibility = 0;
            collectTextViewDrawable = null;
            countDownText = null;
            samePrice = false;
            goodsItemSymbol = null;
            countDownHourMinute = null;
            countDownDatText = null;
            goodsItemWithoutCurrencyFinalPrice = null;
            quickViewVisibility = 0;
            fastShippingVisibility = 0;
            stringWishlistTotal = null;
            goodsItemImage = null;
            goodsItemWithoutCurrencyPrice = null;
            promotionVisibility = 0;
            discountVisibility = 0;
            hasPromotion = false;
            goodsItemPromotion = null;
            stringPlaceOffDiscount = null;
        }
        // The countdown is skipped when there is a promotion or no countdown data
        boolean skipCountDown;
        // Bit 0x10000000 was set above only when there is no promotion. In that case the countdown
        // is skipped when the item has no countdown data; a promotion forces the skip just below.
        if ((0x10000000L & dirtyFlags) != 0L) {
            if (goodsItem != null) {
                countDownText = goodsItem.countDownText;
            }
            skipCountDown = countDownText == null;
        } else {
            skipCountDown = false;
        }
        // The original price is blank when the two prices match. For example, price "20.00" with
        // final "15.00" shows "20.00", while "20.00" and "20.00" shows "". It is null only when
        // the price mask is clear, and then it is not written.
        String originalPrice = (0x281L & dirtyFlags) != 0L ? (samePrice ? "" : goodsItemWithoutCurrencyPrice) : null;
        if ((0x205L & dirtyFlags) != 0L) {
            if (hasPromotion) {
                skipCountDown = true;
            }
            if ((0x205L & dirtyFlags) != 0L) {
                if (skipCountDown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            skipCountDown = false;
        }
        boolean hideCountDown;
        // Bit 0x4000 means the countdown was not skipped. Only then is isHideLayout read and
        // observed at id 2. With a promotion or no countdown data it is not read, because the
        // countdown is hidden either way.
        if ((0x4000L & dirtyFlags) != 0L) {
            if (goodsItem != null) {
                countDownText = goodsItem.countDownText;
            }
            ObservableBoolean isHideLayout;
            if (countDownText != null) {
                isHideLayout = countDownText.isHideLayout;
            } else {
                isHideLayout = null;
            }
            updateRegistration(2, isHideLayout);
            if (isHideLayout != null) {
                hideCountDown = isHideLayout.get();
            } else {
                hideCountDown = false;
            }
        } else {
            hideCountDown = false;
        }
        int hideLayoutVisibility;
        // hideLayout ends up GONE when there is a promotion, no countdown data, or isHideLayout is
        // true. For example, an empty promotion, a countdown present and isHideLayout false gives
        // VISIBLE.
        if ((0x205L & dirtyFlags) != 0L) {
            if (skipCountDown) {
                hideCountDown = true;
            }
            if ((0x205L & dirtyFlags) != 0L) {
                if (hideCountDown) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            hideLayoutVisibility = hideCountDown ? View.GONE : View.VISIBLE;
        } else {
            hideLayoutVisibility = 0;
        }
        // View writes come last, each guarded by the same mask used to compute its value, so
        // defaults left by skipped branches are not written.
        if ((0x201L & dirtyFlags) != 0L) {
            ImageLoadHelper.loadImage(imageView, goodsItemImage);
            quickViewButton.setVisibility(quickViewVisibility);
            discountLayout.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(discountText, stringPlaceOffDiscount);
            TextViewBindingAdapter.setText(promotionText, goodsItemPromotion);
            promotionText.setVisibility(promotionVisibility);
            fastShippingIcon.setVisibility(fastShippingVisibility);
        }
        // Click listeners are attached only on a full rebind. Because they read the presenter and
        // item at click time, later setters need not reattach them.
        if ((0x200L & dirtyFlags) != 0L) {
            quickViewButton.setOnClickListener(quickViewListener);
            container.setOnClickListener(rootListener);
            wishlistText.setOnClickListener(collectListener);
        }
        if ((0x205L & dirtyFlags) != 0L) {
            hideLayout.setVisibility(hideLayoutVisibility);
        }
        if ((0x209L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(dayText, countDownDatText);
        }
        if ((0x203L & dirtyFlags) != 0L) {
            dayText.setVisibility(dayVisibility);
        }
        if ((0x221L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(hourMinuteText, countDownHourMinute);
        }
        if ((0x281L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(originalPriceText, originalPrice);
            // The current price is set with the currency symbol and the final price, while the
            // original price above uses the price without the symbol.
            TextViewListPrice.setSpanTextCheckout(priceText, goodsItemSymbol, goodsItemWithoutCurrencyFinalPrice);
        }
        if ((0x211L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableStart(wishlistText, collectTextViewDrawable);
        }
        if ((0x301L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(wishlistText, stringWishlistTotal);
        }
    }

    // Source ids: 1 = whole item, 2 = quick view button, 3 = wishlist text
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies the item and presenter into locals and does nothing when no presenter
        // is set. The item is passed as it is and can be null.
        switch (sourceId) {
            case 1:
            {
                // localize variables for thread safety
                GoodsListItemBean goodsItem = this.goodsItem;
                WishlistItemPresenter listener = this.listener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Whole-cell clicks go to onFavoriteClick, while the wishlist text (case 3)
                    // goes to onWishlistToggle.
                    listener.onFavoriteClick(callbackArg_0, goodsItem);
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                GoodsListItemBean goodsItem = this.goodsItem;
                WishlistItemPresenter listener = this.listener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showProductDialog(callbackArg_0, goodsItem);
                }
                break;
            }
            case 3:
            {
                // localize variables for thread safety
                GoodsListItemBean goodsItem = this.goodsItem;
                WishlistItemPresenter listener = this.listener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onWishlistToggle(callbackArg_0, goodsItem);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Accepts only a view whose tag is this layout's binding tag. Any other tag, including null,
     * throws a RuntimeException before any binding is built.
     */
    @NonNull
    public static GoodsGridItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_grid2_home_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsGridItemBinding(bindingComponent, view);
    }
}
