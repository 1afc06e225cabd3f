/*
 * Binds the menu_layout_ic_1 layout, whose root is one ImageButton exposed as button. There are no
 * variables or expressions. invalidateAll sets a bit and executeBindings clears it without
 * touching any view, so this cycle only keeps hasPendingBindings accurate.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

public class MenuLayoutIc1Binding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ImageButton button;

  // dirty flag
  private long mDirtyFlags = -1L;

  public MenuLayoutIc1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // One slot is mapped: the root button at index 0, found by its binding tag, since there is no
    // id table.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.button = (ImageButton) bindings[0];
    // After mapping, the binding tag is reset to null, and then setRootTag records this binding on
    // the root view.
    this.button.setTag(null);
    setRootTag(root);
    // Sets the only dirty bit, so a pending pass exists until executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Returns true for every id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static MenuLayoutIc1Binding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MenuLayoutIc1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag. A missing (null) or different tag fails the equals
    // check, and the method throws instead of returning a binding.
    if (!"layout/menu_layout_ic_1_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MenuLayoutIc1Binding(bindingComponent, view);
  }
}
