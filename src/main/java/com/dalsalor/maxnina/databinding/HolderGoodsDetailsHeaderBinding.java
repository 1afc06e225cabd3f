/*
 * Binds the goods details header, which holds a banner pager, a page number, a formatted indicator
 * text and three view stubs for the price block, the share price block and the compare price. The
 * presenter, set as the BR.fragment variable, supplies the selectedIndex and selectedCount
 * observables. These are registered so that their changes set dirty bits through onFieldChange.
 * executeBindings writes the two texts and passes the presenter and the goods bean to whichever
 * stubs are already inflated. It then runs every existing stub binding in the same pass.
 * setPriceBlockState and setIndicatorPosition only store their value.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.widget.vp.DetailsCustomViewPager;

public class HolderGoodsDetailsHeaderBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  @NonNull
  public final LinearLayout indicatorLayout;
  
  @NonNull
  public final RelativeLayout rootLayout;
  
  @Nullable
  private GoodsDetailsBean goodsDetails;
  
  @NonNull
  public final DetailsCustomViewPager bannerPager;
  
  @NonNull
  public final ViewStubProxy comparePriceStub;
  
  @Nullable
  private GoodsDetailsPresenter details;
  
  @NonNull
  public final ViewStubProxy priceBlockStub;
  
  @NonNull
  public final ViewStubProxy sharePriceBlockStub;
  
  /**
   * The bits are 0x1 price block state, 0x2 page number, 0x4 indicator number, 0x8 indicator
   * position, 0x10 goods bean, 0x20 presenter and 0x40 full refresh.
   */
  private long dirtyFlags = -1L;
  
  static {
    // The stubs, the pager and the indicator layout are found by id at indexes 3 to 7. The root
    // and the two texts are found by binding tag at indexes 0 to 2.
    sViewsWithIds.put(R.id.vs_price_block, 3);
    sViewsWithIds.put(R.id.vs_share_price_block, 4);
    sViewsWithIds.put(R.id.vs_compare_price, 5);
    sViewsWithIds.put(R.id.vp_banner, 6);
    sViewsWithIds.put(R.id.llo_indicator, 7);
  }
  
  public HolderGoodsDetailsHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four local fields match ids 0 to 3 in onFieldChange, although executeBindings registers only
    // ids 1 and 2.
    super(bindingComponent, root, 4);
    Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.indicatorLayout = (LinearLayout)bindings[7];
    this.pageNumberView = (TextView)bindings[1];
    this.pageNumberView.setTag(null);
    this.indicatorTextView = (TextView)bindings[2];
    this.indicatorTextView.setTag(null);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.bannerPager = (DetailsCustomViewPager)bindings[6];
    // Each stub is wrapped in a ViewStubProxy tied to this binding, so the proxy can hold a child
    // binding once the stub is inflated.
    this.comparePriceStub = new ViewStubProxy((ViewStub)bindings[5]);
    this.comparePriceStub.setContainingBinding(this);
    this.priceBlockStub = new ViewStubProxy((ViewStub)bindings[3]);
    this.priceBlockStub.setContainingBinding(this);
    this.sharePriceBlockStub = new ViewStubProxy((ViewStub)bindings[4]);
    this.sharePriceBlockStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }
  
  @NonNull
  private final TextView pageNumberView;
  
  @NonNull
  private final TextView indicatorTextView;
  
  @Nullable
  private ObservableInt priceBlockState;
  
  @Nullable
  private ObservableInt indicatorPosition;
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is bit 0x40, which every mask below includes. A full refresh therefore rewrites both
      // texts and pushes both variables to inflated stubs.
      this.dirtyFlags = 64L;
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
    // Four variable ids are routed to their setters; any other id returns false.
    if (BR.priceBlockState == variableId) {
      setPriceBlockState((ObservableInt)variable);
    } else if (BR.goodsDetails == variableId) {
      setGoodsDetails((GoodsDetailsBean)variable);
    } else if (BR.fragment == variableId) {
      setDetails((GoodsDetailsPresenter)variable);
    } else if (BR.indicatorPosition == variableId) {
      setIndicatorPosition((ObservableInt)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  /**
   * Only the reference is stored: no dirty bit is set and no rebind is requested here.
   */
  public void setPriceBlockState(@Nullable ObservableInt PriceBlockState) {
    this.priceBlockState = PriceBlockState;
  }
  
  public void setGoodsDetails(@Nullable GoodsDetailsBean GoodsDetails) {
    this.goodsDetails = GoodsDetails;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(BR.goodsDetails);
    super.requestRebind();
  }
  
  public void setDetails(@Nullable GoodsDetailsPresenter Details) {
    this.details = Details;
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  
  public void setIndicatorPosition(@Nullable ObservableInt IndicatorPosition) {
    this.indicatorPosition = IndicatorPosition;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean result = false;
    // The ids are 0 price block state, 1 page number, 2 indicator number and 3 indicator position.
    // Any other id returns false.
    switch (localFieldId) {
      case 0:
        result = onChangePriceBlockState((ObservableInt)object, fieldId);
        break;
      case 1:
        result = onChangePageNumber((ObservableInt)object, fieldId);
        break;
      case 2:
        result = onChangeIndicatorNumber((ObservableInt)object, fieldId);
        break;
      case 3:
        result = onChangeIndicatorPosition((ObservableInt)object, fieldId);
        break;
    } 
    return result;
  }
  
  private boolean onChangePriceBlockState(ObservableInt PriceBlockState, int fieldId) {
    // Only a BR._all notification marks the view dirty; other property ids are reported as
    // unhandled.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangePageNumber(ObservableInt PageNumber, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeIndicatorNumber(ObservableInt IndicatorNumber, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeIndicatorPosition(ObservableInt IndicatorPosition, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    ObservableInt IndicatorNumber = null;
    String pageNumberViewAndroidText = null;
    String indicatorTextViewAndroidText = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    GoodsDetailsBean GoodsDetails = this.goodsDetails;
    GoodsDetailsPresenter details = this.details;
    // 0x66 covers four bits: full refresh, a new presenter, a page number change and an indicator
    // number change.
    if ((dirtyFlags & 0x66L) != 0L) {
      if ((dirtyFlags & 0x62L) != 0L) {
        ObservableInt PageNumber = null;
        if (details != null)
          PageNumber = details.selectedIndex; 
        // Re-registering id 1 follows the current presenter's selectedIndex, or unregisters it
        // when there is no presenter.
        updateRegistration(1, PageNumber);
        // The number is turned into a string by concatenation. For example, a selectedIndex of 3
        // shows "3", and a missing presenter or observable shows "0".
        pageNumberViewAndroidText = "" + ((PageNumber != null) ? PageNumber.get() : 0);
      } 
      if ((dirtyFlags & 0x64L) != 0L) {
        if (details != null)
          IndicatorNumber = details.selectedCount; 
        updateRegistration(2, IndicatorNumber);
        int indicatorNumberValue = (IndicatorNumber != null) ? IndicatorNumber.get() : 0;
        // The count is formatted with the num_indicator_k416 string resource as its single
        // argument, or 0 when the count is absent.
        indicatorTextViewAndroidText = this.indicatorTextView.getResources().getString(R.string.num_indicator_k416, Integer.valueOf(indicatorNumberValue));
      } 
    } 
    if ((dirtyFlags & 0x62L) != 0L)
      TextViewBindingAdapter.setText(this.pageNumberView, pageNumberViewAndroidText); 
    if ((dirtyFlags & 0x64L) != 0L)
      TextViewBindingAdapter.setText(this.indicatorTextView, indicatorTextViewAndroidText); 
    // 0x60 is a new presenter or a full refresh. Only stubs that are already inflated receive the
    // presenter here.
    if ((dirtyFlags & 0x60L) != 0L) {
      if (this.comparePriceStub.isInflated())
        this.comparePriceStub.getBinding().setVariable(BR.fragment, details); 
      if (this.priceBlockStub.isInflated())
        this.priceBlockStub.getBinding().setVariable(BR.fragment, details); 
      if (this.sharePriceBlockStub.isInflated())
        this.sharePriceBlockStub.getBinding().setVariable(BR.fragment, details); 
    } 
    // 0x50 is a new goods bean or a full refresh. Only the price block stub takes the goods bean.
    if ((dirtyFlags & 0x50L) != 0L && 
      this.priceBlockStub.isInflated())
      this.priceBlockStub.getBinding().setVariable(BR.goodsDetails, GoodsDetails); 
    // Child bindings run their pending work now, in this same pass, so values set just above
    // appear without waiting for a separately scheduled rebind. getBinding returns null for a stub
    // that is not yet inflated.
    if (this.comparePriceStub.getBinding() != null)
      executeBindingsOn(this.comparePriceStub.getBinding()); 
    if (this.priceBlockStub.getBinding() != null)
      executeBindingsOn(this.priceBlockStub.getBinding()); 
    if (this.sharePriceBlockStub.getBinding() != null)
      executeBindingsOn(this.sharePriceBlockStub.getBinding()); 
  }
  
  @NonNull
  public static HolderGoodsDetailsHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's binding tag is accepted; any other tag throws.
    if (!"layout/holder_goods_details_header_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new HolderGoodsDetailsHeaderBinding(bindingComponent, view);
  }
}
