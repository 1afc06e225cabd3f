/*
 * Binds the notification theme list layout to public fields: its toolbar, swipe-refresh container
 * and RecyclerView. There are no data variables. The constructor maps the inflated tree into four
 * slots through sViewsWithIds and keeps the root LinearLayout privately. invalidateAll flags a
 * rebind, which executeBindings completes by only clearing the dirty flag.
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

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;

@SuppressWarnings("unchecked")
public class UiNotificationThemeListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Slots 1 to 3 come from these ids; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public UiNotificationThemeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root and the three registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        // The view at R.id.swipeRefreshLayout must be a BaseSwipeRefreshLayout for this cast to
        // succeed.
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.rl_notification_theme_list, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static UiNotificationThemeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root tag must equal this layout's tag; null or any other value throws.
        if (!"layout/ui_notification_theme_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new UiNotificationThemeListBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // No bound expressions exist, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

}
