/*
 * Binds the drawer layout's three flow layouts for color, size and gender and its two buttons,
 * exposing them as public fields for the fragment to fill and wire up. The constructor maps the
 * inflated view tree into a six-slot array, assigns each slot to a field and marks everything
 * dirty. The binding stores a fragment variable, but no binding expression reads it, so
 * executeBindings only clears the dirty flags. Callers get an instance through bind, which rejects
 * any view whose tag does not name this layout.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.HomeRightDrawerSubFrag2;
import com.dalsalor.maxnina.work.widget.FlowLayout;

public class FragHome2SubDrawerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button applyButton;
    public final Button clearAllButton;
    public final FlowLayout colorFlow;
    public final FlowLayout genderFlow;
    public final FlowLayout sizeFlow;
    private final LinearLayout rootLayout;
    private HomeRightDrawerSubFrag2 fragment;
    /**
     * Bit 2 marks a full rebind, and it is the only bit this class ever sets.
     */
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.flow_color, 1);
        sViewsWithIds.put(R.id.flow_size, 2);
        sViewsWithIds.put(R.id.flow_gender, 3);
        sViewsWithIds.put(R.id.bt_clear_all, 4);
        sViewsWithIds.put(R.id.bt_apply, 5);
    }

    public FragHome2SubDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1;
        // Fills six slots: the root at index 0 plus the five id-mapped views from the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        applyButton = (Button) bindings[5];
        clearAllButton = (Button) bindings[4];
        colorFlow = (FlowLayout) bindings[1];
        genderFlow = (FlowLayout) bindings[3];
        sizeFlow = (FlowLayout) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that identified the root while the views were being mapped.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (dirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.fragment == variableId) {
            setFragment((HomeRightDrawerSubFrag2) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the fragment without setting a dirty bit or requesting a rebind, because nothing in
     * executeBindings depends on it.
     */
    public void setFragment(@Nullable HomeRightDrawerSubFrag2 fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives mid-bind
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragHome2SubDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/frag_home2_sub_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragHome2SubDrawerBinding(bindingComponent, view);
    }
}
