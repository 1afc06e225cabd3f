/*
 * Fills a wishlist product row from a GoodsListItemBean and routes two taps to a
 * WishGoodsFragment.AddToCartItemHandler. The bean is also registered as an observable, so a
 * whole-object change notification on it marks the row dirty, just as setGoods does.
 * executeBindings snapshots the dirty bits, reads name, image, final price and price, and decides
 * what the original-price view shows. It then loads the image and sets the three texts. Click
 * listeners are installed once on full invalidation and read the current bean and handler at tap
 * time.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.view.HorizontalLineTextView;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

public class WishlistItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ImageView image;

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  private final HorizontalLineTextView originalPriceView;

  @NonNull
  private final ImageView actionView;

  @NonNull
  public final TextView finalPriceView;

  @NonNull
  public final TextView nameView;

  // variables
  @Nullable
  private GoodsListItemBean goods;

  @Nullable
  private WishGoodsFragment.AddToCartItemHandler listener;
  // listeners
  @Nullable
  private final View.OnClickListener actionClickListener;

  @Nullable
  private final View.OnClickListener rootClickListener;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WishlistItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observable slot, which setGoods fills through updateRegistration(0,
    // goods).
    super(bindingComponent, root, 1);
    // Six slots found by binding tag: root 0, image 1, name 2, final price 3, original price 4,
    // action icon 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.originalPriceView = (HorizontalLineTextView) bindings[4];
    this.originalPriceView.setTag(null);
    this.actionView = (ImageView) bindings[5];
    this.actionView.setTag(null);
    this.finalPriceView = (TextView) bindings[3];
    this.finalPriceView.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    setRootTag(root);
    // listeners
    actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    // Source ids are 2 for the action icon and 1 for the root; _internalCallbackOnClick switches
    // on them.
    rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits: 0x1 means goods changed, 0x2 the listener changed, 0x4 a full invalidation. 0x8 and
      // 0x10 are derived per pass inside executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.item goes to setGoods and BR.listener to setListener; other ids return false. A value of
    // the wrong type throws ClassCastException at the cast.
    if (BR.item == variableId) {
      setGoods((GoodsListItemBean) variable);
    }
    else if (BR.listener == variableId) {
      setListener((WishGoodsFragment.AddToCartItemHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGoods(@Nullable GoodsListItemBean goods) {
    // Registers the new bean as observable 0 before storing it. This replaces any registration on
    // the previous bean, so that bean's notifications stop reaching onFieldChange; a null bean
    // just drops the registration.
    updateRegistration(0, goods);
    this.goods = goods;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setListener(@Nullable WishGoodsFragment.AddToCartItemHandler listener) {
    this.listener = listener;
    synchronized(this) {
      // No view update tests bit 0x2. A tap reads listener directly, so a new handler takes effect
      // without a rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the bean registered in setGoods. No other id is registered, so any other id
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onGoodsChanged((GoodsListItemBean) object, fieldId);
    }
    return false;
  }
  private boolean onGoodsChanged(GoodsListItemBean goods, int fieldId) {
    // Only BR._all, the id of a whole-object notifyChange, dirties the row. A change reported for
    // a single property id returns false and leaves the views as they are.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String goodsPrice = null;
    boolean textUtilsEqualsGoodsFinalPriceGoodsPrice = false;
    java.lang.String goodsFinalPrice = null;
    com.dalsalor.maxnina.work.product.domain.GoodsListItemBean goods = null;
    com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment.AddToCartItemHandler listener = null;
    java.lang.String goodsImage = null;
    java.lang.String textUtilsEqualsGoodsFinalPriceGoodsPriceGoodsPrice = null;
    java.lang.String originalPriceText = null;
    java.lang.String goodsProductName = null;

    // The flags are snapshotted and cleared under the lock, so a setter running during this pass
    // adds its bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    goods = this.goods;
    listener = this.listener;

    // 0x5 covers a new bean or a full invalidation. With a null bean every field stays null, and
    // TextUtils.equals(null, null) is true, so the original-price text becomes the result for "".
    if ((dirtyFlags & 0x5L) != 0) {

        if (goods != null) {
          // read goods.product_name
          goodsProductName = goods.product_name;
          // read goods.image
          goodsImage = goods.image;
          // read goods.final_price
          goodsFinalPrice = goods.final_price;
          // read goods.price
          goodsPrice = goods.price;
        }


        // read TextUtils.equals(goods.final_price, goods.price)
        textUtilsEqualsGoodsFinalPriceGoodsPrice = TextUtils.equals(goodsFinalPrice, goodsPrice);
      // Records whether the prices match as 0x10 (equal) or 0x8 (different) in the local copy; the
      // texts below use the boolean itself. Example: final_price "9.99" and price "12.00" differ,
      // so originalPriceView gets FormatUtil.trimLeadingNonDigits("12.00"). If both were "9.99",
      // it would get the result for "".
      if((dirtyFlags & 0x5L) != 0) {
        if(textUtilsEqualsGoodsFinalPriceGoodsPrice) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
        // read TextUtils.equals(goods.final_price, goods.price)?"":goods.price
        textUtilsEqualsGoodsFinalPriceGoodsPriceGoodsPrice = textUtilsEqualsGoodsFinalPriceGoodsPrice ? "" : goodsPrice;
        // read FormatUtil.trimLeadingNonDigits(TextUtils.equals(goods.final_price, goods.price)?"":goods.price)
        originalPriceText = FormatUtil.trimLeadingNonDigits(textUtilsEqualsGoodsFinalPriceGoodsPriceGoodsPrice);
    }
    // batch finished

    if ((dirtyFlags & 0x5L) != 0) {

        // On every bean change, the image value goes to ImageLoadHelper.loadImageAsGif. Name and
        // final price are shown as stored.
        ImageLoadHelper.loadImageAsGif(this.image, goodsImage);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, originalPriceText);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.finalPriceView, goodsFinalPrice);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsProductName);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Installed only under 0x4, which the constructor's invalidateAll sets. Both listener
        // objects are final, so later updates keep them.
        this.root.setOnClickListener(rootClickListener);
        this.actionView.setOnClickListener(actionClickListener);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
    // Source 1 is the root row and source 2 the action icon, as assigned in the constructor. Each
    // case reads goods and listener at tap time, drops the tap when listener is null, and passes
    // goods even if it is null.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.dalsalor.maxnina.work.product.domain.GoodsListItemBean goods = this.goods;
        com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment.AddToCartItemHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);

        if (listenerJavaLangObjectNull) {

            // A row tap calls onFavoriteClick with the view, not onAddToCart; the icon (id 2)
            // calls onAddToCart.
            listener.onFavoriteClick(callbackView, goods);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.dalsalor.maxnina.work.product.domain.GoodsListItemBean goods = this.goods;
        com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment.AddToCartItemHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);

        if (listenerJavaLangObjectNull) {

            listener.onAddToCart(goods);
        }
        break;
      }
    }
  }
  @NonNull
  public static WishlistItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws unless the root has this layout's tag, a null tag included.
    if (!"layout/item_wishlist_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WishlistItemBinding(bindingComponent, view);
  }
}
