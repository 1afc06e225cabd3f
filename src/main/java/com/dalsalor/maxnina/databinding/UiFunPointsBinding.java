/*
 * Binds the fun-points screen and exposes a toolbar, a CustomSwipeRefreshLayout and the points
 * coupon RecyclerView as public fields. There are no layout variables or observed fields, so the
 * only state is one dirty bit. The constructor's invalidateAll() sets that bit and
 * executeBindings() clears it. Callers get an instance through bind(), which checks the root
 * view's tag first.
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
import com.dalsalor.maxnina.work.widget.CustomSwipeRefreshLayout;

public class UiFunPointsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView pointsCouponList;
    @NonNull
    public final CustomSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 1 to 3 of the mapped array; the root LinearLayout takes slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.rcl_points_coupon, 3);
    }

    public UiFunPointsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero local observable fields, so onFieldChange() has no registrations to route and
        // returns false.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.pointsCouponList = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (CustomSwipeRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is this binding's only flag.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as consumed, although none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags keeps hasPendingBindings() false after the first pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static UiFunPointsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag throws a RuntimeException naming that tag.
        if ("layout/ui_fun_points_0".equals(view.getTag())) {
            return new UiFunPointsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
