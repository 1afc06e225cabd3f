/*
 * Gives typed access to a drawer screen with a toolbar, tab layout and RtlViewPager, the
 * DrawerLayout itself being the root. Besides the view fields it accepts one variable, a
 * GoodsRealTabListUI passed under BR.fragment, which is only stored. Full invalidation uses bit 2;
 * executeBindings clears the flags without writing to any view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.list.GoodsRealTabListUI;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

public class CategoryListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 hold toolbar, tabs and pager, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    private long dirtyFlags;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private GoodsRealTabListUI tabListUI;
    @NonNull
    public final RtlViewPager viewPager;

    public CategoryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        // Slot 0 is the root, so the drawer is the whole inflated view.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (RtlViewPager) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1; any non-zero value counts as pending in hasPendingBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet;
        variableSet = true;
        // Only BR.fragment is accepted, and the object is cast, so a value of another type throws
        // a ClassCastException; any other id returns false to tell the caller nothing was applied.
        if (BR.fragment == variableId) {
            this.setTabListUI((GoodsRealTabListUI) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTabListUI(@Nullable GoodsRealTabListUI tabListUI) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested.
        this.tabListUI = tabListUI;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static CategoryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag is refused with an exception naming the tag it
        // has.
        if (!"layout/ui_category_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryListBinding(bindingComponent, view);
    }
}
