/*
 * Binds one attribute item to a row: a LinearLayout container, a TextView showing attrName and an
 * ImageView looked up by id. Setters store the item, listener and position and mark bits in
 * mDirtyFlags. executeBindings updates only the name text and, on full invalidation, attaches the
 * click listener. A tap on the container hands the current item and position to
 * AttrItemListener.onItemSelected. No observable is registered, so a change inside an AttrItemBean
 * shows only after setAttrItem is called again or the binding is invalidated.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

/**
 * Bits of mDirtyFlags: 0x1 item set, 0x2 listener set, 0x4 position set, 0x8 full invalidation.
 */
public class ItemAttrTextBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // views
    @NonNull public final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.LinearLayout llContainer;
    @NonNull public final android.widget.TextView tvAttrName;
    // variables
    @Nullable private com.dalsalor.maxnina.work.product.list.domain.AttrItemBean mAttrItem;
    @Nullable private com.dalsalor.maxnina.work.product.list.AttrItemListener mAttrListener;
    @Nullable private Integer mPosition;
    // bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    static {
        // The icon is reached by its id R.id.iv1 and stored in slot 2, while slots 0 and 1 hold
        // the container and the name view.
        sViewsWithIds.put(R.id.iv1, 2);
    }

    public ItemAttrTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.tvAttrName = (android.widget.TextView) bindings[1];
        this.tvAttrName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x8, so the first pass sets the name text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in the text mask 0x9 and in the listener check, so one bit redoes both.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than item, listener or position returns false, so the caller knows the
        // variable was not taken.
        if (BR.item == variableId) {
            setAttrItem((com.dalsalor.maxnina.work.product.list.domain.AttrItemBean) variable);
        }
        else if (BR.listener == variableId) {
            setAttrListener((com.dalsalor.maxnina.work.product.list.AttrItemListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttrItem(@Nullable com.dalsalor.maxnina.work.product.list.domain.AttrItemBean AttrItem) {
        this.mAttrItem = AttrItem;
        synchronized(this) {
            // 0x1 is in mask 0x9, so a new item redraws the name. The 0x2 and 0x4 bits from the
            // other setters are in no mask and only matter through the fields read at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setAttrListener(@Nullable com.dalsalor.maxnina.work.product.list.AttrItemListener AttrListener) {
        this.mAttrListener = AttrListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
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
        java.lang.String attrItemAttrName = null;
        com.dalsalor.maxnina.work.product.list.domain.AttrItemBean attrItem = mAttrItem;
        com.dalsalor.maxnina.work.product.list.AttrItemListener attrListener = mAttrListener;
        java.lang.Integer position = mPosition;

        // Example: after setAttrItem dirtyFlags is 0x1, 0x1 & 0x9 is non-zero, and attrName is
        // read and set; a null item sets the text to null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (attrItem != null) {
                        // read attrItem.attrName
                        attrItemAttrName = attrItem.attrName;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.llContainer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttrName, attrItemAttrName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // attrItem
        com.dalsalor.maxnina.work.product.list.domain.AttrItemBean attrItem = mAttrItem;
        // position
        java.lang.Integer position = mPosition;
        // attrListener
        com.dalsalor.maxnina.work.product.list.AttrItemListener attrListener = mAttrListener;
        // attrListener != null
        boolean attrListenerJavaLangObjectNull = false;

        attrListenerJavaLangObjectNull = (attrListener) != (null);
        // All three fields are read at tap time, so the latest setter values win. The position is
        // passed as a boxed Integer and may be null, and without a listener the tap is ignored.
        if (attrListenerJavaLangObjectNull) {



            attrListener.onItemSelected(attrItem, position);
        }
    }
    @NonNull
    public static com.dalsalor.maxnina.databinding.ItemAttrTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // The view must carry this layout's tag; any other tag makes bind throw a
        // RuntimeException.
        if (!"layout/item_attr_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalsalor.maxnina.databinding.ItemAttrTextBinding(bindingComponent, view);
    }
}
