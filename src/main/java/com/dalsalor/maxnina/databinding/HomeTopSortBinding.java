/*
 * Highlights the selected entry in a list of four sort options. setSortType() stores an Integer
 * under BR.item and queues a pass. executeBindings() compares that value with 0 to 3, tints the
 * matching option and gives it a check drawable, while the others get grey text and no drawable.
 * The option labels come from one string array, elements 0 to 3 in order, and are set only on a
 * full rebind because they do not depend on the variable.
 */
package com.dalsalor.maxnina.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

/**
 * Binds the sort-option popup. Bit 0x1 is sortType and 0x2 is the full rebind. The higher bits
 * only record the branches taken within one executeBindings() pass.
 */
public class HomeTopSortBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts. Only the toolbar is found by id, in slot 5, after the four
     * tagged options.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
    }


    @NonNull
    public final TextView defaultSortOption;
    @NonNull
    public final TextView newSortOption;
    @NonNull
    public final TextView priceSortOption;
    @NonNull
    public final TextView salesSortOption;
    @NonNull
    public final Toolbar toolbar;
    @NonNull

    private final LinearLayout rootLayout;

    /**
     * May be null. safeUnbox() turns null into 0 in executeBindings(), which selects the default
     * option.
     */
    @Nullable
    private Integer sortType;
    private long dirtyFlags = -1;

    public HomeTopSortBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 6 slots are the root at 0, the options at 1 to 4 in the order default, price, sales
        // and new, and the toolbar at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        toolbar = (Toolbar)bindings[5];
        defaultSortOption = (TextView)bindings[1];
        defaultSortOption.setTag(null);
        priceSortOption = (TextView)bindings[2];
        priceSortOption.setTag(null);
        salesSortOption = (TextView)bindings[3];
        salesSortOption.setTag(null);
        newSortOption = (TextView)bindings[4];
        newSortOption.setTag(null);
        setRootTag(root);
        // The first pass sets the labels and the highlight, and since sortType is still null it is
        // read as 0, so the default option starts selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and its value is cast to Integer. Any other id returns false.
        if (BR.item == variableId) {
            setSortType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortType(@Nullable Integer sortType) {
        this.sortType = sortType;
        synchronized(this) {
            // Bit 0x1 triggers the highlight block (mask 0x3) but not the labels (mask 0x2).
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and cleared under the lock, so a setSortType() call during the pass
     * queues a new pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every comparison in this pass uses the same value.
        Integer sortType1 = this.sortType;
        int defaultSortOptionTextColor = 0;
        Drawable defaultSortOptionDrawableRight = null;
        int newSortOptionTextColor = 0;
        int salesSortOptionTextColor = 0;
        Drawable salesSortOptionDrawableRight = null;
        Drawable newSortOptionDrawableRight = null;
        int priceSortOptionTextColor = 0;
        Drawable priceSortOptionDrawableRight = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The mapping is 0 default, 1 new, 2 sales and 3 price. For example, 2 makes only
                // sortTypeEQUAL2 true, so salesSortOption gets colour c1 and right_green while the
                // other three get grey_666 and null. A value outside 0 to 3 leaves all four grey.
                int sortTypeValue = safeUnbox(sortType1);
                boolean sortTypeEQUAL2 = (sortTypeValue)==(2);
                boolean sortTypeEQUAL0 = (sortTypeValue)==(0);
                boolean sortTypeEQUAL3 = (sortTypeValue)==(3);
                boolean sortTypeEQUAL1 = (sortTypeValue)==(1);

            if((dirtyFlags & 0x3L) != 0) {
                if(sortTypeEQUAL2) {
                        dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sortTypeEQUAL0) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sortTypeEQUAL3) {
                        dirtyFlags |= 0x8000L | 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sortTypeEQUAL1) {
                        dirtyFlags |= 0x80L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x1000L;
                }
            }

                // the selected option is tinted and marked with a check drawable
                salesSortOptionTextColor = ((sortTypeEQUAL2) ? (getColorFromResource(this.salesSortOption,R.color.c1)) : (getColorFromResource(this.salesSortOption,R.color.grey_666)));
                salesSortOptionDrawableRight = ((sortTypeEQUAL2) ? (getDrawableFromResource(this.salesSortOption,R.drawable.right_green)) : (null));
                defaultSortOptionTextColor = ((sortTypeEQUAL0) ? (getColorFromResource(this.defaultSortOption,R.color.c1)) : (getColorFromResource(this.defaultSortOption,R.color.grey_666)));
                defaultSortOptionDrawableRight = ((sortTypeEQUAL0) ? (getDrawableFromResource(this.defaultSortOption,R.drawable.right_green)) : (null));
                priceSortOptionTextColor = ((sortTypeEQUAL3) ? (getColorFromResource(this.priceSortOption,R.color.c1)) : (getColorFromResource(this.priceSortOption,R.color.grey_666)));
                priceSortOptionDrawableRight = ((sortTypeEQUAL3) ? (getDrawableFromResource(this.priceSortOption,R.drawable.right_green)) : (null));
                newSortOptionTextColor = ((sortTypeEQUAL1) ? (getColorFromResource(this.newSortOption,R.color.c1)) : (getColorFromResource(this.newSortOption,R.color.grey_666)));
                newSortOptionDrawableRight = ((sortTypeEQUAL1) ? (getDrawableFromResource(this.newSortOption,R.drawable.right_green)) : (null));
        }
        // All four options are set on every such pass, so the highlight moves from the old choice
        // to the new one without tracking which was selected before.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.defaultSortOption, defaultSortOptionDrawableRight);
            this.defaultSortOption.setTextColor(defaultSortOptionTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.priceSortOption, priceSortOptionDrawableRight);
            this.priceSortOption.setTextColor(priceSortOptionTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.salesSortOption, salesSortOptionDrawableRight);
            this.salesSortOption.setTextColor(salesSortOptionTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.newSortOption, newSortOptionDrawableRight);
            this.newSortOption.setTextColor(newSortOptionTextColor);
        }
        // Labels are looked up by index in R.array.list_pw_sort. getFromArray() yields null for an
        // index past the end, so an array shorter than four gives the later options a null text.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.defaultSortOption, getFromArray(this.defaultSortOption.getResources().getStringArray(R.array.list_pw_sort), 0));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceSortOption, getFromArray(this.priceSortOption.getResources().getStringArray(R.array.list_pw_sort), 1));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salesSortOption, getFromArray(this.salesSortOption.getResources().getStringArray(R.array.list_pw_sort), 2));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newSortOption, getFromArray(this.newSortOption.getResources().getStringArray(R.array.list_pw_sort), 3));
        }
    }

    /**
     * Throws a RuntimeException unless the root carries this layout's tag.
     */
    @NonNull
    public static HomeTopSortBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/ui_home_top_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTopSortBinding(bindingComponent, view);
    }
}
