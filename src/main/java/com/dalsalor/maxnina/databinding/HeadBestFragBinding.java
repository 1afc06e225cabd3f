package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.work.home.BestFragment;

/**
 * Binding for a root with no bound expressions. The fragment variable is stored but never drawn.
 */
public class HeadBestFragBinding extends android.databinding.n {

    @Nullable
    private static final android.databinding.n.b sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    // view attr variables
    @Nullable
    private BestFragment fragment;
    private long mDirtyFlags = -1L;

    public HeadBestFragBinding(@NonNull android.databinding.d bindingComponent, @NonNull View
            root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
                // 0x2 is the full-rebind bit. Because nothing reads it in the pass, it only clears
                // the pending state.
                mDirtyFlags = 0x2L;
        }
        h();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setFragment((BestFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the other setters, this one sets no dirty bit and schedules no rebind, because no
     * view depends on the fragment.
     */
    public void setFragment(@Nullable BestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only clears the flags. There are no views to update.
     */
    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeadBestFragBinding bind(@NonNull View view, @Nullable android.databinding.d bindingComponent) {
        if (!"layout/head_best_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadBestFragBinding(bindingComponent, view);
    }
}
