/*
 * Abstract base for bindings that carry an Integer index. It holds the index field for subclasses,
 * requires them to implement setIndex, and passes its constructor arguments straight to
 * ViewDataBinding.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class IndexBinding extends ViewDataBinding {
  protected Integer index;
  
  protected IndexBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  
  public abstract void setIndex(@Nullable Integer paramInteger);
}
