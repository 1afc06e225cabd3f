/*
 * Binds the pw_goods_list_all_tab layout to an object that exposes its root LinearLayout, a
 * RecyclerView and a shade view as fields, with no bound variables. A binding is made in one of
 * two ways: the static inflate methods go through DataBindingUtil, or bind wraps an already
 * inflated view whose tag must match the layout marker. The constructor collects the views, tags
 * the root with this binding and schedules one rebind. Because nothing is bound to expressions,
 * executeBindings only clears the dirty state.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;

public class PwGoodsListAllTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root,
     * so the mapped ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View shadeView;
    /**
     * Starts at -1 (all bits set), but invalidateAll in the constructor overwrites it with 1; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.shade_view, 2);
    }

    public PwGoodsListAllTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 is the slot count: the root plus the two ids registered above. Each cast below
        // must match the view type found in that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Clears the root's marker tag, the same value that bind checks, once the views have been
        // collected.
        this.container.setTag(null);
        this.shadeView = (View) bindings[2];
        // Records this binding on the root view, so a later lookup of that view's binding finds
        // this instance.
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
        // Accepts and ignores any variable, and reports true for every id.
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
    public static PwGoodsListAllTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwGoodsListAllTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PwGoodsListAllTabBinding) DataBindingUtil.inflate(inflater, R.layout.pw_goods_list_all_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PwGoodsListAllTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails this check. Because
        // equals on null is false, the exception message then ends in "null".
        if (!"layout/pw_goods_list_all_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PwGoodsListAllTabBinding(bindingComponent, view);
        }
    }
}
