/*
 * Shows one AttrGroupItemBean as a selectable text row with its label as text. When its isChecked
 * flag is true, the row shows a tick at the end and the c1 colour instead of black_333. A tap
 * hands the item to an AttrListManager.AttrItemClickListener. Setters and the isChecked observer
 * OR bits into dirtyFlags, and executeBindings takes and clears them, refreshing only what each
 * mask covers. The item itself is not observed; only its isChecked flag is, in slot 0,
 * re-registered on every pass that touches the check state.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.attr.AttrListManager;
import com.dalsalor.maxnina.work.product.domain.AttrGroupItemBean;

public class ItemGoodsListPwAttrBinding extends ViewDataBinding implements OnClickListener.Listener {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView labelView;
  /**
   * Starts at -1 until invalidateAll sets 0x8. Bits: 0x1 isChecked changed, 0x2 item set, 0x4
   * listener set, 0x8 full refresh. 0x10 to 0x80 are set only inside executeBindings.
   */
  private long dirtyFlags = -1;
  @Nullable
  private AttrGroupItemBean item;
  @Nullable
  private AttrListManager.AttrItemClickListener listener;
  @Nullable
  private final View.OnClickListener clickListener;

  public ItemGoodsListPwAttrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // One observable slot, used for the item's isChecked flag.
      super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.labelView = (TextView) bindings[0];
    this.labelView.setTag(null);
    setRootTag(root);
    // The id 1 comes back as sourceId, which the click handler ignores because this layout has one
    // clickable view.
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = false;
    if (BR.item == variableId) {
      setItem((AttrGroupItemBean) variable);
      variableSet = true;
    } else     if (BR.listener == variableId) {
      setListener((AttrListManager.AttrItemClickListener) variable);
      variableSet = true;
    }
    return variableSet;
  }

  public void setItem(@Nullable AttrGroupItemBean Item) {
      // No updateRegistration here, so property changes on the item itself are not heard. Only
      // isChecked is observed, once the next pass registers it.
      this.item = Item;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
  }
  public void setListener(@Nullable AttrListManager.AttrItemClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    // The listener bit 0x4 lies outside every mask in executeBindings(). The view is not redrawn, and clicks
    // read the field directly.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeItemChecked((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change notice marks the check state dirty; other field ids return false.
   */
  private boolean onChangeItemChecked(ObservableBoolean ItemChecked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    boolean itemCheckedGet = false;
    Drawable checkedDrawable = null;
    // Copying and clearing under the lock lets changes that arrive during the pass set bits for
    // the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AttrGroupItemBean item = this.item;
    AttrListManager.AttrItemClickListener listener = this.listener;
    int textColor;
    String label;

    // 0xb covers full refresh, new item and check change. The label text uses 0xa, which leaves
    // out the check bit, so toggling isChecked does not reset the label.
    if ((dirtyFlags & 0xbL) != 0) {
        label = (dirtyFlags & 0xaL) != 0 && item != null ? item.label : null;
        ObservableBoolean checked;
        if (item != null) {
            checked = item.isChecked;
        } else {
            checked = null;
        }
        // Registers the current item's flag in slot 0, replacing the previous item's; a null item
        // or flag leaves nothing observed.
        updateRegistration(0, checked);
        // A null flag counts as unchecked.
        if (checked != null) {
            itemCheckedGet = checked.get();
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (itemCheckedGet) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
        }
        // a checked item shows the tick and the highlight colour
        if (itemCheckedGet) {
            checkedDrawable = getDrawableFromResource(labelView, R.drawable.right_green);
        }
        // Unchecked rows get no end drawable, since checkedDrawable stays null, and take colour
        // black_333.
        textColor = itemCheckedGet ? getColorFromResource(labelView, R.color.c1) : getColorFromResource(labelView, R.color.black_333);
    } else {
        textColor = 0;
        label = null;
    }
    if ((dirtyFlags & 0xbL) != 0) {
        TextViewBindingAdapter.setDrawableEnd(this.labelView, checkedDrawable);
        this.labelView.setTextColor(textColor);
    }
    // Only a full refresh attaches the click listener. It stays valid because the handler reads
    // item and listener at tap time.
    if ((dirtyFlags & 0x8L) != 0) {
        this.labelView.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.labelView, label);
    }
  }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // With no listener set, a tap does nothing; otherwise the item current at tap time,
        // possibly null, goes to onItemClick.
        AttrGroupItemBean item = this.item;
        AttrListManager.AttrItemClickListener listener = this.listener;
        java.lang.Boolean listenerNull = listener == null;

        // listener != null
        java.lang.Boolean listenerJavaLangObjectNull = !listenerNull;
        if(listenerJavaLangObjectNull) {

            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
    @NonNull
    public static ItemGoodsListPwAttrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException naming the tag found, any view whose root tag does not
        // mark it as inflated from item_goods_list_pw_attr.
        if (!"layout/item_goods_list_pw_attr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsListPwAttrBinding(bindingComponent, view);
    }
}
