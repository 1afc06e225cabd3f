/*
 * Holds typed references to the views of an order-list screen layout: an app bar, a toolbar, a tab
 * layout and an RtlViewPager inside a root coordinator layout. The constructor finds the views
 * once through mapBindings. After that the class only tracks a dirty flag, because no variable or
 * observable field drives any view here and executeBindings pushes no values.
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

public class OrderListBinding2 extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBar;
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RtlViewPager viewPager;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for
        // the root coordinator layout, which is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public OrderListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class that this binding reserves no slots for observable
        // local fields.
        super(bindingComponent, root, 0);
        // The array size of 5 has to cover the highest mapped index, 4, plus the root in slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout tag the root was found by, once it has been mapped.
        this.coordinatorLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.viewPager = (RtlViewPager) bindings[4];
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled; with nothing bound, that pass only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is all this pass does. Afterwards hasPendingBindings reports
            // false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static OrderListBinding2 bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a view whose tag matches this layout's key. Any other tag, including null,
        // ends in a RuntimeException that names the tag found.
        if ("layout/ui_order_list_0".equals(view.getTag())) {
            return new OrderListBinding2(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
