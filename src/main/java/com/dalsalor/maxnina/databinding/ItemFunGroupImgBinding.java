/*
 * Binds a single ImageView to a BestGroupBean and an ItemClickHandler. The setters store the
 * value, mark a dirty bit and request a rebind. The only view work in executeBindings is attaching
 * one click wrapper, on the pass after invalidateAll, so this class never draws the bean into the
 * image. A click reads the current fields and hands the bean to onGroupClick.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.domain.BestGroupBean;
import com.dalsalor.maxnina.work.home.feed.BestGroupAdapter.ItemClickHandler;

public class ItemFunGroupImgBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private BestGroupBean bean;
    @Nullable
    private ItemClickHandler listener;
    @NonNull
    public final ImageView image;
    // bit 0: bean, bit 1: listener, bit 2: click listener
    private long mDirtyFlags = -1L;

    public ItemFunGroupImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root view itself is the image.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        // The only click source, id 1. The callback ignores the id because there is nothing else
        // to route.
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, the one bit executeBindings acts on.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item and BR.listener are taken; any other id returns false.
        boolean result = true;
        if (BR.item == variableId) {
            setBean((BestGroupBean) variable);
        } else if (BR.listener == variableId) {
            setListener((ItemClickHandler) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setBean(@Nullable BestGroupBean Bean) {
        // The click callback reads this field directly, so a new bean takes effect on the next
        // click even though no view is updated.
        this.bean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable ItemClickHandler Listener) {
        this.listener = Listener;
        // Bit 1 triggers no view work. The listener is read when a click happens.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BestGroupBean bean = this.bean;
        ItemClickHandler listener = this.listener;
        // After setBean alone the flags are 1, and 1&4=0, so that rebind changes nothing on the
        // view.
        if ((dirtyFlags & 4) != 0L) {
            this.image.setOnClickListener(this.mCallback6);
        }
    }

    @NonNull
    public static ItemFunGroupImgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws with the found tag unless the root carries this layout's tag.
        Object tag = view.getTag();
        if (!"layout/item_fun_group_img_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ItemFunGroupImgBinding(component, view);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BestGroupBean bean = this.bean;
        ItemClickHandler listener = this.listener;
        // Only the handler is checked, so a null bean is still forwarded to onGroupClick.
        if (listener != null) {
            listener.onGroupClick(bean);
        }
    }
}
