/*
 * Binds a FrameLayout holding two TextViews, sortText and filterText, to an AttrFilterController
 * given through setVariable with BR.fragment or through setListener. executeBindings reads five
 * observables from that item and registers each in slots 0 to 4. A later change then reaches
 * onFieldChange, which sets that slot's dirty bit so the next pass refreshes only the matching
 * views. Bit 32 marks a new item and bit 64 a full rebind. Clicks on sortText call showSortPopup
 * and clicks on filterText call onFilterClicked, each followed by a call to
 * ViewOnClickListenerAspectj.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.feed.AttrFilterController;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewstubTopSortFilterBinding extends android.databinding.ViewDataBinding {
    /**
     * No includes and no id table: all three views are found by their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final TextView sortText;
    /**
     * Current controller or null; executeBindings reads it without the lock, which guards only the
     * flags.
     */
    private AttrFilterController item;
    /**
     * Each click listener is made once, on the first pass with a non-null item, and then
     * re-pointed at each new item.
     */
    private ViewstubTopSortFilterBinding.FilterClickListener filterListener;
    private ViewstubTopSortFilterBinding.SortClickListener sortListener;
    /**
     * Bits 1, 2, 4, 8 and 16 follow observable slots 0 to 4, 32 the item variable and 64 a full
     * rebind; the masks in executeBindings are sums of these.
     */
    private long dirtyFlags;

    public ViewstubTopSortFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed slots, numbered 0 to 4. They must match the local field ids used in executeBindings()
        // and in the switch below.
        super(bindingComponent, root, 5);
        this.dirtyFlags = -1L;
        // Three slots: root at 0, sortText at 1 and filterText at 2.
        Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout)views[0];
        this.container.setTag(null);
        this.filterText = (TextView)views[2];
        this.filterText.setTag(null);
        this.sortText = (TextView)views[1];
        this.sortText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 is included in every mask tested in executeBindings(), so a full rebind refreshes every
            // expression.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is handled, with the value cast to AttrFilterController; any other id
        // returns false and changes nothing.
        if(BR.fragment == variableId) {
            this.setListener(( AttrFilterController)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Setting the item marks bit 32, which every mask in executeBindings() also includes, so every expression is
     * re-read from the new item.
     */
    public void setListener(@Nullable AttrFilterController item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        // Observers of the binding are told the variable changed before the rebind is queued.
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so each case casts the
        // object to the type registered in that slot. Returning true lets the base class request a
        // rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeItemName((ObservableField)object, fieldId);
            case 1:
                return this.onChangeItemVisible((ObservableBoolean)object, fieldId);
            case 2:
                return this.onChangeItemChecked((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeItemSortOrder((ObservableInt)object, fieldId);
            case 4:
                return this.onChangeItemAscending((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * An observable reports a change of its own value with BR._all; any other field id is ignored,
     * so no bit is set and false is returned. The other four handlers follow the same rule for
     * their own bits.
     */
    private boolean onChangeItemName(ObservableField<String> itemName, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemVisible(ObservableBoolean itemVisible, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemChecked(ObservableBoolean itemChecked, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemSortOrder(ObservableInt itemSortOrder, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItemAscending(ObservableBoolean itemAscending, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means changes that arrive mid-pass set new bits
        // for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableField itemName = null;
        String itemNameGet = null;
        boolean itemNameEmpty = false;
        ObservableBoolean itemVisible = null;
        boolean itemVisibleGet0 = false;
        int itemVisibleViewVISIBLEViewGONE = 0;
        ViewstubTopSortFilterBinding.FilterClickListener itemFilterAndroidViewViewOnClickListener = null;
        AttrFilterController item = this.item;
        ObservableBoolean itemChecked = null;
        boolean itemCheckedGet = false;
        int itemCheckedSortTextGetColorC1SortTextGetColorGrey666 = 0;
        ObservableInt itemSortOrder = null;
        int itemSortOrderGet = 0;
        boolean itemSortOrderGetEqualsZero = false;
        int itemSortOrderFilterTextColor = 0;
        ViewstubTopSortFilterBinding.SortClickListener itemSortAndroidViewViewOnClickListener = null;
        ObservableBoolean itemAscending = null;
        boolean itemAscendingGet = false;
        Drawable itemAscendingSortTextGetIconSortArrowUpSortTextGetIconSortArrowBottom = null;
        // 127 is the sum of all seven bits. When none is set, every local keeps its default, and
        // since each setter below is guarded by a smaller mask, no view is touched.
        if((127L & dirtyFlags) != 0L) {
            // Mask 97 is 64 + 32 + 1: a full rebind, a new item or a sortLabel change.
            if((97L & dirtyFlags) != 0L) {
                if(item != null) {
                    itemName = item.sortLabel;
                }

                // Registering in slot 0 swaps the watched field for the new item's sortLabel;
                // passing null, as when the item is null, drops the old registration.
                this.updateRegistration(0, itemName);
                if(itemName != null) {
                    itemNameGet = (String)itemName.get();
                }

                // A null label is recorded here and turned into an empty string before it reaches
                // sortText.
                itemNameEmpty = itemNameGet == null;
                if((97L & dirtyFlags) != 0L) {
                    if(itemNameEmpty) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }

            // Mask 98 covers a full rebind, a new item or an emptyFlag change.
            if((98L & dirtyFlags) != 0L) {
                if(item != null) {
                    itemVisible = item.emptyFlag;
                }

                this.updateRegistration(1, itemVisible);
                if(itemVisible != null) {
                    itemVisibleGet0 = itemVisible.get();
                }

                if((98L & dirtyFlags) != 0L) {
                    if(itemVisibleGet0) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so filterText is shown only while
                // emptyFlag is true, and a null item or null flag hides it.
                itemVisibleViewVISIBLEViewGONE = itemVisibleGet0 ? 0 : 8;
            }

            // Mask 96 reacts only to a new item or a full rebind. With a null item both listener
            // locals stay null, and the click handlers on both texts are removed below.
            if((96L & dirtyFlags) != 0L && item != null) {
                if(this.filterListener == null) {
                    this.filterListener = new ViewstubTopSortFilterBinding.FilterClickListener();
                    this.filterListener = this.filterListener;
                } else {
                    this.filterListener = this.filterListener;
                }

                itemFilterAndroidViewViewOnClickListener = this.filterListener.withItem(item);
                if(this.sortListener == null) {
                    this.sortListener = new ViewstubTopSortFilterBinding.SortClickListener();
                    this.sortListener = this.sortListener;
                } else {
                    this.sortListener = this.sortListener;
                }

                itemSortAndroidViewViewOnClickListener = this.sortListener.withItem(item);
            }

            // Mask 100 adds a defaultSort change; true gives sortText the colour grey_666 and
            // false gives it c1.
            if((100L & dirtyFlags) != 0L) {
                if(item != null) {
                    itemChecked = item.defaultSort;
                }

                this.updateRegistration(2, itemChecked);
                if(itemChecked != null) {
                    itemCheckedGet = itemChecked.get();
                }

                if((100L & dirtyFlags) != 0L) {
                    if(itemCheckedGet) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                itemCheckedSortTextGetColorC1SortTextGetColorGrey666 = itemCheckedGet?this.getColorFromResource(this.sortText, R.color.grey_666):this.getColorFromResource(this.sortText, R.color.c1);
            }

            // Mask 104 adds a selectedCount change.
            if((104L & dirtyFlags) != 0L) {
                if(item != null) {
                    itemSortOrder = item.selectedCount;
                }

                this.updateRegistration(3, itemSortOrder);
                if(itemSortOrder != null) {
                    itemSortOrderGet = itemSortOrder.get();
                }

                itemSortOrderGetEqualsZero = itemSortOrderGet == 0;
                if((104L & dirtyFlags) != 0L) {
                    if(itemSortOrderGetEqualsZero) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                // filterText turns c1 once selectedCount is non-zero: a count of 3 gives c1, while
                // 0 or a null item gives grey_666.
                itemSortOrderFilterTextColor = itemSortOrderGetEqualsZero?this.getColorFromResource(this.filterText, R.color.grey_666):this.getColorFromResource(this.filterText, R.color.c1);
            }

            // Mask 112 adds a popupShowing change.
            if((112L & dirtyFlags) != 0L) {
                if(item != null) {
                    itemAscending = item.popupShowing;
                }

                this.updateRegistration(4, itemAscending);
                if(itemAscending != null) {
                    itemAscendingGet = itemAscending.get();
                }

                if((112L & dirtyFlags) != 0L) {
                    if(itemAscendingGet) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // When popupShowing is true, icon_sort_arrow_up appears at the end of sortText;
                // when it is false or the item is null, icon_sort_arrow_bottom appears.
                itemAscendingSortTextGetIconSortArrowUpSortTextGetIconSortArrowBottom = itemAscendingGet?this.getDrawableFromResource(this.sortText, R.drawable.icon_sort_arrow_up):this.getDrawableFromResource(this.sortText, R.drawable.icon_sort_arrow_bottom);
            }
        }

        // Example: a null item leaves itemNameEmpty true, so sortText receives an empty string
        // instead of null. When mask 97 is clear, the text is not set at all below.
        if((dirtyFlags & 97L) != 0L) {
            if(itemNameEmpty) {
                itemNameGet = "";
            }
        } else {
            itemNameGet = null;
        }

        if((dirtyFlags & 98L) != 0L) {
            this.filterText.setVisibility(itemVisibleViewVISIBLEViewGONE);
        }

        // filterText gets the listener that calls onFilterClicked and sortText gets the one that
        // calls showSortPopup; both are replaced together whenever the item changes.
        if((dirtyFlags & 96L) != 0L) {
            this.filterText.setOnClickListener(itemSortAndroidViewViewOnClickListener);
            this.sortText.setOnClickListener(itemFilterAndroidViewViewOnClickListener);
        }

        if((dirtyFlags & 104L) != 0L) {
            this.filterText.setTextColor(itemSortOrderFilterTextColor);
        }

        if((dirtyFlags & 112L) != 0L) {
            // Places the arrow drawable at the end side of sortText.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.sortText, itemAscendingSortTextGetIconSortArrowUpSortTextGetIconSortArrowBottom);
        }

        if((dirtyFlags & 97L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sortText, itemNameGet);
        }

        if((dirtyFlags & 100L) != 0L) {
            this.sortText.setTextColor(itemCheckedSortTextGetColorC1SortTextGetColorGrey666);
        }
    }

    @NonNull
    public static ViewstubTopSortFilterBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this string, or that has no tag, throws.
        if(!"layout/viewstup_top_sort_filter_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + root.getTag());
        } else {
            return new ViewstubTopSortFilterBinding(bindingComponent, root);
        }
    }

    /**
     * Holds the current item and calls showSortPopup on it when clicked; withItem returns null for
     * a null item, so clearing the item removes the handler.
     */
    public static class FilterClickListener implements View.OnClickListener {
        private AttrFilterController item;

        /**
         * One static join point per listener class, built when the class loads and reused by every
         * click.
         */
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            createJoinPoint();
        }

        private static void createJoinPoint() {
            Factory factory = new Factory("ViewstupTopSortFilterBinding.java", FilterClickListener.class);

            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.ViewstupTopSortFilterBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 378);
        }

        public FilterClickListener withItem(AttrFilterController item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The finally block reports the click to ViewOnClickListenerAspectj even when
            // showSortPopup throws; the exception still propagates.
            JoinPoint aspectj = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                this.item.showSortPopup(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(aspectj);
            }

        }
    }

    /**
     * Same shape as FilterClickListener, but a click calls onFilterClicked.
     */
    public static class SortClickListener implements View.OnClickListener {
        private AttrFilterController item;

        private static JoinPoint.StaticPart joinPoint = null;

        static {
            createJoinPoint();
        }

        private static void createJoinPoint() {
            // Its own join point, separate from the one in FilterClickListener.
            Factory factory = new Factory("ViewstupTopSortFilterBinding.java", SortClickListener.class);

            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.ViewstupTopSortFilterBinding$OnClickListenerImpl1",
                    "android.view.View", "arg0", "", "void"), 389);
        }

        public SortClickListener withItem(AttrFilterController item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // As in FilterClickListener, the aspect callback runs in finally, after
            // onFilterClicked returns or throws.
            JoinPoint aspectj = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                this.item.onFilterClicked(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(aspectj);
            }
        }
    }
}
