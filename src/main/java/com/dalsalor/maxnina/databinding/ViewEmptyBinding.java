/*
 * Binds the empty-state layout: a LinearLayout root holding an image and a text label, all three
 * found by tag. Two String variables arrive through setVariable or their setters, an image name
 * and a label text, and each setter sets its own dirty bit and requests a rebind. executeBindings
 * then sets the image through ViewSizeHelper.setDrawableByName, substituting a fixed placeholder
 * name when the image is null, and sets the label text. It touches only the views whose inputs
 * changed.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;

public class ViewEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is looked up by id; all three slots come from tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is imageUrl, 0x2 is text and 0x4 is the full-rebind bit set by invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private String imageUrl;
    @NonNull
    private final TextView label;
    @Nullable
    private String text;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final LinearLayout rootLayout;

    public ViewEmptyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, ViewEmptyBinding.sIncludes, ViewEmptyBinding.sViewsWithIds);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.label = (TextView) bindings[2];
        this.label.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing it is enough, because that bit alone makes both
            // views rebind.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.imageUrl and BR.emptyText are the only accepted ids. Each value must be a String or
        // the cast throws; any other id returns false.
        if (BR.imageUrl == variableId) {
            this.setImageUrl((String) variable);
        } else if (BR.emptyText == variableId) {
            this.setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(@Nullable final String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    public void setText(@Nullable final String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.emptyText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        String imageUrl;
        String text;
        // Snapshotting and clearing the flags under the lock keeps a concurrent setter's bit for
        // the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        imageUrl = this.imageUrl;
        text = this.text;
        // Falls back to the placeholder drawable when no image is set.
        String drawableName = null;
        // Mask 0x5 selects an imageUrl change or a full rebind. Example: setImageUrl(null) leaves
        // flags at 0x1, so the placeholder name is used; a non-null name is passed through
        // unchanged.
        if ((mDirtyFlags & 0x5L) != 0x0L && (imageUrl == null)) {
            drawableName = "empty_product";
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                mDirtyFlags |= 0x10L;
            }
        } else if ((mDirtyFlags & 0x5L) != 0x0L) {
            mDirtyFlags |= 0x8L;
            drawableName = imageUrl;
        }
        String boundDrawableName = null;
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            boundDrawableName = drawableName;
        }
        // Example: after setText alone the flags are 0x2, and 0x2 & 0x5 is zero, so the image is
        // not reset.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            ViewSizeHelper.setDrawableByName(this.productImage, boundDrawableName);
        }
        // Mask 0x6 selects a text change or a full rebind, so setText alone updates only the
        // label.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's root tag; otherwise it throws a
        // RuntimeException that names the tag found.
        if ("layout/view_empty_0".equals(view.getTag())) {
            return new ViewEmptyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
