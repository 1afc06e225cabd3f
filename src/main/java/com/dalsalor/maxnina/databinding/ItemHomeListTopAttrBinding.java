/*
 * Binds one attribute row. A HomeTopAttrBean's attrName goes into nameView, the current value of
 * its observable attrValue goes into valueView, and a click on the row calls the item's own
 * onItemClick. The binding also observes attrValue in observer slot 0, so a later set on that
 * field marks bit 0x1 and requests a rebind that rewrites only the value text. Each pass that
 * reads the item registers its attrValue again, which keeps the observer on the field held by the
 * current item.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.domain.HomeTopAttrBean;

/**
 * Bits of dirtyFlags: 0x1 attrValue content changed, 0x2 item replaced, 0x4 everything.
 */
public class ItemHomeListTopAttrBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView valueView;
    private long dirtyFlags = -1;
    @Nullable
    private HomeTopAttrBean item;
    @Nullable
    private final View.OnClickListener clickListener;

    public ItemHomeListTopAttrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, slot 0, which holds item.attrValue.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.nameView = ((TextView) bindings[1]);
        this.nameView.setTag(null);
        this.valueView = ((TextView) bindings[2]);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after clickListener is set, because the first pass attaches it.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((HomeTopAttrBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomeTopAttrBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; changes reported on any other slot are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItemAttrValue((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemAttrValue(ObservableField<java.lang.String> ItemAttrValue, int fieldId) {
        // ObservableField reports its changes with BR._all. Any other id returns false, and then
        // no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
        java.lang.String ItemAttrValueGet = null;
        com.dalsalor.maxnina.work.home.domain.HomeTopAttrBean item = this.item;
        java.lang.String ItemAttrName = null;
        android.databinding.ObservableField<java.lang.String> ItemAttrValue = null;

        // 0x7 covers all three bits, so an attrValue change alone, an item swap or a full
        // invalidation each re-read the item and its value.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.attrValue
                ItemAttrValue = item.attrValue;
                // read item.attrName
                ItemAttrName = item.attrName;
            }
            // Also runs when item is null; registering null then drops the previously observed
            // attrValue, so an old item's changes stop reaching this row.
            updateRegistration(0, ItemAttrValue);


            if (ItemAttrValue != null) {
                // read item.attrValue.get()
                ItemAttrValueGet = ItemAttrValue.get();
            }
        }
        // The click listener is attached only on full invalidation, in practice once from the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(this.clickListener);
        }
        // attrName is not observed, so the 0x1 case is left out. For example, attrValue.set gives
        // flags 0x1, 0x1 & 0x6 is 0, and only valueView below is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, ItemAttrName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, ItemAttrValueGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.dalsalor.maxnina.work.home.domain.HomeTopAttrBean item = this.item;


        itemJavaLangObjectNull = (item) != (null);
        // Without an item the click is ignored; the item handles the click itself, so no listener
        // variable is needed.
        if (itemJavaLangObjectNull) {


            item.onItemClick();
        }
    }

    @NonNull
    public static ItemHomeListTopAttrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with the item_home_list_top_attr layout tag is accepted; anything
        // else throws.
        if (!"layout/item_home_list_top_attr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeListTopAttrBinding(bindingComponent, view);
    }

}
