/*
 * Shows a SearchDbBean's keyword in a single text view inside a row layout, with no click handling
 * and no observed fields. setItem() sets bit 0x1 and requests a rebind, invalidateAll() sets 0x2,
 * and executeBindings() rewrites the text when either bit is present.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.personal.search.domain.SearchDbBean;

public class ItemSearchTextBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private SearchDbBean item;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView keyword;
    /**
     * Starts with every bit set and is replaced with 0x2 by the constructor's invalidateAll(); it
     * is accessed only under this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ItemSearchTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // No observable fields are tracked, so onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        // Maps 2 tagged views: root layout at 0 and the keyword text at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keyword = (TextView) bindings[1];
        this.keyword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2 so the next executeBindings() rewrites the keyword.
            dirtyFlags = 0x2L;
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((SearchDbBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SearchDbBean Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Clearing the bits under the lock keeps a setItem() that arrives during this pass
            // pending for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String itemKeyWord = null;
        SearchDbBean item = this.item;

        // 0x3 is item (0x1) or full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                itemKeyWord = item.getKeyWord();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item or a null keyword sets null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyword, itemKeyWord);
        }
    }

    @NonNull
    public static ItemSearchTextBinding bind(@NonNull View view,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag string.
        if (!"layout/item_search_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchTextBinding(bindingComponent, view);

    }
}
