/*
 * Binds the promotion bottom-dialog layout. It maps the root FrameLayout, a close ImageView and
 * the promotion RecyclerView, and wires the close image to a DismissClickListener supplied as the
 * presenter variable. Setting that variable records a dirty bit and requests a rebind.
 * executeBindings then reads and clears the flags, and installs or removes the click listener.
 * Clicks run through OnClickListenerImpl, which calls dismissDialog and then reports the click to
 * the ViewOnClickListenerAspectj aspect; the RecyclerView is only exposed, and nothing here binds
 * data into it.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.fragment.PromotionBottomDialogFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dirty bits: 1 means the presenter variable changed, 2 means invalidateAll. The initial -1 is
 * replaced by 2 when the constructor calls invalidateAll.
 */
public class BottomDialogDetailsPromotionBinding extends ViewDataBinding {private static final ViewDataBinding.IncludedLayouts sIncludes = null;private static final SparseIntArray sViewsWithIds;private long dirtyFlags = -1L;@NonNull
 private final FrameLayout rootLayout;
  @NonNull
  private final ImageView ivPromotionClose;
  @NonNull
  public final RecyclerView rlvPromotionList;
  @Nullable
  private PromotionBottomDialogFragment.DismissClickListener promotionHandler;
  /**
   * Created lazily the first time a non-null handler is bound, then reused across every later
   * rebind.
   */
  private OnClickListenerImpl promotionClickListener;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found through its id into slot 2, so its tag is not cleared. Slots 0 and
    // 1 are found through binding tags.
    sViewsWithIds.put(R.id.rlv_promotion_list, 2);
  }
  
  public BottomDialogDetailsPromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No observables are watched, so the local field count is 0 and onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0);
    // Three slots: 0 is the root, 1 the close image, 2 the list.
    Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivPromotionClose = (ImageView) bindings[1];
    this.ivPromotionClose.setTag(null);
    this.rlvPromotionList = (RecyclerView) bindings[2];
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies the click listener, passing null
    // when no presenter has been set yet.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because bit 2 alone already falls inside the 0x3 mask used by
      // executeBindings.
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the presenter id is accepted. Any other id returns false so the caller can tell the
    // variable does not belong to this layout.
    if (BR.presenter == variableId) {
      setPromotionHandler((PromotionBottomDialogFragment.DismissClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setPromotionHandler(@Nullable PromotionBottomDialogFragment.DismissClickListener promotionHandler) {
    this.promotionHandler = promotionHandler;
    synchronized (this) {
      // Bit 1 is set under the same lock that executeBindings uses to read and clear the flags, so
      // the change cannot slip between its read and its reset.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset under the lock, so a variable set during binding sets fresh bits for
      // another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PromotionBottomDialogFragment.DismissClickListener promotionHandler = this.promotionHandler;
    com.dalsalor.maxnina.databinding.BottomDialogDetailsPromotionBinding.OnClickListenerImpl promotionHandlerDismissDialogAndroidViewViewOnClickListener = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        // With a null handler the local stays null, and the close image's click listener is
        // removed below.
        if (promotionHandler != null) {
          if (this.promotionClickListener == null) {
            this.promotionClickListener = new OnClickListenerImpl();
          }
          // For a non-null handler setPromotionHandler returns the listener itself, so one
          // instance serves every rebind.
          promotionHandlerDismissDialogAndroidViewViewOnClickListener = this.promotionClickListener.setPromotionHandler(promotionHandler);
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs under the same 0x3 mask that built the listener, so a cleared presenter is applied as
      // a null listener.
      this.ivPromotionClose.setOnClickListener(promotionHandlerDismissDialogAndroidViewViewOnClickListener);
    }
  }
  @NonNull
  public static BottomDialogDetailsPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload below lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BottomDialogDetailsPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_dialog_details_promotion, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BottomDialogDetailsPromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a root tagged for this layout. For example, a view whose tag is null fails here
    // with the RuntimeException.
    if (!"layout/bottom_dialog_details_promotion_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BottomDialogDetailsPromotionBinding(bindingComponent, view);
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private PromotionBottomDialogFragment.DismissClickListener promotionHandler;
    public OnClickListenerImpl setPromotionHandler(PromotionBottomDialogFragment.DismissClickListener promotionHandler) {
      this.promotionHandler = promotionHandler;
      // Returns null for a null handler, so the view gets no listener instead of one holding
      // nothing to call.
      return promotionHandler == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The join point is built before the handler runs. The finally block hands it to the aspect
      // even if dismissDialog throws.
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, arg0);
      try {
        this.promotionHandler.dismissDialog(arg0);
      } finally {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
    /**
     * Declared above the static block, so its null initializer runs first and initJoinPoints then
     * fills it in during class initialization.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
      {
        Factory inf = new Factory("BottomDialogDetailsPromotionBinding.java", OnClickListenerImpl.class);
        clickJoinPoint = inf.makeSJP("method-execution", inf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.BottomDialogDetailsPromotionBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 133);
      }
    }
    static { initJoinPoints(); }
  }
}
