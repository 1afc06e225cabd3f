/*
 * Binds the search-results layout to a SearchGoodsListUI and passes its item count to an included
 * empty-list layout. setUi and invalidateAll set dirty bits. executeBindings reads ui.itemCount,
 * registers it as observed field 0, hands its value to the included binding through setCount, and
 * then runs that binding's own pass. Changes to the count come back through onFieldChange and
 * trigger another pass. Invalidation and pending state are forwarded to the included binding so
 * both stay in step.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.personal.search.SearchGoodsListUI;

public class SearchListBinding extends ViewDataBinding {

    /**
     * Six slots. The include table tells mapBindings to bind the empty_list layout included in the
     * view at slot 1 and to store that binding in slot 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is an item-count change, bit 2 is a new UI, and bit 4 is a full rebind. Mask 7 covers
     * all three.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @Nullable
    private final EmptyListBinding layoutEmptyList;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private SearchGoodsListUI ui;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;

    static {
        sIncludes.setIncludes(1, new String[]{"empty_list"}, new int[]{2}, new int[]{R.layout.empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        drawerLayout = (DrawerLayout) bindings[0];
        drawerLayout.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        layoutEmptyList = (EmptyListBinding) bindings[2];
        // Links the included binding to this one as its parent, so its rebinds run through this
        // binding.
        setContainedBinding(layoutEmptyList);
        recyclerView = (RecyclerView) bindings[5];
        swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[4];
        toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        // The included binding is invalidated too, so the next pass also redoes its bindings.
        this.layoutEmptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here.
        return this.layoutEmptyList.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.fragment == variableId) {
            setUi((SearchGoodsListUI) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Unlike the item count, the UI itself is not observed; only this call sets bit 2.
     */
    public void setUi(@Nullable SearchGoodsListUI ui) {
        this.ui = ui;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onObservableChanged((ObservableInt) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onObservableChanged(ObservableInt observable, int fieldId) {
        boolean changed;
        // ObservableInt.set reports its change as BR._all, so that is the only id that sets bit 1.
        // Any other id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read after the flags are taken, so a setUi during this pass sets fresh bits and gets a
        // pass of its own.
        SearchGoodsListUI currentUi = this.ui;
        ObservableInt itemCount = null;
        int count = 0;
        if ((dirtyFlags & 7L) != 0L) {
            if (currentUi != null) {
                itemCount = currentUi.itemCount;
            }

            // With a null UI or a null itemCount, slot 0 is unregistered, so an old count stops
            // triggering rebinds.
            updateRegistration(0, itemCount);
            if (itemCount != null) {
                // Example: if the UI's itemCount is set to 5, onObservableChanged sets bit 1, this
                // pass reads 5, and the empty-list binding receives 5. With no UI it receives 0.
                count = itemCount.get();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.layoutEmptyList.setCount(Integer.valueOf(count));
        }

        // Runs after setCount, so the included binding applies the new count in this same pass.
        executeBindingsOn(layoutEmptyList);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from ui_search_list, including a view with no tag.
        if (!"layout/ui_search_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SearchListBinding(bindingComponent, view);
        }
    }

}
