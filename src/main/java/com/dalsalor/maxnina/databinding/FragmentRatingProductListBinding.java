/*
 * Binds the rating product list layout: a FrameLayout root with a CustomSwipeRefreshLayout around
 * a product RecyclerView, and a ViewStub for an empty state. No variables or observed fields are
 * declared. After the single walk of the view tree in the constructor, the only binding work is
 * clearing the invalidate bit and running the stub's own bindings once it has been inflated.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.CustomSwipeRefreshLayout;

public class FragmentRatingProductListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The stub takes slot 1, the refresh layout slot 2 and the list slot 3. The root is slot
        // 0, so mapBindings expects 4 views.
        VIEWS_WITH_IDS.put(R.id.vs_empty_view, 1);
        VIEWS_WITH_IDS.put(R.id.swipeRefreshLayout, 2);
        VIEWS_WITH_IDS.put(R.id.rv_product_list, 3);
    }
    /**
     * Only bit 0x1 is used. Starting at -1L keeps hasPendingBindings true until the constructor's
     * invalidateAll sets it.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    
    private final FrameLayout rootLayout;
    @NonNull
    
    public final RecyclerView productList;
    @NonNull
    
    public final CustomSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ViewStubProxy emptyView;

    public FragmentRatingProductListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, leaving the bound root untagged.
        this.rootLayout.setTag(null);
        this.productList = (RecyclerView) bindings[3];
        this.swipeRefresh = (CustomSwipeRefreshLayout) bindings[2];
        this.emptyView = new ViewStubProxy((ViewStub) bindings[1]);
        // Links the stub proxy to this binding. Its getBinding stays null until the stub is
        // inflated.
        this.emptyView.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the inflated stub's pending bindings within this pass. When the stub has not been
        // inflated, getBinding is null and the step is skipped.
        if (this.emptyView.getBinding() != null) {
            executeBindingsOn(this.emptyView.getBinding());
        }
    }
    @NonNull
    public static FragmentRatingProductListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's, null included, throws a RuntimeException that shows the
        // tag found.
        if(!"layout/fragment_rating_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRatingProductListBinding(bindingComponent, view);
    }
}
