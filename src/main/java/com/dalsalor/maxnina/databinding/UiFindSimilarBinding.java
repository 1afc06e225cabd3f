/*
 * Binds the find-similar list screen to a FindSimilarListUI variable: a toolbar, a swipe refresh
 * layout around a RecyclerView, and a ViewStub for an empty-state layout. setListUI() stores the
 * list UI and marks bit 2. Changes to its emptyState ObservableInt, observed under local field id
 * 0, mark bit 1, and invalidateAll() marks bit 4. executeBindings() reads emptyState. Only once
 * the stub is inflated does it push that value and a fixed image name into the stub's own binding,
 * and then it executes that binding too.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableInt;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.product.list.FindSimilarListUI;

public class UiFindSimilarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to their slots in the mapBindings array; slot
     * 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewStubProxy viewStubProxy;
    private long dirtyFlags = -1L;
    @Nullable
    private FindSimilarListUI listUI;
    @NonNull
    private final LinearLayout rootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_stub_empty, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public UiFindSimilarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 is the number of observable fields this binding can track, matching the single
        // local field id handled in onFieldChange().
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        // Wrapping the stub lets executeBindings() check isInflated() and reach the inflated
        // layout's binding.
        this.viewStubProxy = new ViewStubProxy((ViewStub) bindings[1]);
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough because executeBindings() tests masks 7 and 4, and 7 includes
            // 4, so both the empty-state value and the fixed image name get pushed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    // Reports whether any binding is still waiting to be executed.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Sets a layout variable by its id; 73 is the list UI.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.fragment is the id under which this layout receives its FindSimilarListUI; any other
        // id returns false so the caller knows it was not consumed.
        if (BR.fragment == variableId) {
            setListUI((FindSimilarListUI) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListUI(@Nullable FindSimilarListUI ListUI) {
        this.listUI = ListUI;
        synchronized (this) {
            // Bit 2 lies inside mask 7, so the next pass re-registers the observer on the new list
            // UI's emptyState.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListUIIndex((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeListUIIndex(ObservableInt ListUIIndex, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableInt.set() raises) marks bit 1; any
        // other field id is ignored and returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    // Pushes the current values into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FindSimilarListUI listUI = this.listUI;
        int ListUIEmptyState = 0;
        // Any of bits 1, 2 or 4 means the empty state must be re-read. updateRegistration moves
        // observer slot 0 to the current emptyState, or drops it when the list UI is null.
        if ((dirtyFlags & 7) != 0) {
            ObservableInt listUIEmptyState = listUI != null ? listUI.emptyState : null;
            updateRegistration(0, listUIEmptyState);
            if (listUIEmptyState != null) {
                // With no list UI or no emptyState, the pushed value stays 0.
                ListUIEmptyState = listUIEmptyState.get();
            }
        }
        // Before the stub is inflated, the value is not pushed at all; a later pass pushes it only
        // if a bit in mask 7 is set again.
        if (!((dirtyFlags & 7) == 0 || !this.viewStubProxy.isInflated())) {
            this.viewStubProxy.getBinding().setVariable(BR.filterIndex, ListUIEmptyState);
        }
        if (!((dirtyFlags & 4) == 0 || !this.viewStubProxy.isInflated())) {
            this.viewStubProxy.getBinding().setVariable(BR.imageUrl, "empty_product");
        }
        // Runs the inner binding's pending work now so its views reflect the values just set.
        if (this.viewStubProxy.getBinding() != null) {
            executeBindingsOn(this.viewStubProxy.getBinding());
        }
    }

    @NonNull
    public static UiFindSimilarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag names the layout it was inflated from; a view from another layout
        // fails here with a RuntimeException.
        if ("layout/ui_find_similar_0".equals(view.getTag())) {
            return new UiFindSimilarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
