/*
 * Binds the product comment layout: a FrameLayout root holding a comment RecyclerView and a
 * ViewStub for an empty state, wrapped in a ViewStubProxy. A comment string can be set through
 * setVariable, but executeBindings reads no variable. Each pass clears the dirty flag and then
 * runs the stub's pending bindings, once the stub has been inflated.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class FragmentProductCommentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The list takes slot 1 and the stub slot 2. The FrameLayout root is slot 0, which gives
        // the 3 views mapBindings expects.
        VIEWS_WITH_IDS.put(R.id.rv_comment_list, 1);
        VIEWS_WITH_IDS.put(R.id.vs_empty_view, 2);
    }
    // views
    @NonNull
    
    private final FrameLayout rootLayout;
    @NonNull
    
    public final RecyclerView commentList;
    @NonNull
    public final ViewStubProxy emptyView;
    // variables
    @Nullable
    private String comment;
    /**
     * Starting at -1L keeps hasPendingBindings true until the constructor's invalidateAll narrows
     * the flags to 0x2, the only bit used.
     */
    private long dirtyFlags = -1L;

    public FragmentProductCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, so the root is no longer tagged once
        // bound.
        this.rootLayout.setTag(null);
        this.commentList = (RecyclerView) bindings[1];
        this.emptyView = new ViewStubProxy((ViewStub) bindings[2]);
        // Links the stub proxy to this binding. getBinding stays null until the stub inflates, so
        // executeBindings skips it until then.
        this.emptyView.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.comment is handled. The value is cast to String, so a non-String object throws
        // ClassCastException, and any other id returns false.
        if (BR.comment == variableId) {
            setComment((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable String Comment) {
        // Stores the string without setting a dirty bit or asking for a rebind.
        this.comment = Comment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the inflated stub's own pending bindings within this pass. Before inflation nothing
        // runs.
        if (this.emptyView.getBinding() != null) {
            executeBindingsOn(this.emptyView.getBinding());
        }
    }
    @NonNull
    public static FragmentProductCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException that names it.
        if(!"layout/fragment_product_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductCommentBinding(bindingComponent, view);
    }
}
