/*
 * Binds the attr_drawer_layout layout, whose single bound view is its AttrDrawerFrameLayout root.
 * Construction captures that view, tags the root and marks everything dirty. invalidateAll and
 * executeBindings only set and clear a dirty flag, since no values are pushed into the view.
 * Instances come either from inflate through DataBindingUtil or from bind on a view that already
 * carries this layout's tag.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.fl.AttrDrawerFrameLayout;

public class AttrDrawerLayoutBinding extends ViewDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views for binding
  @NonNull
  public final AttrDrawerFrameLayout drawerLayout;
  
  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1;

  public AttrDrawerLayoutBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Asks for one view slot with no includes and no id lookups, so slot 0 is the root itself.
    Object[] arrayOfObject1 = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    drawerLayout = ((AttrDrawerFrameLayout) arrayOfObject1[0]);
    // Clears the tag left on the view once it has been captured into the field.
    drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // this layout declares no variables
    boolean bool = true;
    // Accepts any id and value and stores nothing.
    return bool;
  }

  @Override
  protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      long l2 = this.dirtyFlags;
      // Only the reset matters here: with no variables there is nothing to write into the view, so
      // hasPendingBindings turns false.
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static AttrDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AttrDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AttrDrawerLayoutBinding>inflate(inflater, R.layout.attr_drawer_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AttrDrawerLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a view whose tag does not mark it as this layout's root, so a mismatched view fails
    // at once with a RuntimeException.
    if (!"layout/attr_drawer_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AttrDrawerLayoutBinding(bindingComponent, view);
  }
}
