/*
 * Binds one album thumbnail cell. Three setters store the image, the listener and the position,
 * each ORs in bit 1, 2 or 4 and requests a rebind; executeBindings then loads the image path into
 * ivImage. A tap on the root frame goes through _internalCallbackOnClick, which passes the current
 * image and position to the listener. Bit 8 marks the full rebind set by invalidateAll and is the
 * only bit that attaches the click listener.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.album.AlbumListUI;
import com.dalsalor.maxnina.work.album.domain.AlbumImageBean;
import com.dalsalor.maxnina.work.widget.AlbumFrameLayout;
import com.dalsalor.maxnina.work.widget.AlbumImageView;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;

public class ItemAlbumImgBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds checked_layout at slot 2 of the mapBindings array, as a view reached by id rather than
     * by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checked_layout, 2);
    }

    @NonNull
    public final AlbumFrameLayout checkedLayout;
    @NonNull
    public final AlbumImageView ivImage;
    @NonNull
    public final FrameLayout root;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Pending-change bits; the constructor's invalidateAll overwrites the initial -1 with 8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private AlbumImageBean albumImage;
    @Nullable
    private AlbumListUI.ImageSelectListener listener;
    @Nullable
    private Integer position;

    public ItemAlbumImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Found by id, so there is no binding tag to clear, unlike ivImage and root.
        this.checkedLayout = (AlbumFrameLayout) bindings[2];
        this.ivImage = (AlbumImageView) bindings[1];
        this.ivImage.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // The source id 1 is not checked in the callback, since this binding has a single
        // clickable view.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8, which covers both the image load (mask 9) and the
            // click setup (mask 8).
            this.mDirtyFlags = 8;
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setAlbumImage((AlbumImageBean) variable);
        } else if (BR.listener == variableId) {
            setListener((AlbumListUI.ImageSelectListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAlbumImage(@Nullable AlbumImageBean AlbumImage) {
        this.albumImage = AlbumImage;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable AlbumListUI.ImageSelectListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 2 is outside masks 9 and 8, so no view work follows; the callback picks up the
            // new listener at click time.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Bit 4 is likewise outside both masks, so a new position only changes what the next
            // click reports.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Object strURL = null;
        synchronized (this) {
            // Snapshot and reset under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlbumImageBean albumImage = this.albumImage;
        AlbumListUI.ImageSelectListener listener = this.listener;
        Integer position = this.position;
        // Mask 9 is bits 1 and 8: a new image or a full rebind reloads the picture. A null image
        // passes a null path to the loader.
        if ((9 & dirtyFlags) != 0 && albumImage != null) {
            strURL = albumImage.getPath();
        }
        if ((9 & dirtyFlags) != 0) {
            ImageLoadHelper.loadRoundedPlaceholder(this.ivImage, strURL);
        }
        if ((8 & dirtyFlags) != 0) {
            // Attached only on a full rebind; later setter calls don't touch the listener on the
            // view.
            this.root.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AlbumListUI.ImageSelectListener listener = this.listener;
        AlbumImageBean albumImage = this.albumImage;
        Integer position = this.position;
        // With no listener the tap is dropped. The image and position passed on may be null if
        // their setters were never called.
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onImageClick(albumImage, position);
        }
    }

    @NonNull
    public static ItemAlbumImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's, null included.
        if ("layout/item_album_img_0".equals(view.getTag())) {
            return new ItemAlbumImgBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
