/*
 * Binds a single clickable image for a content item. Setting the item marks 0x1, and
 * executeBindings then loads its image at the item's width and height. Setting the click handler
 * marks 0x2 but changes no view, because the click callback reads the current handler and item
 * only when a click happens. A full refresh is 0x4.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.feed.FunSimpleImgBinder;
import com.dalsalor.maxnina.work.home.fundomain.FunContentItemBean;

public class FunSimpleImg4Binding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private long dirtyFlags = -1;
  /**
   * One click listener object serves the life of the binding; its id 1 is passed back to
   * _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener clickListener;
  @NonNull
  public final ImageView image;
  @Nullable
  private FunContentItemBean funContent;
  @Nullable
  private FunSimpleImgBinder listener;

  public FunSimpleImg4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable slots, so onFieldChange has nothing to handle and always returns false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.image = (ImageView) bindings[0];
    this.image.setTag(null);
    setRootTag(root);
    // Created after mapping; it is attached to the image only in executeBindings.
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setFunContent((FunContentItemBean) variable);
    } else if (BR.fragment == variableId) {
      setListener((FunSimpleImgBinder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFunContent(@Nullable FunContentItemBean FunContent) {
    this.funContent = FunContent;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  /**
   * Only stored and flagged; no view reads the listener during binding, so the new value takes
   * effect at the next click.
   */
  public void setListener(@Nullable FunSimpleImgBinder Listener) {
    this.listener = Listener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FunContentItemBean funContent = this.funContent;
    int funContentHeight = 0;
    java.lang.String funContentCatImage = null;
    FunSimpleImgBinder listener = this.listener;
    int funContentWidth = 0;
    if ((dirtyFlags & 0x5L) != 0) {
      if (funContent != null) {
        // read funContent.height
        funContentHeight = funContent.height;
        // read funContent.cat_image
        funContentCatImage = funContent.cat_image;
        // read funContent.width
        funContentWidth = funContent.width;
      }
    }
    // The click listener never changes, so it is attached only on a full refresh, such as the
    // first pass after construction.
    if ((dirtyFlags & 0x4L) != 0) {
      this.image.setOnClickListener(this.clickListener);
    }
    // After setFunContent the flags are 0x1, and 0x1 & 0x5 is nonzero, so the image is reloaded
    // and resized. A listener-only change (0x2) skips both this block and the one above.
    if ((dirtyFlags & 0x5L) != 0) {
      com.dalsalor.maxnina.base.adapter2.ImageLoadHelper.loadImageSized(this.image, funContentCatImage, funContentWidth, funContentHeight);
      // Only the height comes from the item here; the width argument is 0.
      com.dalsalor.maxnina.base.adapter2.ViewSizeHelper.setViewSize(this.image, 0, funContentHeight);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int position, View view) {
    FunSimpleImgBinder listenerBC = this.listener;
    FunContentItemBean funContentBC = this.funContent;
    // A click with no handler set does nothing; the item passed along may still be null.
    boolean listenerJavaLangObjectNull = (listenerBC) != (null);
    if (listenerJavaLangObjectNull) {
      listenerBC.onItemClick(funContentBC);
    }
  }

  @NonNull
  public static FunSimpleImg4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a root whose tag is not this layout's name.
    if (!"layout/item_fun_simple_img4_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FunSimpleImg4Binding(bindingComponent, view);
  }
}
