/*
 * Binds a color-option layout and chooses the label's background selector drawable from an
 * ObservableInt. setSelected registers an observer on the given ObservableInt, so a later set on
 * it marks a dirty bit and triggers a rebind without calling the setter again. executeBindings
 * compares the value with 1 to pick one of two selector drawables. The image view is only looked
 * up by id and receives no value here.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class FlColorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image view has an id but no binding expression, so it is mapped to slot 2 by id and
        // the constructor leaves its tag alone.
        sViewsWithIds.put(R.id.iv_color_img, 2);
    }
    // views
    @NonNull
    public final ImageView colorImage;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView colorLabel;
    // variables
    @Nullable
    private String colorName;
    @Nullable
    private ObservableInt selected;

    /**
     * Bit layout: 0x1 selection changed, 0x4 full rebind; mask 0x5 in executeBindings covers both.
     */
    private long dirtyFlags = -1;

    public FlColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, used for the selection ObservableInt.
    super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        colorImage = ((ImageView) bindings[2]);
        rootLayout = ((FrameLayout) bindings[0]);
        rootLayout.setTag(null);
        colorLabel = ((TextView) bindings[1]);
        colorLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.colorName is routed to setColorName and BR.sizeStyle to setSelected; any other id
        // returns false.
        boolean variableSet = true;
        if (BR.colorName == variableId) {
            setColorName((String) variable);
        }
        else if (BR.sizeStyle == variableId) {
            setSelected((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorName(@Nullable String colorName) {
        this.colorName = colorName;
    }

    public void setSelected(@Nullable ObservableInt selected) {
        // Registering first moves the observer off any previous ObservableInt, or drops it for
        // null, before this value is stored and rebound.
        updateRegistration(0, selected);
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sizeStyle);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected(((ObservableInt) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(ObservableInt Selected, int fieldId) {
        // Only whole-object notifications (BR._all), which a set on the ObservableInt reports,
        // mark the bit; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a selection change arriving during this pass sets
        // its bit again for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selectedInt0 = false;
        Drawable selectedInt0ColorLabelAndroidDrawableSelectorShareGoodsColorImageColorLabelAndroidDrawableSelectorGoodsColorImage = null;
        int javaLangObjectNullselected = 0;
        // variable values
        ObservableInt selected = this.selected;


        // A null ObservableInt reads as 0. So null or 2 select selector_goods_color_image, and
        // only a value of exactly 1 selects selector_share_goods_color_image.
        if ((dirtyFlags & 0x5L) != 0) {



                if (selected != null) {
                    // read selected.get()
                    javaLangObjectNullselected = selected.get();
                }


                // read selected.get() == 1
                selectedInt0 = (javaLangObjectNullselected) == (1);
            // Bits 0x10 and 0x8 record the branch in the local copy only.
            if((dirtyFlags & 0x5L) != 0) {
                if(selectedInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read selected.get() == 1 ? @drawable/selector_share_goods_color_image : @drawable/selector_goods_color_image
                selectedInt0ColorLabelAndroidDrawableSelectorShareGoodsColorImageColorLabelAndroidDrawableSelectorGoodsColorImage = selectedInt0 ? (getDrawableFromResource(this.colorLabel, R.drawable.selector_share_goods_color_image)) : (getDrawableFromResource(this.colorLabel, R.drawable.selector_goods_color_image));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The drawable is resolved through the label's own resources and set as the label's
            // background.
            ViewBindingAdapter.setBackground(this.colorLabel, selectedInt0ColorLabelAndroidDrawableSelectorShareGoodsColorImageColorLabelAndroidDrawableSelectorGoodsColorImage);
        }
    }

    @NonNull
    public static FlColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument inflate with whatever default component is set, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FlColorBinding) DataBindingUtil.inflate(inflater, R.layout.fl_color, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FlColorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding proceeds only for the root view of the fl_color layout; any other view throws,
        // with its tag in the message.
        if (!"layout/fl_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FlColorBinding(bindingComponent, view);
    }
}
