/*
 * Binds the virtual-list screen: a toolbar, a swipe refresh layout with a RecyclerView, and an
 * included empty_list layout whose own binding receives the list's item count. A VirtualListUI set
 * as the fragment variable supplies an ObservableInt itemCount. executeBindings registers that
 * observable in slot 0 and hands its value to the included binding, so later count changes come
 * back through onFieldChange as a rebind. invalidateAll, hasPendingBindings and executeBindings
 * each cover the included binding as well as this one.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.product.list.VirtualListUI;

/**
 * Dirty bits: 1 is the item-count observable, 2 the virtualList variable, 4 invalidateAll. Every
 * check in executeBindings uses mask 0x7.
 */
public class UiVirtualListBinding extends ViewDataBinding {private static final ViewDataBinding.IncludedLayouts sIncludes;private static final SparseIntArray sViewsWithIds;private long dirtyFlags = -1L;@NonNull
 private final LinearLayout rootLayout;
  @NonNull
  private final FrameLayout contentLayout;
  @Nullable
  private final EmptyListBinding emptyListBinding;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final BaseSwipeRefreshLayout refreshLayout;
  @NonNull
  public final Toolbar toolbar;
  @Nullable
  private VirtualListUI virtualList;
  
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The view in slot 1 (contentLayout) holds an include of empty_list, and that include's
    // binding is placed in slot 2.
    sIncludes.setIncludes(1, new String[] {"empty_list"}, new int[] {2}, new int[] {R.layout.empty_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
    // These three are found by id, so their tags are not cleared in the constructor.
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  
  public UiVirtualListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (FrameLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.emptyListBinding = (EmptyListBinding) bindings[2];
    // Registers the included binding as a child of this one, so it is driven from this binding's
    // passes.
    setContainedBinding(this.emptyListBinding);
    this.recyclerView = (RecyclerView) bindings[5];
    this.refreshLayout = (BaseSwipeRefreshLayout) bindings[4];
    this.toolbar = (Toolbar) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    // The included binding is invalidated too, so its views are redone on the next pass.
    emptyListBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, even when this binding's own
    // flags are clear.
    if (emptyListBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setVirtualList((VirtualListUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setVirtualList(@Nullable VirtualListUI virtualList) {
    this.virtualList = virtualList;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the itemCount observable registered in executeBindings; other slots return
        // false.
        return onChangeListCount((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListCount(android.databinding.ObservableInt ListItemCount, int fieldId) {
    // field id 0 stands for a change of any property
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.databinding.ObservableInt listItemCount = null;
    int listCount = 0;
    com.dalsalor.maxnina.work.product.list.VirtualListUI virtualList = this.virtualList;
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x7L) != 0) {
        if (virtualList != null) {
          listItemCount = virtualList.itemCount;
        }
      }
      // Called even with a null observable, so a replaced or cleared VirtualListUI drops the old
      // registration.
      updateRegistration(0, listItemCount);
      if (listItemCount != null) {
        listCount = listItemCount.get();
      }
      else {
        // Example: an itemCount holding 5 passes 5 on. No VirtualListUI, or no observable, passes
        // 0.
        listCount = 0;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.emptyListBinding.setCount(listCount);
    }
    // Runs after setCount, so the included binding applies the new count in this same pass.
    executeBindingsOn(emptyListBinding);
  }
  @NonNull
  public static UiVirtualListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/ui_virtual_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new UiVirtualListBinding(bindingComponent, view);
  }
}
