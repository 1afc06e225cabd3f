/*
 * Binds a layout made of a toolbar and a RecyclerView under a root LinearLayout, exposing the
 * toolbar and the list as fields and holding no bound variables. The constructor resolves the
 * three views and requests a first pass. executeBindings only clears the dirty flag, because no
 * view takes a bound value.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;

public class UiQuestionTypeListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_question_type, 2);
    }

    @NonNull
    public final RecyclerView questionTypeList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    /**
     * Passes 0 observable slots to super. The toolbar and the list are found by id through
     * sViewsWithIds at slots 1 and 2, and only the tagged root has its tag cleared.
     */
    public UiQuestionTypeListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionTypeList = (RecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only consumes the pending flag so that hasPendingBindings turns false; no view update
     * follows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static com.dalsalor.maxnina.databinding.UiQuestionTypeListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag found unless the root's tag matches this layout's
        // tag.
        if (!"layout/ui_question_type_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalsalor.maxnina.databinding.UiQuestionTypeListBinding(bindingComponent, view);
    }
}
