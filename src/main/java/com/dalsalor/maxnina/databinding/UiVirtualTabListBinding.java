/*
 * Maps the tab-list screen's views and exposes them as public fields for the owner to drive
 * directly. The views are an app bar, a toolbar, a tab layout, a title text, an arrow container,
 * an arrow image and an RtlViewPager. A GoodsRealTabListUI can be set as the fragment variable,
 * but nothing in the layout reads it, and executeBindings only clears the dirty flags.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.list.GoodsRealTabListUI;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

/**
 * Only bit 2, set by invalidateAll, is ever used, because no variable setter or observable sets
 * another.
 */
public class UiVirtualTabListBinding extends ViewDataBinding {private static final ViewDataBinding.IncludedLayouts sIncludes = null;private static final SparseIntArray sViewsWithIds;private long dirtyFlags = -1L;@NonNull
 private final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ImageView arrowView;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView allTabsLayout;
  @NonNull
  public final RtlViewPager viewPager;
  @Nullable
  private GoodsRealTabListUI goodsRealTabList;
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.iv_arrow_contain, 5);
    sViewsWithIds.put(R.id.iv_arrow, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
  }
  
  public UiVirtualTabListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No observables are watched, so the local field count is 0.
    super(bindingComponent, root, 0);
    // Eight slots: the tagged root in 0 and seven views from the id map in 1 to 7.
    Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.appBar = (AppBarLayout) bindings[1];
    this.arrowView = (ImageView) bindings[6];
    // contentLayout holds the view with id iv_arrow_contain, and allTabsLayout below holds the
    // TextView with id tv_title, so the field names differ from the ids.
    this.contentLayout = (FrameLayout) bindings[5];
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Only the root is tagged; the other seven views come from the id map and keep their tags.
    this.coordinatorLayout.setTag(null);
    this.tabLayout = (TabLayout) bindings[3];
    this.toolbar = (Toolbar) bindings[2];
    this.allTabsLayout = (TextView) bindings[4];
    this.viewPager = (RtlViewPager) bindings[7];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Only BR.fragment is accepted, cast to GoodsRealTabListUI; other ids return false.
    if (BR.fragment == variableId) {
      setGoodsRealTabList((GoodsRealTabListUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setGoodsRealTabList(@Nullable GoodsRealTabListUI goodsRealTabList) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, which matches an
    // executeBindings that reads nothing from it.
    this.goodsRealTabList = goodsRealTabList;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the flags makes hasPendingBindings return false after the first pass; there is
      // nothing else to apply.
      this.dirtyFlags = 0;
    }
  }
  @NonNull
  public static UiVirtualTabListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws for any root not tagged for this layout, including one with a null tag.
    if (!"layout/ui_virtual_tab_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new UiVirtualTabListBinding(bindingComponent, view);
  }
}
