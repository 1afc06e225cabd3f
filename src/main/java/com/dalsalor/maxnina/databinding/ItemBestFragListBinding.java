/*
 * Binds a list item whose root ConstraintLayout reacts only to taps. A tap reports the item, its
 * position, the constant 1 and a second ViewDataBinding to a BestNewFragment.BestItemListener. The
 * item and that second binding are observed as slots 0 and 1, and setters mark bits in
 * mDirtyFlags. executeBindings applies nothing from these values to views; its one effect is
 * attaching the click listener when the 0x40 invalidation bit is set. All click arguments are read
 * from the fields at the moment of the tap.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.maxnina.BR;

/**
 * Bits of mDirtyFlags: 0x1 item set or changed as a whole, 0x2 child binding set or changed as a
 * whole, 0x8 listener set, 0x20 position set, 0x40 full invalidation.
 */
public class ItemBestFragListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // views
    @NonNull public final android.support.constraint.ConstraintLayout clRoot;
    // variables
    @Nullable private java.lang.Boolean mSelected;
    @Nullable private com.dalsalor.maxnina.work.home.domain.BestListItemBean mItem;
    @Nullable private android.databinding.ViewDataBinding mChildBinding;
    @Nullable private com.dalsalor.maxnina.work.home.BestNewFragment.BestItemListener mListener;
    @Nullable private java.lang.String mLabel;
    @Nullable private Integer mPosition;
    // bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ItemBestFragListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, 0 for the item and 1 for the child binding, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x40, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Variable ids do not match the setter names: visible goes to setSelected, parentBinding
        // to setChildBinding and subtitle to setLabel. Any unknown id returns false.
        if (BR.visible == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.dalsalor.maxnina.work.home.domain.BestListItemBean) variable);
        }
        else if (BR.parentBinding == variableId) {
            setChildBinding((android.databinding.ViewDataBinding) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dalsalor.maxnina.work.home.BestNewFragment.BestItemListener) variable);
        }
        else if (BR.subtitle == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
    }
    public void setItem(@Nullable com.dalsalor.maxnina.work.home.domain.BestListItemBean Item) {
        // Registering the item as slot 0 sends its later whole-object changes to onChangeItem; a
        // new item also sets 0x1.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setChildBinding(@Nullable android.databinding.ViewDataBinding ChildBinding) {
        // Observed as slot 1, so a change notified by that binding sets 0x2 through
        // onChangeChildBinding.
        updateRegistration(1, ChildBinding);
        this.mChildBinding = ChildBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parentBinding);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dalsalor.maxnina.work.home.BestNewFragment.BestItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot used in updateRegistration; returning true requests another pass.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dalsalor.maxnina.work.home.domain.BestListItemBean) object, fieldId);
            case 1 :
                return onChangeChildBinding((android.databinding.ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalsalor.maxnina.work.home.domain.BestListItemBean Item, int fieldId) {
        // Only whole-object change notifications count; other field ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildBinding(android.databinding.ViewDataBinding ChildBinding, int fieldId) {
        // Same rule as onChangeItem: only whole-object notifications from the child binding mark
        // 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.home.domain.BestListItemBean item = mItem;
        android.databinding.ViewDataBinding childBinding = mChildBinding;
        com.dalsalor.maxnina.work.home.BestNewFragment.BestItemListener listener = mListener;
        java.lang.Integer position = mPosition;

        // Only the invalidation bit leads to work. The 0x1, 0x2, 0x8 and 0x20 bits keep
        // hasPendingBindings true until a pass clears them, and then produce no view change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.clRoot.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.dalsalor.maxnina.work.home.domain.BestListItemBean item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.dalsalor.maxnina.work.home.BestNewFragment.BestItemListener listener = mListener;
        // childBinding
        android.databinding.ViewDataBinding childBinding = mChildBinding;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // The position is unboxed, so setPosition must have received a non-null value before the
        // first tap. The item and child binding are passed as they are, possibly null, and without
        // a listener the tap is ignored.
        if (listenerJavaLangObjectNull) {







            listener.onItemClick(item, position.intValue(), 1, childBinding);
        }
    }
    @NonNull
    public static com.dalsalor.maxnina.databinding.ItemBestFragListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // The view must carry this layout's tag; any other tag makes bind throw a
        // RuntimeException.
        if (!"layout/item_best_frag_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalsalor.maxnina.databinding.ItemBestFragListBinding(bindingComponent, view);
    }
}
