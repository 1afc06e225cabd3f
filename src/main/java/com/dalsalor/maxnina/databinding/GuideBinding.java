/*
 * Maps the guide layout's root, RtlViewPager and indicator LinearLayout to fields, with no
 * variables or observables to bind. A rebind pass therefore only clears its flag, and callers work
 * with the pager and indicator through the public fields.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

public class GuideBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts. The two id-only views take slots 1 and 2, after the root at
     * slot 0.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvp_guide, 1);
        sViewsWithIds.put(R.id.llo_indicator, 2);
    }


    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final RtlViewPager viewPager;
    /**
     * The root of the layout, held so its binding tag can be cleared.
     */
    @NonNull

    private final FrameLayout guideContainer;

    private long dirtyFlags = -1;

    public GuideBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are watched, and onFieldChange(int, Object, int) always returns false.
        super(bindingComponent, root, 0);
        // The 3 slots are the root at 0 and the two views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        indicatorLayout = (LinearLayout)bindings[2];
        guideContainer = (FrameLayout)bindings[0];
        guideContainer.setTag(null);
        viewPager = (RtlViewPager)bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true for any id and stores nothing, so setting a variable raises no error and has no
     * effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the flags under the lock. No view depends on them, so
     * hasPendingBindings() turns false after one pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Throws a RuntimeException unless the root carries this layout's tag.
     */
    @NonNull
    public static GuideBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/ui_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideBinding(bindingComponent, view);
    }
}
