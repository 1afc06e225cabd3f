/*
 * Binds a layout holding two goods cards, each an included grid-item layout with its own child
 * binding. The grid bean supplies two goods items: the first goes to the left card and the second
 * to the right, while one presenter is handed to both cards as their listener. Setters store the
 * value, set a dirty bit and request a rebind. executeBindings later reads the bits, re-registers
 * observation of each goods item, pushes only the changed values into the cards and then runs the
 * cards' own bindings.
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
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.domain.GridTwoGoodsItemBean6;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

public class FunRecommListBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, and the constructor narrows it to 0x80 through invalidateAll. Bits:
   * 0x1 first goods item, 0x2 left card, 0x4 right card, 0x8 second goods item, 0x10 grid bean,
   * 0x20 presenter, 0x80 full refresh.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  public final GoodsGridItemBinding itemLeft;
  @Nullable
  public final GoodsGridItemBinding itemRight;
  @Nullable
  private GridTwoGoodsItemBean6 gridBean;
  @Nullable
  private WishlistItemPresenter itemViewModel;
  @Nullable
  private Integer position;

  static {
    // Root slot 0 includes the same grid-item layout twice, at binding slots 1 and 2, so
    // mapBindings creates a child binding for each card.
    sIncludes = new IncludedLayouts(
      3);
    sIncludes.setIncludes(
      0,
      new String[] {"item_grid2_home_list", "item_grid2_home_list"},
      new int[] {1, 2},
      new int[] {R.layout.item_grid2_home_list, R.layout.item_grid2_home_list});
    sViewsWithIds = null;
  }

  public FunRecommListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four observable slots, matching the ids 0 to 3 dispatched in onFieldChange.
    super(bindingComponent, root, 4);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemLeft = (GoodsGridItemBinding) bindings[1];
    setContainedBinding(this.itemLeft);
    this.itemRight = (GoodsGridItemBinding) bindings[2];
    setContainedBinding(this.itemRight);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }
    // The cards are invalidated too, so a full refresh also redraws both of them and not only the
    // values passed to them.
    this.itemLeft.invalidateAll();
    this.itemRight.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either card counts as pending here, even when this binding's own flags are
    // clear.
    if (this.itemLeft.hasPendingBindings()) {
      return true;
    }
    if (this.itemRight.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setGridBean((GridTwoGoodsItemBean6) variable);
    }
    else if (BR.listener == variableId) {
      setItemViewModel((WishlistItemPresenter) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGridBean(@Nullable GridTwoGoodsItemBean6 GridBean) {
    this.gridBean = GridBean;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setItemViewModel(@Nullable WishlistItemPresenter ItemViewModel) {
    this.itemViewModel = ItemViewModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  public void setPosition(@Nullable Integer position) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.position = position;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemBean1Changed((GoodsListItemBean) object, fieldId);
      case 1 :
        return onItemLeftChanged((GoodsGridItemBinding) object, fieldId);
      case 2 :
        return onItemRightChanged((GoodsGridItemBinding) object, fieldId);
      case 3 :
        return onItemBean2Changed((GoodsListItemBean) object, fieldId);
    }
    return false;
  }
  private boolean onItemBean1Changed(GoodsListItemBean ItemBean1, int fieldId) {
    // Only the whole-object id counts; any other property id returns false, so no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onItemLeftChanged(GoodsGridItemBinding ItemLeft, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onItemRightChanged(GoodsGridItemBinding ItemRight, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onItemBean2Changed(GoodsListItemBean ItemBean2, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter that runs during binding marks
      // its bit for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final GridTwoGoodsItemBean6 gridBean = this.gridBean;
    GoodsListItemBean itemBean1 = null;
    final WishlistItemPresenter itemViewModel = this.itemViewModel;
    GoodsListItemBean itemBean2 = null;
    // 0x91 covers the first item, the grid bean and a full refresh. For example, setGridBean sets
    // 0x10, and 0x10 & 0x91 is nonzero, so the left card gets the new first item, or null when the
    // grid bean is null.
    if ((dirtyFlags & 0x91L) != 0) {
          if (gridBean != null) {
        itemBean1 = gridBean.itemBean1;
      }
      // Moves the slot-0 listener onto the current first item, or drops it for null, so later
      // whole-object changes of that item reach onItemBean1Changed.
      updateRegistration(0, itemBean1);

    }
    if ((dirtyFlags & 0x98L) != 0) {
          if (gridBean != null) {
        itemBean2 = gridBean.itemBean2;
      }
      updateRegistration(3, itemBean2);

    }
    if ((dirtyFlags & 0x91L) != 0) {
      this.itemLeft.setGoodsItem(itemBean1);
    }
    // 0xa0 is the presenter bit plus full refresh; both cards get the same presenter.
    if ((dirtyFlags & 0xa0L) != 0) {
      this.itemLeft.setListener(itemViewModel);
      this.itemRight.setListener(itemViewModel);
    }
    if ((dirtyFlags & 0x98L) != 0) {
      this.itemRight.setGoodsItem(itemBean2);
    }
    executeBindingsOn(this.itemLeft);
    executeBindingsOn(this.itemRight);
  }
  @NonNull
  public static FunRecommListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout tag; any other tag, or none, throws.
    if (!"layout/item_fun_recomm_list_6_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FunRecommListBinding(bindingComponent, view);
  }
}
