/*
 * Binds a single TextView to an observable size style, which chooses one of two background
 * selectors. setSizeStyle moves the observer registration to the new ObservableInt and dirties bit
 * 1; later changes to the observed value reach onFieldChange and set the same bit. executeBindings
 * snapshots and clears the flags, picks the drawable, and sets it as the background whenever the
 * style or a full rebind (bit 2) is pending. The static inflate methods go through
 * DataBindingUtil, while bind checks the view's marker tag first.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class TvSizeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView sizeText;
    /**
     * Bit 1 is sizeStyle and bit 2 is a full rebind; the constructor replaces the -1 start value
     * with 2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ObservableInt sizeStyle;

    public TvSizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, slot 0, which setSizeStyle registers.
        super(bindingComponent, root, 1);
        // The root is the only view, held in slot 0; with no id map, nothing else is collected.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.sizeText = (TextView) bindings[0];
        this.sizeText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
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
        if (BR.sizeStyle == variableId) {
            // A non-ObservableInt passed for this id fails at the cast; any other id leaves the
            // fields alone and returns false.
            this.setSizeStyle((ObservableInt) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setSizeStyle(@Nullable ObservableInt sizeStyle) {
        // Rebinds listener slot 0 to the new value, so set calls on a previously bound
        // ObservableInt stop triggering rebinds; null simply drops the listener.
        this.updateRegistration(0, sizeStyle);
        this.sizeStyle = sizeStyle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.sizeStyle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeSizeStyle((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSizeStyle(ObservableInt SizeStyle, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable sizeStyleSizeTextDrawableJava = null;
        int sizeStyleInt1 = 0;
        ObservableInt sizeStyle = this.sizeStyle;
        boolean sizeStyleInt1Boolean1 = false;
        // Mask 3 covers either input bit; bits 4 and 8 only record which branch ran and are never
        // read again.
        if ((dirtyFlags & 3L) != 0L) {
            // A null style reads as 0 and so falls through to the default background.
            sizeStyleInt1 = sizeStyle != null ? sizeStyle.get() : 0;
            sizeStyleInt1Boolean1 = sizeStyleInt1 == 1;
            if ((dirtyFlags & 3L) != 0L) {
                // Example: style 1 picks selector_share_goods_size_bg, while 0, 2 or any other
                // value picks selector_goods_size_bg.
                if (sizeStyleInt1Boolean1) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if (sizeStyleInt1Boolean1) {
                sizeStyleSizeTextDrawableJava = getDrawableFromResource(this.sizeText, R.drawable.selector_share_goods_size_bg);
            } else {
                sizeStyleSizeTextDrawableJava = getDrawableFromResource(this.sizeText, R.drawable.selector_goods_size_bg);
            }
        }
        // Skipped when nothing relevant is dirty, which leaves the current background in place.
        if ((dirtyFlags & 3L) != 0L) { ViewBindingAdapter.setBackground(this.sizeText, sizeStyleSizeTextDrawableJava); }
    }

    @NonNull
    public static TvSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TvSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TvSizeBinding) DataBindingUtil.inflate(inflater, R.layout.tv_size, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TvSizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for tv_size is accepted; any other view throws.
        if (!"layout/tv_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TvSizeBinding(bindingComponent, view);
        }
    }
}
