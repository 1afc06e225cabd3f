/*
 * Binds a list screen of a swipe-refresh layout holding a RecyclerView and an included empty-list
 * layout, driven by the fragment's item count. The fragment's itemCount observable is registered
 * as field 0. When it or the fragment changes, executeBindings passes the count to the empty-list
 * binding and hides the swipe layout if the count is zero. The empty list's image name and message
 * are fixed, so they are written only on a full rebind.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.home.HomeVirtualListFragment;

public class HomeVirtualListBinding extends ViewDataBinding {

    /**
     * Slot 0, the root FrameLayout, includes one empty_list layout whose binding fills slot 2.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final EmptyListBinding emptyListBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    private HomeVirtualListFragment fragment;
    /**
     * Bits: 1 itemCount, 2 fragment, 4 full rebind. Bits 8 and 16 are set only on the local copy
     * in executeBindings, to mark the non-empty and empty branches.
     */
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"empty_list"}, new int[]{2}, new int[]{R.layout.empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public HomeVirtualListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which holds the fragment's itemCount.
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        emptyListBinding = (EmptyListBinding) bindings[2];
        setContainedBinding(emptyListBinding);
        recyclerView = (RecyclerView) bindings[3];
        swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[1];
        // This tag is cleared because the swipe layout's visibility is bound. The RecyclerView is
        // only exposed as a field.
        swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // A full rebind also invalidates the child, so its views are rewritten.
        emptyListBinding.invalidateAll();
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
        return emptyListBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.fragment == variableId) {
            setFragment((HomeVirtualListFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFragment(@Nullable HomeVirtualListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int branchId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentIndex((ObservableInt) object, branchId);
            default:
                return false;
        }
    }

    private boolean onChangeFragmentIndex(@Nullable ObservableInt observableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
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
        boolean empty = false;
        int count = 0;
        ObservableInt fragmentItemCountInt = null;
        HomeVirtualListFragment fragment = this.fragment;
        int fragmentRecyclerViewVisibility = 0;

        // Mask 7: any of the three bits causes the count to be read again. With a null fragment or
        // a null itemCount the count stays 0, and the list counts as empty.
        if ((dirtyFlags & 7) != 0) {
            if (fragment != null) {
                fragmentItemCountInt = fragment.itemCount;
            }
            // Registering null empties slot 0, so a new fragment stops updates from the previous
            // fragment's count.
            updateRegistration(0, fragmentItemCountInt);

            if (fragmentItemCountInt != null) {
                count = fragmentItemCountInt.get();
            }
            empty = count == 0;
            if ((dirtyFlags & 7) != 0) {
                if (empty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: a count of 0 gives View.GONE (8) for the swipe layout, and a count of 3
            // gives View.VISIBLE (0).
            fragmentRecyclerViewVisibility = empty ? 8 : 0;
        }
        if ((dirtyFlags & 4) != 0) {
            // These are fixed values, so only the full-rebind bit 4 writes them.
            emptyListBinding.setImageUrl("empty_order_ic");
            emptyListBinding.setMessage(getRoot().getResources().getString(R.string.no_order_found_k376));
        }
        if ((dirtyFlags & 7) != 0) {
            emptyListBinding.setCount(count);
            this.swipeRefreshLayout.setVisibility(fragmentRecyclerViewVisibility);
        }
        // Runs the child's pending bindings now, so the new count and texts appear in this pass.
        executeBindingsOn(emptyListBinding);
    }

    @NonNull
    public static HomeVirtualListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/frag_home_virtual_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeVirtualListBinding(bindingComponent, view);
    }

}
