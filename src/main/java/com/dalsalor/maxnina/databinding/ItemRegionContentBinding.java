/*
 * Binds a RegionInfoBean's name into a row and sends clicks on the row to a
 * RegionItemClickListener. Setters store the value, set bit 0x1 (item) or 0x2 (handler) and
 * request a rebind. executeBindings() takes and clears the bits, updates the text when the item
 * changed or on a full rebind, and attaches the click callback only on a full rebind.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.personal.address.RegionListUI;
import com.dalsalor.maxnina.work.personal.address.domain.RegionInfoBean;

public class ItemRegionContentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView regionName;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickCallback;
    // variables
    @Nullable
    private RegionListUI.RegionItemClickListener clickHandler;
    @Nullable
    private RegionInfoBean item;
    /**
     * Starts with every bit set and is replaced with 0x4 by the constructor's invalidateAll(); it
     * is accessed only under this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ItemRegionContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The 0 means no observable fields are tracked, so onFieldChange() never gets a change to
        // handle.
        super(bindingComponent, root, 0);
        // Maps 2 tagged views: index 0 is the root layout and index 1 is the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.regionName = (TextView) bindings[1];
        this.regionName.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Collapses pending bits into 0x4, which executeBindings() treats as "everything changed".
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
            setItem((RegionInfoBean) variable);
        } else if (BR.listener == variableId) {
            setClickHandler((RegionListUI.RegionItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RegionInfoBean Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable RegionListUI.RegionItemClickListener ClickHandler) {

        this.clickHandler = ClickHandler;
        synchronized (this) {
            // The handler bit only marks bindings as pending; the handler is read when the row is
            // clicked, not during binding.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegionInfoBean item = this.item;
        java.lang.String itemName = null;
        RegionListUI.RegionItemClickListener clickHandler = this.clickHandler;

        // 0x5 is item (0x1) or full rebind (0x4); a null item leaves itemName null, which clears
        // the text.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                itemName = item.getName();
            }
        }
        // Only a full rebind attaches the listener, which happens once after construction unless
        // invalidateAll() is called again.
        if ((dirtyFlags & 0x4L) != 0) {


            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.regionName, itemName);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the fields at click time; with no handler the click is ignored, and a null item is
        // passed on unchanged.
        RegionInfoBean item = this.item;
        RegionListUI.RegionItemClickListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(item);
        }
    }

    @NonNull
    public static ItemRegionContentBinding bind(@NonNull View view,
                                                @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted; any other tag throws before a
        // binding is built.
        if (!"layout/item_region_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRegionContentBinding(bindingComponent, view);

    }
}
