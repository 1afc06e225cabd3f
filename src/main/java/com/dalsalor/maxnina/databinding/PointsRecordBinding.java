/*
 * Holds typed references to a points-history layout: a toolbar above a RecyclerView, under a root
 * linear layout. It accepts a title string through setVariable and setTitle, but only stores it.
 * executeBindings reads and clears the dirty flags without updating any view.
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

public class PointsRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private String title;
    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the two ids to slots 1 and 2 of the mapBindings array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rcl_points_record, 2);
    }

    public PointsRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root plus the two mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordList = (RecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh flag. hasPendingBindings stays true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is taken, and its value must be a String or null; otherwise the cast throws
        // ClassCastException.
        if (BR.item != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }

    public void setTitle(@Nullable String title) {
        // Stores the title without setting a dirty bit or requesting a rebind.
        this.title = title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass, because no view reads the title.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PointsRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds only a view tagged with this layout's key; any other tag, including null, throws a
        // RuntimeException.
        if ("layout/ui_points_record_0".equals(view.getTag())) {
            return new PointsRecordBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
