/*
 * Holds typed references to a coordinator screen with an app bar, toolbar, tab layout and
 * RtlViewPager, all taken from one inflated view. The static id table tells mapBindings which
 * array slot each child with an id lands in, and the constructor casts each slot to its field.
 * Binding state is a single dirty bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

public class CartMakeItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array returned by mapBindings; slot 0 holds the root, so
        // children start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    private long dirtyFlags;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RtlViewPager viewPager;

    public CartMakeItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Size 5 covers the root plus the four id-mapped views; every slot number in the table
        // must stay below this size.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // The coordinator is slot 0, the root, and is private, so callers reach it through the
        // base class's root accessor.
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.viewPager = (RtlViewPager) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    /**
     * Accepts any id and reports it as set, although no variable is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        return variableSet;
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
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static CartMakeItemBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag on the view means it was not inflated from this layout, so
        // construction is refused with an exception.
        if (!"layout/ui_cart_make_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartMakeItemBinding2(bindingComponent, view);
    }
}
