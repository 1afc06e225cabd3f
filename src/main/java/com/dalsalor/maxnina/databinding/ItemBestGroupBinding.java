/*
 * Binds a group tile made of a single image view and sends its taps to a listener. setGroup and
 * setListener only store their values and set dirty bits. The one view effect, attaching the click
 * callback, happens in executeBindings on a full rebind. A tap reads the current listener and
 * group and calls onGroupClick.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.BestNewFragment;
import com.dalsalor.maxnina.work.home.domain.BestGroupBean;

public class ItemBestGroupBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imageView;  
    @Nullable
    private BestNewFragment.BestItemListener listener; 
    @Nullable
    private BestGroupBean group; 

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBestGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so there is nothing for onFieldChange to handle; mapBindings
        // fills a one-element array whose only entry is the root image view.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is the only bit executeBindings() acts on, so setGroup and
                // setListener mark dirty without changing any view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The group is set through the variable id BR.item, not an id of its own.
        if (BR.item == variableId) {
            setGroup((BestGroupBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((BestNewFragment.BestItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable BestGroupBean group) {
        this.group = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable BestNewFragment.BestItemListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets bits set by a concurrent setter survive for the next
            // pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        BestNewFragment.BestItemListener listener = this.listener;
        BestGroupBean group = this.group;
        // With no listener the tap is dropped; a null group is passed on unchanged.
        if (listener != null) {
            listener.onGroupClick(group);
        }
    }
    @NonNull
    public static ItemBestGroupBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, before the constructor casts the
        // root to ImageView.
        if (!"layout/item_best_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBestGroupBinding(bindingComponent, view);
    }
}
