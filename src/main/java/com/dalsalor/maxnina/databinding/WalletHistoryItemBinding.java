/*
 * Fills a wallet history row from a WalletHistoryBean and forwards root taps to a
 * WalletHistoryClickListener. Setters store the variables and set dirty bits. executeBindings then
 * snapshots and clears those bits, reads the bean's fields and derives three conditions: positive
 * pure_amount, empty order id and empty local amount. From these it builds the order and amount
 * strings and the amount color, and only after all of that writes to the views. The listener
 * drives no view; the click callback reads it, together with the current bean, when the row is
 * tapped.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.wallet.WalletHistoryClickListener;
import com.dalsalor.maxnina.work.personal.wallet.domain.WalletHistoryBean;

public class WalletHistoryItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView orderNoView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView createdAtView;

  // variables
  @Nullable
  private WalletHistoryBean walletHistory;

  /**
   * Set through setWalletListener or setVariable with BR.listener, and read only inside
   * _internalCallbackOnClick, so replacing it changes what a tap calls without any view update.
   */
  @Nullable
  private WalletHistoryClickListener walletListener;
  // listeners
  @Nullable
  private final View.OnClickListener clickListener;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WalletHistoryItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots, all found by binding tag: root 0, amount 1, created-at 2, order number 3, action
    // 4. The indices follow this mapping, not the order of the fields.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.orderNoView = (TextView) bindings[3];
    this.orderNoView.setTag(null);
    this.amountView = (TextView) bindings[1];
    this.amountView.setTag(null);
    this.actionView = (TextView) bindings[4];
    this.actionView.setTag(null);
    this.createdAtView = (TextView) bindings[2];
    this.createdAtView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // The callback built just above with source id 1 is what later reaches
    // _internalCallbackOnClick. invalidateAll then sets 0x4 so the first pass installs it and
    // fills every text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit layout: 0x1 means the bean changed, 0x2 the listener changed, 0x4 a full invalidation.
      // executeBindings adds 0x8 through 0x100 as derived bits to its local copy only.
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
    // BR.item maps to the bean and BR.listener to the click listener; any other id returns false.
    // A value of the wrong type fails the cast with ClassCastException.
    if (BR.item == variableId) {
      setWalletHistory((WalletHistoryBean) variable);
    }
    else if (BR.listener == variableId) {
      setWalletListener((WalletHistoryClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWalletHistory(@Nullable WalletHistoryBean walletHistory) {
    // Only stores the bean and sets bit 0x1; the views change later, when requestRebind leads to
    // executeBindings.
    this.walletHistory = walletHistory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setWalletListener(@Nullable WalletHistoryClickListener walletListener) {
    this.walletListener = walletListener;
    synchronized(this) {
      // No view update tests bit 0x2, but it still makes hasPendingBindings true until the next
      // pass clears it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String walletHistoryOrderId = null;
    float walletHistoryPureAmount = 0f;
    com.dalsalor.maxnina.work.personal.wallet.domain.WalletHistoryBean walletHistory = null;
    java.lang.String stringFormatOrderNoPlaceK69TextViewAndroidStringOrderNoPlaceK69OrderId = null;
    java.lang.String walletHistoryCreatedAt = null;
    boolean walletHistoryPureAmount0f = false;
    boolean textUtilsIsEmptyWalletHistoryOrderId = false;
    boolean textUtilsIsEmptyWalletHistoryLocalAmount = false;
    java.lang.String walletHistoryAction = null;
    java.lang.String stringFormatOfEqualPlaceK1007AmountViewAndroidStringOfEqualPlaceK1007WalletHistoryAmountWalletHistoryLocalAmount = null;
    java.lang.String walletHistoryAmount = null;
    com.dalsalor.maxnina.work.personal.wallet.WalletHistoryClickListener walletListener = null;
    java.lang.String walletHistoryLocalAmount = null;
    java.lang.String walletHistoryOrderNoText = null;
    java.lang.String walletHistoryAmountText = null;
    int amountTextColor = 0;

    // The flags are snapshotted and cleared under the lock, so a setter running meanwhile sets its
    // bits for a later pass instead of having them lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    walletHistory = this.walletHistory;
    walletListener = this.walletListener;

    // Mask 0x5 means the bean changed or everything was invalidated. A null bean leaves the
    // defaults: pure_amount 0f, which gives the red_count color, and null order id and local
    // amount, which both count as empty.
    if ((dirtyFlags & 0x5L) != 0) {
      if (walletHistory != null) {
        // read walletHistory.pure_amount
        walletHistoryPureAmount = walletHistory.pure_amount;
        // read walletHistory.order_id
        walletHistoryOrderId = walletHistory.order_id;
        // read walletHistory.action
        walletHistoryAction = walletHistory.action;
        // read walletHistory.local_amount
        walletHistoryLocalAmount = walletHistory.local_amount;
        // read walletHistory.created_at
        walletHistoryCreatedAt = walletHistory.created_at;
      }
      // read walletHistory.pure_amount>0f
      walletHistoryPureAmount0f = (walletHistoryPureAmount)>(0f);
      // read TextUtils.isEmpty(walletHistory.order_id)
      textUtilsIsEmptyWalletHistoryOrderId = TextUtils.isEmpty(walletHistoryOrderId);
      // read TextUtils.isEmpty(walletHistory.local_amount)
      textUtilsIsEmptyWalletHistoryLocalAmount = TextUtils.isEmpty(walletHistoryLocalAmount);
      // Each condition picks one of two derived bits. pure_amount above 0 gives 0x100, otherwise
      // 0x80. An empty order id gives 0x10, a present one 0x8. An empty local amount gives 0x40, a
      // present one 0x20.
      if((dirtyFlags & 0x5L) != 0) {
        if(walletHistoryPureAmount0f) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(textUtilsIsEmptyWalletHistoryOrderId) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(textUtilsIsEmptyWalletHistoryLocalAmount) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      // read walletHistory.pure_amount>0f?@color/c1:@color/red_count
      amountTextColor = walletHistoryPureAmount0f ? getColorFromResource(amountView, R.color.c1) : getColorFromResource(amountView, R.color.red_count);
    }
    // Bit 0x8 (order id present) formats order_no_place_k69 with the id. When the id is empty, the
    // "-" variant is built below instead.
    if ((dirtyFlags & 0x8L) != 0) {
        stringFormatOrderNoPlaceK69TextViewAndroidStringOrderNoPlaceK69OrderId = orderNoView.getResources().getString(R.string.order_no_place_k69, walletHistoryOrderId);
    }
    // 0x60 is set whenever the bean block ran, since exactly one of 0x20 and 0x40 was added, so
    // amount is read in both local-amount cases.
    if ((dirtyFlags & 0x60L) != 0) {
        if (walletHistory != null) {
          // read walletHistory.amount
          walletHistoryAmount = walletHistory.amount;
        }
        // With a local amount (0x20), of_equal_place_k1007 is formatted from amount and local
        // amount. Example: pure_amount 12.5, order_id "A1" and local_amount "" give bits 0x100,
        // 0x8 and 0x40. The amount is then colored c1, the order line uses "A1", and the amount
        // line is the plain amount.
        if ((dirtyFlags & 0x20L) != 0) {
          stringFormatOfEqualPlaceK1007AmountViewAndroidStringOfEqualPlaceK1007WalletHistoryAmountWalletHistoryLocalAmount = amountView.getResources().getString(R.string.of_equal_place_k1007, walletHistoryAmount, walletHistoryLocalAmount);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // An empty or null order id shows the same format string with "-" in place of the id.
        walletHistoryOrderNoText = textUtilsIsEmptyWalletHistoryOrderId ? orderNoView.getResources().getString(R.string.order_no_place_k69, "-") : stringFormatOrderNoPlaceK69TextViewAndroidStringOrderNoPlaceK69OrderId;
        // without a local amount only the plain amount is shown
        walletHistoryAmountText = textUtilsIsEmptyWalletHistoryLocalAmount ? walletHistoryAmount : stringFormatOfEqualPlaceK1007AmountViewAndroidStringOfEqualPlaceK1007WalletHistoryAmountWalletHistoryLocalAmount;
    }
    // batch finished

    if ((dirtyFlags & 0x4L) != 0) {
        // Installed only on full invalidation (0x4); the callback object is final, so later bean
        // or listener changes need not reinstall it.
        this.root.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The four texts and the color are written together under 0x5, after every value for this
      // pass has been computed from the same bean snapshot.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoView, walletHistoryOrderNoText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, walletHistoryAmountText);
      this.amountView.setTextColor(amountTextColor);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, walletHistoryAction);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtView, walletHistoryCreatedAt);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {

    // localize variables for thread safety
    com.dalsalor.maxnina.work.personal.wallet.domain.WalletHistoryBean walletHistory = this.walletHistory;
    // sourceId is not checked, because clickListener (id 1) is the only source this binding
    // creates.
    com.dalsalor.maxnina.work.personal.wallet.WalletHistoryClickListener walletListener = this.walletListener;
    // walletListener != null
    boolean walletListenerJavaLangObjectNull = (walletListener) != (null);

    // The fields are read at tap time. A null listener drops the tap, while a null bean is passed
    // through as is.
    if (walletListenerJavaLangObjectNull) {

        walletListener.onItemClick(walletHistory);
    }
  }
  @NonNull
  public static WalletHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WalletHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate inflates item_wallet_history and creates this binding for the
    // inflated root. attachToRoot follows LayoutInflater semantics.
    return (WalletHistoryItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dalsalor.maxnina.R.layout.item_wallet_history, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WalletHistoryItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws unless the root has this layout's tag, including a null tag.
    if (!"layout/item_wallet_history_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WalletHistoryItemBinding(bindingComponent, view);
  }
}
