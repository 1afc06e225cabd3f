/*
 * Binds the favorites screen: a coordinator root holding an app bar with a toolbar and a tab
 * layout, plus a RtlViewPager. All of these are handed out as fields after one walk of the view
 * tree. The layout declares no variables or observed fields, so the binding cycle only tracks a
 * single invalidate bit, which executeBindings clears.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

public class FragmentFavoritesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // These ids fill slots 1 to 4 of the bindings array. The coordinator root takes slot 0,
        // which gives the 5 views mapBindings expects.
        VIEWS_WITH_IDS.put(R.id.appbar, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.tabLayout, 3);
        VIEWS_WITH_IDS.put(R.id.viewPager, 4);
    }
    /**
     * Only bit 0x1 is used. Starting at -1L keeps hasPendingBindings true until the constructor's
     * invalidateAll sets that bit.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    
    public final AppBarLayout appbar;
    @NonNull
    
    private final CoordinatorLayout coordinator;
    @NonNull
    
    public final TabLayout tabLayout;
    @NonNull
    
    public final Toolbar toolbar;
    @NonNull
    
    public final RtlViewPager viewPager;

    public FragmentFavoritesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.appbar = (AppBarLayout) bindings[1];
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings matched, so the bound root is left untagged.
        this.coordinator.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.viewPager = (RtlViewPager) bindings[4];
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        return variableSet;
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
            // The flags are only cleared, because no view value depends on them.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws a RuntimeException that names
        // the tag found.
        if(!"layout/fragment_favorites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFavoritesBinding(bindingComponent, view);
    }
}
