/*
 * Shows a promotion's label and promotion price in two text views inside a linear layout. Setting
 * the promotion, or invalidating everything, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock and writes both texts.
 * Instances come from inflate, which loads the head_promotion_mz_goods_detail layout through
 * DataBindingUtil, or from bind, which first checks the root view's tag.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;

public class HeadPromotionBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  
  @NonNull
  public final LinearLayout rootLayout;
  
  @Nullable
  private GoodsDetailsBean.PromotionBean promotion;
  
  /**
   * Bit 0x1 means the promotion changed and bit 0x2 means a full refresh. Starting at -1 sets
   * every bit, so hasPendingBindings reports true before the first pass.
   */
  private long dirtyFlags = -1L;
  
  public HeadPromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // mapBindings collects three views by index: 0 is the root layout, 1 the label and 2 the
    // price. setTag(null) then clears the layout tags that were used to find them.
    Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (TextView)bindings[1];
    this.labelView.setTag(null);
    this.priceView = (TextView)bindings[2];
    this.priceView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @NonNull
  private final TextView labelView;
  
  @NonNull
  private final TextView priceView;
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so any pending bits are replaced by the full-refresh bit
      // 0x2. The 0x3 mask in executeBindings still covers that bit.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller can tell the variable was not applied. A value of
    // another type throws ClassCastException in the cast.
    if (BR.promotion == variableId) {
      setPromotion((GoodsDetailsBean.PromotionBean)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setPromotion(@Nullable GoodsDetailsBean.PromotionBean Promotion) {
    this.promotion = Promotion;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.promotion);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    String labelViewAndroidText = null;
    String priceViewAndroidText = null;
    // The flags are copied and cleared in one synchronized block. A setter that runs during this
    // pass therefore sets a fresh bit and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    GoodsDetailsBean.PromotionBean Promotion = this.promotion;
    // With a null promotion both texts stay null, so both views are cleared rather than keeping
    // their old values.
    if ((dirtyFlags & 0x3L) != 0L && 
      Promotion != null) {
      labelViewAndroidText = Promotion.label;
      priceViewAndroidText = Promotion.promotion_price;
    } 
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.labelView, labelViewAndroidText);
      TextViewBindingAdapter.setText(this.priceView, priceViewAndroidText);
    } 
  }
  
  @NonNull
  public static HeadPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static HeadPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout's resource id so DataBindingUtil builds the view tree and returns it as
    // this binding type.
    return (HeadPromotionBinding)DataBindingUtil.inflate(inflater, R.layout.head_promotion_mz_goods_detail, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static HeadPromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/head_promotion_mz_goods_detail_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new HeadPromotionBinding(bindingComponent, view);
  }
}
