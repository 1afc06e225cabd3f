/*
 * Gives typed access to a checkout goods screen: a toolbar and a RecyclerView inside a
 * LinearLayout root. The static id table places the toolbar in slot 1 and the list in slot 2 of
 * the array that mapBindings returns, and the constructor casts those slots into fields. A single
 * dirty bit is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which writes to no view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;

public class CheckoutGoodsListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The table is created in its initializer and filled here; both run at class load, before
        // any constructor reads it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public CheckoutGoodsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        dirtyFlags = -1L;
        // 3 covers the root plus the toolbar and the list.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        recyclerView = ((RecyclerView) bindings[2]);
        // The slots must match the table: toolbar at 1, list at 2.
        toolbar = ((Toolbar) bindings[1]);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value leaves hasPendingBindings true until the next
                // executeBindings.
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending;
                if (dirtyFlags != 0) {
                    pending = true;
                } else {
                    pending = false;
                }
                return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set although no variable exists.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CheckoutGoodsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's marker, or is null, is refused with an
        // exception.
        if ("layout/ui_checkout_goods_list_0".equals(view.getTag())) {
            return new CheckoutGoodsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
