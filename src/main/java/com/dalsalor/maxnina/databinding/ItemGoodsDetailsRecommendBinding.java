/*
 * Shows a GoodsListItemBean in a card layout: the final price with its currency symbol, a
 * struck-out original price, a discount label, and a wishlist count whose start icon follows the
 * item's isCollect flag. Taps on the card and on the count go to a WishlistItemPresenter. Setters
 * and observable callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose masks they hit. The item is
 * observed in slot 0, and its isCollect flag in slot 1, which is re-registered on each pass that
 * touches the icon.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.work.product.details.widget.ThreeItemImageView;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.tv.TextViewListPrice;

public class ItemGoodsDetailsRecommendBinding extends ViewDataBinding implements OnClickListener.Listener {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps the image view's id to index 5 of the bindings array; the other five views come from
   * indices 0 to 4 of the same array.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv1, 5);
  }

  @NonNull
  public final TextView collectView;
  @NonNull
  private final HorizontalLineTextView originalPriceView;
  @NonNull
  public final TextView discountView;
  @NonNull
  public final ThreeItemImageView threeItemImageView;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextViewListPrice priceView;
  @Nullable
  private WishlistItemPresenter listener;
  @Nullable
  private final View.OnClickListener collectClickListener;
  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it. Bits: 0x1 item
   * replaced or fully changed, 0x2 isCollect changed, 0x4 listener set, 0x10 and 0x20 item fields
   * 108 and 107 changed, 0x40 full refresh. Bits from 0x80 up are set only inside executeBindings
   * to record which branch was taken.
   */
  private long dirtyFlags = -1;
  @Nullable
  private GoodsListItemBean item;
  @Nullable
  private final View.OnClickListener rootClickListener;
  @Nullable
  private Integer position;

  public ItemGoodsDetailsRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The 2 reserves two observable slots: 0 for the item and 1 for its isCollect flag.
      super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.threeItemImageView = (ThreeItemImageView) bindings[5];
    this.originalPriceView = (HorizontalLineTextView) bindings[2];
    this.originalPriceView.setTag(null);
    this.collectView = (TextView) bindings[4];
    this.collectView.setTag(null);
    this.discountView = (TextView) bindings[3];
    this.discountView.setTag(null);
    this.priceView = (TextViewListPrice) bindings[1];
    this.priceView.setTag(null);
    setRootTag(root);
    // listeners
    this.collectClickListener = new OnClickListener(this, 2);
    this.rootClickListener = new OnClickListener(this, 1);
    // Forces the first binding pass to fill every view and attach both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 alone marks every group dirty, because each mask tested in executeBindings() includes 0x40.
      dirtyFlags = 0x40L;
    }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the listener bit 0x4 that no mask in
      // executeBindings reads.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = false;
    // Unknown ids return false, so the caller can tell the variable does not belong to this
    // layout.
    if (BR.item == variableId) {
      setItem((GoodsListItemBean) variable);
      variableSet = true;
    } else     if (BR.listener == variableId) {
      setListener((WishlistItemPresenter) variable);
      variableSet = true;
    } else     if (BR.position == variableId) {
      setPosition((Integer) variable);
      variableSet = true;
    }
    return variableSet;
  }

  public void setItem(@Nullable GoodsListItemBean Item) {
      // Registers the new item in slot 0, replacing whatever was observed there, so its property
      // changes arrive in onChangeItem.
      updateRegistration(0, Item);
      this.item = Item;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
  }
  public void setListener(@Nullable WishlistItemPresenter Listener) {
    this.listener = Listener;
    synchronized(this) {
      // 0x4 is in none of the masks in executeBindings, so no view is refreshed; the click
      // handlers read this field when a tap happens.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  public void setPosition(@Nullable Integer Position) {
    // Only stores the value: no dirty bit is set, no rebind is requested, and no binding step
    // reads it.
    this.position = Position;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 from setItem, and 1 for isCollect from
    // executeBindings. Unknown slots report no change.
    switch (localFieldId) {
        case 0 :
            return onChangeItem((GoodsListItemBean) object, fieldId);
        case 1 :
            return onChangeItemIsCollect((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(GoodsListItemBean Item, int fieldId) {
    // A change of all properties dirties every item-driven view group through 0x1. Field 108
    // dirties only the price view (0x10, mask 0x51), and field 107 only the wishlist count (0x20,
    // mask 0x61). Other fields return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 108) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 107) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
      return false;
  }
  private boolean onChangeItemIsCollect(ObservableBoolean ItemIsCollect, int fieldId) {
    // Only a whole-object change notice sets 0x2, which redraws the collect icon through mask
    // 0x43.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock lets changes that arrive during this pass set fresh bits
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GoodsListItemBean item = this.item;
    String symbol = null;
    String finalPriceWithoutCurrency = null;
    String finalPrice = null;
    boolean discountEmpty = false;
    WishlistItemPresenter listener = this.listener;
    String price = null;
    int discountVisibility = 0;
    String discount = null;
    boolean finalPriceEqualsOriginalPrice;
    String stringValueOfItemWishlistTotal;
    Drawable itemIsCollectDrawable;

    // 0x73 is the union of every data bit (0x1, 0x2, 0x10, 0x20, 0x40), so a pass with only 0x4
    // set goes straight to the else branch.
    if ((dirtyFlags & 0x73L) != 0) {
        if ((dirtyFlags & 0x51L) != 0 && item != null) {
            symbol = item.symbol;
            finalPriceWithoutCurrency = item.without_currency_final_price;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            if (item != null) {
                finalPrice = item.final_price;
                price = item.price;
                discount = item.discount;
            }
            // TextUtils.equals treats two nulls as equal, so a null item counts as equal prices
            // and leaves the struck-out price empty.
            finalPriceEqualsOriginalPrice = TextUtils.equals(finalPrice, price);
            discountEmpty = TextUtils.isEmpty(discount);
            if ((dirtyFlags & 0x41L) != 0) {
                // Example: final_price "80" and price "100" set 0x2000, so the struck-out text is
                // read from without_currency_price. If both are "100", 0x4000 is set and that text
                // becomes "".
                if (finalPriceEqualsOriginalPrice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // An empty or null discount sets 0x100 and 0x400; otherwise 0x80 and 0x200 are
                // set, and 0x200 is what lets the discount string be formatted below.
                if (discountEmpty) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // the discount label is hidden when there is no discount
            discountVisibility = discountEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never shown, since every view they feed is guarded by mask 0x41.
            finalPriceEqualsOriginalPrice = false;
            discount = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null item shows "0".
            stringValueOfItemWishlistTotal = String.valueOf(item != null ? item.wishlist_total : 0);
        } else {
            stringValueOfItemWishlistTotal = null;
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ObservableBoolean isCollect;
            if (item != null) {
                isCollect = item.isCollect;
            } else {
                isCollect = null;
            }
            // Re-registering slot 1 on each pass moves observation to the current item's flag, and
            // observes nothing when the item or flag is null.
            updateRegistration(1, isCollect);
            boolean itemIsCollectGet;
            if (isCollect != null) {
                itemIsCollectGet = isCollect.get();
            } else {
                itemIsCollectGet = false;
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (itemIsCollectGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // A null flag counts as not collected and picks the empty icon.
            itemIsCollectDrawable = itemIsCollectGet ? getDrawableFromResource(collectView, R.drawable.icon_collect_small) : getDrawableFromResource(collectView, R.drawable.icon_not_collect_small);
        } else {
            itemIsCollectDrawable = null;
        }
    } else {
        itemIsCollectDrawable = null;
        finalPriceEqualsOriginalPrice = false;
        stringValueOfItemWishlistTotal = null;
        discountVisibility = 0;
        discountEmpty = false;
        finalPriceWithoutCurrency = null;
        symbol = null;
    }
    // Formats minus_translatable_k994 with the discount as its argument, only when the discount is
    // non-empty (0x200).
    String discountText = (dirtyFlags & 0x200L) != 0 ? discountView.getResources().getString(R.string.minus_translatable_k994, discount) : null;
    // the crossed-out price is only read when it differs from the final price
    String originalPriceText = (dirtyFlags & 0x2000L) != 0 && item != null ? item.without_currency_price : null;
    if ((dirtyFlags & 0x41L) != 0) {
        if (discountEmpty) {
            discountText = null;
        }
        // Equal prices blank the struck-out price with an empty string rather than null.
        if (finalPriceEqualsOriginalPrice) {
            originalPriceText = "";
        }
    } else {
        originalPriceText = null;
        discountText = null;
    }
    // Only a full refresh attaches the listeners. Once attached they stay valid, because the
    // handler reads item and listener at tap time.
    if ((dirtyFlags & 0x40L) != 0) {
        this.rootView.setOnClickListener(this.rootClickListener);
        this.collectView.setOnClickListener(this.collectClickListener);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        TextViewBindingAdapter.setText(this.originalPriceView, originalPriceText);
        TextViewBindingAdapter.setText(this.discountView, discountText);
        this.discountView.setVisibility(discountVisibility);
    }
    if ((dirtyFlags & 0x43L) != 0) {
        TextViewBindingAdapter.setDrawableStart(this.collectView, itemIsCollectDrawable);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        TextViewBindingAdapter.setText(this.collectView, stringValueOfItemWishlistTotal);
    }
    if ((dirtyFlags & 0x51L) != 0) {
        // Receives a null symbol and null price when no item is set.
        TextViewListPrice.setSpanTextCheckout(this.priceView, symbol, finalPriceWithoutCurrency);
    }
  }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Fields are read at tap time, so a tap uses whatever the setters last stored; with no
        // listener set, a tap does nothing.
        GoodsListItemBean item = this.item;
        WishlistItemPresenter listener = this.listener;
        WishlistItemPresenter listener1 = this.listener;
        GoodsListItemBean item1 = this.item;
        java.lang.Boolean listenerNull = listener == null;
        switch(sourceId) {
            // sourceId 1 is the root card, which opens details for the item. 2 is the wishlist
            // count, which passes the tapped view and the item to onWishlistToggle.
            case 1: {
                // listener != null
                java.lang.Boolean listenerJavaLangObjectNull = !listenerNull;
                if(listenerJavaLangObjectNull) {
                    if (listener1 != null) {
                        listener1.openDetails(item1);
                    }
                }
                break;
            }
            case 2: {
                // listener != null
                java.lang.Boolean listenerJavaLangObjectNull1 = !listenerNull;
                if(listenerJavaLangObjectNull1) {

                    if (listener != null) {
                        listener.onWishlistToggle(callbackArg_0, item);
                    }

                }
                break;
            }
        }
    }
    @NonNull
    public static ItemGoodsDetailsRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException naming the tag found, any view whose root tag does not
        // mark it as inflated from item_goods_details_recommend.
        if (!"layout/item_goods_details_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsDetailsRecommendBinding(bindingComponent, view);
    }
}
