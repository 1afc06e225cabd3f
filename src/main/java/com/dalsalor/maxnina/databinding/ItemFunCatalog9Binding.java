/*
 * Binds a row made of a root ConstraintLayout, a spacer, a divider and a title TextView, and holds
 * no data variables. Its only binding work sizes the spacer and the divider from
 * DimenConstants.bannerHeight. The constructor captures the views and calls invalidateAll, which
 * sets bit 0 and requests a rebind. executeBindings then reads and clears the flags under the
 * object lock and applies both sizes. Within this class only invalidateAll sets that bit, so the
 * sizing runs once per invalidation.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.dalsalor.maxnina.tools.DimenConstants;

public class ItemFunCatalog9Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title is located by its id and stored at slot 3 of the mapped views; unlike the
        // other views its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    @NonNull
    public final View divider;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View spacer;
    @NonNull
    public final TextView title;
    // bit 0: initial binding of the divider sizes
    private long mDirtyFlags = -1L;

    public ItemFunCatalog9Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots are mapped: the root at 0, the divider at 1, the spacer at 2 and the title at
        // 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spacer = (View) bindings[2];
        this.spacer.setTag(null);
        this.title = (TextView) bindings[3];
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0 is the only flag this class uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, but nothing is stored and no rebind is requested.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means an invalidation arriving during
            // this pass marks a fresh pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0L) {
            // Both views receive the same arguments, bannerHeight and 0, so they always end up
            // sized alike.
            ViewSizeHelper.setViewSize(spacer, DimenConstants.bannerHeight, 0);
            ViewSizeHelper.setViewSize(divider, DimenConstants.bannerHeight, 0);
        }
    }

    @NonNull
    public static ItemFunCatalog9Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        // The root must carry this layout's tag; any other tag, including null, throws with the
        // actual tag in the message.
        if (!"layout/item_fun_catalog9_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ItemFunCatalog9Binding(component, view);
        }
    }
}
