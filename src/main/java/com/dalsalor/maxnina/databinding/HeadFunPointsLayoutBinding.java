/*
 * Binds a fun-points header layout to a FunPointsUI and a PointsRulesBean. Setters and
 * observable-field callbacks OR bits into dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, recomputes only the values whose bits are set, and pushes them
 * to the views. The FunPointsUI's points, pointsNextTime, checkedInToday and hasBoundPhone
 * observables are registered again on each relevant pass under local field ids 0 to 3, so their
 * changes come back through onFieldChange. Clicks go through seven cached listener objects that
 * call FunPointsUI handlers and then report the click to an AspectJ aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.SpecialTextViewBinder;
import com.dalsalor.maxnina.work.personal.points.FunPointsUI;
import com.dalsalor.maxnina.work.personal.points.domain.PointsRulesBean;
import com.dalsalor.maxnina.work.widget.SpecialTextView;
import com.dalsalor.maxnina.work.widget.recy.CanClickRecyclerView;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HeadFunPointsLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two views reached only by resource id sit at indices 15 and 16 of the bindings
        // array, after the tagged views at indices 0 to 14.
        sViewsWithIds.put(R.id.rl_day_count, 15);
        sViewsWithIds.put(R.id.nsl_container, 16);
    }

    /**
     * One listener of each kind is created lazily in executeBindings and then reused, being
     * pointed at the current FunPointsUI on each pass that touches the listeners.
     */
    private HowGetPointsClickListener howGetPointsListener;
    private GoConfirmNumClickListener goConfirmListener;
    private FunPointsRecordClickListener funPointsRecordListener;
    private WhatFunPointClickListener whatFunPointListener;

    @Nullable
    private FunPointsUI funPoints;

    @Nullable
    private PointsRulesBean pointsRules;
    private GoReviewClickListener goReviewListener;
    private GoShoppingClickListener goShoppingListener;
    private CheckInClickListener checkInListener;
    /**
     * Bits: 0x1 points, 0x2 pointsNextTime, 0x4 checkedInToday, 0x8 hasBoundPhone, 0x10 the
     * FunPointsUI variable, 0x20 the PointsRulesBean variable, 0x40 a full invalidate. The value
     * -1 is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView pointsConnectText;
    @NonNull
    private final TextView goReviewText;
    @NonNull
    private final TextView goShoppingText;
    @NonNull
    private final TextView whatFunPointText;
    @NonNull
    private final TextView bindMobileText;
    @NonNull
    public final HorizontalScrollView scrollContainer;
    @NonNull
    public final CanClickRecyclerView checkDayRecycler;
    @NonNull
    public final SpecialTextView funPointsText;
    @NonNull
    private final TextView goConfirmText;
    @NonNull
    public final TextView tvCheckIn;
    @NonNull
    public final TextView checkInHintText;
    @NonNull
    private final TextView checkInStatusText;
    @NonNull
    public final TextView howGetPointsTextA;
    @NonNull
    public final TextView howGetPointsTextB;
    @NonNull
    public final TextView funPointsRecordText;
    @NonNull
    public final TextView recordText;

    public HeadFunPointsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable local fields, the ids 0 to 3 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4);
        // 17 is the view count: 15 views found through binding tags plus the 2 listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Binding tags are cleared after lookup. The scroll container and the recycler, found by
        // id, are not touched.
        this.rootLayout.setTag(null);
        this.pointsConnectText = (TextView) bindings[10];
        this.pointsConnectText.setTag(null);
        this.goReviewText = (TextView) bindings[11];
        this.goReviewText.setTag(null);
        this.goShoppingText = (TextView) bindings[13];
        this.goShoppingText.setTag(null);
        this.whatFunPointText = (TextView) bindings[2];
        this.whatFunPointText.setTag(null);
        this.bindMobileText = (TextView) bindings[6];
        this.bindMobileText.setTag(null);
        this.goConfirmText = (TextView) bindings[7];
        this.goConfirmText.setTag(null);
        this.checkInStatusText = (TextView) bindings[8];
        this.checkInStatusText.setTag(null);
        this.scrollContainer = (HorizontalScrollView) bindings[16];
        this.checkDayRecycler = (CanClickRecyclerView) bindings[15];
        this.funPointsText = (SpecialTextView) bindings[1];
        this.funPointsText.setTag(null);
        this.tvCheckIn = (TextView) bindings[4];
        this.tvCheckIn.setTag(null);
        this.checkInHintText = (TextView) bindings[5];
        this.checkInHintText.setTag(null);
        this.howGetPointsTextA = (TextView) bindings[9];
        this.howGetPointsTextA.setTag(null);
        this.howGetPointsTextB = (TextView) bindings[12];
        this.howGetPointsTextB.setTag(null);
        this.funPointsRecordText = (TextView) bindings[14];
        this.funPointsRecordText.setTag(null);
        this.recordText = (TextView) bindings[3];
        this.recordText.setTag(null);
        setRootTag(root);
        // Sets 0x40, so the first executeBindings computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x40 is part of every mask that executeBindings
            // tests, so this one bit already forces a full pass.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by a setter, a field change or an invalidate is still waiting
            // for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.fragment carries the FunPointsUI and BR.countDown the PointsRulesBean. Any other id
        // returns false, so the caller learns the variable was not taken.
        if (BR.fragment == variableId) {
            setUi((FunPointsUI) variable);
        } else if (BR.countDown == variableId) {
            setBean((PointsRulesBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUi(@Nullable FunPointsUI funPoints) {
        // The field is stored before the bit is set, so a pass triggered by the bit reads the new
        // object. 0x10 is in every FunPointsUI mask, the listeners included.
        this.funPoints = funPoints;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setBean(@Nullable PointsRulesBean pointsRules) {
        // 0x20 only feeds the 0x60 branch, so a new rules bean refreshes just the connect text and
        // the bind-mobile text.
        this.pointsRules = pointsRules;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings: 0 points, 1
        // pointsNextTime, 2 checkedInToday, 3 hasBoundPhone.
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeHintField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeCheckedIn((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeBindMobile((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt count, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableInt.set sends) marks 0x1.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 is part of mask 0x56, so a new hint string reruns the checked-in branch that picks
     * between the today text and the tomorrow text.
     */
    private boolean onChangeHintField(ObservableField<String> hintField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 drives the check-in background, the clickability, the check-in listener and the hint
     * choice.
     */
    private boolean onChangeCheckedIn(ObservableBoolean checkedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 drives only the two visibility values.
     */
    private boolean onChangeBindMobile(ObservableBoolean bindMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives during binding sets its bit
            // again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableInt count = null;
        GoReviewClickListener goReviewClick = null;
        GoShoppingClickListener goShoppingClick = null;
        boolean checkedInValue = false;
        String countText = null;
        HowGetPointsClickListener howGetPointsClick = null;
        boolean checkInClickable = false;
        FunPointsUI funPoints = this.funPoints;
        int checkInStatusVisibility = 0;
        GoConfirmNumClickListener goConfirmNumClick = null;
        FunPointsRecordClickListener funPointsRecordClick = null;
        String pointsBindMobile = null;
        WhatFunPointClickListener whatFunPointClick = null;
        PointsRulesBean pointsRules = this.pointsRules;
        int goConfirmVisibility = 0;
        Drawable checkInBackground = null;
        CheckInClickListener checkInClick = null;

        // 0x5f covers every FunPointsUI-derived bit plus 0x40. A change to the PointsRulesBean
        // alone (0x20) skips this whole block.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (funPoints != null) {
                    count = funPoints.points;
                }
                // Registering null when funPoints is null unhooks the previous points object, so
                // it no longer triggers rebinds.
                updateRegistration(0, count);
                // A missing field shows 0. For example, points holding 120 gives the text "120".
                countText = "" + (count != null ? count.get() : 0);
            }
            // Listeners are made only for a non-null FunPointsUI. Otherwise the locals stay null
            // and the views' click listeners are cleared further down.
            if ((dirtyFlags & 0x50L) != 0 && funPoints != null) {
                // Each cached listener is pointed at the current FunPointsUI. setFunPoints returns
                // the listener itself because the argument is non-null here.
                goReviewClick = ((goReviewListener == null) ? (goReviewListener = new GoReviewClickListener()) : goReviewListener).setFunPoints(funPoints);
                goShoppingClick = ((goShoppingListener == null) ? (goShoppingListener = new GoShoppingClickListener()) : goShoppingListener).setFunPoints(funPoints);
                howGetPointsClick = ((howGetPointsListener == null) ? (howGetPointsListener = new HowGetPointsClickListener()) : howGetPointsListener).setFunPoints(funPoints);
                goConfirmNumClick = ((goConfirmListener == null) ? (goConfirmListener = new GoConfirmNumClickListener()) : goConfirmListener).setFunPoints(funPoints);
                funPointsRecordClick = ((funPointsRecordListener == null) ? (funPointsRecordListener = new FunPointsRecordClickListener()) : funPointsRecordListener).setFunPoints(funPoints);
                whatFunPointClick = ((whatFunPointListener == null) ? (whatFunPointListener = new WhatFunPointClickListener()) : whatFunPointListener).setFunPoints(funPoints);
            }
            // 0x56 includes the hint bit 0x2 because the hint text chosen later needs
            // checkedInValue.
            if ((dirtyFlags & 0x56L) != 0) {
                ObservableBoolean checkedIn = null;
                if (funPoints != null) {
                    checkedIn = funPoints.checkedInToday;
                }
                updateRegistration(2, checkedIn);

                // A null checkedInToday counts as not checked in.
                if (checkedIn != null) {
                    checkedInValue = checkedIn.get();
                }
                // 0x100 or 0x80 records in the local copy which branch was taken for the
                // background and the clickability.
                if ((dirtyFlags & 0x54L) != 0) {
                    if (checkedInValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0x4000 needs the "tomorrow" hint, 0x2000 the "today" hint
                if ((dirtyFlags & 0x56L) != 0) {
                    if (checkedInValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // Checked in gives checked_in_bg and a view that can't be clicked. Not checked in
                // gives check_in and a clickable view. The drawables are resolved through
                // tvCheckIn.
                if ((dirtyFlags & 0x54L) != 0) {
                    checkInBackground = checkedInValue
                            ? getDrawableFromResource(tvCheckIn, R.drawable.checked_in_bg)
                            : getDrawableFromResource(tvCheckIn, R.drawable.check_in);
                    checkInClickable = !checkedInValue;
                }
            }

            // The check-in listener is refreshed under the same 0x54 mask that sets its
            // clickability, so both are applied together.
            if ((dirtyFlags & 0x54L) != 0 && funPoints != null) {
                checkInClick = ((checkInListener == null) ? (checkInListener = new CheckInClickListener()) : checkInListener).setFunPoints(funPoints);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableBoolean bindMobile = null;
                if (funPoints != null) {
                    bindMobile = funPoints.hasBoundPhone;
                }
                // Local field 3, so later hasBoundPhone changes come back through
                // onChangeBindMobile.
                updateRegistration(3, bindMobile);

                boolean bindMobileValue = false;
                if (bindMobile != null) {
                    bindMobileValue = bindMobile.get();
                }
                if ((dirtyFlags & 0x58L) != 0) {
                    if (bindMobileValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x58L) != 0) {
                    if (bindMobileValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. With a bound phone the status text shows
                // and the confirm text hides. Otherwise, including when hasBoundPhone is null, it
                // is the reverse.
                checkInStatusVisibility = bindMobileValue ? 0 : 8;
                goConfirmVisibility = bindMobileValue ? 8 : 0;
            }
        }

        String pointsConnect = null;
        // 0x60 is the rules bit plus 0x40. With a null rules bean, both format arguments and the
        // bind-mobile text stay null.
        if ((dirtyFlags & 0x60L) != 0) {
            String pointsReview = null;
            String pointsReviewWithImage = null;
            if (pointsRules != null) {
                pointsReview = pointsRules.points_review;
                pointsReviewWithImage = pointsRules.points_review_with_image;
                pointsBindMobile = pointsRules.points_bind_mobile;
            }
            // The two rule strings are passed as format arguments to points_connect_k1002,
            // resolved through the view's resources.
            pointsConnect = pointsConnectText.getResources().getString(R.string.points_connect_k1002, pointsReview, pointsReviewWithImage);
        }

        String checkInTodayText = null;
        String checkInTomorrowText = null;
        // Runs only when the checked-in block above set one of the two hint bits, which happens
        // for any change within mask 0x56.
        if ((dirtyFlags & 0x6000L) != 0) {
            ObservableField<String> hintField = null;
            if (funPoints != null) {
                hintField = funPoints.pointsNextTime;
            }
            // Local field 1 is registered on each pass that reaches this block, the first pass
            // included, so later hint edits come back through onChangeHintField.
            updateRegistration(1, hintField);

            String hintValue = null;
            if (hintField != null) {
                hintValue = hintField.get();
            }
            // Only the text for the current state is built. For example, checkedInValue false sets
            // 0x2000 alone, so only check_in_today_k787 is formatted with hintValue.
            if ((dirtyFlags & 0x2000L) != 0) {
                checkInTodayText = checkInHintText.getResources().getString(R.string.check_in_today_k787, hintValue);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                checkInTomorrowText = checkInHintText.getResources().getString(R.string.check_in_tomorrow_k789, hintValue);
            }
        }

        String checkInHint = null;
        if ((dirtyFlags & 0x56L) != 0) {
            // Tomorrow text when already checked in, today text otherwise. The other local is null
            // on this pass.
            checkInHint = checkedInValue ? checkInTomorrowText : checkInTodayText;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(pointsConnectText, pointsConnect);
            TextViewBindingAdapter.setText(this.bindMobileText, pointsBindMobile);
        }
        // Several views share a listener: howGetPointsClick is on three views and
        // funPointsRecordClick is on two. When funPoints is null, the null locals detach all of
        // these clicks.
        if ((dirtyFlags & 0x50L) != 0) {
            this.goReviewText.setOnClickListener(goReviewClick);
            this.goShoppingText.setOnClickListener(goShoppingClick);
            this.whatFunPointText.setOnClickListener(whatFunPointClick);
            this.goConfirmText.setOnClickListener(goConfirmNumClick);
            this.funPointsText.setOnClickListener(funPointsRecordClick);
            this.howGetPointsTextA.setOnClickListener(howGetPointsClick);
            this.howGetPointsTextB.setOnClickListener(howGetPointsClick);
            this.funPointsRecordText.setOnClickListener(howGetPointsClick);
            this.recordText.setOnClickListener(funPointsRecordClick);
        }
        // Applied under the same 0x58 mask that computed the values, so stale zero defaults are
        // never pushed.
        if ((dirtyFlags & 0x58L) != 0) {
            this.goConfirmText.setVisibility(goConfirmVisibility);
            this.checkInStatusText.setVisibility(checkInStatusVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The label comes from resources and the count is passed separately to setupSpecialText.
            // The trailing null and zeros are passed as given.
            SpecialTextViewBinder.setupSpecialText(this.funPointsText, funPointsText.getResources().getString(R.string.fun_points_k788), countText,
                    (CharSequence) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // setOnClick also applies checkInClickable, so tvCheckIn stops taking clicks once
            // today's check-in is recorded.
            ViewBindingAdapter.setBackground(this.tvCheckIn, checkInBackground);
            ViewBindingAdapter.setOnClick(this.tvCheckIn, checkInClick, checkInClickable);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            TextViewBindingAdapter.setText(this.checkInHintText, checkInHint);
        }
    }

    @NonNull
    public static HeadFunPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeadFunPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates head_fun_points_layout and returns its binding, typed as this
        // class.
        return DataBindingUtil.inflate(inflater, R.layout.head_fun_points_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeadFunPointsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout assigns. Any other view throws a RuntimeException
        // naming the tag it found.
        if (!"layout/head_fun_points_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadFunPointsLayoutBinding(bindingComponent, view);
    }

    /**
     * Sends a click to FunPointsUI.onTvWhatFunPointClick. As in every listener below, setFunPoints
     * returns null for a null argument, so the result can go straight to setOnClickListener.
     */
    public static class WhatFunPointClickListener implements View.OnClickListener {

        private FunPointsUI funPoints;

        public WhatFunPointClickListener setFunPoints(FunPointsUI value) {
            this.funPoints = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The join point is built before the handler runs, so the finally block can report the
            // click to ViewOnClickListenerAspectj even if the handler throws.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            try {
                this.funPoints.onTvWhatFunPointClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart joinPointStaticPart = null;

        static {
            // The static join-point part is built once per class and shared by every click.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory(
                    "HeadFunPointsLayoutBinding.java", WhatFunPointClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding$OnClickListenerImpl6",
                    "android.view.View", "arg0", "", "void"), 540);
        }

    }

    /**
     * Sends a click to onTvFunPointsRecordClick, with the same join-point reporting as
     * WhatFunPointClickListener.
     */
    public static class FunPointsRecordClickListener implements View.OnClickListener {

        private FunPointsUI funPoints;

        public FunPointsRecordClickListener setFunPoints(FunPointsUI value) {
            this.funPoints = value;
            return (value == null) ? null : this;

        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            try {
                this.funPoints.onTvFunPointsRecordClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart joinPointStaticPart = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory(
                    "HeadFunPointsLayoutBinding.java", FunPointsRecordClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding$OnClickListenerImpl5",
                    "android.view.View", "arg0", "", "void"), 529);
        }

    }

    /**
     * Sends a click to onGoConfirmNumClick. It is attached to goConfirmText, which is only visible
     * while no phone is bound.
     */
    public static class GoConfirmNumClickListener implements View.OnClickListener {

        private FunPointsUI funPoints;

        public GoConfirmNumClickListener setFunPoints(FunPointsUI value) {
            this.funPoints = value;
            return (value == null) ? null : this;

        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            try {
                this.funPoints.onGoConfirmNumClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart joinPointStaticPart = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory(
                    "HeadFunPointsLayoutBinding.java", GoConfirmNumClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding$OnClickListenerImpl4",
                    "android.view.View", "arg0", "", "void"), 518);
        }

    }

    /**
     * Sends a click to onHowGetPointsClick. The same instance serves three views.
     */
    public static class HowGetPointsClickListener implements View.OnClickListener {

        private FunPointsUI funPoints;

        public HowGetPointsClickListener setFunPoints(FunPointsUI value) {
            this.funPoints = value;
            return (value == null) ? null : this;

        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            try {
                this.funPoints.onHowGetPointsClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart joinPointStaticPart = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory(
                    "HeadFunPointsLayoutBinding.java", HowGetPointsClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding$OnClickListenerImpl3",
                    "android.view.View", "arg0", "", "void"), 507);
        }

    }

    /**
     * Sends a click to onTvCheckInClick. tvCheckIn is made not clickable while checkedInToday is
     * true.
     */
    public static class CheckInClickListener implements View.OnClickListener {

        private FunPointsUI funPoints;

        public CheckInClickListener setFunPoints(FunPointsUI value) {
            this.funPoints = value;
            return (value == null) ? null : this;

        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            try {
                this.funPoints.onTvCheckInClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart joinPointStaticPart = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory(
                    "HeadFunPointsLayoutBinding.java", CheckInClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding$OnClickListenerImpl2",
                    "android.view.View", "arg0", "", "void"), 496);
        }

    }

    /**
     * Sends a click to onGoShopping, with the same join-point reporting as the other listeners.
     */
    public static class GoShoppingClickListener implements View.OnClickListener {

        private FunPointsUI funPoints;

        public GoShoppingClickListener setFunPoints(FunPointsUI value) {
            this.funPoints = value;
            return (value == null) ? null : this;

        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            try {
                this.funPoints.onGoShopping(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart joinPointStaticPart = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory(
                    "HeadFunPointsLayoutBinding.java", GoShoppingClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding$OnClickListenerImpl1",
                    "android.view.View", "arg0", "", "void"), 485);
        }

    }

    /**
     * Sends a click to onGoReviewClick. Its static part is built in the class initializer, like
     * every listener here.
     */
    public static class GoReviewClickListener implements View.OnClickListener {

        private FunPointsUI funPoints;

        public GoReviewClickListener setFunPoints(FunPointsUI value) {
            this.funPoints = value;
            return (value == null) ? null : this;

        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            try {
                this.funPoints.onGoReviewClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart joinPointStaticPart = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory(
                    "HeadFunPointsLayoutBinding.java", GoReviewClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 474);
        }

    }
}
