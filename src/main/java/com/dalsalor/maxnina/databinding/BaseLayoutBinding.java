/*
 * Binds the base screen layout: a root FrameLayout plus two ViewStubs, one for a no-network view
 * and one for a progress bar, each wrapped in a ViewStubProxy. The layout has no variables or
 * observed fields of its own. executeBindings clears its dirty flags and then forces pending
 * bindings on each stub that has already been inflated into a binding, so those nested layouts are
 * brought up to date whenever this one rebinds.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.R;

public class BaseLayoutBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ViewStubProxy noNetStub;
    @NonNull
    public final ViewStubProxy progressBarStub;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * After construction, only bit 0x1 (a full refresh) is ever set.
     */
    private long mDirtyFlags = -1L;

    static
    {
        BaseLayoutBinding.sViewsWithIds.put(R.id.viewStub_no_net, 1);
        BaseLayoutBinding.sViewsWithIds.put(R.id.viewStub_progressbar, 2);
    }

    public BaseLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view)
    {
        super(bindingComponent, view, 0);

        final Object[] array = mapBindings(bindingComponent, view, 3, BaseLayoutBinding.sIncludes, BaseLayoutBinding.sViewsWithIds);

        this.rootLayout = (FrameLayout) array[0];
        this.rootLayout.setTag(null);
        // setContainingBinding ties the proxy to this binding, so the layout inflated from the
        // stub can be bound using this binding's component. The two stubs come from slots 1 and 2
        // and get separate proxies.
        this.noNetStub = new ViewStubProxy((ViewStub) array[1]);
        this.noNetStub.setContainingBinding(this);

        this.progressBarStub = new ViewStubProxy((ViewStub) array[2]);
        this.progressBarStub.setContainingBinding(this);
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
        // getBinding stays null while the stub is uninflated or its layout has no binding, so a
        // stub that has not been shown adds no work here.
        if (this.noNetStub.getBinding() != null)
        {
            executeBindingsOn(this.noNetStub.getBinding());
        }
        if (this.progressBarStub.getBinding() != null)
        {
            executeBindingsOn(this.progressBarStub.getBinding());
        }
    }

    @NonNull
    public static BaseLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent)
    {
        // Throws a RuntimeException for any view not tagged with this layout's tag, instead of
        // mapping the wrong hierarchy.
        if (!"layout/ui_base_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseLayoutBinding(bindingComponent, view);
    }
}
