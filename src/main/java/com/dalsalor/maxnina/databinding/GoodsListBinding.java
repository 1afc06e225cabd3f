/*
 * Keeps a goods-list screen's views in step with a GoodsListUI model. setGoodsList(), or a change
 * in one of the model's four observables, sets bits in dirtyFlags and asks for a rebind.
 * executeBindings() then takes and clears those bits and refreshes only the views whose
 * expressions depend on them. The model drives the filter button's visibility, the sort button's
 * label and end drawable, both buttons' click listeners, and the item count passed to the included
 * empty-list binding. Each pass ends by running the included binding and, once the stub is
 * inflated, the stub's binding, so nested layouts stay current.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Binds the goods-list layout. The dirty bits are: 0x1 item count, 0x2 filter visibility, 0x4 sort
 * showing, 0x8 sort label, 0x10 the goodsList variable, and 0x20 full rebind. Bits from 0x40 to
 * 0x200 only record which branch of a ternary was taken during one pass of executeBindings().
 */
public class GoodsListBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the one included layout. It is filled in by the static block and read by
     * mapBindings() in the constructor.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 10 slots, the same count passed to mapBindings() in the constructor. Slot 3 (the
        // container) holds the included empty_list layout, and that layout's binding goes into
        // slot 4.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[]{"empty_list"}, new int[]{4}, new int[]{R.layout.empty_list});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 hold the tagged views and slot 4 holds the included binding, so these
        // id-only views take slots 5 to 9.
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.viewstub_attr_layout, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }


    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final TextView filterButton;
    @NonNull
    public final android.databinding.ViewStubProxy attrLayoutViewStub;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sortButton;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Slot 3 of the bindings array, the view that holds the included empty-list layout.
     */
    @NonNull

    private final FrameLayout emptyListContainer;
    /**
     * invalidateAll(), hasPendingBindings() and executeBindings() all call this directly, so the
     * layout must supply the include.
     */
    @Nullable
    private final EmptyListBinding emptyListBinding;

    /**
     * The bound model, which may be null. With null, every derived value falls back to its
     * default: count 0, filter button GONE, a null label, the down arrow and no click listeners.
     */
    @Nullable
    private GoodsListUI goodsList;
    /**
     * Listener instances are created on the first pass that has a non-null model and are reused
     * afterwards. Later passes only point them at the current model.
     */
    private SortClickListener sortClickListener;
    private FilterClickListener filterClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() replaces it with 0x20
     * before the first pass.
     */
    private long dirtyFlags = -1;

    /**
     * The casts below assume each view sits at a fixed slot in the array from mapBindings(), and
     * they throw ClassCastException if the layout does not match. Each mapped view's binding tag
     * is cleared, and the root is then tagged with this binding.
     */
    public GoodsListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable fields this binding listens to, one for each
        // localFieldId from 0 to 3 in onFieldChange(int, Object, int).
        super(bindingComponent, root, 4);
        // The 10 slots are 0 to 3 for tagged views, 4 for the included binding and 5 to 9 for the
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        appBar = (AppBarLayout)bindings[5];
        drawerLayout = (DrawerLayout)bindings[0];
        drawerLayout.setTag(null);
        emptyListContainer = (FrameLayout)bindings[3];
        emptyListContainer.setTag(null);
        emptyListBinding = (EmptyListBinding)bindings[4];
        // Links the included binding to this one, so its pending changes count in hasPendingBindings() and it runs
        // when executeBindingsOn(emptyListBinding) is called at the end of executeBindings().
        setContainedBinding(emptyListBinding);
        recyclerView = (RecyclerView)bindings[9];
        swipeRefreshLayout = (BaseSwipeRefreshLayout)bindings[8];
        toolbar = (Toolbar)bindings[6];
        filterButton = (TextView)bindings[2];
        filterButton.setTag(null);
        sortButton = (TextView)bindings[1];
        sortButton.setTag(null);
        // The stub is linked back to this binding so that a binding created when it inflates can
        // be run from executeBindings().
        attrLayoutViewStub = new android.databinding.ViewStubProxy((ViewStub) bindings[7]);
        attrLayoutViewStub.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full pass. No bound value reaches the views until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask that executeBindings() tests (0x31, 0x32, 0x34, 0x30, 0x38), so
                // one full pass re-reads every expression.
                dirtyFlags = 0x20L;
        }
        // The included layout is reset as well, so its own expressions are re-read on the next
        // pass.
        emptyListBinding.invalidateAll();
        // requestRebind() schedules executeBindings() instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this binding's flags. The included binding is asked separately, and
        // work pending in either one makes the result true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only BR.fragment is accepted, and its value must be a GoodsListUI or the cast throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setGoodsList((GoodsListUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsList(@Nullable GoodsListUI goodsList) {
        // The reference is stored before the flag is raised, so the pass that the flag triggers
        // reads the new model.
        this.goodsList = goodsList;
        synchronized(this) {
            // Only the 0x10 bit is set here. It is part of every mask in executeBindings(), so swapping the
            // model re-reads and re-listens to each of its observables.
            dirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(BR.fragment) tells listeners on this binding that the variable
        // changed, and a rebind is then queued.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration() in executeBindings(): 0
        // itemCount, 1 filterVisible, 2 sortShowing, 3 sortLabel. Returning true marks the change
        // as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSortIndex((ObservableInt) object, fieldId);
            case 1 :
                return onChangeFilterVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSortAscending((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        // Slots outside 0 to 3 are ignored.
        return false;
    }
    private boolean onChangeSortIndex(ObservableInt sortIndex, int fieldId) {
        // Only a whole-value change (BR._all) counts. Any other field id returns false and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterVisible(ObservableBoolean filterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a sortShowing change sets 0x4. Of the masks tested in executeBindings(), only
     * 0x34 matches, so only the sort button's end drawable is recomputed and set.
     */
    private boolean onChangeSortAscending(ObservableBoolean sortAscending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int goodsListItemCountGet = 0;
        int goodsListFilterVisibleVISIBLEGONE = 0;
        Drawable sortRight = null;
        FilterClickListener goodsListOnFilterClickAndroidViewViewOnClickListener = null;
        SortClickListener goodsListOnSortClickAndroidViewViewOnClickListener = null;
        String sortButtonAndroidStringSortLabel = null;
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt goodsListItemCount = null;
        ObservableField<String> goodsListSortLabel = null;
        ObservableBoolean goodsListFilterVisible = null;
        boolean goodsListFilterVisibleGet = false;
        boolean goodsListSortShowingGet = false;
        ObservableBoolean goodsListSortShowing = null;
        // The model is read once into a local so the whole pass works from one reference.
        final GoodsListUI goodList = this.goodsList;

        // 0x3f covers every input bit. If none is set, only the nested bindings at the end run.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {

                        if (goodList != null) {
                            // read goodsList.itemCount
                            goodsListItemCount = goodList.itemCount;
                        }
                        // This runs even when the observable is null. It moves slot 0's listener
                        // onto the current observable, or removes it when there is none, so an old
                        // model stops triggering this binding.
                        updateRegistration(0, goodsListItemCount);


                        if (goodsListItemCount != null) {
                            // read goodsList.itemCount.get()
                            goodsListItemCountGet = goodsListItemCount.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (goodList != null) {
                            // read goodsList.filterVisible
                            goodsListFilterVisible = goodList.filterVisible;
                        }
                        updateRegistration(1, goodsListFilterVisible);


                        // With no model, or a false value, filterVisibleGet stays false and the
                        // button gets 8 (View.GONE). A true value gives 0 (View.VISIBLE).
                        if (goodsListFilterVisible != null) {
                            // read goodsList.filterVisible.get()
                            goodsListFilterVisibleGet = goodsListFilterVisible.get();
                        }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(goodsListFilterVisibleGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read goodsList.filterVisible.get() ? VISIBLE : GONE
                        goodsListFilterVisibleVISIBLEGONE = ((goodsListFilterVisibleGet) ? (0) : (8));
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (goodList != null) {
                            // read goodsList.sortShowing
                            goodsListSortShowing = goodList.sortShowing;
                        }
                        updateRegistration(2, goodsListSortShowing);


                        // A true value picks the up arrow, and false or no observable picks the
                        // down arrow. The drawable is loaded through sortButton's resources.
                        if (goodsListSortShowing != null) {
                            // read goodsList.sortShowing.get()
                            goodsListSortShowingGet = goodsListSortShowing.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(goodsListSortShowingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read goodsList.sortShowing.get() ? icon_sort_arrow_up : icon_sort_arrow_bottom
                        sortRight = (goodsListSortShowingGet) ? (getDrawableFromResource(sortButton,R.drawable.icon_sort_arrow_up)) : (getDrawableFromResource(sortButton,R.drawable.icon_sort_arrow_bottom));
                }
                // With no model this block is skipped, so both listener locals stay null and the
                // buttons lose their click handlers below.
                if ((dirtyFlags & 0x30L) != 0 && goodList != null) {

                        // Because goodList is non-null here, setGoodsList() returns the listener
                        // itself rather than null.
                        goodsListOnFilterClickAndroidViewViewOnClickListener = (filterClickListener == null) ? (filterClickListener = new FilterClickListener()) : filterClickListener;
                        // read goodsList::onFilterClick
                        goodsListOnFilterClickAndroidViewViewOnClickListener = goodsListOnFilterClickAndroidViewViewOnClickListener.setGoodsList(goodList);

                        goodsListOnSortClickAndroidViewViewOnClickListener = (sortClickListener == null) ? (sortClickListener = new SortClickListener()) : sortClickListener;
                        // read goodsList::onSortClick
                        goodsListOnSortClickAndroidViewViewOnClickListener = goodsListOnSortClickAndroidViewViewOnClickListener.setGoodsList(goodList);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (goodList != null) {
                            // read goodsList.sortLabel
                            goodsListSortLabel = goodList.sortLabel;
                        }
                        updateRegistration(3, goodsListSortLabel);


                        // A missing observable or a null value leaves the label null, and that
                        // null is passed to setText() below.
                        if (goodsListSortLabel != null) {
                            // read goodsList.sortLabel.get()
                            sortButtonAndroidStringSortLabel = goodsListSortLabel.get();
                        }
                }
        }
        // This also runs with no model, in which case 0 is passed as the count.
        if ((dirtyFlags & 0x31L) != 0) {

            emptyListBinding.setCount(Integer.valueOf(goodsListItemCountGet));
        }
        // Listeners are reset only on a full rebind or a model swap. Changes to the model's
        // observables leave them alone.
        if ((dirtyFlags & 0x30L) != 0) {


            this.filterButton.setOnClickListener(goodsListOnFilterClickAndroidViewViewOnClickListener);

            this.sortButton.setOnClickListener(goodsListOnSortClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.filterButton.setVisibility(goodsListFilterVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.sortButton, sortRight);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sortButton, sortButtonAndroidStringSortLabel);
        }
        // Runs the included binding in the same pass, so the count set above takes effect
        // immediately.
        executeBindingsOn(emptyListBinding);
        // getBinding() is non-null only once the stub has been inflated into a binding. Until then there is
        // nothing to run.
        if (attrLayoutViewStub.getBinding() != null) {
            executeBindingsOn(attrLayoutViewStub.getBinding());
        }
    }

    /**
     * The root must carry this layout's tag. Any other tag, including null, throws a
     * RuntimeException naming the tag found.
     */
    @NonNull
    public static GoodsListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/ui_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsListBinding(bindingComponent, view);
    }
    /**
     * Forwards sort-button taps to the model's onSortClick(). One instance is reused across
     * rebinds, and only its target changes.
     */
    public static class SortClickListener implements View.OnClickListener {
        private GoodsListUI goodsList;
        /**
         * Returns null for a null model, so a caller using the result would set no listener.
         */
        public SortClickListener setGoodsList(GoodsListUI goodsList) {
            this.goodsList = goodsList;
            return (goodsList == null) ? null : this;
        }
        /**
         * A static description of onClick, built once when the class loads and shared by the
         * JoinPoint of every click.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit(){
            Factory factory = new Factory("UiGoodsListBinding.java", SortClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiGoodsListBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 335);
        }

        @Override
        public void onClick(android.view.View arg0) {
            View.OnClickListener onClickListener = this;
            View view = arg0;
            // The JoinPoint records this listener and the tapped view. It is built before the
            // model is called so the finally block can report the click.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, onClickListener, onClickListener, view);
            try {
                this.goodsList.onSortClick(arg0);
            } finally {
                // Because this is in finally, the click is reported even when onSortClick()
                // throws, and the exception still propagates.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJP);
            }
    }
    }
    /**
     * Follows the same pattern as SortClickListener but forwards to onFilterClick() and reports
     * through its own ajc$tjp_0.
     */
    public static class FilterClickListener implements View.OnClickListener {
        private GoodsListUI goodsList;
        public FilterClickListener setGoodsList(GoodsListUI goodsList) {
            this.goodsList = goodsList;
            return (goodsList == null) ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit(){
            Factory factory = new Factory("UiGoodsListBinding.java", FilterClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiGoodsListBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 346);
        }

        @Override
        public void onClick(android.view.View arg0) {
            View.OnClickListener onClickListener = this;
            View view = arg0;
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, onClickListener, onClickListener, view);
            try {
                this.goodsList.onFilterClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJP);
            }
    }
    }
}
