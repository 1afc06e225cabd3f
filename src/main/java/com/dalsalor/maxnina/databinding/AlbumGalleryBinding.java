/*
 * Binds the album gallery layout by finding its root FrameLayout and its RtlViewPager once, in the
 * constructor, through mapBindings and the id table filled in the static block. The layout
 * declares no binding variables and observes nothing, so executeBindings only clears the dirty
 * flags. Callers get an instance through bind, which first checks that the view carries this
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

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

public class AlbumGalleryBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RtlViewPager gallery;
    /**
     * Starts with every bit set, so a rebind requested before invalidateAll still counts as
     * pending. invalidateAll then replaces it with the single full-refresh bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    static
    {
        // Maps R.id.rvp_gallery to slot 1 of the array that mapBindings returns. Slot 0 is the
        // tagged root, which is why the constructor asks for an array of size 2.
        AlbumGalleryBinding.sViewsWithIds.put(R.id.rvp_gallery, 1);
    }

    public AlbumGalleryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view)
    {
        super(bindingComponent, view, 0);

        // 获取布局下所有的控件
        final Object[] array = mapBindings(bindingComponent, view, 2, AlbumGalleryBinding.sIncludes, AlbumGalleryBinding.sViewsWithIds);

        // 找到根布局(FrameLayout)，设置tag为null
        this.rootLayout = (FrameLayout) array[0];
        this.rootLayout.setTag(null);

        // 通过id获取布局中的控件：RtlViewPager
        this.gallery = (RtlViewPager) array[1];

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
        // The layout has no variables, yet this reports every id as accepted.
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
    public static AlbumGalleryBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent)
    {
        // Throws a RuntimeException for any view whose tag is not this layout's tag string,
        // including a view with no tag, before any cast is attempted.
        if (!"layout/ui_album_gallery_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumGalleryBinding(bindingComponent, view);
    }
}
