/*
 * Binds the main activity layout, which has no variables and no observed fields. The constructor
 * looks up the drawer root, the content frame and the bottom bar once, and a binding pass only
 * clears the dirty flag.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.bottombar.BottomBar;
import com.dalsalor.maxnina.work.widget.drawer.DrawerLayoutNoError;

public class UiMainActivityBinding extends ViewDataBinding
{
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private long mDirtyFlags = -1L;
  
  @NonNull
  public final BottomBar bottomBar;
  
  @NonNull
  public final FrameLayout contentFrame;
  
  @NonNull
  public final DrawerLayoutNoError drawerLayout;
  
  static
  {
    // The content frame and the bottom bar are found by id into slots 1 and 2; the drawer root
    // fills slot 0.
    sViewsWithIds.put(R.id.fl_container, 1);
    sViewsWithIds.put(R.id.bottom_bar, 2);
  }
  
  public UiMainActivityBinding(@NonNull DataBindingComponent param, @NonNull View paramView)
  {
    // Zero observable slots, which matches onFieldChange never reporting a change.
    super(param, paramView, 0);
    Object[] arrayOfObject = mapBindings(param, paramView, 3, sIncludes, sViewsWithIds);
    this.bottomBar = ((BottomBar)arrayOfObject[2]);
    // The drawer is the root view at slot 0, found by its binding tag, so its tag is cleared after
    // lookup.
    this.drawerLayout = ((DrawerLayoutNoError)arrayOfObject[0]);
    this.drawerLayout.setTag(null);
    this.contentFrame = ((FrameLayout)arrayOfObject[1]);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 1 is the only dirty bit, meaning a full rebind.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool = false;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      }
      return bool;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    return true;
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    // Clearing the flag is all a pass does here, so hasPendingBindings returns false after the
    // first pass.
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
  }
  
  @NonNull
  public static UiMainActivityBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramd)
  {
    // Throws RuntimeException unless the root view carries this layout's tag.
    if (!"layout/ui_main_activity_0".equals(paramView.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
    }
    return new UiMainActivityBinding(paramd, paramView);
  }
}
