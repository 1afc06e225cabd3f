/*
 * Binds the normal goods-details header layout to a GoodsDetailsBean and a GoodsDetailsPresenter:
 * prices, discount, product name, wishlist state and count, and several visibilities. The bean and
 * presenter are plain variables set through setGoodsDetails and setViewModel. Six observables are
 * registered by slot so their changes reach onFieldChange: the presenter's collected,
 * wishlistCount, finalPriceDisplay, priceDisplay and shareMode, plus GlobalStore.showLoading. Each
 * source owns one bit of mDirtyFlags, 0x1 to 0x80, with 0x100 for a full rebind. executeBindings
 * recomputes and writes only values whose masks hit a set bit, and the wish button and count text
 * share one listener forwarding to actionHandler.onWishClick.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.adapter2.SpecialTextViewBinder;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.widget.SpecialTextView;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VsGoodsDetailsNormalHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only goodsNameLayout is found by id, at slot 11. The other views are found through
        // binding tags, which is why it alone gets no setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llo_goods_name, 11);
    }

    @NonNull
    public final ImageButton collectButton;
    @NonNull
    public final TextView collectCountText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final LinearLayout goodsNameLayout;
    @NonNull
    public final TextView productName;
    @NonNull
    public final HorizontalLineTextView originalPriceText;
    @NonNull
    public final Space spaceView;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final HorizontalLineTextView sellingPriceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SpecialTextView priceText;
    /**
     * Created lazily in executeBindings and reused across rebinds; only the ActionHandler it
     * forwards to is swapped.
     */
    private GoodsDetailsPresenterOnClickListenerImpl listener;
    @Nullable
    private GoodsDetailsBean goodsDetails;
    @Nullable
    private GoodsDetailsPresenter viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public VsGoodsDetailsNormalHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots. Slot ids 0 to 5 are the cases in onFieldChange
        // and the first argument of each updateRegistration call.
        super(bindingComponent, root, 6);
        // Fills a 12-slot array, indexes 0 to 11, with the root, the tagged views and the one
        // id-mapped view. Each cast below depends on its index holding that view type.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.collectButton = (ImageButton) bindings[6];
        // Clears the tag mapBindings used to locate the view, so the tag is free for other uses.
        this.collectButton.setTag(null);
        this.collectCountText = (TextView) bindings[7];
        this.collectCountText.setTag(null);
        this.arrowIcon = (ImageView) bindings[9];
        this.arrowIcon.setTag(null);
        this.discountText = (TextView) bindings[2];
        this.discountText.setTag(null);
        this.goodsNameLayout = (LinearLayout) bindings[11];
        this.productName = (TextView) bindings[8];
        this.productName.setTag(null);
        this.originalPriceText = (HorizontalLineTextView) bindings[4];
        this.originalPriceText.setTag(null);
        this.spaceView = (Space) bindings[3];
        this.spaceView.setTag(null);
        this.serviceText = (TextView) bindings[10];
        this.serviceText.setTag(null);
        this.sellingPriceText = (HorizontalLineTextView) bindings[5];
        this.sellingPriceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (SpecialTextView) bindings[1];
        this.priceText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass computes and writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, so it forces a full rebind.
            // Plain assignment is enough because this bit already covers what any other bit would
            // trigger.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, between a change and the executeBindings that
            // consumes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.goodsDetails carries the bean and BR.fragment carries the GoodsDetailsPresenter.
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.goodsDetails == variableId) {
            setGoodsDetails((GoodsDetailsBean) variable);
        } else if (BR.fragment == variableId) {
            setViewModel((GoodsDetailsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoodsDetails(@Nullable GoodsDetailsBean GoodsDetails) {
        this.goodsDetails = GoodsDetails;
        synchronized (this) {
            // 0x40 marks the bean. Masks containing it drive the currency prefix, discount,
            // product name and price text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.goodsDetails);
        // Schedules executeBindings rather than running it, so several setter calls before the
        // next pass are handled in one pass.
        super.requestRebind();
    }

    public void setViewModel(@Nullable GoodsDetailsPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x80 marks the presenter. It sits in every presenter-dependent mask, because a new
            // presenter means new observables to register.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 collected, 1 wishlistCount, 2
        // GlobalStore.showLoading, 3 finalPriceDisplay, 4 shareMode, 5 priceDisplay. Returning
        // true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCollected((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeAppFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelPrice((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelStock((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelOriginalPrice((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCollected(ObservableBoolean ViewModelCollected, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppFlag(ObservableBoolean AppFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStock(ObservableInt ViewModelStock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOriginalPrice(ObservableField<String> ViewModelOriginalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change arriving while views update
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int discountVisibility = 0;
        String countText = null;
        GoodsDetailsBean goodsDetails = this.goodsDetails;
        Drawable collectDrawable = null;
        String symbolPrice = null;
        GoodsDetailsPresenter viewModel = this.viewModel;
        String price = null;
        int arrowIconVisibility;
        // 0x104 is a full rebind or a showLoading change.
        if ((0x104L & dirtyFlags) != 0L) {
            ObservableBoolean appFlag = GlobalStore.showLoading;
            // Registering the global observable in slot 2 ties this binding to
            // GlobalStore.showLoading. arrowIcon is VISIBLE while it is true and GONE otherwise,
            // with a null observable counting as false.
            updateRegistration(2, appFlag);
            boolean showLoading;
            if (appFlag != null) {
                showLoading = appFlag.get();
            } else {
                showLoading = false;
            }
            if ((0x104L & dirtyFlags) != 0L) {
                if (showLoading) {
                    // Bits above 0x100 are set only on the local copy to record which branch ran.
                    // A few are read further down (0x8000, 0x20000, 0x8000000, 0x20000000,
                    // 0x80000000) to decide whether a dependent value must be computed.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            arrowIconVisibility = showLoading ? View.VISIBLE : View.GONE;
        } else {
            arrowIconVisibility = 0;
        }
        String goodsDetailsProductName;
        boolean discountEmpty;
        String discountString;
        String symbolPrefix;
        if ((0x1e8L & dirtyFlags) != 0L) {
            // Built whenever a full rebind, bean, presenter, price or original-price change
            // occurs; for example symbol "$" gives "$ ". Java concatenation turns a null bean or
            // symbol into the text "null " here.
            symbolPrefix = (goodsDetails != null ? goodsDetails.symbol : null) + " ";
            if ((0x1c0L & dirtyFlags) != 0L) {
                String goodsDetailsDiscount;
                if (goodsDetails != null) {
                    goodsDetailsDiscount = goodsDetails.discount;
                } else {
                    goodsDetailsDiscount = null;
                }
                // A null or empty discount hides the discount views outright. A non-empty one
                // records 0x20000 so hasPriceRange is read later.
                discountEmpty = TextUtils.isEmpty(goodsDetailsDiscount);
                if ((0x1c0L & dirtyFlags) != 0L) {
                    if (discountEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((0x140L & dirtyFlags) != 0L) {
                    // Formats the discount into the R.string.off_k775 resource. It runs only under
                    // 0x140 (bean change or full rebind), the same mask that supplies productName.
                    discountString = this.discountText.getResources().getString(R.string.off_k775, goodsDetailsDiscount);
                } else {
                    discountString = null;
                }
            } else {
                discountString = null;
                discountEmpty = false;
            }
            if ((0x140L & dirtyFlags) != 0L && goodsDetails != null) {
                goodsDetailsProductName = goodsDetails.product_name;
            } else {
                goodsDetailsProductName = null;
            }
        } else {
            discountEmpty = false;
            symbolPrefix = null;
            goodsDetailsProductName = null;
            discountString = null;
        }
        if ((0x100L & dirtyFlags) != 0L && (0x100L & dirtyFlags) != 0L) {
            if (AppUtil.isCurrentCountry("SA", "AE")) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
        }
        int rootVisibility;
        boolean countOverLimit;
        String originalPrice;
        GoodsDetailsPresenterOnClickListenerImpl clickListener;
        boolean priceEqualsOriginalPrice;
        int count;
        // 0x1fb is every source bit except showLoading's 0x4, so this block is skipped when only
        // the global loading flag changed.
        if ((0x1fbL & dirtyFlags) != 0L) {
            if ((0x181L & dirtyFlags) != 0L) {
                ObservableBoolean viewModelCollected;
                if (viewModel != null) {
                    viewModelCollected = viewModel.collected;
                } else {
                    viewModelCollected = null;
                }
                // Re-registering each pass moves the listener when the presenter, and so its
                // collected observable, changes. With no presenter it registers null, collected
                // counts as false and icon_not_collect is shown.
                updateRegistration(0, viewModelCollected);
                boolean collected;
                if (viewModelCollected != null) {
                    collected = viewModelCollected.get();
                } else {
                    collected = false;
                }
                if ((0x181L & dirtyFlags) != 0L) {
                    if (collected) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                collectDrawable = collected
                        ? getDrawableFromResource(collectButton, R.drawable.icon_collected)
                        : getDrawableFromResource(collectButton, R.drawable.icon_not_collect);
            }
            if ((0x182L & dirtyFlags) != 0L) {
                ObservableInt viewModelCount;
                if (viewModel != null) {
                    viewModelCount = viewModel.wishlistCount;
                } else {
                    viewModelCount = null;
                }
                // With no presenter or observable, count is 0 and the text reads "0".
                updateRegistration(1, viewModelCount);
                if (viewModelCount != null) {
                    count = viewModelCount.get();
                } else {
                    count = 0;
                }
                // counts above 10000 are shown as "10000+"
                countOverLimit = count > 10000;
                if ((0x182L & dirtyFlags) != 0L) {
                    if (countOverLimit) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                count = 0;
                countOverLimit = false;
            }
            if ((0x1e8L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelPrice;
                ObservableField<String> viewModelOriginalPrice;
                if (viewModel != null) {
                    viewModelPrice = viewModel.finalPriceDisplay;
                    viewModelOriginalPrice = viewModel.priceDisplay;
                } else {
                    viewModelOriginalPrice = null;
                    viewModelPrice = null;
                }
                // finalPriceDisplay is treated as the selling price and priceDisplay as the
                // original price. Both are re-registered together, so a change to either
                // recomputes the price views.
                updateRegistration(3, viewModelPrice);
                updateRegistration(5, viewModelOriginalPrice);
                if (viewModelPrice != null) {
                    price = viewModelPrice.get();
                }
                if (viewModelOriginalPrice != null) {
                    originalPrice = viewModelOriginalPrice.get();
                } else {
                    originalPrice = null;
                }
                if ((0x1c8L & dirtyFlags) != 0L) {
                    symbolPrice = symbolPrefix + price;
                } else {
                    symbolPrice = null;
                }
                if ((0x1a8L & dirtyFlags) != 0L) {
                    // TextUtils.equals treats two nulls as equal, so with no presenter both prices
                    // count as equal and both price views end up hidden.
                    priceEqualsOriginalPrice = TextUtils.equals(originalPrice, price);
                    if ((0x1a8L & dirtyFlags) != 0L) {
                        if (priceEqualsOriginalPrice) {
                            dirtyFlags = 0x100000000L | dirtyFlags;
                        } else {
                            dirtyFlags = 0x80000000L | dirtyFlags;
                        }
                    }
                } else {
                    priceEqualsOriginalPrice = false;
                }
            } else {
                price = null;
                originalPrice = null;
                priceEqualsOriginalPrice = false;
            }
            if ((0x190L & dirtyFlags) != 0L) {
                ObservableInt viewModelStock;
                if (viewModel != null) {
                    viewModelStock = viewModel.shareMode;
                } else {
                    viewModelStock = null;
                }
                updateRegistration(4, viewModelStock);
                // A shareMode of 0, or a missing one, shows the whole header; any other value,
                // e.g. 1, sets rootLayout GONE.
                boolean stockEqual0 = (viewModelStock != null ? viewModelStock.get() : 0) == 0;
                if ((0x190L & dirtyFlags) != 0L) {
                    if (stockEqual0) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                rootVisibility = stockEqual0 ? View.VISIBLE : View.GONE;
            } else {
                rootVisibility = 0;
            }
            // The listener depends only on the presenter, so it is refreshed just on a presenter
            // change or full rebind. A null actionHandler leaves both views without a listener.
            if ((0x180L & dirtyFlags) != 0L) {
                GoodsDetailsPresenter.ActionHandler actionHandler;
                if (viewModel != null) {
                    actionHandler = viewModel.actionHandler;
                } else {
                    actionHandler = null;
                }
                if (actionHandler != null) {
                    GoodsDetailsPresenterOnClickListenerImpl listenerImpl;
                    if (this.listener == null) {
                        listenerImpl = new GoodsDetailsPresenterOnClickListenerImpl();
                        this.listener = listenerImpl;
                    } else {
                        listenerImpl = this.listener;
                    }
                    clickListener = listenerImpl.setValue(actionHandler);
                } else {
                    clickListener = null;
                }
            } else {
                clickListener = null;
            }
        } else {
            count = 0;
            originalPrice = null;
            countOverLimit = false;
            collectDrawable = null;
            clickListener = null;
            rootVisibility = 0;
            symbolPrice = null;
            priceEqualsOriginalPrice = false;
        }
        boolean hasPriceRange;
        // hasPriceRange is read here only when a discount is present and a presenter exists. An
        // empty discount keeps it false, since discountEmpty alone already hides the views.
        if ((0x20000L & dirtyFlags) != 0L && viewModel != null) {
            hasPriceRange = viewModel.hasPriceRange;
        } else {
            hasPriceRange = false;
        }
        // Reached only when price differs from originalPrice. An empty or null price then hides
        // both price views.
        boolean hidePrices = (0x80000000L & dirtyFlags) != 0L ? TextUtils.isEmpty(price) : false;
        // Built only when the count is 10000 or less. For example 42 gives "42", and exactly 10000
        // gives "10000" because the limit test is strictly greater than.
        String countString = (0x8000L & dirtyFlags) != 0L ? new StringBuilder().append(count).append("").toString() : null;
        if ((0x182L & dirtyFlags) != 0L) {
            countText = countOverLimit ? "10000+" : countString;
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            boolean hideDiscount;
            // The discount shows only when it is non-empty and there is no price range. For
            // example discount "20" with hasPriceRange true sets spaceView and discountText GONE.
            if (discountEmpty) {
                hideDiscount = true;
            } else {
                hideDiscount = hasPriceRange;
            }
            if ((0x1c0L & dirtyFlags) != 0L) {
                if (hideDiscount) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            discountVisibility = hideDiscount ? View.GONE : View.VISIBLE;
        }
        if ((0x1a8L & dirtyFlags) != 0L) {
            if (priceEqualsOriginalPrice) {
                hidePrices = true;
            }
            if ((0x1a8L & dirtyFlags) != 0L) {
                if (hidePrices) {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                }
            }
        } else {
            hidePrices = false;
        }
        boolean hideSellingPrice;
        // 0x8000000 and 0x20000000 are set together when hidePrices is false, so hasPriceRange is
        // re-read here. It keeps its earlier value when the presenter is null.
        if ((0x28000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                hasPriceRange = viewModel.hasPriceRange;
            }
            if ((0x8000000L & dirtyFlags) != 0L) {
                hideSellingPrice = !hasPriceRange;
            } else {
                hideSellingPrice = false;
            }
        } else {
            hideSellingPrice = false;
        }
        int originalPriceVisibility;
        int sellingPriceVisibility;
        // With price "8", original "10" and no range, selling is hidden and original shown; with a
        // range, selling shows and original is hidden. With price "10" equal to original, or price
        // empty, both are hidden, so at most one view ever shows.
        if ((0x1a8L & dirtyFlags) != 0L) {
            if (hidePrices) {
                hideSellingPrice = true;
            }
            if (hidePrices) {
                hasPriceRange = true;
            }
            if ((0x1a8L & dirtyFlags) != 0L) {
                if (hideSellingPrice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((0x1a8L & dirtyFlags) != 0L) {
                if (hasPriceRange) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            originalPriceVisibility = hasPriceRange ? View.GONE : View.VISIBLE;
            sellingPriceVisibility = hideSellingPrice ? View.GONE : View.VISIBLE;
        } else {
            originalPriceVisibility = 0;
            sellingPriceVisibility = 0;
        }
        if ((0x190L & dirtyFlags) != 0L) {
            rootLayout.setVisibility(rootVisibility);
        }
        if ((0x181L & dirtyFlags) != 0L) {
            // Applies the collected or not-collected icon chosen above; null is passed when that
            // step did not run.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(collectButton, collectDrawable);
        }
        if ((0x180L & dirtyFlags) != 0L) {
            // Both views share the one listener, so a tap on either calls onWishClick.
            collectButton.setOnClickListener(clickListener);
            this.collectCountText.setOnClickListener(clickListener);
        }
        if ((0x104L & dirtyFlags) != 0L) {
            arrowIcon.setVisibility(arrowIconVisibility);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            this.spaceView.setVisibility(discountVisibility);
            this.discountText.setVisibility(discountVisibility);
        }
        if ((0x182L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.collectCountText, countText);
        }
        if ((0x140L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(productName, goodsDetailsProductName);
        }
        if ((0x1c8L & dirtyFlags) != 0L) {
            // priceText is built from the symbol and the selling price, while originalPriceText
            // shows the plain original price struck through.
            SpecialTextViewBinder.setupSpecialText(priceText, symbolPrefix, price, (CharSequence) null, 0, 0, 0);
        }
        if ((0x1a8L & dirtyFlags) != 0L) {
            originalPriceText.setVisibility(originalPriceVisibility);
            sellingPriceText.setVisibility(sellingPriceVisibility);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            // The original price text is refreshed on its own observable's bit (0x20),
            // independently of the selling-price text.
            android.databinding.adapters.TextViewBindingAdapter.setText(originalPriceText, originalPrice);
        }
        if ((0x100L & dirtyFlags) != 0L) {
            // Depends only on AppUtil.isCurrentCountry("SA", "AE") and is refreshed only on a full
            // rebind, so a country change shows only after invalidateAll.
            serviceText.setVisibility(AppUtil.isCurrentCountry("SA", "AE") ? View.VISIBLE : View.GONE);
        }
        if ((0x1c8L & dirtyFlags) != 0L) {
            // Shows the prefixed price, e.g. "$ 8", while the view's visibility comes from the
            // price-range rules above.
            android.databinding.adapters.TextViewBindingAdapter.setText(sellingPriceText, symbolPrice);
        }
    }

    @NonNull
    public static VsGoodsDetailsNormalHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag throws, reporting the tag
        // found.
        if (!"layout/vs_goods_details_normal_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VsGoodsDetailsNormalHeaderBinding(bindingComponent, view);
    }

    public static class GoodsDetailsPresenterOnClickListenerImpl implements android.view.View.OnClickListener {

        private GoodsDetailsPresenter.ActionHandler value;
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            Factory factory = new Factory("VsGoodsDetailsNormalHeaderBinding.java", GoodsDetailsPresenterOnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.VsGoodsDetailsNormalHeaderBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 663);
        }

        public GoodsDetailsPresenterOnClickListenerImpl setValue(GoodsDetailsPresenter.ActionHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears clicks.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The join point is built before the call and handed to ViewOnClickListenerAspectj in
            // finally, so the click is reported even if onWishClick throws.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.value.onWishClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
