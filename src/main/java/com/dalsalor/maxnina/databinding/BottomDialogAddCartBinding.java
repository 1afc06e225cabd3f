/*
 * Binds the add-to-cart bottom dialog's views to a goods-details bean, a click handler, the owning
 * fragment and three observables, and keeps them in step through a bit mask of changed inputs.
 * Setters and observable callbacks set bits and request a rebind. executeBindings then takes and
 * clears the mask, recomputes only the values whose inputs are dirty, and pushes them to the
 * views. Minus and plus clicks go through numbered callbacks into _internalCallbackOnClick, while
 * the other clicks use reusable listener objects that forward to the handler and then report to a
 * click aspect. The view stub receives the handler, goods details and size style once it is
 * inflated, and its own binding is executed at the end of each pass.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.SpecialTextViewBinder;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.details.fragment.AddCartBottomDialogFragment;
import com.dalsalor.maxnina.work.widget.MaxHeightViewGroup;
import com.dalsalor.maxnina.work.widget.SpecialTextView;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements OnClickListener.Listener so the two numbered callbacks made in the constructor land
 * in _internalCallbackOnClick with their source ids.
 */
public class BottomDialogAddCartBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final Button addCartButton;

    @NonNull
    public final HorizontalLineTextView priceLabel;

    @NonNull
    public final ImageView buyNowIcon;

    @NonNull
    private final LinearLayout bottomLayout;

    @NonNull
    private final View dismissView;

    @NonNull
    private final ImageButton closeButton;

    @NonNull
    private final ImageView cancelIcon;

    @NonNull
    private final ImageView minusButton;

    @NonNull
    private final TextView quantityText;

    @NonNull
    private final ImageView plusButton;

    @NonNull
    public final MaxHeightViewGroup maxHeightContainer;

    @NonNull
    public final SpecialTextView titleText;

    @NonNull
    public final TextView skuText;

    @NonNull
    public final ViewStubProxy viewStubProxy;
    /**
     * The four listener objects are created the first time a handler is present and then reused;
     * each later pass only swaps the handler held inside them.
     */
    private OnClickListenerImpl clickListenerImpl;
    private OnClickListenerImpl1 clickListenerImpl1;
    private OnLongClickListenerImpl longClickListenerImpl;
    private OnClickListenerImpl2 clickListenerImpl2;
    @Nullable
    private AddCartBottomDialogFragment.ClickHandler listener;
    @Nullable
    private GoodsDetailsBean goodsDetails;
    @Nullable
    private AddCartBottomDialogFragment fragment;
    @Nullable
    private ObservableBoolean onSaleObservable;
    @Nullable
    private ObservableInt shareModeObservable;
    @Nullable
    private ObservableInt stockObservable;
    /**
     * Bits 0x1 to 0x20 stand for the six observable slots, 0x40 the handler, 0x80 the goods
     * details, 0x100 the fragment and 0x200 a full rebind. Bits from 0x400 upward are set only
     * inside executeBindings, to record which branch a derived value took. The -1 start marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x200.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by id rather than by a binding tag: the stub goes to slot 6 and
     * the height-limited container to slot 13 of the mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_details_color_size, 6);
        sViewsWithIds.put(R.id.mvg_container, 13);
    }

    /**
     * The 6 passed to super reserves the observable registration slots 0 to 5 that onFieldChange
     * switches on. mapBindings walks the layout and fills 14 slots, indexed as the casts below
     * expect.
     */
    public BottomDialogAddCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addCartButton = (Button) bindings[10];
        // Clears the tag that mapBindings used to find the view, so the tag is free for other use.
        this.addCartButton.setTag(null);
        this.priceLabel = (HorizontalLineTextView) bindings[4];
        this.priceLabel.setTag(null);
        this.buyNowIcon = (ImageView) bindings[12];
        this.buyNowIcon.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[0];
        this.bottomLayout.setTag(null);
        this.dismissView = (View) bindings[1];
        this.dismissView.setTag(null);
        this.closeButton = (ImageButton) bindings[11];
        this.closeButton.setTag(null);
        this.cancelIcon = (ImageView) bindings[5];
        this.cancelIcon.setTag(null);
        this.minusButton = (ImageView) bindings[7];
        this.minusButton.setTag(null);
        this.quantityText = (TextView) bindings[8];
        this.quantityText.setTag(null);
        this.plusButton = (ImageView) bindings[9];
        this.plusButton.setTag(null);
        this.maxHeightContainer = (MaxHeightViewGroup) bindings[13];
        this.titleText = (SpecialTextView) bindings[2];
        this.titleText.setTag(null);
        this.skuText = (TextView) bindings[3];
        this.skuText.setTag(null);
        // The stub is wrapped so it can be inflated later; setContainingBinding ties the binding
        // it inflates to this one.
        this.viewStubProxy = new ViewStubProxy((ViewStub) bindings[6]);
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick uses to tell the minus button from
        // the plus button.
        this.mCallback3 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 2);
        // Forces the first pass to compute every value, since nothing has been bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every top-level mask in executeBindings, so this alone makes the
            // next pass recompute and reapply every value.
            dirtyFlags = 0x200L;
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
        if (BR.addCartListener == variableId) {
            setListener((AddCartBottomDialogFragment.ClickHandler) variable);
        } else if (BR.goodsDetails == variableId) {
            setGoodsDetails((GoodsDetailsBean) variable);
        } else if (BR.fragment == variableId) {
            setFragment((AddCartBottomDialogFragment) variable);
        } else if (BR.onSaleObservable == variableId) {
            setOnSaleObservable((ObservableBoolean) variable);
        } else if (BR.sizeStyle == variableId) {
            setShareModeObservable((ObservableInt) variable);
        } else if (BR.stockObservable == variableId) {
            setStockObservable((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x40, which makes the next pass rebuild the click listeners and forward the handler to
     * the stub's binding. A null handler clears the listeners on the views.
     */
    public void setListener(@Nullable AddCartBottomDialogFragment.ClickHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.addCartListener);
        super.requestRebind();
    }

    /**
     * Marks 0x80, which feeds the on-sale check, the button text, the SKU line, the currency
     * prefix and the stub's goods details.
     */
    public void setGoodsDetails(@Nullable GoodsDetailsBean GoodsDetails) {
        this.goodsDetails = GoodsDetails;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.goodsDetails);
        super.requestRebind();
    }

    /**
     * Marks 0x100. The fragment supplies the two price fields and the free-gift flag, which are
     * read and registered during the pass.
     */
    public void setFragment(@Nullable AddCartBottomDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setOnSaleObservable(@Nullable ObservableBoolean OnSaleObservable) {
        // updateRegistration stops listening to the previous observable and listens to this one in
        // slot 3, so later set() calls on it reach onFieldChange. Passing null only unregisters.
        updateRegistration(3, OnSaleObservable);
        this.onSaleObservable = OnSaleObservable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onSaleObservable);
        super.requestRebind();
    }

    public void setShareModeObservable(@Nullable ObservableInt ShareModeObservable) {
        // Same pattern in slot 4. The int read from it chooses between the share and normal
        // backgrounds.
        updateRegistration(4, ShareModeObservable);
        this.shareModeObservable = ShareModeObservable;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sizeStyle);
        super.requestRebind();
    }

    public void setStockObservable(@Nullable ObservableInt StockObservable) {
        // Same pattern in slot 5. The int read from it is the quantity shown between the minus and
        // plus buttons.
        updateRegistration(5, StockObservable);
        this.stockObservable = StockObservable;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.stockObservable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOnSale((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeFirstString((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSecondString((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeShareMode((ObservableInt) object, fieldId);
            case 5:
                return onChangeStock((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the fragment's freeGiftMode field. Its change marks 0x1, which is part of the
     * 0x321 mask for the plus button's enabled state.
     */
    private boolean onChangeOnSale(ObservableBoolean OnSale, int fieldId) {
        // The observable classes notify with BR._all when set() changes them, so this is the
        // branch that fires. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the fragment's priceLabel field. Bit 0x2 feeds the price text and the price
     * visibility.
     */
    private boolean onChangeFirstString(ObservableField<String> FirstString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the fragment's finalPriceLabel field. Bit 0x4 feeds the price visibility and
     * the title.
     */
    private boolean onChangeSecondString(ObservableField<String> SecondString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the same slot setOnSaleObservable registers, and it sets the same 0x8 bit, which
     * gates the add-cart enabled state.
     */
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShareMode(ObservableInt ShareMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStock(ObservableInt Stock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared in one locked step. A change that arrives during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean plusEnabled = false;
        boolean isOnSale = false;
        String buttonText = null;
        boolean belowMaxQuantity = false;
        boolean minusEnabled = false;
        AddCartBottomDialogFragment.ClickHandler listener = this.listener;
        int shareMode = 0;
        GoodsDetailsBean goodsDetails = this.goodsDetails;
        AddCartBottomDialogFragment fragment = this.fragment;
        Drawable addCartBackground = null;
        ObservableBoolean onSaleObservable = this.onSaleObservable;
        ObservableInt shareModeObservable = this.shareModeObservable;
        ObservableInt stockObservable = this.stockObservable;
        Drawable buyNowBackground = null;
        String quantityString = null;
        OnClickListenerImpl1 addCartClickListener;
        OnClickListenerImpl dismissClickListener;
        OnClickListenerImpl2 galleryClickListener;
        OnLongClickListenerImpl skuLongClickListener;
        // 0x240 means the handler changed or a full rebind. With a null handler all four locals
        // stay null, so the block at the listener step clears the views' listeners.
        if ((dirtyFlags & ((long) 0x240)) != 0 && listener != null) {
            dismissClickListener = (clickListenerImpl == null ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(listener);
            addCartClickListener = (clickListenerImpl1 == null ? (clickListenerImpl1 = new OnClickListenerImpl1()) : clickListenerImpl1).setListener(listener);
            skuLongClickListener = (longClickListenerImpl == null ? (longClickListenerImpl = new OnLongClickListenerImpl()) : longClickListenerImpl).setListener(listener);
            galleryClickListener = (clickListenerImpl2 == null ? (clickListenerImpl2 = new OnClickListenerImpl2()) : clickListenerImpl2).setListener(listener);
        } else {
            addCartClickListener = null;
            dismissClickListener = null;
            galleryClickListener = null;
            skuLongClickListener = null;
        }
        String skuString;
        String symbolPrefix;
        // 0x38e covers every input of the strings derived from the goods details and the currency
        // prefix.
        if ((dirtyFlags & ((long) 0x38e)) != ((long) 0x0)) {
            if ((dirtyFlags & ((long) 0x288)) != ((long) 0x0)) {
                // On sale only when is_onsale is exactly "1": "1" gives true, while "0", any other
                // value or a null bean gives false.
                isOnSale = TextUtils.equals("1", goodsDetails != null ? goodsDetails.is_onsale : null);
                if ((dirtyFlags & ((long) 0x280)) != ((long) 0x0)) {
                    if (isOnSale) {
                        // These bits only record the branch taken. 0x200000 later decides whether
                        // the on-sale observable is read at all.
                        dirtyFlags |= 0x2000;
                    } else {
                        dirtyFlags |= 0x1000;
                    }
                }
                if ((dirtyFlags & ((long) 0x288)) != ((long) 0x0)) {
                    if (isOnSale) {
                        dirtyFlags |= 0x200000;
                    } else {
                        dirtyFlags |= 0x100000;
                    }
                }
                if ((dirtyFlags & ((long) 0x280)) != ((long) 0x0)) {
                    // An on-sale item shows the add-to-cart string; any other item shows the
                    // out-of-stock string.
                    buttonText = isOnSale ? this.addCartButton.getResources().getString(R.string.add_to_cart_k266)
                            : this.addCartButton.getResources().getString(R.string.out_of_stock_k396);
                }
            }
            if ((dirtyFlags & ((long) 0x280)) != ((long) 0x0)) {
                String sku = goodsDetails != null ? goodsDetails.sku : null;
                // Formats the SKU into the sku_k401 resource string; a null bean passes a null
                // argument.
                skuString = this.skuText.getResources().getString(R.string.sku_k401, sku);
            } else {
                skuString = null;
            }
            if ((dirtyFlags & ((long) 0x386)) != ((long) 0x0)) {
                // A symbol of "$" gives the prefix "$ ". With no bean, string concatenation yields
                // the text "null" followed by a space.
                symbolPrefix = (goodsDetails != null ? goodsDetails.symbol : null) + " ";
            } else {
                symbolPrefix = null;
            }
        } else {
            symbolPrefix = null;
            buttonText = null;
            isOnSale = false;
            skuString = null;
        }
        String finalPrice;
        String price;
        String priceText;
        boolean pricesEqual;
        // 0x386 covers the price fields, the fragment, the goods details and a full rebind.
        if ((dirtyFlags & ((long) 0x386)) != ((long) 0x0)) {
            ObservableField<String> FirstString;
            ObservableField<String> SecondString;
            if (fragment != null) {
                FirstString = fragment.priceLabel;
                SecondString = fragment.finalPriceLabel;
            } else {
                SecondString = null;
                FirstString = null;
            }
            // Registration is redone on each price pass, so switching to another fragment moves
            // the listeners to its fields. A null field only unregisters.
            updateRegistration(1, FirstString);
            updateRegistration(2, SecondString);
            if (FirstString != null) {
                price = FirstString.get();
            } else {
                price = null;
            }
            if (SecondString != null) {
                finalPrice = SecondString.get();
            } else {
                finalPrice = null;
            }
            if ((dirtyFlags & ((long) 0x382)) != ((long) 0x0)) {
                // Example: a prefix of "$ " and a price of "20.00" give "$ 20.00".
                priceText = symbolPrefix + price;
            } else {
                priceText = null;
            }
            if ((dirtyFlags & ((long) 0x306)) != ((long) 0x0)) {
                // The result of the comparison picks bit 0x80000 when the prices are equal and
                // 0x40000 when they differ. 0x40000 gates the emptiness check below.
                pricesEqual = TextUtils.equals(finalPrice, price);
                if ((dirtyFlags & ((long) 0x306)) != ((long) 0x0)) {
                    if (pricesEqual) {
                        dirtyFlags |= 0x80000;
                    } else {
                        dirtyFlags |= 0x40000;
                    }
                }
            } else {
                pricesEqual = false;
            }
        } else {
            finalPrice = null;
            priceText = null;
            pricesEqual = false;
            price = null;
        }
        // A null size-style observable counts as 0.
        if ((dirtyFlags & ((long) 0x210)) != 0) {
            if (shareModeObservable != null) {
                shareMode = shareModeObservable.get();
            } else {
                shareMode = 0;
            }
            // Only a value of exactly 1 picks the share backgrounds; 0 or any other value picks
            // the normal ones.
            boolean isShareMode = shareMode == 1;
            if ((dirtyFlags & ((long) 0x210)) != ((long) 0x0)) {
                if (isShareMode) {
                    dirtyFlags |= 0x8000;
                    dirtyFlags |= 0x800000;
                } else {
                    dirtyFlags |= 0x4000;
                    dirtyFlags |= 0x400000;
                }
            }
            addCartBackground = isShareMode ? getDrawableFromResource(this.addCartButton, R.drawable.selector_btn_share_add_bag) : getDrawableFromResource(this.addCartButton, R.drawable.selector_btn_add_bag);
            buyNowBackground = isShareMode ? getDrawableFromResource(this.buyNowIcon, R.drawable.shape_orange_rect) : getDrawableFromResource(this.buyNowIcon, R.drawable.shape_green_rect);
        }
        // 0x321 covers stock, the free-gift flag, the fragment and a full rebind.
        if ((dirtyFlags & ((long) 0x321)) != ((long) 0x0)) {
            int quantity;
            if (stockObservable != null) {
                quantity = stockObservable.get();
            } else {
                quantity = 0;
            }
            // At a quantity of 99 the plus button becomes unclickable and disabled; any other
            // value leaves it clickable.
            belowMaxQuantity = quantity != 99;
            if ((dirtyFlags & ((long) 0x321)) != ((long) 0x0)) {
                if (belowMaxQuantity) {
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x400;
                }
            }
            if ((dirtyFlags & ((long) 0x220)) != ((long) 0x0)) {
                // A quantity of 1 disables minus. With no stock observable the quantity reads 0,
                // so the text shows "0" and minus stays enabled.
                minusEnabled = quantity != 1;
                quantityString = String.valueOf(quantity);
            }
        }
        boolean notFreeGiftMode;
        // The free-gift flag is read and registered only when 0x800 was set this pass, that is
        // when the quantity is not 99. A null fragment or field counts as not in free-gift mode.
        if ((dirtyFlags & ((long) 0x800)) != ((long) 0x0)) {
            ObservableBoolean Fragment_freeGiftMode;
            if (fragment != null) {
                Fragment_freeGiftMode = fragment.freeGiftMode;
            } else {
                Fragment_freeGiftMode = null;
            }
            updateRegistration(0, Fragment_freeGiftMode);
            notFreeGiftMode = Fragment_freeGiftMode != null ? !Fragment_freeGiftMode.get() : true;
        } else {
            notFreeGiftMode = false;
        }
        // An empty price hides the label, but this is checked only when the two prices differ;
        // equal prices hide it at the step below.
        boolean hidePrice = (dirtyFlags & ((long) 0x40000)) != ((long) 0x0) ? TextUtils.isEmpty(price) : false;
        // The on-sale observable is read only when is_onsale was "1" this pass; otherwise the
        // value is false.
        boolean onSale = (dirtyFlags & ((long) 0x200000)) != ((long) 0x0) && onSaleObservable != null ? onSaleObservable.get() : false;
        if ((dirtyFlags & ((long) 0x321)) != ((long) 0x0)) {
            // Example: quantity 5 with free-gift mode off enables plus; quantity 5 with free-gift
            // mode on, or quantity 99, disables it.
            plusEnabled = !belowMaxQuantity ? false : notFreeGiftMode;
        }
        int priceVisibility;
        if ((dirtyFlags & ((long) 0x306)) != ((long) 0x0)) {
            // Example: a price of "20" with a final price of "15" stays visible (0). Equal prices,
            // or an empty price, give 4, which is View.INVISIBLE, so the label keeps its space in
            // the layout.
            if (pricesEqual) {
                hidePrice = true;
            }
            if ((dirtyFlags & ((long) 0x306)) != ((long) 0x0)) {
                if (hidePrice) {
                    dirtyFlags |= 0x20000;
                } else {
                    dirtyFlags |= 0x10000;
                }
            }
            priceVisibility = hidePrice ? 4 : 0;
        } else {
            priceVisibility = 0;
        }
        // Enabled only when is_onsale is "1" and the on-sale observable currently holds true.
        boolean addCartEnabled = (dirtyFlags & ((long) 0x288)) != ((long) 0x0) ? isOnSale ? onSale : false : false;
        if ((dirtyFlags & ((long) 0x210)) != ((long) 0x0)) {
            ViewBindingAdapter.setBackground(this.addCartButton, addCartBackground);
            ViewBindingAdapter.setBackground(this.buyNowIcon, buyNowBackground);
            // The stub's binding exists only after inflation. Before that the size style is not
            // passed to it from here.
            if (viewStubProxy.isInflated()) {
                this.viewStubProxy.getBinding().setVariable(BR.sizeStyle, Integer.valueOf(shareMode));
            }
        }
        if ((dirtyFlags & ((long) 0x288)) != ((long) 0x0)) {
            this.addCartButton.setEnabled(addCartEnabled);
        }
        // One dismiss listener serves the dismiss area, the close button and the cancel icon.
        if ((dirtyFlags & ((long) 0x240)) != ((long) 0x0)) {
            this.addCartButton.setOnClickListener(addCartClickListener);
            this.buyNowIcon.setOnClickListener(galleryClickListener);
            this.dismissView.setOnClickListener(dismissClickListener);
            this.closeButton.setOnClickListener(dismissClickListener);
            this.cancelIcon.setOnClickListener(dismissClickListener);
            this.skuText.setOnLongClickListener(skuLongClickListener);
            if (viewStubProxy.isInflated()) {
                this.viewStubProxy.getBinding().setVariable(BR.addCartListener, listener);
            }
        }
        if ((dirtyFlags & ((long) 0x280)) != ((long) 0x0)) {
            TextViewBindingAdapter.setText(this.addCartButton, buttonText);
            TextViewBindingAdapter.setText(this.skuText, skuString);
            if (viewStubProxy.isInflated()) {
                this.viewStubProxy.getBinding().setVariable(BR.goodsDetails, goodsDetails);
            }
        }
        if ((dirtyFlags & ((long) 0x306)) != ((long) 0x0)) {
            this.priceLabel.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & ((long) 0x382)) != ((long) 0x0)) {
            TextViewBindingAdapter.setText(this.priceLabel, priceText);
        }
        if ((dirtyFlags & ((long) 0x220)) != ((long) 0x0)) {
            this.minusButton.setEnabled(minusEnabled);
            // setOnClick sets both the listener and the clickable flag. Minus uses minusEnabled,
            // while plus is clickable on belowMaxQuantity alone; its enabled state further depends
            // on free-gift mode at the step below.
            ViewBindingAdapter.setOnClick(this.minusButton, this.mCallback3, minusEnabled);
            TextViewBindingAdapter.setText(this.quantityText, quantityString);
            ViewBindingAdapter.setOnClick(this.plusButton, this.mCallback4, belowMaxQuantity);
        }
        if ((dirtyFlags & ((long) 0x321)) != ((long) 0x0)) {
            this.plusButton.setEnabled(plusEnabled);
        }
        if ((dirtyFlags & ((long) 0x384)) != ((long) 0x0)) {
            // The title is built by SpecialTextViewBinder from the currency prefix and the final
            // price, with a null third argument and zeros for the rest.
            SpecialTextViewBinder.setupSpecialText(this.titleText, symbolPrefix, finalPrice, (CharSequence) null, 0, 0, 0);
        }
        // Runs any pending bindings of the stub's binding after this binding's own views are set.
        if (viewStubProxy.getBinding() != null) {
            executeBindingsOn(viewStubProxy.getBinding());
        }
    }

    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                AddCartBottomDialogFragment.ClickHandler listener = this.listener;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onQuantityChange(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                AddCartBottomDialogFragment.ClickHandler listener = this.listener;
                boolean listenerNotNull = listener != null;
                if (listenerNotNull) {
                    listener.onQuantityChange(callbackArg_0, 1);
                }
                break;
            }
        }
    }

    @NonNull
    public static BottomDialogAddCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomDialogAddCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (BottomDialogAddCartBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_dialog_add_cart, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static BottomDialogAddCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/bottom_dialog_add_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomDialogAddCartBinding(bindingComponent, view);
    }

    /**
     * Forwards a long click on the SKU text and returns the handler's result. The aspect is told
     * in finally, so it runs even if the handler throws.
     */
    public static class OnLongClickListenerImpl implements View.OnLongClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        private AddCartBottomDialogFragment.ClickHandler listener;

        static {
            ajc$preClinit();
        }

        /**
         * Builds the static join point once per class, when the class is first initialized; each
         * event reuses it.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("BottomDialogAddCartBinding.java", OnLongClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onLongClick",
                    "com.dalsalor.maxnina.databinding.BottomDialogAddCartBinding$OnLongClickListenerImpl",
                    "android.view.View", "arg0", "", "boolean"), 690);
        }

        /**
         * Returns null for a null handler, so the caller sets a null listener on the view instead
         * of one that would call a null handler.
         */
        public OnLongClickListenerImpl setListener(AddCartBottomDialogFragment.ClickHandler value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onLongClick(View arg0) {
            // Each event gets its own join point that carries this listener and the view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);

            try {
                return this.listener.onSkuLongClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewLongClickAOP(joinPoint);
            }
        }
    }

    /**
     * Forwards a click on the icon to onGalleryClick, then reports it to the click aspect in
     * finally.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        private AddCartBottomDialogFragment.ClickHandler listener;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("BottomDialogAddCartBinding.java", OnClickListenerImpl2.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.BottomDialogAddCartBinding$OnClickListenerImpl2",
                    "android.view.View", "arg0", "", "void"), 701);
        }

        /**
         * Same null-to-null rule as the other listener classes.
         */
        public OnClickListenerImpl2 setListener(AddCartBottomDialogFragment.ClickHandler value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);

            try {
                this.listener.onGalleryClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Forwards a click on the add-cart button to onAddToCartClick, then reports it to the click
     * aspect.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        private AddCartBottomDialogFragment.ClickHandler listener;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("BottomDialogAddCartBinding.java", OnClickListenerImpl1.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.BottomDialogAddCartBinding$OnClickListenerImpl1",
                    "android.view.View", "arg0", "", "void"), 679);
        }

        /**
         * Same null-to-null rule as the other listener classes.
         */
        public OnClickListenerImpl1 setListener(AddCartBottomDialogFragment.ClickHandler value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);

            try {
                this.listener.onAddToCartClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Forwards clicks from the dismiss area, the close button and the cancel icon to
     * onDismissClick, then reports each to the click aspect.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        private AddCartBottomDialogFragment.ClickHandler listener;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("BottomDialogAddCartBinding.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.BottomDialogAddCartBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 668);
        }

        /**
         * Same null-to-null rule as the other listener classes.
         */
        public OnClickListenerImpl setListener(AddCartBottomDialogFragment.ClickHandler value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);

            try {
                this.listener.onDismissClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
