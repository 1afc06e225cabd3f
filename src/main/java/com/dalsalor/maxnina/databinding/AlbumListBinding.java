/*
 * Binds the album list screen. The constructor finds a done button, toolbar, drawer, list and
 * navigation view once, and two variables then drive the button's text and enabled state: an
 * ObservableInt selected count and an Integer maximum. The setters, and the observer callback for
 * the count, record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the button
 * properties whose inputs changed. The count is the only observed object, and it is held in
 * registration slot 0.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.album.AlbumListUI;

public class AlbumListBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button doneButton;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private ObservableInt mSelectedCount;
    @Nullable
    private Integer mMaxCount;
    @Nullable
    private AlbumListUI mAlbumListUi;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Bit 0x1 is the selected count, 0x2 the maximum and 0x8 a full refresh. The -1 start value
     * marks everything dirty until invalidateAll narrows it to 0x8, which both masks in
     * executeBindings contain.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // Views with ids fill slots 2 to 5 of the mapBindings array. Slot 0 (the root) and slot 1
        // (the done button) are found by their binding tags instead, which is why those two have
        // their tags cleared in the constructor.
        AlbumListBinding.sViewsWithIds.put(R.id.toolbar, 2);
        AlbumListBinding.sViewsWithIds.put(R.id.drawer_layout, 3);
        AlbumListBinding.sViewsWithIds.put(R.id.recyclerView, 4);
        AlbumListBinding.sViewsWithIds.put(R.id.nav_view, 5);
    }

    public AlbumListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view)
    {
        // The 1 reserves one observable registration slot, which the selected count uses.
        super(bindingComponent, view, 1);

        // 获取界面上所有控件
        final Object[] array = mapBindings(bindingComponent, view, 6, AlbumListBinding.sIncludes, AlbumListBinding.sViewsWithIds);

        this.doneButton = (Button) array[1];
        this.doneButton.setTag(null);
        this.drawerLayout = (DrawerLayout) array[3];
        this.contentLayout = (LinearLayout) array[0];
        this.contentLayout.setTag(null);
        this.navView = (NavigationView) array[5];
        this.recyclerView = (RecyclerView) array[4];
        this.toolbar = (Toolbar) array[2];
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 8L;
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
        boolean b = true;
        // Each BR id is routed to its setter. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (BR.albumCount == n)
        {
            this.setSelectedCount((ObservableInt) o);
        }
        else if (BR.albumTotal == n)
        {
            this.setMaxCount((Integer) o);
        }
        else if (BR.fragment == n)
        {
            this.setAlbumListUi((AlbumListUI) o);
        }
        else
        {
            b = false;
        }
        return b;
    }

    public void setSelectedCount(@Nullable final ObservableInt mSelectedCount)
    {
        // Moves the listener from the previous ObservableInt to the new one, or drops it for null,
        // so later set calls on the count reach onFieldChange as slot 0.
        this.updateRegistration(0, mSelectedCount);
        this.mSelectedCount = mSelectedCount;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.albumCount);
        super.requestRebind();
    }

    public void setMaxCount(@Nullable final Integer mMaxCount)
    {
        this.mMaxCount = mMaxCount;
        synchronized (this)
        {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.albumTotal);
        super.requestRebind();
    }

    public void setAlbumListUi(@Nullable final AlbumListUI mAlbumListUi)
    {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mAlbumListUi = mAlbumListUi;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2)
    {
        boolean b = false;
        switch (n)
        {
            case 0:
            {
                b = this.onSelectedCountChange((ObservableInt) o, n2);
                break;
            }
        }
        return b;
    }

    private boolean onSelectedCountChange(final ObservableInt observableInt, final int n)
    {
        boolean b = false;
        // Only the whole-value change id BR._all marks the count dirty. Any other id returns false
        // and triggers no rebind.
        if (n == BR._all)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x1L;
            }
            b = true;
        }
        return b;
    }

    @Override
    protected void executeBindings()
    {
        long mDirtyFlags;
        synchronized (this)
        {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObservableInt mSelectedCount = this.mSelectedCount;
        final Integer mMaxCount = this.mMaxCount;
        int get = 0;
        boolean clickable;
        String format;
        // 0xB covers the count, the maximum and a full refresh, because the label uses both
        // numbers. Clickability depends only on the count, hence the narrower 0x9.
        if ((0xBL & mDirtyFlags) != 0x0L)
        {
            if (mSelectedCount != null)
            {
                // A null count leaves get at 0, so the label shows zero and the button ends up
                // disabled.
                get = mSelectedCount.get();
            }
            // For example, a count of 3 and a maximum of 9 fill the string resource's two
            // arguments with 3 and 9, and the button becomes clickable. A null maximum is passed
            // through unchanged.
            format = this.doneButton.getResources().getString(R.string.done_place_place_k420, get, mMaxCount);
            if ((0x9L & mDirtyFlags) != 0x0L)
            {
                clickable = get > 0;
            }
            else
            {
                clickable = false;
            }
        }
        else
        {
            clickable = false;
            format = null;
        }
        // When only the maximum changed (bit 0x2), this block is skipped, so the button keeps its
        // current enabled state while its label is redrawn.
        if ((0x9L & mDirtyFlags) != 0x0L)
        {
            this.doneButton.setClickable(clickable);
            this.doneButton.setEnabled(clickable);
        }
        if ((0xBL & mDirtyFlags) != 0x0L)
        {
            TextViewBindingAdapter.setText(this.doneButton, format);
        }
    }

    @NonNull
    public static AlbumListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent)
    {
        if (!"layout/ui_album_list_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumListBinding(bindingComponent, view);
    }
}
