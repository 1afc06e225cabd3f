/*
 * Binds a list screen: a root LinearLayout, a FrameLayout with an included empty_list layout, a
 * ViewStub for a top sort filter, and a swipe-refresh layout with a RecyclerView. setFilterIndex
 * registers an ObservableInt in observable slot 1; executeBindings reads its value and passes it
 * to the included EmptyListBinding through setCount. Each pass then runs the bindings of the
 * included layout, and of the stub's layout once it is inflated. invalidateAll and
 * hasPendingBindings also pass on to the included binding, so the pair behaves as one unit.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;

public class FragBestBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Binding of the included empty_list layout; this binding forwards the filter value to it and
     * runs its pending bindings.
     */
    @Nullable
    public final EmptyListBinding emptyList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Bits: 1 top sort filter, 2 filter index, 4 included empty list, 8 full invalidate.
     * executeBindings reads the filter index when bit 2 or 8 is set (mask 10).
     */
    private long dirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    private ObservableInt topSortFilter;
    @Nullable
    private ObservableInt filterIndex;
    @NonNull
    public final ViewStubProxy topSortFilterStub;

    static {
        includes.setIncludes(1, new String[]{"empty_list"}, new int[]{2}, new int[]{R.layout.empty_list});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vs_top_sort_filter, 3);
        viewsWithIds.put(R.id.swipeRefreshLayout, 4);
        viewsWithIds.put(R.id.recyclerView, 5);
    }

    public FragBestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, matching the cases in onFieldChange: 0 top sort filter, 1 filter
        // index, 2 included empty list.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.emptyList = (EmptyListBinding) bindings[2];
        // Ties the included binding to this one as its container.
        setContainedBinding(this.emptyList);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[4];
        // The stub is wrapped so that the layout it inflates later can be reached through
        // getBinding; setContainingBinding ties that layout to this binding.
        this.topSortFilterStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.topSortFilterStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidate: assigns bit 8 and also invalidates the included layout, so both
            // redraw on the next pass.
            this.dirtyFlags = 8;
        }
        this.emptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts as this binding's, checked outside the lock
        // once this binding's own flags are clear.
        if (this.emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the top sort filter and the filter index; other ids return false, and a value of
        // the wrong type fails the cast.
        if (BR.topSortFilter == variableId) {
            setTopSortFilter((ObservableInt) variable);
        } else if (BR.filterIndex == variableId) {
            setFilterIndex((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTopSortFilter(@Nullable ObservableInt topSortFilter) {
        this.topSortFilter = topSortFilter;
    }

    public void setFilterIndex(@Nullable ObservableInt filterIndex) {
        // Registering first moves the change listener to the new observable, so later set() calls
        // on it set bit 2 through onChangeFilterIndex.
        updateRegistration(1, filterIndex);
        this.filterIndex = filterIndex;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.filterIndex);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observable slot to its handler; ids other than 0 to 2 are not handled.
        switch (localFieldId) {
            case 0:
                return onChangeTopSortFilter((ObservableInt) object, fieldId);
            case 1:
                return onChangeFilterIndex((ObservableInt) object, fieldId);
            case 2:
                return onChangeEmptyList((EmptyListBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopSortFilter(ObservableInt topSortFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterIndex(ObservableInt filterIndex, int fieldId) {
        // ObservableInt reports a new value with BR._all, so only that id sets bit 2 and counts as
        // handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyList(EmptyListBinding emptyList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a change during the pass dirties the binding
            // again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt filterObservable = this.filterIndex;
        int count = 0;
        // Example: flags 8 after invalidateAll give 8 & 10 = 8, so the value is read; flags 4
        // alone give 0 and the count is left untouched. A null observable yields a count of 0.
        if ((dirtyFlags & 10) != 0 && filterObservable != null) {
            count = filterObservable.get();
        }
        if ((dirtyFlags & 10) != 0) {
            // Sent only when the filter index changed or everything was invalidated.
            this.emptyList.setCount(Integer.valueOf(count));
        }
        // Runs on every pass regardless of this binding's flags, so the included layout's own
        // pending changes are applied here.
        executeBindingsOn(this.emptyList);
        // Before the stub is inflated there is no binding to run.
        if (this.topSortFilterStub.getBinding() != null) {
            executeBindingsOn(this.topSortFilterStub.getBinding());
        }
    }

    @NonNull
    public static FragBestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; otherwise a RuntimeException reports the tag
        // it found.
        if ("layout/frag_best_0".equals(view.getTag())) {
            return new FragBestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
