/*
 * Wraps one share_item view tree and exposes its ImageView and TextView as fields; no variables
 * are bound. bind checks the root's marker tag. The constructor then collects the three views,
 * tags the root with this binding and requests a rebind that only clears the dirty state.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;

public class ShareItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in by the static block below: the image goes in slot 1 and the text in slot 2, with
     * slot 0 being the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_item_img, 1);
        sViewsWithIds.put(R.id.share_item_text, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView shareItemImg;
    @NonNull
    public final TextView shareItemText;
    /**
     * Set to 1 by invalidateAll in the constructor and back to 0 after executeBindings; this is
     * the only state hasPendingBindings reports.
     */
    private long mDirtyFlags = -1;

    public ShareItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The bindings array length of 3 must cover the highest slot in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareItemImg = (ImageView) bindings[1];
        this.shareItemText = (TextView) bindings[2];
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
        // Any variable id is ignored and reported as set.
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
    public static ShareItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from share_item, throwing with the tag it found.
        if (!"layout/share_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ShareItemBinding(bindingComponent, view);
        }
    }
}
