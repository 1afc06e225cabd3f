/*
 * Fills a header of price lines, product name, description and two tags from a title, a
 * ShareGoodsBean, a GoodsDetailsPresenter and the global GlobalStore.showLoading and
 * GlobalStore.showEmpty observables, using the Android Data Binding library. Setters and
 * observable callbacks OR bits into dirtyFlags. executeBindings takes and clears those bits,
 * computes each value only when a mask of its inputs matches, and writes each view under that same
 * mask. Slot 0 watches GlobalStore.showLoading, slot 1 details.shareMode and slot 2
 * GlobalStore.showEmpty, and their changes return through onFieldChange. The country check runs
 * only on a full invalidation.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.adapter2.SpecialTextViewBinder;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;
import com.dalsalor.maxnina.work.product.share.domain.ShareGoodsBean;
import com.dalsalor.maxnina.work.widget.SpecialTextView;

/**
 * Bit layout of dirtyFlags: 0x1 showLoading changed, 0x2 shareMode changed, 0x4 showEmpty changed,
 * 0x8 title, 0x10 shareGoods, 0x20 details, 0x40 full invalidation. The pairs from 0x80 up record
 * false/true branches of showLoading, the country check, showEmpty and shareMode == 1 within one
 * pass.
 */
public class VsGoodsDetailsShareHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // goodsNameLayout is located by its id rather than by a binding tag, and it lands at index
        // 7 after the seven tagged views.
        sViewsWithIds.put(R.id.llo_goods_name, 7);
    }

    @NonNull
    public final ImageView promoImage;
    @NonNull
    public final LinearLayout goodsNameLayout;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    public final SpecialTextView finalPriceText;
    @NonNull
    public final SpecialTextView sharePriceText;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView saAeTag;
    // variables
    @Nullable
    private String title;
    @Nullable
    private ShareGoodsBean shareGoods;
    @Nullable
    private GoodsDetailsPresenter details;
    // one bit per observed field and variable, higher bits for derived expressions
    private long dirtyFlags = -1;

    public VsGoodsDetailsShareHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, numbered 0 to 2 as in the updateRegistration calls.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.promoImage = (ImageView) bindings[4];
        this.promoImage.setTag(null);
        // There is no setTag(null) here because this view was found by its id, not by a binding
        // tag.
        this.goodsNameLayout = (LinearLayout) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.finalPriceText = (SpecialTextView) bindings[2];
        this.finalPriceText.setTag(null);
        this.sharePriceText = (SpecialTextView) bindings[1];
        this.sharePriceText.setTag(null);
        this.productNameText = (TextView) bindings[3];
        this.productNameText.setTag(null);
        this.saAeTag = (TextView) bindings[5];
        this.saAeTag.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every mask of executeBindings, so the next pass recomputes every
            // view, including the country tag that only this bit refreshes.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after any setter or observable change until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a known id given a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.shareGoods == variableId) {
            setShareGoods((ShareGoodsBean) variable);
        } else if (BR.fragment == variableId) {
            setDetails((GoodsDetailsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x8 is in mask 0x58 only, so a new title redraws the share price line alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setShareGoods(@Nullable ShareGoodsBean shareGoods) {
        this.shareGoods = shareGoods;
        synchronized (this) {
            // Bit 0x10 reaches masks 0x58 and 0x50, refreshing the share price line, the final
            // price line and the product name.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.shareGoods);
        super.requestRebind();
    }

    public void setDetails(@Nullable GoodsDetailsPresenter details) {
        this.details = details;
        synchronized (this) {
            // Bit 0x20 is in mask 0x62 only, so a new presenter re-registers shareMode and updates
            // the root visibility.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered to GlobalStore.showLoading, so a showLoading change ends up
                // as bit 0x1.
                return onChangeDetailsFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDetailsCount((ObservableInt) object, fieldId);
            case 2:
                // Slot 2 is registered to GlobalStore.showEmpty, so a showEmpty change ends up as
                // bit 0x4.
                return onChangeGlobalStoreShowLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailsFlag(ObservableBoolean DetailsFlag, int fieldId) {
        // 0 stands for a change of the whole observable
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsCount(ObservableInt DetailsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGlobalStoreShowLoading(ObservableBoolean GlobalStoreShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing the field under the lock lets changes arriving during this pass set new bits
            // and schedule another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String title1 = null;
        ShareGoodsBean shareGoods = this.shareGoods;
        GoodsDetailsPresenter details = this.details;
        int rootVisibility = 0;
        int promoImageVisibility = 0;
        String sharePriceFormatted = null;
        String finalPriceFormatted = null;
        String shareGoodsProductName = null;
        String description = null;

        // Example: setTitle alone sets 0x8, which matches 0x58 but not 0x50. The title and share
        // price are rebuilt, while finalPriceFormatted and the product name stay null. Their
        // writes are gated by 0x50 too, so those nulls are never written.
        if ((dirtyFlags & 0x58L) != 0) {
            // read title + " "
            title1 = title + " ";
            // read FormatUtil.formatPrice(shareGoods.share_price)
            sharePriceFormatted = FormatUtil.formatPrice((shareGoods != null) ? shareGoods.share_price : null);
            if ((dirtyFlags & 0x50L) != 0) {
                String shareGoodsFinalPrice = null;
                // A null shareGoods leaves both name and final price null, and the null price
                // still goes through FormatUtil.formatPrice.
                if (shareGoods != null) {
                    // read shareGoods.product_name
                    shareGoodsProductName = shareGoods.product_name;
                    // read shareGoods.final_price
                    shareGoodsFinalPrice = shareGoods.final_price;
                }
                finalPriceFormatted = FormatUtil.formatPrice(shareGoodsFinalPrice);
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // read GlobalStore.showLoading
            ObservableBoolean globalStoreShowLoading = GlobalStore.showLoading;
            // Registering in slot 0 makes later showLoading changes arrive through onFieldChange
            // case 0.
            updateRegistration(0, globalStoreShowLoading);

            // A null observable counts as false. Example: showLoading true makes the promo image
            // VISIBLE; false makes it GONE.
            boolean showLoading = (globalStoreShowLoading != null) ? globalStoreShowLoading.get() : false;
            if ((dirtyFlags & 0x41L) != 0) {
                if (showLoading) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read GlobalStore.showLoading ? View.VISIBLE : View.GONE
            promoImageVisibility = showLoading ? View.VISIBLE : View.GONE;
        }
        // Only bit 0x40 runs the country check, so after construction it repeats only on
        // invalidateAll; setters and observable changes never refresh it.
        if ((dirtyFlags & 0x40L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (AppUtil.isCurrentCountry("SA", "AE")) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // read details.shareMode
            ObservableInt detailsShareMode = (details != null) ? details.shareMode : null;
            updateRegistration(1, detailsShareMode);

            // read details.shareMode == 1
            boolean detailsShareModeIsOne = ((detailsShareMode != null) ? detailsShareMode.get() : 0) == 1;
            // A null presenter or null observable counts as mode 0 and hides the whole header;
            // only a mode of exactly 1 shows it.
            if ((dirtyFlags & 0x62L) != 0) {
                if (detailsShareModeIsOne) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // read details.shareMode == 1 ? View.VISIBLE : View.GONE
            rootVisibility = detailsShareModeIsOne ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // read GlobalStore.showEmpty
            ObservableBoolean globalStoreShowEmpty = GlobalStore.showEmpty;
            // Registering in slot 2 routes showEmpty changes to onFieldChange case 2.
            updateRegistration(2, globalStoreShowEmpty);

            // A null observable counts as false and selects activity_description_k807; true
            // selects activity_description_003_k807.
            boolean showEmpty = (globalStoreShowEmpty != null) ? globalStoreShowEmpty.get() : false;
            if ((dirtyFlags & 0x44L) != 0) {
                if (showEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read GlobalStore.showEmpty ? @string/activity_description_003_k807 : @string/activity_description_k807
            description = showEmpty ? this.descriptionText.getResources().getString(R.string.activity_description_003_k807)
                    : this.descriptionText.getResources().getString(R.string.activity_description_k807);
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {
            // Each write below is gated by the same mask as the block that computed its value, so
            // defaults left by skipped blocks are never written.
            this.promoImage.setVisibility(promoImageVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The label comes from without_sharing_price_k837 and is handed to
            // SpecialTextViewBinder with the formatted final price and the grey_666 and
            // orange_e59d62 colors.
            SpecialTextViewBinder.setupSpecialText(this.finalPriceText, this.finalPriceText.getResources().getString(R.string.without_sharing_price_k837), finalPriceFormatted,
                    (CharSequence) null, getColorFromResource(this.finalPriceText, R.color.grey_666), getColorFromResource(this.finalPriceText, R.color.orange_e59d62), 0);
            TextViewBindingAdapter.setText(this.productNameText, shareGoodsProductName);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The share price line uses the title plus a trailing space as its label, and passes 0
            // where the final price line passes colors.
            SpecialTextViewBinder.setupSpecialText(this.sharePriceText, title1, sharePriceFormatted, (CharSequence) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Shows the tag only when AppUtil.isCurrentCountry("SA", "AE") returns true; the check
            // is made again here instead of being read from the branch bits.
            this.saAeTag.setVisibility(AppUtil.isCurrentCountry("SA", "AE") ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static VsGoodsDetailsShareHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        Object tagObject = view.getTag();
        // Any view with another tag, including a null one, fails with the found tag in the
        // message.
        if (!"layout/vs_goods_details_share_header_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        // construct the binding object
        return new VsGoodsDetailsShareHeaderBinding(bindingComponent, view);
    }
}
