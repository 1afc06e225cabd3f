/*
 * Keeps the frag_first views in step with a FirstFragment, an ObservableBoolean and two
 * GlobalStore values. Setters, observer callbacks and invalidateAll() only OR bits into the shared
 * dirty mask and request a rebind. executeBindings() later takes and clears that mask under the
 * lock and refreshes just the views whose inputs changed. Observer slot 0 holds the unread flag
 * from setUnread(); slots 1 and 2 hold GlobalStore.messageCount and GlobalStore.globalConfig,
 * which executeBindings() registers itself. The outputs are three click listeners forwarding to
 * the fragment, the message icon drawable and the search hint, and every listener reports its
 * click through ViewOnClickListenerAspectj.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.home.FirstFragment;
import com.dalsalor.maxnina.work.other.domain.GlobalConfigBean;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

/**
 * Generated binding for layout frag_first. Dirty bits: 1 unread, 2 message count, 4 global config,
 * 8 fragment, 16 config field 87, 32 full rebind. 256 and 512 record the icon-flag branch chosen
 * inside executeBindings().
 */
public class FragFirstBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings() receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array for views found by id rather than by
     * binding tag; filled in the static block near the end of the class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the first executeBindings() redraws everything even before invalidateAll() narrows the
     * mask.
     */
    private long dirtyFlags = -1L;
    /**
     * Observed through slot 0, and replaced only via setUnread(), which also moves that
     * registration.
     */
    @Nullable
    private ObservableBoolean unread;
    /**
     * The listener instances are created on the first pass that has a non-null fragment and are
     * reused afterwards, with only their fragment swapped.
     */
    private FragFirstBinding.OnClickListenerImpl mOnClickListener;
    private FragFirstBinding.OnClickListenerImpl1 mOnClickListener1;
    private FragFirstBinding.OnClickListenerImpl2 mOnClickListener2;
    @NonNull
    public final View bgView;
    @NonNull
    public final ConstraintLayout clTopLayout;
    @NonNull
    public final FrameLayout flHeader;
    @NonNull
    public final FrameLayout messageLayout;
    /**
     * Read once into a local at the start of executeBindings(); assigning it through setFragment()
     * marks bit 8.
     */
    @Nullable
    private FirstFragment fragment;
    @NonNull
    public final ImageView ivCountry;
    @NonNull
    public final ImageView ivCrow;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView searchText;

    public FragFirstBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to super is the number of observer slots (0 unread, 1 message count, 2
        // config) that onFieldChange() dispatches on.
        super(bindingComponent, root, 3);
        // Collects the 11 views of the layout: slots 0 to 4 come from binding tags and slots 5 to
        // 10 from the ids in sViewsWithIds, so the indexes below must match those two sources.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bgView = (View) bindings[7];
        this.clTopLayout = (ConstraintLayout) bindings[8];
        this.flHeader = (FrameLayout) bindings[6];
        this.messageLayout = (FrameLayout) bindings[3];
        // Bound views have their tag cleared once they are captured; only views that executeBindings() writes to
        // get this.
        this.messageLayout.setTag(null);
        this.ivCountry = (ImageView) bindings[9];
        this.ivCrow = (ImageView) bindings[10];
        this.ivMessage = (ImageView) bindings[4];
        this.ivMessage.setTag(null);
        this.searchLayout = (LinearLayout) bindings[1];
        this.searchLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.searchText = (TextView) bindings[2];
        this.searchText.setTag(null);
        // Must come after every field is assigned, because invalidateAll() below immediately starts a rebind
        // that reads these views.
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Requests a full rebind. Bit 32 is part of every mask tested in executeBindings() (40, 35 and 52), so one
     * pass recomputes listeners, the message icon and the search hint.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; nothing is lost, because bit 32 already reaches every
            // output those bits could.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the -1 start value, means a pass is still owed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variables are matched by their BR ids; an object of the wrong type for a matching id
        // fails with ClassCastException at the cast.
        if (BR.fragment == variableId) {
            this.setFragment((FirstFragment) variable);
        } else if (BR.unread == variableId) {
            this.setUnread((ObservableBoolean) variable);
        } else {
            // Unknown ids return false, so the caller learns this layout did not take the
            // variable.
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * A null fragment is accepted. executeBindings() then skips building listeners and sets null click listeners
     * on the three views.
     */
    public void setFragment(@Nullable FirstFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 8 lies only in listener mask 40, so changing the fragment rebinds the three
            // click listeners and nothing else.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setUnread(@Nullable ObservableBoolean unread) {
        // Re-points observer slot 0 at the new object before storing it, so later set() calls on
        // the new flag arrive in onFieldChange() as slot 0.
        this.updateRegistration(0, unread);
        this.unread = unread;
        synchronized (this) {
            // Bit 1 lies in mask 35, so only the message icon is recomputed.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.unread);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot given to updateRegistration(); each cast relies on that slot
        // always holding the matching type.
        switch (localFieldId) {
            case 0:
                changed = this.onUnreadChanged((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = this.onIconFlagChanged((ObservableInt) object, fieldId);
                break;
            case 2:
                changed = this.onConfigChanged((GlobalConfigBean) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Only BR._all dirties bit 1; any other field id returns false, so no rebind is scheduled for
     * it.
     */
    private boolean onUnreadChanged(ObservableBoolean Unread, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached for slot 1, which executeBindings() points at GlobalStore.messageCount; a count
     * change sets bit 2 and so hits icon mask 35.
     */
    private boolean onIconFlagChanged(ObservableInt IconFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached for slot 2, GlobalStore.globalConfig. A whole-object change sets bit 4 and a change
     * to field id 87 sets bit 16; both lie in mask 52, so either one recomputes just the search
     * hint.
     */
    private boolean onConfigChanged(GlobalConfigBean Config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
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
        synchronized (this) {
            // Snapshot and clear under the lock: changes that arrive while this pass runs set
            // fresh bits and get their own pass, instead of being wiped by a later reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String configSearchPlaceHolder1 = null;
        boolean iconFlagCount1 = false;
        // Variables are copied to locals once, so the whole pass works on one value even if a
        // setter runs meanwhile.
        FirstFragment fragment = this.fragment;
        Drawable ivMessageAndroidDrawableIconMessageWhiteIvMessageAndroidDrawableIconMessage = null;
        ObservableBoolean unread = this.unread;
        Drawable ivMessageCAndroidDrawableIconMessageUnreadIvMessageCAndroidDrawableIconMessage = null;
        FragFirstBinding.OnClickListenerImpl1 mOnClickListenerCFragment1FragmentMessageLayoutAndroidViewViewOnClickListener = null;
        FragFirstBinding.OnClickListenerImpl mFragmentFClickFragmentSearchTextAndroidViewViewOnClickListener = null;
        FragFirstBinding.OnClickListenerImpl2 mOnClickListenerCFragment3FragmentSearchLayoutAndroidViewViewOnClickListener = null;
        // Mask 40 is bit 8 (fragment) or bit 32 (full rebind).
        if ((40L & dirtyFlags) != 0L && fragment != null) {
            FragFirstBinding.OnClickListenerImpl mOnClickListener = this.mOnClickListener;
            if (mOnClickListener == null) {
                mOnClickListener = this.mOnClickListener = new FragFirstBinding.OnClickListenerImpl();
            }

            // setFragment() returns the listener itself for a non-null fragment, which the guard
            // above ensures.
            mFragmentFClickFragmentSearchTextAndroidViewViewOnClickListener = mOnClickListener.setFragment(fragment);
            FragFirstBinding.OnClickListenerImpl1 mOnClickListener1 = this.mOnClickListener1;
            if (mOnClickListener1 == null) {
                mOnClickListener1 = this.mOnClickListener1 = new FragFirstBinding.OnClickListenerImpl1();
            }

            mOnClickListenerCFragment1FragmentMessageLayoutAndroidViewViewOnClickListener = mOnClickListener1.setFragment(fragment);
            FragFirstBinding.OnClickListenerImpl2 mOnClickListener2 = this.mOnClickListener2;
            if (mOnClickListener2 == null) {
                mOnClickListener2 = this.mOnClickListener2 = new FragFirstBinding.OnClickListenerImpl2();
            }

            // This listener goes to searchLayout and calls onCountryClick(); the first one goes to
            // searchText and calls onSearchClick().
            mOnClickListenerCFragment3FragmentSearchLayoutAndroidViewViewOnClickListener = mOnClickListener2.setFragment(fragment);
        }

        boolean iconFlag = false;
        // Mask 35 is bits 1 (unread), 2 (message count) and 32 (full rebind), the inputs of the
        // message icon.
        if ((35L & dirtyFlags) != 0L) {
            ObservableInt count = GlobalStore.messageCount;
            int countCount0 = 0;
            // Registration is redone each time this block runs, so slot 1 follows whatever object
            // GlobalStore.messageCount holds at that moment; a null count reads as 0.
            this.updateRegistration(1, count);
            if (count != null) {
                countCount0 = count.get();
            }

            // Example: a count of 0 gives iconFlag true and marks bit 512, while a count of 3
            // gives false and marks bit 256.
            iconFlag = countCount0 == 0;
            if ((35L & dirtyFlags) != 0L) {
                if (iconFlag) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        }

        boolean configSearchPlaceHolder = false;
        if ((52L & dirtyFlags) != 0L) {
            GlobalConfigBean config = GlobalStore.globalConfig;
            // Same pattern as slot 1: the observer follows the current GlobalStore.globalConfig,
            // and a null config leaves the placeholder null.
            this.updateRegistration(2, config);
            if (config != null) {
                configSearchPlaceHolder1 = config.searchPlaceHolder;
            }

            // TextUtils.isEmpty() treats null and "" alike, so both lead to the string resource in
            // the hint step below.
            configSearchPlaceHolder = TextUtils.isEmpty(configSearchPlaceHolder1);
            if ((52L & dirtyFlags) != 0L) {
                if (configSearchPlaceHolder) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
        }

        // Bits 256 and 512 are set only in the icon block above, so this runs exactly when the
        // icon is being recomputed; the unread value then picks one of four drawables.
        if ((768L & dirtyFlags) != 0L) {
            if (unread != null) {
                // A null unread reads as false.
                iconFlagCount1 = unread.get();
            }

            if ((dirtyFlags & 256L) != 0L) {
                if (iconFlagCount1) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 512L) != 0L) {
                if (iconFlagCount1) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            // Count not zero (bit 256): the unread flag chooses icon_message_unread_white over
            // icon_message_unread.
            if ((dirtyFlags & 256L) != 0L) {
                if (iconFlagCount1) {
                    ivMessageCAndroidDrawableIconMessageUnreadIvMessageCAndroidDrawableIconMessage = getDrawableFromResource(this.ivMessage, R.drawable.icon_message_unread_white);
                } else {
                    ivMessageCAndroidDrawableIconMessageUnreadIvMessageCAndroidDrawableIconMessage = getDrawableFromResource(this.ivMessage, R.drawable.icon_message_unread);
                }
            }

            // Count zero (bit 512): the unread flag chooses icon_message_white over icon_message.
            // Example: count 0 with unread false loads icon_message.
            if ((dirtyFlags & 512L) != 0L) {
                if (iconFlagCount1) {
                    ivMessageAndroidDrawableIconMessageWhiteIvMessageAndroidDrawableIconMessage = getDrawableFromResource(this.ivMessage, R.drawable.icon_message_white);
                } else {
                    ivMessageAndroidDrawableIconMessageWhiteIvMessageAndroidDrawableIconMessage = getDrawableFromResource(this.ivMessage, R.drawable.icon_message);
                }
            }
        }

        String searchHint = null;
        if ((dirtyFlags & 52L) != 0L) {
            // Example: a missing config or an empty placeholder gives the what_are_you_k780
            // string, and a placeholder of "shoes" is shown as is.
            if (configSearchPlaceHolder) {
                searchHint = this.searchText.getResources().getString(R.string.what_are_you_k780);
            } else {
                searchHint = configSearchPlaceHolder1;
            }
        }

        Drawable ivMessageDrawable = null;
        if ((35L & dirtyFlags) != 0L) {
            // iconFlag is true only when the count is 0, so it selects the drawable loaded under
            // bit 512 and otherwise the one loaded under bit 256.
            if (iconFlag) {
                ivMessageDrawable = ivMessageAndroidDrawableIconMessageWhiteIvMessageAndroidDrawableIconMessage;
            } else {
                ivMessageDrawable = ivMessageCAndroidDrawableIconMessageUnreadIvMessageCAndroidDrawableIconMessage;
            }
        }

        // View writes come last, each under the same mask that computed its value, so a view whose
        // inputs did not change is left untouched.
        if ((40L & dirtyFlags) != 0L) {
            this.messageLayout.setOnClickListener(mOnClickListenerCFragment1FragmentMessageLayoutAndroidViewViewOnClickListener);
            this.searchLayout.setOnClickListener(mOnClickListenerCFragment3FragmentSearchLayoutAndroidViewViewOnClickListener);
            this.searchText.setOnClickListener(mFragmentFClickFragmentSearchTextAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 35L) != 0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMessage, ivMessageDrawable);
        }

        if ((dirtyFlags & 52L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, searchHint);
        }

    }

    @NonNull
    public static FragFirstBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // instead of being bound.
        if (!"layout/frag_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragFirstBinding(bindingComponent, view);
        }
    }

    static {
        // Views found by id: each R.id maps to its slot, 5 to 10, in the bindings array read by
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.fl_header, 6);
        sViewsWithIds.put(R.id.bg_view, 7);
        sViewsWithIds.put(R.id.cl_top_layout, 8);
        sViewsWithIds.put(R.id.iv_country, 9);
        sViewsWithIds.put(R.id.iv_crow, 10);
    }

    /**
     * Installed on searchText; forwards clicks to the fragment's onSearchClick().
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FirstFragment fragment;
        /**
         * Describes onClick() for the aspect; built once by the static block below and shared by
         * all instances.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

        static {
            initStaticPart();
        }

        public OnClickListenerImpl() {
        }

        /**
         * Returns null for a null fragment, so the caller can hand the result straight to
         * setOnClickListener() and clear the listener.
         */
        public FragFirstBinding.OnClickListenerImpl setFragment(FirstFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The join point is built before the fragment call and the aspect runs in finally, so
            // it sees the click even when onSearchClick() throws.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, arg0);

            try {
                this.fragment.onSearchClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }

        }

        private static void initStaticPart() {
            // Fills onClickStaticPart from a fixed method signature; the static initializer calls
            // it before any onClick() can run.
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragFirstBinding.java", FragFirstBinding.OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragFirstBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 351);
        }
    }

    /**
     * Installed on messageLayout; forwards clicks to onMessageClick() with the same aspect
     * wrapping as the first listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FirstFragment fragment;
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

        static {
            initStaticPart();
        }

        public OnClickListenerImpl1() {
        }

        /**
         * Same null contract as the first listener's setFragment().
         */
        public FragFirstBinding.OnClickListenerImpl1 setFragment(FirstFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, arg0);

            try {
                this.fragment.onMessageClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }

        }

        private static void initStaticPart() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragFirstBinding.java", FragFirstBinding.OnClickListenerImpl1.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragFirstBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 362);
        }
    }

    /**
     * Installed on searchLayout; forwards clicks to onCountryClick() with the same aspect
     * wrapping.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private FirstFragment fragment;
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

        static {
            initStaticPart();
        }

        public OnClickListenerImpl2() {
        }

        public FragFirstBinding.OnClickListenerImpl2 setFragment(FirstFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, arg0);

            try {
                this.fragment.onCountryClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }

        }

        private static void initStaticPart() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragFirstBinding.java", FragFirstBinding.OnClickListenerImpl2.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragFirstBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 373);
        }
    }
}
