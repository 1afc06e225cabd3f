/*
 * Binds the wishlist layout, a swipe-refresh root with a RecyclerView and a ViewStub for an empty
 * state, and keeps the stub's inflated binding in step with the fragment's observable item count.
 * Setting the fragment, or a whole-object change of its itemCount, raises a dirty bit and
 * schedules a rebind. executeBindings then reads the count, registers that observable at local
 * slot 0 and pushes values into the stub's binding. Last, it runs the stub's own pending bindings
 * in the same pass.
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

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.personal.WishListFragment;

public class FragWishlistBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The stub takes slot 1 and the list slot 2. The root is slot 0, which gives the 3 views
        // mapBindings expects.
        VIEWS_WITH_IDS.put(R.id.view_stub_empty, 1);
        VIEWS_WITH_IDS.put(R.id.rv_wishlist, 2);
    }
    // views
    @NonNull
    
    public final RecyclerView rvWishlist;
    @NonNull
    
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ViewStubProxy emptyView;
    // variables
    @Nullable
    private WishListFragment fragment;
    /**
     * The bits are 0x1 for an itemCount change, 0x2 for a replaced fragment and 0x4 for a full
     * invalidate. Starting at -1L keeps pending bindings reported until the constructor's
     * invalidateAll sets only 0x4.
     */
    private long dirtyFlags = -1L;

    public FragWishlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field, slot 0, which executeBindings fills with
        // fragment.itemCount.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rvWishlist = (RecyclerView) bindings[2];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.emptyView = new ViewStubProxy((ViewStub) bindings[1]);
        // Links the stub proxy to this binding. Until the stub is inflated, getBinding returns
        // null and the empty-view steps in executeBindings are skipped.
        this.emptyView.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 still refreshes the count, because 0x4 lies inside the 0x7 mask. It
            // is also the only bit that pushes the fixed image name.
            dirtyFlags = 0x4L;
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
        if (BR.fragment == variableId) {
            setFragment((WishListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable WishListFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read fragment.itemCount and move the slot-0
            // registration to the new fragment's observable.
            dirtyFlags |= 0x2L;
        }
        // Notifies this binding's property listeners of BR.fragment, then schedules a rebind.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the itemCount registered in executeBindings. Returning true makes the
        // framework request a rebind, and false leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when no fragment is set: the slot-0 registration is dropped and 0
        // is passed as the count.
        int itemCountInt0 = 0;
        android.databinding.ObservableInt itemCount = null;
        com.dalsalor.maxnina.work.personal.WishListFragment fragment = this.fragment;

        // The 0x7 mask covers all three bits, so a count change, a new fragment or a full
        // invalidate each re-reads the count.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragment != null) {
                    // read fragment.itemCount
                    itemCount = fragment.itemCount;
                }
                // Registers itemCount at slot 0 in place of any earlier observable there. With
                // null it only removes the old listener, so a replaced or missing fragment stops
                // triggering rebinds.
                updateRegistration(0, itemCount);


                if (itemCount != null) {
                    // read fragment.itemCount.get()
                    itemCountInt0 = itemCount.get();
                }
        }
        // pass the count and the empty type to the inflated empty view
        if ((dirtyFlags & 0x7L) != 0) {

            // Values are pushed only if the stub is already inflated during this pass. For
            // example, a fragment whose count holds 3 gives filterIndex 3, and a null fragment
            // gives 0.
            if (this.emptyView.isInflated()) {
                this.emptyView.getBinding().setVariable(BR.filterIndex, itemCountInt0);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            if (this.emptyView.isInflated()) {
                // The fixed image name reaches imageUrl only on a full invalidate (0x4), not on
                // count or fragment changes.
                this.emptyView.getBinding().setVariable(BR.imageUrl, "empty_product");
            }
        }
        // Runs the inflated stub's pending bindings inside this pass, so the values set above
        // reach its views. Before inflation getBinding is null and nothing runs.
        if (this.emptyView.getBinding() != null) {
            executeBindingsOn(this.emptyView.getBinding());
        }
    }
    @NonNull
    public static FragWishlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's, including null, throws a RuntimeException that shows the
        // tag found.
        if(!"layout/frag_wishlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragWishlistBinding(bindingComponent, view);
    }
}
