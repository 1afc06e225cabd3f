/*
 * Binds one entry of a category list to a category bean, two Integer ids and a click listener. The
 * entry counts as selected when the two ids are equal, including when both are null. That choice
 * drives the check icon's visibility and the name's background and text colors, while the name
 * text comes from the bean. Setters set bits in dirtyFlags under the object lock and request a
 * rebind. executeBindings() snapshots the bits and updates only the affected views. A click passes
 * the bean and one of the ids to the listener.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.SecondFragment;
import com.dalsalor.maxnina.work.home.domain.CategoryListBean;

public class CategoryLeftNameBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * currentId arrives through BR.selectedPosition and selectedId through BR.position. The
     * selection test compares the two, but only selectedId is forwarded on a click.
     */
    private Integer currentId;
    private Integer selectedId;
    private CategoryListBean category;
    private SecondFragment.LeftCategoryClickListener listener;

    private long dirtyFlags = -1;
    @NonNull
    public final TextView categoryNameText;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView checkIcon;
    private final View.OnClickListener clickListener;

    public CategoryLeftNameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange(int, Object, int) never marks anything and all changes come
        // through the setters.
        super(bindingComponent, root, 0);
        // Three views come back from mapBindings: the root FrameLayout at 0, the name text at 1
        // and the check icon at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.categoryNameText = (TextView) bindings[1];
        this.categoryNameText.setTag(null);


        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the first-pass bit. Every mask in executeBindings() (0x11, 0x1c, 0x10)
            // contains it, so this one bit refreshes everything.
            dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.position fills selectedId and BR.selectedPosition fills currentId. Swapping them
        // would change which id a click reports, but not the selection test, which is symmetric.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCategory((CategoryListBean) variable);
        } else if (BR.listener == variableId) {
            setListener((SecondFragment.LeftCategoryClickListener) variable);
        } else if (BR.position == variableId) {
            setSelectedId((Integer) variable);
        } else if (BR.selectedPosition == variableId) {
            setCurrentId((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(@Nullable CategoryListBean category) {
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * 0x2 appears in no mask of executeBindings(), so a new listener needs no view update; the
     * click callback reads the field directly.
     */
    public void setListener(@Nullable SecondFragment.LeftCategoryClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setSelectedId(@Nullable Integer selectedId) {
        this.selectedId = selectedId;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setCurrentId(@Nullable Integer currentId) {
        this.currentId = currentId;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedPosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.home.domain.CategoryListBean category = this.category;
        int isSelectedBackgroundColor = 0;
        com.dalsalor.maxnina.work.home.SecondFragment.LeftCategoryClickListener listener = this.listener;
        java.lang.Integer selectedId = this.selectedId;
        int isSelectedViewAndroid1 = 0;
        java.lang.Integer currentId = this.currentId;
        java.lang.String categoryName = null;
        int isSelectedCategoryNameTextTextColor = 0;

        // The name is read when the category or the first pass changed; a null category leaves
        // categoryName null.
        if ((dirtyFlags & 0x11L) != 0 && category != null) {
                // read category.name
                categoryName = category.name;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // read selectedId == currentId
                boolean isSelected = selectedId != null ? selectedId.equals(currentId) : currentId == null;
            if((dirtyFlags & 0x1cL) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L;
                }
            }

                // read selectedId == currentId ? @color/c1 : @color/transparent_color
                isSelectedBackgroundColor = isSelected ? getColorFromResource(categoryNameText, R.color.c1) : getColorFromResource(categoryNameText, R.color.transparent_color);
                // read selectedId == currentId ? View.VISIBLE : View.GONE
                isSelectedViewAndroid1 = isSelected ? View.VISIBLE : View.GONE;
                // read selectedId == currentId ? @color/white : @color/black_333
                isSelectedCategoryNameTextTextColor = isSelected ? getColorFromResource(categoryNameText, R.color.white) : getColorFromResource(categoryNameText, R.color.black_333);
        }

        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            this.checkIcon.setVisibility(isSelectedViewAndroid1);
            // The color int is turned into a drawable because setBackground expects a Drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.categoryNameText, android.databinding.adapters.Converters.convertColorToDrawable(isSelectedBackgroundColor));
            this.categoryNameText.setTextColor(isSelectedCategoryNameTextTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached on the first pass only; later clicks still read the current fields.
            this.categoryNameText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameText, categoryName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // category
        com.dalsalor.maxnina.work.home.domain.CategoryListBean category = this.category;
        // selectedId
        java.lang.Integer selectedId = this.selectedId;
        // listener
        com.dalsalor.maxnina.work.home.SecondFragment.LeftCategoryClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is not checked because id 1 is the only source. The category and selectedId may
        // be null, and without a listener the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onItemClick(category, selectedId);
        }
    }

    @NonNull
    public static CategoryLeftNameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the item_category_left_name layout tag at index 0.
        if (!"layout/item_category_left_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryLeftNameBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): listener
        flag 2 (0x4L): selectedId
        flag 3 (0x8L): currentId
        flag 4 (0x10L): null
    flag mapping end*/
}
