/*
 * Drives a four-option sort list from two bound variables: an ObservableInt index that picks one
 * option, and a Boolean flag that gates the check marks. Setters and the observer callback only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, derives each option's text colour and end drawable, and writes to the TextViews only the
 * properties whose inputs changed. The index maps to the options out of order: 0 is the first
 * view, 3 the second, 2 the third and 1 the fourth. Option labels come from the list_pw_sort
 * string array and are set only on a full rebind.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class PwSortLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 4, so the
     * first pass runs every branch.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView firstSortOption;
    @NonNull
    public final TextView secondSortOption;
    @NonNull
    public final TextView thirdSortOption;
    @NonNull
    public final TextView fourthSortOption;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * A null value is treated as false when executeBindings unboxes it.
     */
    @Nullable
    private Boolean selectedFlag;
    /**
     * Observed through local field slot 0; a change to its value marks bit 1 dirty via
     * onFieldChange.
     */
    @Nullable
    private ObservableInt sortIndex;

    public PwSortLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, matching slot 0, which sortIndex uses.
        super(bindingComponent, root, 1);
        // With no id map, only tagged views are collected into the five slots: the root in slot 0
        // and the options in slots 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstSortOption = (TextView) bindings[1];
        this.firstSortOption.setTag(null);
        this.secondSortOption = (TextView) bindings[2];
        this.secondSortOption.setTag(null);
        this.thirdSortOption = (TextView) bindings[3];
        this.thirdSortOption.setTag(null);
        this.fourthSortOption = (TextView) bindings[4];
        this.fourthSortOption.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit, and it alone makes executeBindings reset the option
            // labels.
            this.mDirtyFlags = 4;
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
        // An unknown id leaves the fields untouched and returns false. A variable of the wrong
        // type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.selectedFlag == variableId) {
            this.setSelectedFlag((Boolean) variable);
        } else if (BR.sortIndex == variableId) {
            this.setSortIndex((ObservableInt) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the flag, marks bit 2 and schedules a rebind; the views change only when
     * executeBindings runs.
     */
    public void setSelectedFlag(@Nullable Boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.selectedFlag);
        super.requestRebind();
    }

    public void setSortIndex(@Nullable ObservableInt sortIndex) {
        // Moves the change listener from the previous observable to this one, or drops it for
        // null, before the field is replaced. After this, set calls on the old ObservableInt no
        // longer dirty this binding.
        this.updateRegistration(0, sortIndex);
        this.sortIndex = sortIndex;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.sortIndex);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only observed slot, so any other localFieldId is ignored and
                // returns false.
                return this.onChangeSortIndex((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSortIndex(ObservableInt SortIndex, int fieldId) {
        // Only BR._all dirties bit 1; any other field id is ignored and reported as unhandled.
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
        // Dirty bits: 1 = sortIndex, 2 = selectedFlag, 4 = full rebind.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int sortIndexInt1 = 0;
        Boolean selectedFlag = this.selectedFlag;
        ObservableInt sortIndex = this.sortIndex;
        boolean thirdSelected = false;
        boolean secondSelected = false;
        boolean firstSelected = false;
        boolean fourthSelected = false;
        boolean safeUnboxSelectedFlag;
        // Mask 7 covers any of the three input bits. The high bits OR'd here and below only record
        // which branch was taken. Of them, later steps read only 256 and the group 262144, 65536
        // and 4194304.
        if ((dirtyFlags & 7L) != 0L) {
            // safeUnbox maps a null Boolean to false, so an unset flag behaves as false.
            safeUnboxSelectedFlag = safeUnbox(selectedFlag);
            if ((dirtyFlags & 7L) != 0L) {
                if (safeUnboxSelectedFlag) {
                    // Bit 256 is set only when the flag is true, and it gates computing
                    // firstSelected from the index below.
                    dirtyFlags |= 256L;
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 33554432L;
                }
            }
        } else {
            safeUnboxSelectedFlag = false;
        }
        int secondSortOptionColor;
        int thirdSortOptionColor;
        int fourthSortOptionColor;
        // Mask 5 means sortIndex or a full rebind. The colours of options two to four depend on
        // the index alone, not on the flag.
        if ((dirtyFlags & 5L) != 0L) {
            // A null ObservableInt leaves the index at 0.
            if (sortIndex != null) {
                sortIndexInt1 = sortIndex.get();
            }
            // Example: sortIndex 3 makes secondSelected true and the others false, so only the
            // second option gets colour c1 and the other two get grey_666.
            thirdSelected = sortIndexInt1 == 2;
            secondSelected = sortIndexInt1 == 3;
            fourthSelected = sortIndexInt1 == 1;
            if ((dirtyFlags & 5L) != 0L) { dirtyFlags |= thirdSelected ? 64L : 32L; }
            if ((dirtyFlags & 5L) != 0L) { dirtyFlags |= secondSelected ? 4096L : 2048L; }
            if ((dirtyFlags & 5L) != 0L) { dirtyFlags |= fourthSelected ? 16L : 8L; }
            if (thirdSelected) {
                thirdSortOptionColor = getColorFromResource(thirdSortOption, R.color.c1);
            } else {
                thirdSortOptionColor = getColorFromResource(thirdSortOption, R.color.grey_666);
            }
            if (secondSelected) {
                secondSortOptionColor = getColorFromResource(secondSortOption, R.color.c1);
            } else {
                secondSortOptionColor = getColorFromResource(secondSortOption, R.color.grey_666);
            }
            if (fourthSelected) {
                fourthSortOptionColor = getColorFromResource(fourthSortOption, R.color.c1);
            } else {
                fourthSortOptionColor = getColorFromResource(fourthSortOption, R.color.grey_666);
            }
        } else {
            secondSortOptionColor = 0;
            thirdSortOptionColor = 0;
            fourthSortOptionColor = 0;
            sortIndexInt1 = 0;
        }
        if ((dirtyFlags & 256L) != 0L) {
            if (sortIndex != null) {
                sortIndexInt1 = sortIndex.get();
            }
            // Example: index 0 with the flag true makes firstSelected true. With the flag false,
            // this block is skipped and firstSelected stays false.
            firstSelected = sortIndexInt1 == 0;
        }
        boolean selectedValue;
        if ((dirtyFlags & 7L) != 0L) {
            // True only for a non-null true flag, so it equals safeUnboxSelectedFlag. It then sets
            // the 262144, 65536 and 4194304 bits that gate a later block.
            selectedValue = safeUnbox(Boolean.valueOf(safeUnboxSelectedFlag ? selectedFlag.booleanValue() : false));
            if ((dirtyFlags & 7L) != 0L) {
                if (selectedValue) {
                    dirtyFlags |= 262144L;
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 2097152L;
                }
            }
        } else {
            selectedValue = false;
        }
        int firstSortOptionColor;
        Drawable firstSortOptionDrawable;
        if ((dirtyFlags & 7L) != 0L) {
            // Unlike the other options, the first option's colour also depends on the flag: with
            // the flag false it is grey_666 even at index 0.
            if (!safeUnboxSelectedFlag) {
                firstSelected = false;
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (firstSelected) {
                    dirtyFlags |= 268435456L;
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 134217728L;
                    dirtyFlags |= 8192L;
                }
            }
            if (firstSelected) {
                firstSortOptionColor = getColorFromResource(firstSortOption, R.color.c1);
            } else {
                firstSortOptionColor = getColorFromResource(firstSortOption, R.color.grey_666);
            }
            // The right_green end drawable marks the chosen option; null removes any earlier
            // marker.
            firstSortOptionDrawable = firstSelected ? getDrawableFromResource(firstSortOption, R.drawable.right_green) : null;
        } else {
            firstSortOptionColor = 0;
            firstSortOptionDrawable = null;
        }
        // 4521984 is 262144 + 65536 + 4194304, so this block runs only when selectedValue is true.
        // It recomputes the third, fourth and second selections from a fresh read of the index.
        if ((dirtyFlags & 4521984L) != 0L) {
            if (sortIndex != null) {
                sortIndexInt1 = sortIndex.get();
            }
            if ((dirtyFlags & 262144L) != 0L) {
                thirdSelected = sortIndexInt1 == 2;
                if ((dirtyFlags & 5L) != 0L) { dirtyFlags |= thirdSelected ? 64L : 32L; }
            }
            if ((dirtyFlags & 4194304L) != 0L) {
                secondSelected = sortIndexInt1 == 3;
                if ((dirtyFlags & 5L) != 0L) { dirtyFlags |= secondSelected ? 4096L : 2048L; }
            }
            if ((dirtyFlags & 65536L) != 0L) {
                fourthSelected = sortIndexInt1 == 1;
                if ((dirtyFlags & 5L) != 0L) { dirtyFlags |= fourthSelected ? 16L : 8L; }
            }
        }
        Drawable fourthSortOptionDrawable;
        Drawable thirdSortOptionDrawable;
        Drawable secondSortOptionDrawable;
        if ((dirtyFlags & 7L) != 0L) {
            // With the flag false or null, every check-mark drawable is cleared, while the colours
            // of options two to four still follow the index.
            if (!selectedValue) {
                fourthSelected = false;
            }
            if (!selectedValue) {
                thirdSelected = false;
            }
            if (!selectedValue) {
                secondSelected = false;
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (fourthSelected) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (thirdSelected) { dirtyFlags |= 1048576L; } else { dirtyFlags |= 524288L; }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (secondSelected) { dirtyFlags |= 16777216L; } else { dirtyFlags |= 8388608L; }
            }
            fourthSortOptionDrawable = fourthSelected ? getDrawableFromResource(fourthSortOption, R.drawable.right_green) : null;
            thirdSortOptionDrawable = thirdSelected ? getDrawableFromResource(thirdSortOption, R.drawable.right_green) : null;
            secondSortOptionDrawable = secondSelected ? getDrawableFromResource(secondSortOption, R.drawable.right_green) : null;
        } else {
            secondSortOptionDrawable = null;
            thirdSortOptionDrawable = null;
            fourthSortOptionDrawable = null;
        }
        // Drawables and the first option's colour are written whenever any input changed; the
        // other three colours are written two lines down, under mask 5.
        if ((dirtyFlags & 7L) != 0L) { TextViewBindingAdapter.setDrawableEnd(this.firstSortOption, firstSortOptionDrawable); this.firstSortOption.setTextColor(firstSortOptionColor); TextViewBindingAdapter.setDrawableEnd(this.secondSortOption, secondSortOptionDrawable); TextViewBindingAdapter.setDrawableEnd(this.thirdSortOption, thirdSortOptionDrawable); TextViewBindingAdapter.setDrawableEnd(this.fourthSortOption, fourthSortOptionDrawable); }
        // Labels are read from list_pw_sort by position 0 to 3, and only on a full rebind, since
        // no bound variable affects them.
        if ((dirtyFlags & 4L) != 0L) { TextViewBindingAdapter.setText(this.firstSortOption, getFromArray(this.firstSortOption.getResources().getStringArray(R.array.list_pw_sort), 0)); TextViewBindingAdapter.setText(this.secondSortOption, getFromArray(this.secondSortOption.getResources().getStringArray(R.array.list_pw_sort), 1)); TextViewBindingAdapter.setText(this.thirdSortOption, getFromArray(this.thirdSortOption.getResources().getStringArray(R.array.list_pw_sort), 2)); TextViewBindingAdapter.setText(this.fourthSortOption, getFromArray(this.fourthSortOption.getResources().getStringArray(R.array.list_pw_sort), 3)); }
        if ((dirtyFlags & 5L) != 0L) { this.secondSortOption.setTextColor(secondSortOptionColor); this.thirdSortOption.setTextColor(thirdSortOptionColor); this.fourthSortOption.setTextColor(fourthSortOptionColor); }
    }

    @NonNull
    public static PwSortLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is accepted; any other view throws before
        // a binding is built.
        if (!"layout/pw_sort_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PwSortLayoutBinding(bindingComponent, view);
        }
    }
}
