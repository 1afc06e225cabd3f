/*
 * Collects the views of the ui_address_list layout into fields: a Toolbar, a
 * BaseSwipeRefreshLayout, a LoadingHolder view and a cover view, with the root LinearLayout kept
 * private. Nothing is bound to expressions, so rebinding only clears the dirty flags. bind
 * validates the root's marker tag; the constructor then maps the views by id into slots and tags
 * the root with this binding.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.product.details.holder.LoadingHolder;

public class UiAddressListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map: toolbar is slot 1, swipeRefreshLayout slot 2, holder_address_list slot 3 and
     * v_cover slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.holder_address_list, 3);
        sViewsWithIds.put(R.id.v_cover, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Taken from the view with id v_cover.
     */
    @NonNull
    public final View coverView;
    private long mDirtyFlags = -1;
    /**
     * The view with id holder_address_list, which must be a LoadingHolder for the cast in the
     * constructor to succeed.
     */
    @NonNull
    public final LoadingHolder holderAddressList;

    public UiAddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot count 5: the root plus the four mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.holderAddressList = (LoadingHolder) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.coverView = (View) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks the only dirty bit and schedules executeBindings, which simply resets it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is ignored and reported as set.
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
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UiAddressListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws, with the found tag in the message, for a view from any other layout.
        if (!"layout/ui_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new UiAddressListBinding(bindingComponent, view);
        }
    }
}
