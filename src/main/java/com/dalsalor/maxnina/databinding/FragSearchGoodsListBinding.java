/*
 * Binds the search results screen, driven by a SearchGoodsListFragment: a CoordinatorLayout
 * holding a sort TextView, a swipe-refresh wrapper around a RecyclerView, and an included
 * empty_list layout. The fragment's goodsCount and popupVisible observables sit in slots 0 and 1.
 * A change to either sets bit 0x1 or 0x2, a change reported for the included binding sets 0x4, a
 * new fragment sets 0x8 and a full refresh 0x10. executeBindings takes and clears the bits under
 * the lock, then uses the count to show or hide the sort button and feed the empty view, the popup
 * state to pick the sort arrow, and the fragment to wire the sort click.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.search.fragment.SearchGoodsListFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;

public class FragSearchGoodsListBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 2, the FrameLayout, and its binding is stored in slot 3.
        sIncludes.setIncludes(2,
            new String[] {"empty_list"},
            new int[] {3},
            new int[] {R.layout.empty_list});
        sViewsWithIds = new SparseIntArray();
        // Located by id: the swipe layout into slot 4 and the list into slot 5.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout emptyContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.TextView sortButton;
    @Nullable
    public final com.dalsalor.maxnina.databinding.EmptyListBinding emptyList;
    // variables
    @Nullable
    private SearchGoodsListFragment fragment;
    // listeners
    private OnClickListenerImpl mFragmentShowSortPopupAndroidViewViewOnClickListener;

    public FragSearchGoodsListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyList = (com.dalsalor.maxnina.databinding.EmptyListBinding) bindings[3];
        setContainedBinding(this.emptyList);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContainer = (android.widget.FrameLayout) bindings[2];
        this.emptyContainer.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.swipeRefresh = (com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout) bindings[4];
        this.sortButton = (android.widget.TextView) bindings[1];
        this.sortButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask tested in executeBindings; the included empty view
                // is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        emptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout also counts as pending here.
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((SearchGoodsListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable SearchGoodsListFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Marks the fragment as changed; goodsCount and popupVisible are registered later, in
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is goodsCount, slot 1 popupVisible and slot 2 the included binding; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSortFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEmptyList((com.dalsalor.maxnina.databinding.EmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        // A BR._all change of goodsCount sets bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortFlag(android.databinding.ObservableBoolean SortFlag, int fieldId) {
        // A BR._all change of popupVisible sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyList(com.dalsalor.maxnina.databinding.EmptyListBinding EmptyList, int fieldId) {
        // A BR._all change reported for the included binding sets bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int goodsCount0 = 0;
        boolean fragmentGoodsCountGet = false;
        int fragmentGoodsCountGetInt0ViewGONEViewVISIBLE = 0;
        boolean fragmentPopupVisibleGet = false;
        android.graphics.drawable.Drawable fragmentPopupVisibleGetSortButtonIconSortArrowUpSortButtonIconSortArrowBottom = null;
        com.dalsalor.maxnina.work.personal.search.fragment.SearchGoodsListFragment fragment = this.fragment;
        com.dalsalor.maxnina.databinding.FragSearchGoodsListBinding.OnClickListenerImpl fragmentShowSortPopupAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt fragmentGoodsCount = null;
        android.databinding.ObservableBoolean fragmentPopupVisible = null;

        // Entered when a count, popup, fragment or full-refresh bit is set.
        if ((dirtyFlags & 0x1bL) != 0) {

                // 0x19 means a goodsCount change, a new fragment or a full refresh; slot 0 is
                // pointed at the current fragment's goodsCount, and a null fragment or field
                // leaves the count at 0.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (fragment != null) {
                            // read fragment.goodsCount
                            fragmentGoodsCount = fragment.goodsCount;
                        }
                        updateRegistration(0, fragmentGoodsCount);

                        if (fragmentGoodsCount != null) {
                            // read fragment.goodsCount.get()
                            goodsCount0 = fragmentGoodsCount.get();
                        }

                    // read fragment.goodsCount.get() <= 0
                    fragmentGoodsCountGet = (goodsCount0) <= (0);
                    // Records the outcome as bit 0x100 or 0x80 of the local copy only.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(fragmentGoodsCountGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read fragment.goodsCount.get() <= 0 ? View.GONE : View.VISIBLE
                    fragmentGoodsCountGetInt0ViewGONEViewVISIBLE = ((fragmentGoodsCountGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The sort listener depends only on the fragment; it is reused and pointed at the
                // current fragment, and stays null when there is none.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (fragment != null) {
                            fragmentShowSortPopupAndroidViewViewOnClickListener = (mFragmentShowSortPopupAndroidViewViewOnClickListener == null) ? (mFragmentShowSortPopupAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentShowSortPopupAndroidViewViewOnClickListener;
                            fragmentShowSortPopupAndroidViewViewOnClickListener = fragmentShowSortPopupAndroidViewViewOnClickListener.setFragment(fragment);
                        }
                }
                // 0x1a means a popupVisible change, a new fragment or a full refresh; slot 1
                // watches the current fragment's popupVisible, and null reads as false.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (fragment != null) {
                            // read fragment.popupVisible
                            fragmentPopupVisible = fragment.popupVisible;
                        }
                        updateRegistration(1, fragmentPopupVisible);

                        if (fragmentPopupVisible != null) {
                            // read fragment.popupVisible.get()
                            fragmentPopupVisibleGet = fragmentPopupVisible.get();
                        }
                    // Records the outcome as bit 0x40 or 0x20 of the local copy.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(fragmentPopupVisibleGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read fragment.popupVisible.get() ? @drawable/icon_sort_arrow_up : @drawable/icon_sort_arrow_bottom
                    fragmentPopupVisibleGetSortButtonIconSortArrowUpSortButtonIconSortArrowBottom = fragmentPopupVisibleGet ? getDrawableFromResource(sortButton, R.drawable.icon_sort_arrow_up) : getDrawableFromResource(sortButton, R.drawable.icon_sort_arrow_bottom);
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // For example, goodsCount 0 or less hides the sort button and passes that count to the
            // empty view, while 7 shows the button and passes 7.
            this.emptyList.setCount(goodsCount0);
            this.sortButton.setVisibility(fragmentGoodsCountGetInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null listener, when no fragment is set, removes the click handler.
            this.sortButton.setOnClickListener(fragmentShowSortPopupAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Sets the end drawable of sortButton: icon_sort_arrow_up while the popup is visible,
            // icon_sort_arrow_bottom otherwise.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.sortButton, fragmentPopupVisibleGetSortButtonIconSortArrowUpSortButtonIconSortArrowBottom);
        }
        // Makes the included binding apply the count just set, within this pass.
        executeBindingsOn(this.emptyList);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment whose showSortPopup runs on a click; it is set by setFragment before the
         * listener is installed.
         */
        private com.dalsalor.maxnina.work.personal.search.fragment.SearchGoodsListFragment fragment;
        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, arg0);

            // finally makes sure the aspect receives the join point even if showSortPopup throws.
            try {
                fragment.showSortPopup(arg0);
            }finally{
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }

        }
        /**
         * Returns null for a null value, so no listener is installed; otherwise it returns this
         * same object.
         */
        public OnClickListenerImpl setFragment(com.dalsalor.maxnina.work.personal.search.fragment.SearchGoodsListFragment value) {
            this.fragment = value;
            return this.fragment == null ? null : this;
        }
        private static JoinPoint.StaticPart ajc$tjp_0;
        private static final void ajc$preClinit() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragSearchGoodsListBinding.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragSearchGoodsListBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 263);
        }

        static {
            // Builds the static signature in ajc$tjp_0 before any click can be handled.
            ajc$preClinit();
        }
    }

    @NonNull
    public static FragSearchGoodsListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws.
        if (!"layout/frag_search_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSearchGoodsListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
