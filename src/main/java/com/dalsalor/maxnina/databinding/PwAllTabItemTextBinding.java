/*
 * Binds one selectable tab label to a FunCatalogItemBean and forwards clicks to a
 * TabItemClickListener. setItem and setListener store their values and set dirty bits.
 * executeBindings reads the item's isChecked ObservableBoolean and registers it in slot 0, so
 * later toggles return through onFieldChange; it picks the text color and background from
 * isChecked and the text from cat_name. The click listener is attached only on a full rebind. Each
 * click calls _internalCallbackOnClick, which passes the current item to the current listener.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;
import com.dalsalor.maxnina.work.product.model.ListShowAllTabManager;
import com.dalsalor.maxnina.work.widget.tv.TextViewTabPwItem;

public class PwAllTabItemTextBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextViewTabPwItem tab;
    /**
     * May be null, in which case the text is null and the tab is drawn unchecked.
     */
    @Nullable
    private FunCatalogItemBean item;
    @Nullable
    private ListShowAllTabManager.TabItemClickListener listener;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and set on the tab only on passes with bit 0x8.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    public PwAllTabItemTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the item's isChecked observable.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tab = (TextViewTabPwItem) bindings[0];
        this.tab.setTag(null);
        setRootTag(root);
        // Listener id 1 is what _internalCallbackOnClick(int, View) later receives; one instance is reused for every
        // bind.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. It is part of masks 0xb and 0xa, and it alone gates
            // attaching the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false without changing state.
        if (BR.item == variableId) {
            setItem((FunCatalogItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((ListShowAllTabManager.TabItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FunCatalogItemBean Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 lies in masks 0xb and 0xa, so a new item refreshes color, background and
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable ListShowAllTabManager.TabItemClickListener Listener) {
        // Changing only the listener sets 0x4, which no mask in executeBindings() covers, so the views are not
        // redrawn; the click handler reads the field at click time.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsChecked(ObservableBoolean IsChecked, int fieldId) {
        // Only BR._all sets bit 0x1. That bit is in 0xb but not 0xa, so a toggle restyles the tab
        // without reading cat_name again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean item = this.item;
        com.dalsalor.maxnina.work.product.model.ListShowAllTabManager.TabItemClickListener listener = this.listener;
        java.lang.String itemCatName = null;
        boolean itemIsChecked = false;
        int itemIsCheckedTabTextColorC10 = 0;
        Drawable itemIsCheckedTabSpStrokeC1 = null;

        // Mask 0xb combines the isChecked bit 0x1, the item bit 0x2 and the full-rebind bit 0x8.
        // Re-registering slot 0 here moves the listener when a new item brings a different
        // isChecked object; a null item registers null and reads as unchecked.
        if ((dirtyFlags & 0xbL) != 0) {

            ObservableBoolean isChecked = null;
            if (item != null) {
                // read item.isChecked
                isChecked = item.isChecked;
            }
            updateRegistration(0, isChecked);
            if (isChecked != null) {
                itemIsChecked = isChecked.get();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (itemIsChecked) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // read item.isChecked ? @color/c1 : @color/grey_666
            itemIsCheckedTabTextColorC10 = itemIsChecked ? getColorFromResource(tab, R.color.c1) : getColorFromResource(tab, R.color.grey_666);

            // read item.isChecked ? @drawable/sp_stroke_c1_bg_green_r4 : @drawable/sp_stroke_greyd5_bg_white_r4
            itemIsCheckedTabSpStrokeC1 = itemIsChecked ? getDrawableFromResource(tab, R.drawable.sp_stroke_c1_bg_green_r4) : getDrawableFromResource(tab, R.drawable.sp_stroke_greyd5_bg_white_r4);
        }
        // Mask 0xa leaves out the isChecked bit, because the name does not depend on it.
        if ((dirtyFlags & 0xaL) != 0) {

            if (item != null) {
                // read item.cat_name
                itemCatName = item.cat_name;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tab, itemIsCheckedTabSpStrokeC1);
            this.tab.setTextColor(itemIsCheckedTabTextColorC10);
        }
        // Attaching only on a full rebind is enough, because the same listener instance lives as
        // long as the binding and reads the fields when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tab.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tab, itemCatName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int localFieldId, View callbackArg_0) {

        // The fields are read at click time, so an item or listener set after the last rebind is
        // still used. With a null listener the click does nothing; a null item is passed on to
        // onItemClick.
        com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean item = this.item;
        com.dalsalor.maxnina.work.product.model.ListShowAllTabManager.TabItemClickListener listener = this.listener;

        boolean listenerNotNull = (listener) != (null);
        if (listenerNotNull) {
            listener.onItemClick(item);
        }
    }

    @NonNull
    public static PwAllTabItemTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other throws
        // RuntimeException.
        if (!"layout/pw_all_tab_item_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PwAllTabItemTextBinding(bindingComponent, view);
    }

}
