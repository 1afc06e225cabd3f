/*
 * Binds one GoodsBrowsingHistoryBean to a row that shows its image, final price, original price,
 * discount label, multicolor icon and a check box driven by the item's observable checkedIndex.
 * Each setter stores its variable, ORs in that variable's dirty bit and requests a rebind.
 * executeBindings() then takes and clears the bits under the lock and rewrites only the views
 * whose inputs changed. The item's checkedIndex is registered again as observed field 0 on every
 * pass, so changes to it reach onFieldChange as bit 0x1. Clicks on the root pass through one
 * callback to the listener, with the item and position current at the moment of the click.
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
import com.dalsalor.maxnina.base.adapter2.TextViewBinder;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.base.view.ImageViewTwoColumn;
import com.dalsalor.maxnina.db.domain.GoodsBrowsingHistoryBean;
import com.dalsalor.maxnina.work.personal.recently.RecentlyFragment;
import com.dalsalor.maxnina.work.product.view.TriangleLabelView;

/**
 * Binds one recently-viewed row; dirty bits are 0x1 checkedIndex, 0x2 item, 0x4 click handler, 0x8
 * position and 0x10 full rebind, with higher bits set only inside executeBindings() to pick branches.
 */
public class ItemRecentlyViewBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageViewTwoColumn image;
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final TextView finalPrice;
    @NonNull
    public final HorizontalLineTextView price;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TriangleLabelView discountLabel;
    @Nullable
    private final View.OnClickListener clickCallback;
    @NonNull
    private final ImageView multicolorIcon;
    // variables
    @Nullable
    private Integer position;
    @Nullable
    private RecentlyFragment.RecentlyItemListener clickHandler;
    @Nullable
    private GoodsBrowsingHistoryBean item;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() replaces that with 0x10;
     * every read and write of this field happens while holding this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ItemRecentlyViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // The 1 is the number of observable field slots the base class tracks; slot 0 holds the
        // item's checkedIndex and is filled in executeBindings().
        super(bindingComponent, root, 1);
        // Collects the layout's tagged views into 7 slots, with index 0 as the root; each view's
        // tag is cleared after the cast so the tags no longer carry binding markers.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.image = (ImageViewTwoColumn) bindings[1];
        this.image.setTag(null);
        this.checkBox = (ImageView) bindings[6];
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountLabel = (TriangleLabelView) bindings[4];
        this.discountLabel.setTag(null);
        this.multicolorIcon = (ImageView) bindings[5];
        this.multicolorIcon.setTag(null);
        this.finalPrice = (TextView) bindings[3];
        this.finalPrice.setTag(null);
        this.price = (HorizontalLineTextView) bindings[2];
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so any pending bits collapse into the full-rebind bit 0x10
            // that executeBindings() treats as "everything changed".
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including the 0x10 left by invalidateAll() before the
            // first pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not applied; BR.listener maps to setClickHandler.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((GoodsBrowsingHistoryBean) variable);
        } else if (BR.listener == variableId) {
            setClickHandler((RecentlyFragment.RecentlyItemListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable GoodsBrowsingHistoryBean Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The field is stored before the bit is set and requestRebind() schedules a pass, so several setters
        // called in one frame coalesce into one executeBindings() run.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable RecentlyFragment.RecentlyItemListener ClickHandler) {

        this.clickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Position changes no view; bit 0x8 only marks bindings as pending, and the value is read when
     * the row is clicked.
     */
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckedIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedIndex(ObservableInt CheckedIndex, int fieldId) {
        // ObservableInt reports value changes as BR._all; returning true makes the base class
        // schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        GoodsBrowsingHistoryBean item = this.item;
        Integer item_multicolor_stutas = null;
        java.lang.String item_final_price = null;
        RecentlyFragment.RecentlyItemListener clickHandler = this.clickHandler;
        java.lang.String item_price = null;
        java.lang.String itemDiscount = null;
        Integer position = this.position;
        int discountLabelVisibility;
        int multicolorIconVisibility;
        boolean itemPriceEqualItemFinal_price;
        int checkBoxVisibility;
        boolean itemDiscountIsEmpty;
        Drawable checkBoxDrawable;

        // 0x13 covers checkedIndex (0x1), item (0x2) and full rebind (0x10); a change to only the
        // click handler or the position skips all view work.
        if ((dirtyFlags & 0x13L) != 0) {
            // When only checkedIndex changed (0x1), the item's fields are not read again and the
            // price, image and label views are left as they are.
            if ((dirtyFlags & 0x12L) != 0) {
                if (item != null) {
                    itemImageUrl = item.getImageUrl();
                    item_multicolor_stutas = item.getMulticolor_stutas();
                    item_final_price = item.getFinal_price();
                    item_price = item.getPrice();
                    itemDiscount = item.getDiscount();
                }

                // safeUnbox turns a null status, such as one from a null item, into 0, which hides
                // the multicolor icon.
                int multicolorStatus = safeUnbox(item_multicolor_stutas);
                // TextUtils.equals treats two nulls as equal, so a null item gives equal prices
                // and an empty original-price text.
                itemPriceEqualItemFinal_price = TextUtils.equals(item_final_price, item_price);
                itemDiscountIsEmpty = TextUtils.isEmpty(itemDiscount);
                if ((dirtyFlags & 0x12L) != 0) {
                    if (itemPriceEqualItemFinal_price) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // A non-empty discount sets 0x20, which the discountText step below checks before
                // formatting the label string.
                if ((dirtyFlags & 0x12L) != 0) {
                    if (itemDiscountIsEmpty) {
                        dirtyFlags |= 0x40L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x800L;
                    }
                }

                boolean isMulticolor = multicolorStatus == 1;
                discountLabelVisibility = itemDiscountIsEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x12L) != 0) {
                    if (isMulticolor) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                multicolorIconVisibility = isMulticolor ? View.VISIBLE : View.GONE;
            } else {
                // These zeros only fill the locals; the 0x12 view updates below do not run on this
                // path.
                itemPriceEqualItemFinal_price = false;
                multicolorIconVisibility = 0;
                itemDiscountIsEmpty = false;
                discountLabelVisibility = 0;
            }

            android.databinding.ObservableInt item_checkedIndex = null;
            if (item != null) {
                item_checkedIndex = item.checkedIndex;
            }
            // Registering the current item's checkedIndex on each pass moves observation to the
            // new item when the item is replaced.
            updateRegistration(0, item_checkedIndex);
            // With no item or no checkedIndex the value reads as 0, so the check box is hidden.
            int item_checkedIndexGet = 0;
            if (item_checkedIndex != null) {
                item_checkedIndexGet = item_checkedIndex.get();
            }

            // checkedIndex 0 hides the check box, 1 shows it checked, anything else unchecked
            boolean checkedIndexIsZero = item_checkedIndexGet == 0;
            boolean checkedIndexIsOne = item_checkedIndexGet == 1;
            if ((dirtyFlags & 0x13L) != 0) {
                if (checkedIndexIsZero) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (checkedIndexIsOne) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // INVISIBLE keeps the box's layout space; for example, checkedIndex 2 gives a visible
            // box with the unchecked drawable.
            checkBoxVisibility = checkedIndexIsZero ? View.INVISIBLE : View.VISIBLE;
            checkBoxDrawable = checkedIndexIsOne
                    ? getDrawableFromResource(this.checkBox, R.drawable.green_checked)
                    : getDrawableFromResource(this.checkBox, R.drawable.green_unchecked);
        } else {
            // Reached when only the click handler or position bits are set; none of the view
            // updates below run.
            multicolorIconVisibility = 0;
            itemDiscountIsEmpty = false;
            checkBoxDrawable = null;
            discountLabelVisibility = 0;
            checkBoxVisibility = 0;
            itemPriceEqualItemFinal_price = false;
        }

        // Formats R.string.minus_translatable_k994 with the discount as its argument, only when
        // 0x20 was set this pass (a non-empty discount).
        java.lang.String discountText = (dirtyFlags & 0x20L) != 0
                ? this.discountLabel.getResources().getString(R.string.minus_translatable_k994, itemDiscount)
                : null;
        // For example, price "20" with final price "15" shows "20", and both "15" shows "".
        java.lang.String priceText = (dirtyFlags & 0x12L) != 0
                ? (itemPriceEqualItemFinal_price ? "" : item_price)
                : null;
        java.lang.String discountLabelText = (dirtyFlags & 0x12L) != 0
                ? (itemDiscountIsEmpty ? null : discountText)
                : null;

        if ((dirtyFlags & 0x12L) != 0) {
            // The image, label, icon and price texts are refreshed only when the item changed or
            // on a full rebind.
            ImageLoadHelper.loadImageFixedSize(this.image, itemImageUrl);
            this.discountLabel.setVisibility(discountLabelVisibility);
            TextViewBinder.updateLabelText(this.discountLabel, discountLabelText);
            this.multicolorIcon.setVisibility(multicolorIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPrice, item_final_price);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The drawable and visibility are set whenever checkedIndex, the item or the whole row
            // changed.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkBox, checkBoxDrawable);
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached once per full rebind; the callback reads the fields at click time, so
            // changing the item does not require attaching it again.
            this.rootLayout.setOnClickListener(clickCallback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read at the moment of the click; a null handler makes the click do
        // nothing, while a null item or position is passed on unchanged.
        GoodsBrowsingHistoryBean item = this.item;
        Integer position = this.position;
        RecentlyFragment.RecentlyItemListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(item, position);
        }
    }

    @NonNull
    public static ItemRecentlyViewBinding bind(@NonNull View view,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string before the constructor clears it; any other
        // tag, null included, throws.
        if (!"layout/item_recently_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecentlyViewBinding(bindingComponent, view);

    }
}
