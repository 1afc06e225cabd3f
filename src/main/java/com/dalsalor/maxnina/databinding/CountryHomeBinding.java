/*
 * Binds the country home layout by looking up the root LinearLayout, the toolbar and the recycler
 * view, and exposes the last two for callers to set up. It holds one variable, selectedCountry,
 * but no binding expression reads it, so executeBindings only clears the dirty bits.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class CountryHomeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private Integer selectedCountry;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public CountryHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are registered, and onFieldChange returns false for any call.
        // mapBindings fills 3 slots, with the root at slot 0.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, the full-pass bit. executeBindings has no views to write, so the
            // rebind it asks for only clears this bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.selectedCountry is accepted, and its value must be an Integer or null, or the
        // cast throws; any other id returns false.
        if (BR.selectedCountry == variableId) {
            setSelectedCountry((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value without setting a dirty bit or asking for a rebind, so no view is updated
     * from it.
     */
    public void setSelectedCountry(@Nullable Integer SelectedCountry) {
        this.selectedCountry = SelectedCountry;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CountryHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries the layout's string tag. The
        // constructor clears that tag, so binding the same view twice throws.
        if (!"layout/ui_country_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountryHomeBinding(bindingComponent, view);
    }
}
