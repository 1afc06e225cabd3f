/*
 * Makes a linear layout forward clicks to the presenter's action handler through onCompareClick.
 * The presenter is set by setDetails, which sets a dirty bit and requests a rebind.
 * executeBindings then installs, reuses or clears a single OnClickListenerImpl on the layout. Each
 * click is wrapped in an AspectJ join point that is handed to the analytics aspect after the
 * handler runs.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HolderComparePriceBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  
  @NonNull
  public final LinearLayout rootLayout;
  
  @Nullable
  private GoodsDetailsPresenter details;
  
  /**
   * Created on the first pass that finds a handler and reused afterwards; only its handler
   * reference changes between passes.
   */
  private OnClickListenerImpl clickListener;
  
  /**
   * Bit 0x1 marks a new presenter and bit 0x2 a full refresh; -1 keeps both pending until the
   * first pass.
   */
  private long dirtyFlags = -1L;
  
  public HolderComparePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // The presenter is accepted under the BR.fragment id, and setDetails notifies that same id.
    if (BR.fragment == variableId) {
      setDetails((GoodsDetailsPresenter)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setDetails(@Nullable GoodsDetailsPresenter Details) {
    this.details = Details;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    OnClickListenerImpl detailsActionHandlerOnCompareClickAndroidViewViewOnClickListener = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    GoodsDetailsPresenter Details = this.details;
    if ((dirtyFlags & 0x3L) != 0L) {
      GoodsDetailsPresenter.ActionHandler detailsActionHandler = null;
      if (Details != null)
        detailsActionHandler = Details.actionHandler; 
      // With no presenter or no handler the listener stays null. The later
      // setOnClickListener(null) then removes any earlier listener.
      if (detailsActionHandler != null) {
        if (this.clickListener == null) {
          this
            .clickListener = new OnClickListenerImpl();
        } 
        // Reusing one instance and swapping its handler avoids a new listener object on every
        // rebind.
        detailsActionHandlerOnCompareClickAndroidViewViewOnClickListener = this.clickListener.setHandler(detailsActionHandler);
      } 
    } 
    if ((dirtyFlags & 0x3L) != 0L)
      this.rootLayout.setOnClickListener(detailsActionHandlerOnCompareClickAndroidViewViewOnClickListener); 
  }
  
  public static class OnClickListenerImpl implements View.OnClickListener {
    private GoodsDetailsPresenter.ActionHandler handler;
    
    public OnClickListenerImpl setHandler(GoodsDetailsPresenter.ActionHandler value) {
      this.handler = value;
      // Returning null for a null handler lets the caller pass the result straight to
      // setOnClickListener, which clears the listener.
      return (value == null) ? null : this;
    }
    
    @Override
    public void onClick(View arg0) {
      // The join point records this listener as both the this and the target object, with the
      // clicked view as its argument.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
      try {
        this.handler.onCompareClick(arg0);
      } finally {
        // Report the click to the analytics aspect even if the handler throws
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      } 
    }
    
    /**
     * Builds, once per class, the static join point part that describes onClick's signature. The
     * static block below runs after the field declaration, and the field has no initializer, so
     * the assigned value is kept.
     */
    private static final void initAspectInfo() {
      Factory factory = new Factory("HolderComparePriceBinding.java", OnClickListenerImpl.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory
          .makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.HolderComparePriceBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 132);
    }
    
    private static JoinPoint.StaticPart onClickStaticPart;
    
    static {
      initAspectInfo();
    }
  }
  
  @NonNull
  public static HolderComparePriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's binding tag is accepted; any other tag throws.
    if (!"layout/holder_compare_price_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new HolderComparePriceBinding(bindingComponent, view);
  }
}
