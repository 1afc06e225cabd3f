/*
 * Binds one slot of an image-upload grid. setPosition, setUploadImg, setListener and setIndex set
 * dirty bits 1, 2, 4 and 8 and request a rebind. executeBindings uses the UploadImgBean's pos to
 * decide whether the slot holds a picked image, then loads either its path or the position value
 * into the image view and shows or hides the delete button. Clicks on the root and on the delete
 * button arrive as sources 1 and 2, and both forward the bean, source and index to the
 * ImageClickListener.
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
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.work.personal.ticket.adapter.ImageClickListener;
import com.dalsalor.maxnina.work.personal.ticket.domain.UploadImgBean;

public class UploadTicketImgItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id map is needed, because the constructor takes all three views from slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageView imageView;
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * The names cross over: position holds the BR.imgPosition variable, while index holds
     * BR.position.
     */
    @Nullable
    private Integer position;
    @Nullable
    private UploadImgBean uploadImg;
    @Nullable
    private ImageClickListener listener;
    @Nullable
    private Integer index;

    public UploadTicketImgItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable is watched, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteButton = (ImageButton) bindings[2];
        this.deleteButton.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source 1 is the root layout and source 2 the delete button; _internalCallbackOnClick passes
        // the same number on to onImageClick.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @NonNull
    public static UploadTicketImgItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_upload_ticket_img_0".equals(view.getTag())) {
            return new UploadTicketImgItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit, contained in the masks 16, 18 and 19 that guard the view
            // writes.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.imgPosition == variableId) {
            setPosition((Integer) variable);
        } else if (BR.item == variableId) {
            setUploadImg((UploadImgBean) variable);
        } else if (BR.listener == variableId) {
            setListener((ImageClickListener) variable);
        } else if (BR.position == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.imgPosition);
        super.requestRebind();
    }

    public void setUploadImg(@Nullable UploadImgBean UploadImg) {
        this.uploadImg = UploadImg;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable ImageClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setIndex(@Nullable Integer Index) {
        this.index = Index;
        synchronized (this) {
            this.mDirtyFlags |= 8;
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer bindingsPosition = this.position;
        UploadImgBean bindingsUploadImg = this.uploadImg;
        int hasImage = 0;
        ImageClickListener bindingsListener = this.listener;
        Integer bindingsIndex = this.index;
        int deleteButtonVisibility = 0;
        // 19 is 16|2|1, so the image state is recomputed for a full rebind, a new bean or a new
        // imgPosition; listener (4) and index (8) changes touch no view.
        if ((19 & dirtyFlags) != 0) {
            // An item with pos -1 has no picked image yet.
            if ((bindingsUploadImg != null ? bindingsUploadImg.pos : 0) != -1) {
                // A null bean reads as pos 0, so it counts as having an image, and its path then
                // comes out as null.
                hasImage = 1;
            } else {
                hasImage = 0;
            }
            if ((19 & dirtyFlags) != 0) {
                if (hasImage != 0) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // 18 is 16|2, so the delete button depends only on the bean and not on imgPosition.
            if ((18 & dirtyFlags) != 0) {
                if (hasImage != 0) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((18 & dirtyFlags) != 0) {
                // The delete button is visible only when the slot has an image, and GONE when pos is
                // -1.
                deleteButtonVisibility = hasImage != 0 ? 0 : 8;
            }
        }
        // Bit 64 is set above exactly when hasImage is 1, so the path is read only for slots that
        // hold an image.
        String imagePath = (64 & dirtyFlags) != 0 && bindingsUploadImg != null ? bindingsUploadImg.path : null;
        // With an image the source is the bean's path; for a slot with pos -1 it is the
        // imgPosition Integer, and ImageLoadHelper.loadImage receives either as an Object.
        Object imageSource = (19 & dirtyFlags) != 0 ? hasImage != 0 ? imagePath : bindingsPosition : null;
        if ((16 & dirtyFlags) != 0) {
            // Both click listeners are attached on a full rebind, which the constructor's
            // invalidateAll supplies.
            this.deleteButton.setOnClickListener(this.mCallback2);
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
        if ((18 & dirtyFlags) != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
        }
        if ((19 & dirtyFlags) != 0) {
            ImageLoadHelper.loadImage(this.imageView, imageSource);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean listenerNonNull = false;
        // sourceId is the number given to each OnClickListener in the constructor. Both cases read
        // the current bean and index and do nothing when no listener is set, and any other id is
        // ignored.
        switch (sourceId) {
            case 1:
                UploadImgBean uploadImg = this.uploadImg;
                Integer index = this.index;
                ImageClickListener listener = this.listener;
                if (listener != null) {
                    listenerNonNull = true;
                }
                if (listenerNonNull) {
                    listener.onImageClick(uploadImg, 1, index);
                    return;
                }
                return;
            case 2:
                uploadImg = this.uploadImg;
                index = this.index;
                listener = this.listener;
                if (listener != null) {
                    listenerNonNull = true;
                }
                if (listenerNonNull) {
                    listener.onImageClick(uploadImg, 2, index);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
