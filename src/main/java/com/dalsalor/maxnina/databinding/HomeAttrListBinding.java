/*
 * Binds the home attribute-list layout, whose only bound part is a ViewStub. The HomeAttrListUI
 * set as BR.fragment is stored, and on the next pass it is handed to the stub's own binding if the
 * stub has been inflated. No observables are watched, so a pass starts only from setHomeAttrList()
 * or invalidateAll(). The stub's binding, once present, is executed at the end of every pass.
 */
package com.dalsalor.maxnina.databinding;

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
import com.dalsalor.maxnina.work.home.ui.HomeAttrListUI;

public class HomeAttrListBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewStub_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }


    @NonNull
    public final android.databinding.ViewStubProxy emptyViewStub;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull

    private final LinearLayout rootLayout;

    /**
     * The stored variable, kept here so it can be forwarded whenever a pass runs with the stub
     * inflated.
     */
    @Nullable
    private HomeAttrListUI homeAttrList;
    private long dirtyFlags = -1;

    public HomeAttrListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4 slots are the root at 0, the stub at 1, the toolbar at 2 and the RecyclerView at
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        recyclerView = (RecyclerView)bindings[3];
        toolbar = (Toolbar)bindings[2];
        // The stub is linked back to this binding so that the binding made when it inflates can
        // receive the variable and be run from executeBindings().
        emptyViewStub = new android.databinding.ViewStubProxy((ViewStub) bindings[1]);
        emptyViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the mask 0x3 used in executeBindings(), so the first pass forwards the variable.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fragment is accepted, and its value must be a HomeAttrListUI or the cast throws.
        // Any other id returns false.
        if (BR.fragment == variableId) {
            setHomeAttrList((HomeAttrListUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeAttrList(@Nullable HomeAttrListUI homeAttrList) {
        this.homeAttrList = homeAttrList;
        synchronized(this) {
            // Both this bit and the 0x2 full-rebind bit fall within the 0x3 mask, so either one
            // makes the next pass forward the value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HomeAttrListUI homeAttrList = this.homeAttrList;

        if ((dirtyFlags & 0x3L) != 0) {

                // Before inflation there is no binding to receive the value, so forwarding is
                // skipped and the value stays in homeAttrList.
                if (emptyViewStub.isInflated() ) {

                        // The value is passed under the same BR.fragment id, so the stub's layout
                        // must accept that id for setVariable() to take it.
                        emptyViewStub.getBinding().setVariable(BR.fragment, homeAttrList);
                }
        }
        // Runs the nested binding in this pass, so the value just forwarded takes effect
        // immediately.
        if (emptyViewStub.getBinding() != null) {
            executeBindingsOn(emptyViewStub.getBinding());
        }
    }

    /**
     * Throws a RuntimeException unless the root carries this layout's tag.
     */
    @NonNull
    public static HomeAttrListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/ui_home_attr_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeAttrListBinding(bindingComponent, view);
    }
}
