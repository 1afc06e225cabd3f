/*
 * Binds a list screen of a swipe-refresh RecyclerView and an included empty-list layout, and
 * passes the fragment's item count to the empty-list binding. The count comes from the fragment's
 * itemCount observable, registered as field 0, so its changes set a dirty bit through
 * onFieldChange. The swipe layout and RecyclerView are exposed for the fragment to drive. This
 * binding sets no visibility on them and leaves it to the empty-list binding to react to the
 * count.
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
import com.dalsalor.maxnina.work.order.ui.OrderListFragment;

public class OrderListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final EmptyListBinding emptyListBinding;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    private OrderListFragment fragment;
    /**
     * Bits: 1 itemCount, 2 fragment, 4 full rebind.
     */
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(4);
        // Slot 0, the root FrameLayout, includes one empty_list layout whose binding fills slot 1;
        // slots 2 and 3 come from the id map.
        sIncludes.setIncludes(0, new String[]{"empty_list"}, new int[]{1}, new int[]{R.layout.empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public OrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        emptyListBinding = (EmptyListBinding) bindings[1];
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(emptyListBinding);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[3];
        swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // A full rebind also invalidates the child, so its image, message and count are rewritten.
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
            setFragment((OrderListFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFragment(@Nullable OrderListFragment fragment) {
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

        ObservableInt fragmentItemCountInt = null;
        OrderListFragment fragment = this.fragment;
        int count = 0;
        // Mask 7: a full rebind, a new fragment or a count change each cause the count to be read
        // again. A null fragment leaves it at 0.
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
        }
        if ((dirtyFlags & 4) != 0) {
            // These are fixed values, so only the full-rebind bit 4 writes them.
            emptyListBinding.setImageUrl("empty_order_ic");
            emptyListBinding.setMessage(getRoot().getResources().getString(R.string.no_order_found_k376));
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: an itemCount going from 0 to 5 sets bit 1, and this line passes 5 to the
            // child.
            emptyListBinding.setCount(count);
        }
        // Runs the child's pending bindings now, so the new count and texts appear in this pass.
        executeBindingsOn(emptyListBinding);
    }

    @NonNull
    public static OrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only views tagged for this layout; any other tag, including no tag, throws.
        if (!"layout/frag_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderListBinding(bindingComponent, view);
    }

}
