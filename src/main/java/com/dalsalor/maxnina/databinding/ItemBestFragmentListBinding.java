/*
 * Binds one product cell of a list: item image, original and final price, discount and promotion
 * labels, a countdown block and a wishlist button with its count, and routes three clicks to a
 * listener. Setters store variables and set bits in mDirtyFlags, and observable fields reached
 * through the item report changes through onFieldChange, which sets further bits. executeBindings
 * takes and clears the bits, then rewrites only the views whose mask they hit. Bit 0x2000 marks a
 * full rebind and is part of every mask, so the pass after construction fills every view. Clicks
 * read item, position, listener and parentBinding when the click happens, not when the views were
 * bound.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.base.view.ImageViewTwoColumn;
import com.dalsalor.maxnina.work.home.BestNewFragment;
import com.dalsalor.maxnina.work.home.domain.BestListItemBean;
import com.dalsalor.maxnina.work.product.domain.CountDownListBean;
import com.dalsalor.maxnina.work.widget.tv.TextViewListPrice;

/**
 * Implements the callback listener interface so the three OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with their ids 1 to 3.
 */
public class ItemBestFragmentListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mWishlistCallback;
    @Nullable
    private final android.view.View.OnClickListener mIconCallback;
    @Nullable
    private final android.view.View.OnClickListener mItemCallback;
    @NonNull
    private final HorizontalLineTextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2000.
     * Bits 0x1 to 0x40 follow observable slots 0 to 6, one bit per slot. 0x100 and 0x400 follow
     * listener and position. 0x800 and 0x1000 follow two item property ids. 0x2000 means rebind
     * everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView collectIcon;
    @Nullable
    private Boolean visible; 
    @NonNull
    public final TextView wishlistButton;
    @Nullable
    private String subtitle; 
    @NonNull
    public final TextView discountText;
    @Nullable
    private Integer position; 
    @Nullable
    private BestListItemBean item; 
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageViewTwoColumn twoColumnImage;
    @Nullable
    private BestNewFragment.BestItemListener listener; 
    @Nullable
    private android.databinding.ViewDataBinding parentBinding; 
    @NonNull
    public final TextViewListPrice priceText;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBestFragmentListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots this binding can listen to, matching cases 0 to
        // 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // Fills an array of 11 views indexed by their binding positions in the layout; each cast
        // below must match the view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.collectIcon = (ImageView) bindings[10];
        // The binding tags are needed only by mapBindings, so each is cleared once its view has
        // been captured.
        this.collectIcon.setTag(null);
        this.wishlistButton = (TextView) bindings[5];
        this.wishlistButton.setTag(null);
        this.discountText = (TextView) bindings[4];
        this.discountText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.twoColumnImage = (ImageViewTwoColumn) bindings[1];
        this.twoColumnImage.setTag(null);
        this.mboundView3 = (HorizontalLineTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.priceText = (TextViewListPrice) bindings[2];
        this.priceText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mWishlistCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        mIconCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        mItemCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 alone enters every mask in executeBindings, so
                // keeping other pending bits would add nothing.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller setting
        // variables by id can tell the value was ignored.
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((BestListItemBean) variable);
        }
        else if (BR.parentBinding == variableId) {
            setParentBinding((android.databinding.ViewDataBinding) variable);
        }
        else if (BR.listener == variableId) {
            setListener((BestNewFragment.BestItemListener) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
    }

    public void setItem(@Nullable BestListItemBean item) {
        // Points slot 0 at the new item, so a property change on the item reaches onItemChanged.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is in every item-derived mask, so a new item rewrites all item views. It
            // does not reattach the click listeners, which need 0x2000.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setParentBinding(@Nullable android.databinding.ViewDataBinding parentBinding) {
        // Slot 2 listens to the parent binding only to set bit 0x4. No view mask in
        // executeBindings contains 0x4, so the value matters only when the icon or row is clicked.
        updateRegistration(2, parentBinding);
        this.parentBinding = parentBinding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.parentBinding);
        super.requestRebind();
    }

    public void setListener(@Nullable BestNewFragment.BestItemListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Like 0x4 and 0x400, bit 0x100 appears in no view mask; the listener is read when a
            // click arrives.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case casts to the type
        // registered in that slot, and the return value tells the caller whether a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((BestListItemBean) object, fieldId);
            case 1 :
                return onShowDayChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onParentBindingChanged((android.databinding.ViewDataBinding) object, fieldId);
            case 3 :
                return onHideLayoutChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onDatTextChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onCollectChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onHourMinuteChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(BestListItemBean Item, int fieldId) {
        // BR._all means the whole object changed, so every item view is redone through bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Any other property id of the item is ignored and requests no rebind.
        return false;
    }
    /**
     * This handler and the ones after it react only to BR._all, which ObservableBoolean and
     * ObservableField report on set(). Each sets the bit of its own slot.
     */
    private boolean onShowDayChanged(ObservableBoolean ShowDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onParentBindingChanged(android.databinding.ViewDataBinding ParentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHideLayoutChanged(ObservableBoolean HideLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDatTextChanged(ObservableField<String> DatText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCollectChanged(ObservableBoolean Collect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHourMinuteChanged(ObservableField<String> HourMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals, so the whole pass works on one consistent set of
        // values.
        BestListItemBean item = this.item;
        String itemSymbol = null;
        String itemWithoutCurrencyFinalPrice = null;
        android.databinding.ViewDataBinding parentBinding = this.parentBinding;
        // Starts at 0 and is recomputed only under 0x2001, the same mask under which it is applied
        // to the view.
        int promotionVisibility = 0;
        BestNewFragment.BestItemListener listener = this.listener;
        String itemDiscount = null;
        String itemWithoutCurrencyPrice = null;
        int showDayVisibility;
        Drawable wishlistDrawable;
        String wishlistTotal;
        int discountVisibility;
        String hourMinute;
        boolean hasPromotion;
        boolean pricesEqual;
        String itemImage;
        String datText;
        boolean discountEmpty;
        String itemPromotion;
        CountDownListBean itemCountDown;

        // Any bit in this mask means some item-derived value must be recomputed; 0x2000 is the
        // full-rebind bit set by invalidateAll(), so a first bind always enters.
        if ((dirtyFlags & 0x387bL) != 0) {

            // Mask 0x2801 means a new item, item property 108, or a full rebind; only then are the
            // three price strings read.
            if ((dirtyFlags & 0x2801L) != 0) {
                if (item != null) {
                    itemSymbol = item.symbol;
                    itemWithoutCurrencyFinalPrice = item.without_currency_final_price;
                    itemWithoutCurrencyPrice = item.without_currency_price;
                }
                // TextUtils.equals treats two nulls as equal, so with no item the original-price
                // text becomes empty. The bits from 0x4000 upward set in this pass go only into
                // the local copy, never into mDirtyFlags.
                pricesEqual = TextUtils.equals(itemWithoutCurrencyPrice, itemWithoutCurrencyFinalPrice);
                if((dirtyFlags & 0x2801L) != 0) {
                    if(pricesEqual) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            else {
                pricesEqual = false;
                itemWithoutCurrencyFinalPrice = null;
                itemSymbol = null;
                itemWithoutCurrencyPrice = null;
            }

            if ((dirtyFlags & 0x2001L) != 0) {
                if (item != null) {
                    itemImage = item.image;
                    itemDiscount = item.discount;
                }
                else {
                    itemDiscount = null;
                    itemImage = null;
                }
                // True for both a null and an empty discount string.
                discountEmpty = TextUtils.isEmpty(itemDiscount);
                if((dirtyFlags & 0x2001L) != 0) {
                    if(discountEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x2001L) != 0) {
                    if(discountEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            // Of these branch bits, only 0x400000 (non-empty discount) is read
                            // later; it gates formatting of the discount label.
                            dirtyFlags |= 0x400000L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE: an empty discount removes the label from
                // the layout.
                discountVisibility = discountEmpty ? 8 : 0;
            }
            else {
                discountEmpty = false;
                itemImage = null;
                discountVisibility = 0;
                itemDiscount = null;
            }

            // Mask 0x2009 adds the isHideLayout slot (0x8), because the countdown frame's
            // visibility depends on the promotion as well as on that flag.
            if ((dirtyFlags & 0x2009L) != 0) {
                itemPromotion = (item != null) ? item.promotion : null;
                boolean promotionEmpty = TextUtils.isEmpty(itemPromotion);
                // The promotion text's own visibility is needed only when the item changed
                // (0x2001), not when just isHideLayout fired.
                if((dirtyFlags & 0x2001L) != 0) {
                    if(promotionEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                hasPromotion = !promotionEmpty;
                if((dirtyFlags & 0x2009L) != 0) {
                    // With no promotion, 0x40000000 is set, which later makes the code check
                    // whether the item has a countdown at all.
                    if(hasPromotion) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x2001L) != 0) {
                    promotionVisibility = promotionEmpty ? 8 : 0;
                }
            }
            else {
                hasPromotion = false;
                itemPromotion = null;
            }

            if ((dirtyFlags & 0x3001L) != 0) {
                // With no item the count text is "0".
                wishlistTotal = String.valueOf((item != null) ? item.wishlist_total : 0);
            }
            else {
                wishlistTotal = null;
            }

            if ((dirtyFlags & 0x2021L) != 0) {
                ObservableBoolean itemIsCollect = (item != null) ? item.isCollect : null;
                // Points slot 5 at the current item's isCollect, or at nothing when there is none.
                // A later toggle then calls onCollectChanged, and only the button icon is redrawn.
                updateRegistration(5, itemIsCollect);
                // A missing item or a missing isCollect counts as false and selects
                // icon_not_collect_small.
                boolean isCollect = (itemIsCollect != null) ? itemIsCollect.get() : false;
                if((dirtyFlags & 0x2021L) != 0) {
                    if(isCollect) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                wishlistDrawable = isCollect ? getDrawableFromResource(this.wishlistButton, R.drawable.icon_collect_small) : getDrawableFromResource(this.wishlistButton, R.drawable.icon_not_collect_small);
            }
            else {
                wishlistDrawable = null;
            }

            // Mask 0x2053 joins the item bit with the three countdown observables (0x2, 0x10,
            // 0x40), since each of them is reached through item.countDownText.
            if ((dirtyFlags & 0x2053L) != 0) {
                itemCountDown = (item != null) ? item.countDownText : null;

                if ((dirtyFlags & 0x2003L) != 0) {
                    ObservableBoolean isShowDay = (itemCountDown != null) ? itemCountDown.isShowDay : null;
                    // Slot 1 follows isShowDay of the current countdown, so a change there only
                    // toggles the day text's visibility.
                    updateRegistration(1, isShowDay);
                    boolean showDay = (isShowDay != null) ? isShowDay.get() : false;
                    if((dirtyFlags & 0x2003L) != 0) {
                        if(showDay) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    // The polarity here is the reverse of the discount and promotion flags: true
                    // shows the text (0), false hides it (8).
                    showDayVisibility = showDay ? 0 : 8;
                }
                else {
                    showDayVisibility = 0;
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    ObservableField<String> datTextOb = (itemCountDown != null) ? itemCountDown.datTextOb : null;
                    // Slot 4 follows the day text, so its updates rewrite only mboundView8's text.
                    updateRegistration(4, datTextOb);
                    datText = (datTextOb != null) ? datTextOb.get() : null;
                }
                else {
                    datText = null;
                }
                if ((dirtyFlags & 0x2041L) != 0) {
                    ObservableField<String> hourMinuteOb = (itemCountDown != null) ? itemCountDown.hourMinuteOb : null;
                    // Slot 6 follows the hour-minute text, feeding mboundView9.
                    updateRegistration(6, hourMinuteOb);
                    hourMinute = (hourMinuteOb != null) ? hourMinuteOb.get() : null;
                }
                else {
                    hourMinute = null;
                }
            }
            else {
                showDayVisibility = 0;
                hourMinute = null;
                datText = null;
                itemCountDown = null;
            }
        }
        else {
            showDayVisibility = 0;
            wishlistDrawable = null;
            pricesEqual = false;
            wishlistTotal = null;
            discountVisibility = 0;
            datText = null;
            promotionVisibility = 0;
            hourMinute = null;
            itemPromotion = null;
            discountEmpty = false;
            itemWithoutCurrencyFinalPrice = null;
            itemSymbol = null;
            itemImage = null;
            itemWithoutCurrencyPrice = null;
            itemCountDown = null;
            hasPromotion = false;
        }

        // Formatted only for a non-empty discount. For example, discount "15" fills
        // R.string.minus_translatable_k994 with "15", and discountText is left VISIBLE.
        String discountLabel = ((dirtyFlags & 0x400000L) != 0) ? this.discountText.getResources().getString(R.string.minus_translatable_k994, itemDiscount) : null;

        // The countdown frame is hidden when a promotion is shown or there is no countdown
        boolean hideCountDown;
        // Reached only when there is no promotion. item.countDownText is read again because
        // itemCountDown is null whenever mask 0x2053 missed, for example when only isHideLayout
        // (0x8) changed.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (item != null) {
                itemCountDown = item.countDownText;
            }
            hideCountDown = itemCountDown == null;
        }
        else {
            hideCountDown = false;
        }

        // Equal prices, such as "20.00" and "20.00", give an empty original-price text; "25.00"
        // against a final "20.00" shows "25.00".
        String itemWithoutCurrency = ((dirtyFlags & 0x2801L) != 0) ? (pricesEqual ? "" : itemWithoutCurrencyPrice) : null;
        // An empty discount sets the text to null, clearing the label even though discountLabel
        // was never built.
        String discountDisplay = ((dirtyFlags & 0x2001L) != 0) ? (discountEmpty ? null : discountLabel) : null;

        if ((dirtyFlags & 0x2009L) != 0) {
            if (hasPromotion) {
                hideCountDown = true;
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                if (hideCountDown) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            hideCountDown = false;
        }

        boolean countDownLayoutHidden;
        // Bit 0x40000 means neither a promotion nor a missing countdown hides the frame. Only then
        // is isHideLayout read and slot 3 pointed at it; otherwise slot 3 keeps its earlier
        // registration.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (item != null) {
                itemCountDown = item.countDownText;
            }
            ObservableBoolean isHideLayout = (itemCountDown != null) ? itemCountDown.isHideLayout : null;
            updateRegistration(3, isHideLayout);
            countDownLayoutHidden = (isHideLayout != null) ? isHideLayout.get() : false;
        }
        else {
            countDownLayoutHidden = false;
        }

        int countDownVisibility;
        if ((dirtyFlags & 0x2009L) != 0) {
            if (hideCountDown) {
                countDownLayoutHidden = true;
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                if (countDownLayoutHidden) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Worked case: no promotion, countdown present and isHideLayout false give 0
            // (visible). A non-empty promotion gives 8 without isHideLayout ever being read.
            countDownVisibility = countDownLayoutHidden ? 8 : 0;
        }
        else {
            countDownVisibility = 0;
        }

        // These views depend only on item fields, so 0x2001 skips them when just an observable
        // changed.
        if ((dirtyFlags & 0x2001L) != 0) {
                ImageLoadHelper.loadImageFixedSize(this.twoColumnImage, itemImage);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPromotion);
                this.mboundView5.setVisibility(promotionVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountDisplay);
                this.discountText.setVisibility(discountVisibility);
        }
        // Listeners are attached once per full rebind. They read the current fields at click time,
        // so later setItem or setListener calls need no reattachment.
        if ((dirtyFlags & 0x2000L) != 0) {
                this.collectIcon.setOnClickListener(mIconCallback);
                this.rootLayout.setOnClickListener(mItemCallback);
                this.wishlistButton.setOnClickListener(mWishlistCallback);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemWithoutCurrency);
                // The final price and currency symbol go to TextViewListPrice's static setter,
                // which lays out the price text.
                TextViewListPrice.setSpanTextCheckout(this.priceText, itemSymbol, itemWithoutCurrencyFinalPrice);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
                // mboundView7 is the countdown frame whose visibility was worked out above.
                this.mboundView7.setVisibility(countDownVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, datText);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
                // mboundView8 takes its text from datText (slot 4) and its visibility from
                // isShowDay (slot 1), and each is updated on its own bit.
                this.mboundView8.setVisibility(showDayVisibility);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, hourMinute);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
                // Drawable and count text are set under separate masks, so toggling isCollect does
                // not rewrite the count, and a count change does not reload the drawable.
                android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.wishlistButton, wishlistDrawable);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.wishlistButton, wishlistTotal);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                    BestListItemBean item = this.item;
                    BestNewFragment.BestItemListener listener = this.listener;
                    if (listener != null) {
                        // The wishlist button passes the clicked view and the current item; with
                        // no listener the tap is dropped.
                        listener.onCollectClick(callbackArg_0, item);
                    }
                break;
            }
            case 3: {
                    BestListItemBean item = this.item;
                    Integer position = this.position;
                    BestNewFragment.BestItemListener listener = this.listener;
                    android.databinding.ViewDataBinding parentBinding = this.parentBinding;
                    if (listener != null) {
                        // The icon reports click type 2 and the row reports 1, each with the
                        // parent binding. position is unboxed here, so it must be set before
                        // either can be clicked.
                        listener.onItemClick(item, position.intValue(),  2,parentBinding);
                    }
                break;
            }
            case 1: {
                    BestListItemBean item = this.item;
                    Integer position = this.position;
                    BestNewFragment.BestItemListener listener = this.listener;
                    android.databinding.ViewDataBinding parentBinding = this.parentBinding;
                    if (listener != null) {
                        listener.onItemClick(item, position.intValue(),  1,parentBinding);
                    }
                break;
            }
        }
    }
    @NonNull
    public static ItemBestFragmentListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker before any constructor cast is
        // attempted.
        if (!"layout/item_best_fragment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBestFragmentListBinding(bindingComponent, view);
    }
}
