/*
 * Binds the menu_layout_ic_2 layout: a LinearLayout root holding a filter and a sort ImageButton,
 * exposed as filterButton and sortButton. The buttons are found by resource id rather than by
 * binding tag. No data flows through the binding: executeBindings only clears the bit set by
 * invalidateAll, so hasPendingBindings turns false after the first pass.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;

public class MenuLayoutIc2Binding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_filter, 1);
    sViewsWithIds.put(R.id.iv_sort, 2);
  }
  // views
  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  private final LinearLayout root;

  // dirty flag
  private long mDirtyFlags = -1L;

  public MenuLayoutIc2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots cover the root plus the two id-mapped buttons, so the array holds indices 0 to
    // 2, matching the values in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.filterButton = (ImageButton) bindings[1];
    this.sortButton = (ImageButton) bindings[2];
    this.root = (LinearLayout) bindings[0];
    // Only the root's tag is reset; the buttons were located by id, and their tags are left as
    // they are.
    this.root.setTag(null);
    setRootTag(root);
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
  public static MenuLayoutIc2Binding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MenuLayoutIc2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws unless the view carries this layout's root tag, including when the tag is null.
    if (!"layout/menu_layout_ic_2_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MenuLayoutIc2Binding(bindingComponent, view);
  }
}
