package com.dalsalor.maxnina.databinding;

import android.databinding.d;
import android.databinding.n;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding whose root is the RecyclerView itself; it has no variables or observed fields.
 */
public class BaseRecyclerviewBinding extends n {

    private static final n.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1L;

    public BaseRecyclerviewBinding(@NonNull d bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // With no id table, the single slot is the root view.
        Object[] bindings = a(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        // The root's layout tag is cleared after it has been used to pick this binding.
        this.recyclerView.setTag(null);
        a(view);
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        h();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
        // Only clears the flags; there are no expressions to evaluate.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BaseRecyclerviewBinding bind(@NonNull View view, @Nullable d bindingComponent) {
        if ("layout/base_recyclerview_0".equals(view.getTag())) {
            return new BaseRecyclerviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
