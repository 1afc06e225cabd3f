package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.work.widget.recy.HorizontalRecyclerView;

/**
 * Binds a stub whose root is the HorizontalRecyclerView. The view is exposed for callers to fill,
 * and no data binding is done here.
 */
public class ViewstubNewTopCatalogBinding extends android.databinding.n {
    private static final android.databinding.n.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final HorizontalRecyclerView recyclerView;

    private long dirtyFlags;

    public ViewstubNewTopCatalogBinding(@NonNull android.databinding.d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // One view and no id table, so the recycler is the root at index 0.
        Object[] views = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (HorizontalRecyclerView)views[0];
        this.recyclerView.setTag(null);
        a(root);
        // Sets the only dirty bit. d() then just clears it, because there are no expressions to
        // apply.
        this.e();
    }

    @Override
    public void e() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.h();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewstubNewTopCatalogBinding bind(@NonNull View root, @Nullable android.databinding.d bindingComponent) {
        // Throws unless the root carries exactly this layout tag.
        if(!"layout/viewstub_new_top_catalog_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + root.getTag());
        } else {
            return new ViewstubNewTopCatalogBinding(bindingComponent, root);
        }
    }

}
