/*
 * Binds a category header row: the label comes from a CartItemBean, and a tap on the row passes
 * that item to a CategoryClickListener. setCartItem and setListener set bits in mDirtyFlags and
 * request a rebind. executeBindings consumes the bits and updates only the label, plus the click
 * listener on a full refresh. The icon has no bound value.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.ThreeFragment;
import com.dalsalor.maxnina.work.pay.domain.CartItemBean;

public class HeadCartActiveBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.iv1 to index 2 so mapBindings finds the icon by id instead of by tag, which is why
     * the constructor does not clear the icon's tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final TextView labelText;
    // view attr variables
    @Nullable
    private ThreeFragment.CategoryClickListener listener;
    @Nullable
    private CartItemBean cartItem;
    /**
     * Bits: 0x1 cart item, 0x2 listener, 0x4 full refresh. Starting at -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.iv1, 2);
    }

    public HeadCartActiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View
            root) {
        // Zero observable slots, so the label is read once per pass; a later change inside the
        // same CartItemBean shows only after setCartItem or invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.selectIcon = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as the group header, groupBean and groupListener, but here
        // they hold a CartItemBean and a CategoryClickListener; a value of another type fails at
        // the cast with ClassCastException.
        if (BR.groupBean == variableId) {
            setCartItem((CartItemBean) variable);
        }
        else if (BR.groupListener == variableId) {
            setListener((ThreeFragment.CategoryClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartItem(@Nullable CartItemBean cartItem) {
        this.cartItem = cartItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupBean);
        super.requestRebind();
    }
    public void setListener(@Nullable ThreeFragment.CategoryClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x2 is in no mask that executeBindings reads; the click callback picks up the
            // new listener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.groupListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartItemBean cartItem = this.cartItem;
        String labelEdgeTextCartItemGetLabel = null;
        ThreeFragment.CategoryClickListener listener = this.listener;
        // 0x5 means the item changed or a full refresh is due; a null item leaves the label null,
        // which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (cartItem != null) {
                labelEdgeTextCartItemGetLabel = cartItem.label;
            }
        }
        // The same listener instance is kept for the binding's life, so it is attached only on a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelEdgeTextCartItemGetLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ThreeFragment.CategoryClickListener listener = this.listener;
        CartItemBean cartItem = this.cartItem;
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        // Read at tap time. With no listener the tap does nothing; a null item is still passed to
        // onCategoryClick.
        if (listenerJavaLangObjectNull) {
                        listener.onCategoryClick(cartItem);
                        }
        return;
    }

    @NonNull
    public static HeadCartActiveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag and reports the tag it found.
        if (!"layout/head_cart_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadCartActiveBinding(bindingComponent, view);
    }
}
