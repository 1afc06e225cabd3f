/*
 * Binds a list screen made of a swipe-refresh RecyclerView, an included empty-list layout and two
 * view stubs, and feeds the fragment's item count into the empty-list binding. The fragment's
 * itemCount observable is registered as field 0 and the included binding as field 1, so a change
 * to either sets a dirty bit through onFieldChange. executeBindings passes the count down and,
 * once the catalog stub is inflated, hands the fragment to that stub's binding. It then runs
 * pending bindings on every child binding. invalidateAll and hasPendingBindings also cover the
 * included layout, so the whole tree refreshes and reports its pending state as one.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.home.HomeListFragment;

public class HomeListBinding extends ViewDataBinding {

    /**
     * Declares that slot 2, the ConstraintLayout, includes one empty_list layout whose binding
     * goes in slot 3.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout constraintLayout;
    public final EmptyListBinding includedLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    public final ViewStubProxy viewStubNewTopCatalog;
    public final ViewStubProxy vsTopSortFilterInflate;
    private HomeListFragment fragment;
    /**
     * Bits: 1 itemCount, 2 included binding, 4 fragment, 8 full rebind.
     */
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[]{"empty_list"}, new int[]{3}, new int[]{R.layout.empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewstub_new_top_catalog, 1);
        sViewsWithIds.put(R.id.vs_top_sort_filter, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public HomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the fragment's itemCount and 1 for the included empty-list
        // binding.
        super(bindingComponent, root, 2);
        dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        constraintLayout = (ConstraintLayout) bindings[2];
        constraintLayout.setTag(null);
        includedLayout = (EmptyListBinding) bindings[3];
        // Links the included binding to this one, so its changes come back here as field 1.
        setContainedBinding(includedLayout);
        contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[6];
        swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[5];
        viewStubNewTopCatalog = new ViewStubProxy((ViewStub) bindings[1]);
        // Ties the stub to this binding, so the binding created when the stub inflates can be
        // reached through getBinding below.
        viewStubNewTopCatalog.setContainingBinding(this);
        vsTopSortFilterInflate = new ViewStubProxy((ViewStub) bindings[4]);
        vsTopSortFilterInflate.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The child is invalidated as well, so a full refresh also rewrites the empty-list views.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included layout counts as pending here.
        return (includedLayout.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.fragment == variableId) {
            setFragment((HomeListFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFragment(@Nullable HomeListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentIndex((ObservableInt) object, branchId);
            case 1:
                return onEmptyListChanged((EmptyListBinding) object, branchId);
            default:
                return false;
        }
    }

    private boolean onChangeFragmentIndex(ObservableInt observableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onEmptyListChanged(EmptyListBinding viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is in none of the masks that executeBindings tests; the child's own pass
                // runs through executeBindingsOn whether or not this bit is set.
                dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int fragmentItemCount = 0;
        ObservableInt fragmentItemCountObservableInt = null;
        HomeListFragment fragment = this.fragment;

        // Mask 13 (8|4|1): the count is read again on a full rebind, a new fragment or an
        // itemCount change. A null fragment registers nothing and leaves the count at 0.
        if ((dirtyFlags & 13) != 0) {
            if (fragment != null) {
                fragmentItemCountObservableInt = fragment.itemCount;
            }
            updateRegistration(0, fragmentItemCountObservableInt);
            if (fragmentItemCountObservableInt != null) {
                fragmentItemCount = fragmentItemCountObservableInt.get();
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // Example: an itemCount of 12 becomes setCount(12) on the empty-list binding, and a
            // null fragment sends 0.
            includedLayout.setCount(Integer.valueOf(fragmentItemCount));
        }
        if ((dirtyFlags & 12) != 0) {
            // Mask 12 leaves out bit 1, so a count change alone does not send the fragment again.
            // A stub that has not been inflated has no binding and is skipped.
            if (viewStubNewTopCatalog.isInflated()) {
                ViewDataBinding binding = viewStubNewTopCatalog.getBinding();
                binding.setVariable(BR.fragment, fragment);
            }
        }
        // Child bindings run after their inputs are set, so they bind the new count and fragment
        // in this same pass.
        executeBindingsOn(includedLayout);
        if (viewStubNewTopCatalog.getBinding() != null) {
            executeBindingsOn(viewStubNewTopCatalog.getBinding());
        }
        if (vsTopSortFilterInflate.getBinding() != null) {
            executeBindingsOn(vsTopSortFilterInflate.getBinding());
        }
    }

    @NonNull
    public static HomeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only views tagged for this layout; any other tag, including no tag, throws.
        if (!"layout/frag_home_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeListBinding(bindingComponent, view);
    }

}
