/*
 * Binds the search screen, driven by a SearchFragment: history and hot-search FlowLayouts, their
 * containers, a title, two clickable texts and a horizontal RecyclerView. The fragment's
 * recentlyCount, recordCount and hotSearchVisible observables sit in registration slots 0, 1 and
 * 2. A change to one of them sets bit 0x1, 0x2 or 0x4, a new fragment sets 0x8, and 0x10 is a full
 * refresh. executeBindings takes and clears these bits under the lock, recomputes only the
 * visibilities whose inputs changed, and on a fragment change reinstalls two click listeners that
 * forward to the fragment; each listener reports the click to ViewOnClickListenerAspectj after the
 * handler returns or throws.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.search.fragment.SearchFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;

public class FragSearchBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views are located by id, into slots 7 and 8; slots 0 to 6 hold the views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.flow_hot_search, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    public final com.dalsalor.maxnina.work.widget.FlowLayout flowHotSearch;
    @NonNull
    public final com.dalsalor.maxnina.work.widget.FlowLayout flowHistory;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.FrameLayout historyContainer;
    @NonNull
    private final android.widget.TextView clearHistoryText;
    @NonNull
    private final android.widget.FrameLayout hotSearchContainer;
    @NonNull
    private final android.widget.TextView moreText;
    @NonNull
    public final com.dalsalor.maxnina.work.widget.recy.HorizontalRecyclerView recyclerView;
    // variables
    @Nullable
    private SearchFragment fragment;
    // listeners
    private OnClickListenerImpl mFragmentConfirmClearAllAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOpenRecentlyAndroidViewViewOnClickListener;

    public FragSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: recentlyCount, recordCount and hotSearchVisible, as numbered in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Nine slots, slot 0 being the LinearLayout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flowHotSearch = (com.dalsalor.maxnina.work.widget.FlowLayout) bindings[7];
        this.flowHistory = (com.dalsalor.maxnina.work.widget.FlowLayout) bindings[4];
        this.flowHistory.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.historyContainer = (android.widget.FrameLayout) bindings[2];
        this.historyContainer.setTag(null);
        this.clearHistoryText = (android.widget.TextView) bindings[3];
        this.clearHistoryText.setTag(null);
        this.hotSearchContainer = (android.widget.FrameLayout) bindings[5];
        this.hotSearchContainer.setTag(null);
        this.moreText = (android.widget.TextView) bindings[6];
        this.moreText.setTag(null);
        this.recyclerView = (com.dalsalor.maxnina.work.widget.recy.HorizontalRecyclerView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask tested in executeBindings, so it forces every value
                // to be recomputed and written.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((SearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable SearchFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Marks the fragment as changed; its three observables are registered later, in
            // executeBindings, against whichever fragment is current then.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeHotSearchCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistoryCount(android.databinding.ObservableInt HistoryCount, int fieldId) {
        // A BR._all change of recentlyCount sets bit 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotSearchCount(android.databinding.ObservableInt HotSearchCount, int fieldId) {
        // A BR._all change of recordCount sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(android.databinding.ObservableBoolean Flag, int fieldId) {
        // A BR._all change of hotSearchVisible sets bit 0x4.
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
        int recordCountGetRecordCount0 = 0;
        boolean fragmentHistoryCountGet = false;
        int fragmentHistoryCountGetFragmentHistoryCount0RecordCount0GoneRecordCountGetRecordCount0VISIBLE = 0;
        boolean fragmentFlagGet = false;
        com.dalsalor.maxnina.work.personal.search.fragment.SearchFragment fragment = this.fragment;
        android.databinding.ObservableInt fragmentHistoryCount = null;
        android.databinding.ObservableBoolean fragmentFlag = null;
        int fragmentFlagGetFragmentFlag0VISIBLEFragmentFlagGetFragmentFlag0Gone = 0;
        int recordCountGetRecordCount0VISIBLERecordCountGetRecordCount0Gone = 0;
        boolean fragmentAndFragmentNull = false;
        android.databinding.ObservableInt recordCount = null;
        int fragmentHistoryCountGetFragmentHistoryCount0 = 0;

        // Entered only when at least one of the five tracked bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 means a recentlyCount change, a new fragment or a full refresh; registering
                // again points slot 0 at the current fragment's recentlyCount, and a null fragment
                // or field leaves the count at 0.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (fragment != null) {
                            // read fragment.recentlyCount
                            recordCount = fragment.recentlyCount;
                        }
                        updateRegistration(0, recordCount);

                        if (recordCount != null) {
                            // read fragment.recentlyCount.get()
                            recordCountGetRecordCount0 = recordCount.get();
                        }

                    // read fragment.recentlyCount.get() > 0
                    fragmentHistoryCountGet = (recordCountGetRecordCount0) > (0);
                    // Records which outcome the test had as bit 0x100 or 0x80 of the local copy
                    // only; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(fragmentHistoryCountGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read fragment.recentlyCount.get() > 0 ? View.VISIBLE : View.GONE
                    recordCountGetRecordCount0VISIBLERecordCountGetRecordCount0Gone = ((fragmentHistoryCountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a means a recordCount change, a new fragment or a full refresh; slot 1 now
                // watches the current fragment's recordCount, and null reads as 0.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (fragment != null) {
                            // read fragment.recordCount
                            fragmentHistoryCount = fragment.recordCount;
                        }
                        updateRegistration(1, fragmentHistoryCount);

                        if (fragmentHistoryCount != null) {
                            // read fragment.recordCount.get()
                            fragmentHistoryCountGetFragmentHistoryCount0 = fragmentHistoryCount.get();
                        }

                    // read fragment.recordCount.get() > 0
                    fragmentAndFragmentNull = (fragmentHistoryCountGetFragmentHistoryCount0) > (0);
                    // Records the outcome as bit 0x400 or 0x200 of the local copy.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(fragmentAndFragmentNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read fragment.recordCount.get() > 0 ? View.VISIBLE : View.GONE
                    fragmentHistoryCountGetFragmentHistoryCount0RecordCount0GoneRecordCountGetRecordCount0VISIBLE = ((fragmentAndFragmentNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1c means a hotSearchVisible change, a new fragment or a full refresh; a null
                // fragment or field reads as false, which gives GONE.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (fragment != null) {
                            // read fragment.hotSearchVisible
                            fragmentFlag = fragment.hotSearchVisible;
                        }
                        updateRegistration(2, fragmentFlag);

                        if (fragmentFlag != null) {
                            // read fragment.hotSearchVisible.get()
                            fragmentFlagGet = fragmentFlag.get();
                        }
                    // Records the outcome as bit 0x40 or 0x20 of the local copy.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(fragmentFlagGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read fragment.hotSearchVisible.get() ? View.VISIBLE : View.GONE
                    fragmentFlagGetFragmentFlag0VISIBLEFragmentFlagGetFragmentFlag0Gone = ((fragmentFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // One value drives both history views: recordCount 2 shows both, while 0 or a negative
            // count hides both.
            this.flowHistory.setVisibility(fragmentHistoryCountGetFragmentHistoryCount0RecordCount0GoneRecordCountGetRecordCount0VISIBLE);
            this.historyContainer.setVisibility(fragmentHistoryCountGetFragmentHistoryCount0RecordCount0GoneRecordCountGetRecordCount0VISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // titleText follows hotSearchVisible: true gives VISIBLE, false gives GONE.
            this.titleText.setVisibility(fragmentFlagGetFragmentFlag0VISIBLEFragmentFlagGetFragmentFlag0Gone);
        }
        // The listeners depend only on the fragment, so they are set again only on a new fragment
        // or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            com.dalsalor.maxnina.databinding.FragSearchBinding.OnClickListenerImpl fragmentConfirmClearAllAndroidViewViewOnClickListener = null;
            if (fragment != null) {
                // Each listener object is created once and then reused; setFragment points it at
                // the current fragment.
                fragmentConfirmClearAllAndroidViewViewOnClickListener = (mFragmentConfirmClearAllAndroidViewViewOnClickListener == null) ? (mFragmentConfirmClearAllAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentConfirmClearAllAndroidViewViewOnClickListener;
                fragmentConfirmClearAllAndroidViewViewOnClickListener = fragmentConfirmClearAllAndroidViewViewOnClickListener.setFragment(fragment);
            }
            com.dalsalor.maxnina.databinding.FragSearchBinding.OnClickListenerImpl1 fragmentOpenRecentlyAndroidViewViewOnClickListener = null;
            if (fragment != null) {
                fragmentOpenRecentlyAndroidViewViewOnClickListener = (mFragmentOpenRecentlyAndroidViewViewOnClickListener == null) ? (mFragmentOpenRecentlyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOpenRecentlyAndroidViewViewOnClickListener;
                fragmentOpenRecentlyAndroidViewViewOnClickListener = fragmentOpenRecentlyAndroidViewViewOnClickListener.setFragment(fragment);
            }

            // With a null fragment both locals stay null, so both texts lose their click handlers.
            this.clearHistoryText.setOnClickListener(fragmentConfirmClearAllAndroidViewViewOnClickListener);
            this.moreText.setOnClickListener(fragmentOpenRecentlyAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // For example, recentlyCount 3 shows hotSearchContainer, while 0, a negative value or
            // a null fragment gives GONE.
            this.hotSearchContainer.setVisibility(recordCountGetRecordCount0VISIBLERecordCountGetRecordCount0Gone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment whose confirmClearAll runs on a click; it is set by setFragment before the
         * listener is installed.
         */
        private com.dalsalor.maxnina.work.personal.search.fragment.SearchFragment fragment;
        @Override
        public void onClick(View arg0) {
            // The join point is built before the handler runs and carries this listener, the
            // clicked view and the static signature from ajc$tjp_0.
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, arg0);

            // finally makes sure the aspect is called even if confirmClearAll throws, and the
            // exception still propagates.
            try {
                fragment.confirmClearAll(arg0);
            }finally{
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }

        }
        /**
         * Returns null for a null value, so the caller installs no listener; otherwise it returns
         * this same object.
         */
        public OnClickListenerImpl setFragment(com.dalsalor.maxnina.work.personal.search.fragment.SearchFragment value) {
            this.fragment = value;
            return this.fragment == null ? null : this;
        }
        /**
         * Static signature of onClick, built once by ajc$preClinit while the class is initialised.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        private static final void ajc$preClinit() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragSearchBinding.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragSearchBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 310);
        }

        static {
            // Has to run before any onClick, which reads ajc$tjp_0.
            ajc$preClinit();
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards clicks on moreText to the
     * fragment's openRecently.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.personal.search.fragment.SearchFragment fragment;
        @Override
        public void onClick(View arg0) {
            // Builds the join point from this class's own static part, built in its static
            // initializer.
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, arg0);

            // The aspect is called in finally, even when openRecently throws.
            try {
                fragment.openRecently(arg0);
            }finally{
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }

        }
        /**
         * A null value yields null, which removes the click handler from moreText.
         */
        public OnClickListenerImpl1 setFragment(com.dalsalor.maxnina.work.personal.search.fragment.SearchFragment value) {
            this.fragment = value;
            return this.fragment == null ? null : this;
        }
        private static JoinPoint.StaticPart ajc$tjp_0;
        private static final void ajc$preClinit() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragSearchBinding.java", OnClickListenerImpl1.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragSearchBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 321);
        }

        static {
            // Fills ajc$tjp_0 before any click can be handled.
            ajc$preClinit();
        }
    }

    @NonNull
    public static FragSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws.
        if (!"layout/frag_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSearchBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
