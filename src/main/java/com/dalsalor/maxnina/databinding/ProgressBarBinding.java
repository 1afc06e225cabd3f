/*
 * Binds the progress bar layout, finding its root FrameLayout and its ProgressBar once in the
 * constructor through mapBindings and the id table. It has no variables or observed fields, so
 * executeBindings only resets the dirty flags. bind accepts a view only if it carries this
 * layout's tag.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalsalor.maxnina.R;

public class ProgressBarBinding extends ViewDataBinding
{
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     * invalidateAll narrows it to the single full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // Maps R.id.progressBar to slot 1. Slot 0 is the tagged root, which is why the array size
        // is 2.
        ProgressBarBinding.sViewsWithIds.put(R.id.progressBar, 1);
    }

    public ProgressBarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view)
    {
        super(bindingComponent, view, 0);
        final Object[] array = mapBindings(bindingComponent, view, 2, ProgressBarBinding.sIncludes, ProgressBarBinding.sViewsWithIds);
        this.rootLayout = (FrameLayout) array[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) array[1];
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o)
    {
        // No variables exist here, yet every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent)
    {
        // Throws a RuntimeException for any view not tagged with this layout's tag, including an
        // untagged one.
        if (!"layout/base_progress_bar_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressBarBinding(bindingComponent, view);
    }
}
