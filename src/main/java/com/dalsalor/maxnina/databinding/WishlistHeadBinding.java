/*
 * Binds the item_wishlist_head layout: a FrameLayout root containing a count TextView, which
 * callers reach through countView to set its text themselves. No expressions are bound, so
 * executeBindings only clears the bit set by invalidateAll. Both inflate overloads create the
 * binding through DataBindingUtil, while bind wraps an already inflated root after checking its
 * tag.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;

public class WishlistHeadBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tv_count is located by id into slot 1; slot 0 belongs to the root.
    sViewsWithIds.put(R.id.tv_count, 1);
  }
  // views
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView countView;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WishlistHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Two slots, indices 0 and 1: the tagged root and the id-mapped count view.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    // countView is mapped through sViewsWithIds by id, so unlike the root its tag is not reset
    // here.
    this.countView = (TextView) bindings[1];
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
    // Returns true for any id and stores nothing, since this class defines no variable fields.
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
  public static WishlistHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WishlistHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate builds this binding for the inflated item_wishlist_head root. With
    // attachToRoot false, the parent only supplies layout params.
    return (WishlistHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dalsalor.maxnina.R.layout.item_wishlist_head, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WishlistHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws unless the root carries this layout's tag, null included.
    if (!"layout/item_wishlist_head_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WishlistHeadBinding(bindingComponent, view);
  }
}
