/*
 * Binds one folder row of the album picker. setAlbumFolder sets bit 1 and setListener bit 2, each
 * requesting a rebind, and executeBindings derives the folder name, a photo-count label and the
 * first photo's path as the cover. A tap anywhere on the row goes through _internalCallbackOnClick
 * to the listener's onFolderClick with the current folder. invalidateAll sets bit 4, which both
 * repaints the content and attaches the click listener.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.album.AlbumListUI;
import com.dalsalor.maxnina.work.album.domain.AlbumFolderBean;
import com.dalsalor.maxnina.work.album.domain.AlbumImageBean;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;

import java.util.ArrayList;

public class ItemAlbumLeftBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvImageCount;
    @NonNull
    public final TextView tvFolderName;
    /**
     * Pending-change bits, replaced by 4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout layoutRoot;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private AlbumFolderBean albumFolder;
    @Nullable
    private AlbumListUI.FolderSelectListener listener;

    public ItemAlbumLeftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, all tagged views: root at 0, cover at 1, name at 2 and count at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvImageCount = (TextView) bindings[3];
        this.tvImageCount.setTag(null);
        this.tvFolderName = (TextView) bindings[2];
        this.tvFolderName.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing, so only the full-rebind bit is pending afterwards.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setAlbumFolder((AlbumFolderBean) variable);
        } else if (BR.listener == variableId) {
            setListener((AlbumListUI.FolderSelectListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAlbumFolder(@Nullable AlbumFolderBean AlbumFolder) {
        this.albumFolder = AlbumFolder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable AlbumListUI.FolderSelectListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 2 is outside masks 5 and 4, so no view changes; the callback reads the new
            // listener when a tap arrives.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String imageCount = null;
        Object strURL = null;
        long dirtyFlags;
        String str = null;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter called mid-pass marks the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlbumFolderBean albumFolder = this.albumFolder;
        AlbumListUI.FolderSelectListener listener = this.listener;
        // Mask 5 is bits 1 and 4: a new folder or a full rebind recomputes the name, count and
        // cover.
        if ((5 & dirtyFlags) != 0) {
            ArrayList<AlbumImageBean> photos;
            // A null folder gives null photos and a null name, so the name view is cleared.
            if (albumFolder != null) {
                photos = albumFolder.getPhotos();
                str = albumFolder.getFolderName();
            } else {
                photos = null;
            }
            // photoSize stays 0 when photos is null, so the label then reads "0 images".
            int photoSize = 0;
            AlbumImageBean albumImage = null;
            if (photos != null) {
                // An empty photo list leaves the cover image unset.
                photoSize = photos.size();
                if (photoSize > 0) {
                    albumImage = photos.get(0);
                }
            }
            // Worked example: a folder with 3 photos gives "3 images" and uses the path of
            // photos.get(0) as the cover.
            imageCount = photoSize + " images";
            if (albumImage != null) {
                strURL = albumImage.getPath();
            } else {
                strURL = null;
            }
        }
        if ((5 & dirtyFlags) != 0) {
            // With no first photo, the loader is given a null path for the cover.
            ImageLoadHelper.loadRoundedPlaceholder(this.ivCover, strURL);
            TextViewBindingAdapter.setText(this.tvImageCount, imageCount);
            TextViewBindingAdapter.setText(this.tvFolderName, str);
        }
        if ((4 & dirtyFlags) != 0) {
            // Set only on a full rebind, so it happens once per invalidateAll.
            this.layoutRoot.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AlbumFolderBean albumFolder = this.albumFolder;
        AlbumListUI.FolderSelectListener listener = this.listener;
        // Without a listener the tap does nothing; the folder passed on may be null.
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onFolderClick(albumFolder);
        }
    }

    @NonNull
    public static ItemAlbumLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, makes bind throw RuntimeException.
        if ("layout/item_album_left_0".equals(view.getTag())) {
            return new ItemAlbumLeftBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
