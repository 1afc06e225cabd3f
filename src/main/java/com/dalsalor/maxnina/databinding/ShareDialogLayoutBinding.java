/*
 * Binds the share_dialog_layout view tree, exposing its RecyclerView and cancel TextView while
 * keeping the root LinearLayout private; no variables are bound. inflate uses LayoutInflater
 * directly with no parent and hands the detached result to bind, so the marker tag check runs on
 * every inflation. The constructor gathers the views into fields, tags the root with this binding
 * and requests one rebind. That rebind's executeBindings only resets the dirty state.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;

public class ShareDialogLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the RecyclerView and slot 2 the cancel text; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final RecyclerView shareRecyclerView;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.share_recycler_view, 1);
        sViewsWithIds.put(R.id.share_bottom_cancel, 2);
    }

    public ShareDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two mapped ids. Swapping either id in the map would break
        // the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the two mapped views are located through the id map.
        this.rootLayout.setTag(null);
        this.cancelButton = (TextView) bindings[2];
        this.shareRecyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores every variable and reports it as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot false, so the returned root is detached and
        // the layout params from its XML are not applied.
        return bind(inflater.inflate(R.layout.share_dialog_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ShareDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view with any other tag, including no tag at all.
        if (!"layout/share_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ShareDialogLayoutBinding(bindingComponent, view);
        }
    }
}
