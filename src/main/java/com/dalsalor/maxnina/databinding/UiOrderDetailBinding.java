/*
 * Binds the order detail layout to an OrderDetailPresenter, showing the grand total, a countdown
 * section and two action buttons, with a CountDownTextBinding nested inside the hide-status
 * layout. setOrder marks bit 16 and invalidateAll sets bit 32. The presenter's button1Text,
 * button2Text, grandTotal and countDownVisible are registered as local observables 0 to 3, and
 * their changes set bits 1, 2, 4 and 8. executeBindings snapshots and clears these bits, re-reads
 * only the observables whose bits (or bits 16 and 32) are set, derives visibilities, applies them
 * to the views and finally runs the included countdown binding. Clicks go through two cached
 * listener objects that call the presenter and then report the click to an AspectJ aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.order.OrderDetailPresenter;
import com.dalsalor.maxnina.work.widget.ll.LLHideStatusLinearLayout;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("unchecked")
public class UiOrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LLHideStatusLinearLayout hideStatusLayout;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private OrderDetailPresenter order;
    /**
     * Cached across rebinds and re-pointed with setValue; its clicks call onSecondaryButtonClick
     * on the presenter.
     */
    private OnClickListenerImpl titleListener;
    /**
     * Cached the same way; its clicks call onPrimaryButtonClick on the presenter.
     */
    private OnClickListenerImpl1 subtitleListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout priceLayout;
    /**
     * Binding for the included countdown layout, placed in slot 8 by the includes table.
     */
    @Nullable
    private final CountDownTextBinding includedCountDown;
    @NonNull
    private final LinearLayout timeLayout;
    @NonNull
    private final TextView countText;
    @NonNull
    private final LinearLayout buttonLayout;
    @NonNull
    private final Button leftButton;
    @NonNull
    private final Button rightButton;
    /**
     * All bits are set until the constructor's invalidateAll leaves only bit 32.
     */
    private long mDirtyFlags = -1L;

    public UiOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four local observable slots, one for each observable read from the presenter.
        super(bindingComponent, root, 4);
        // Twelve slots: the root at 0, tagged views at 1 to 7, the include at 8 and the three
        // registered ids at 9 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLayout = (LinearLayout) bindings[1];
        this.priceLayout.setTag(null);
        this.includedCountDown = (CountDownTextBinding) bindings[8];
        // Registering the included binding as contained ties it to this binding; invalidateAll and
        // hasPendingBindings below also pass through to it.
        setContainedBinding(this.includedCountDown);
        this.timeLayout = (LinearLayout) bindings[3];
        this.timeLayout.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[5];
        this.buttonLayout.setTag(null);
        this.leftButton = (Button) bindings[6];
        this.leftButton.setTag(null);
        this.rightButton = (Button) bindings[7];
        this.rightButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.hideStatusLayout = (LLHideStatusLinearLayout) bindings[2];
        this.hideStatusLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[10];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new IncludedLayouts(12);
        // The include sits inside the view at slot 2 (hideStatusLayout), and its binding goes to
        // slot 8.
        includes.setIncludes(2, new String[]{"include_count_down_text"}, new int[]{8}, new int[]{R.layout.include_count_down_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        // The nested binding is invalidated too, so a full refresh also redraws the countdown
        // text.
        this.includedCountDown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here.
        if (this.includedCountDown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @NonNull
    public static UiOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/ui_order_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new UiOrderDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The presenter arrives under the BR.fragment id.
        if (BR.fragment == variableId) {
            this.setOrder((OrderDetailPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setOrder(@Nullable OrderDetailPresenter order) {
        this.order = order;
        synchronized (this) {
            // Bit 16 recomputes every derived value on the next rebind, because the masks 48, 49,
            // 50, 51, 52 and 56 all include it.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.fragment);
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 match the updateRegistration calls in executeBindings: 0 button1Text, 1
        // button2Text, 2 grandTotal, 3 countDownVisible.
        switch (localFieldId) {
            case 0:
                return this.onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return this.onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return this.onPriceChanged((ObservableField<String>) object, fieldId);
            case 3:
                return this.onVisibleChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications count; any other fieldId returns false and triggers
            // no rebind.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 2 falls in masks 50 and 51, so both the right button and the shared
                    // button bar update.
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onPriceChanged(ObservableField<String> price, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 4 lies only in the outer mask 63 and in mask 52, so only the price
                    // layout and total text update.
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean visible, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 8 is in mask 56, so only the countdown sections' visibility updates.
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int leftButtonVisibility = 0;
        int timeLayoutVisibility = 0;
        int priceLayoutVisibility = 0;
        boolean leftButtonTitleEmpty = false;
        String rightButtonTitleGetValue = null;
        OnClickListenerImpl1 subtitleListenerValue = null;
        ObservableField<String> title = null;
        int rightButtonVisibility = 0;
        boolean rightButtonTitleEmpty = false;
        ObservableField<String> price = null;
        OrderDetailPresenter order;
        OnClickListenerImpl titleListenerValue;
        boolean visibleGetValue;
        String leftButtonTitleGetValue;
        ObservableField<String> subtitle;
        String priceGetValue;
        CountDownBean countDownBean;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshotting and clearing under the lock lets changes that arrive during the rebind
            // set fresh bits for the next pass.
            this.mDirtyFlags = 0L;
        }
        order = this.order;
        titleListenerValue = null;
        visibleGetValue = false;
        leftButtonTitleGetValue = null;
        subtitle = null;
        priceGetValue = null;
        countDownBean = null;
        // Mask 63 covers bits 1 to 32: any observable change, a new presenter or a full refresh.
        if ((dirtyFlags & 63L) != 0) {
            // Listeners and the countdown bean depend only on the presenter itself, so they
            // refresh on bit 16 or 32; with a null presenter they stay null, which clears both
            // click listeners.
            if ((dirtyFlags & 48L) != 0 && order != null) {
                countDownBean = order.countDown;
                if (this.titleListener == null) {
                    this.titleListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null presenter, otherwise the same cached listener.
                titleListenerValue = this.titleListener.setValue(order);
                if (this.subtitleListener == null) {
                    this.subtitleListener = new OnClickListenerImpl1();
                }
                subtitleListenerValue = this.subtitleListener.setValue(order);
            }
            if ((dirtyFlags & 49L) != 0) {
                // Re-registering on every pass moves observation to the current presenter's field,
                // or to null when there is no presenter.
                title = (order != null) ? order.button1Text : null;
                this.updateRegistration(0, title);
                if (title != null) {
                    leftButtonTitleGetValue = title.get();
                }
                leftButtonTitleEmpty = TextUtils.isEmpty((CharSequence) leftButtonTitleGetValue);
                if ((dirtyFlags & 49L) != 0) {
                    if (leftButtonTitleEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // An empty or null label makes the left button INVISIBLE (4), keeping its space; a
                // label makes it VISIBLE (0).
                leftButtonVisibility = (leftButtonTitleEmpty ? 4 : 0);
            }
            // Mask 51 also includes bit 1, because the button bar depends on both labels, so a
            // left-label change recomputes the right label too.
            if ((dirtyFlags & 51L) != 0) {
                subtitle = (order != null) ? order.button2Text : null;
                this.updateRegistration(1, subtitle);
                if (subtitle != null) {
                    rightButtonTitleGetValue = subtitle.get();
                }
                rightButtonTitleEmpty = TextUtils.isEmpty((CharSequence) rightButtonTitleGetValue);
                if ((dirtyFlags & 51L) != 0) {
                    if (rightButtonTitleEmpty) {
                        // Bit 0x80 marks an empty right label; the block after this one tests it
                        // to fetch the left label.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 50L) != 0) {
                    if (rightButtonTitleEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                rightButtonVisibility = (rightButtonTitleEmpty ? 4 : 0);
            }
            if ((dirtyFlags & 52L) != 0) {
                price = (order != null) ? order.grandTotal : null;
                this.updateRegistration(2, price);
                if (price != null) {
                    priceGetValue = price.get();
                }
                boolean priceEmpty = TextUtils.isEmpty((CharSequence) priceGetValue);
                if ((dirtyFlags & 52L) != 0) {
                    if (priceEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // An empty total hides the price layout as INVISIBLE (4).
                priceLayoutVisibility = (priceEmpty ? 4 : 0);
            }
            if ((dirtyFlags & 56L) != 0) {
                ObservableBoolean visible = ((order != null) ? order.countDownVisible : null);
                this.updateRegistration(3, visible);
                if (visible != null) {
                    visibleGetValue = visible.get();
                }
                if ((dirtyFlags & 56L) != 0) {
                    if (visibleGetValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The countdown areas are GONE (8) when the flag is false or the observable is
                // missing, and VISIBLE (0) when it is true.
                timeLayoutVisibility = (visibleGetValue ? 0 : 8);
            }
        }
        // Reads the left label whenever the right one is empty, which covers a pass where only bit
        // 2 was set and the mask-49 block did not run. Example: flags 2 with button2Text "" set
        // 0x80, so button1Text is read here; if it is also empty, the bar below becomes GONE.
        if ((dirtyFlags & 128L) != 0) {
            title = ((order != null) ? order.button1Text : null);
            this.updateRegistration(0, title);
            if (title != null) {
                leftButtonTitleGetValue = title.get();
            }
            leftButtonTitleEmpty = TextUtils.isEmpty((CharSequence) leftButtonTitleGetValue);
            if ((dirtyFlags & 49L) != 0) {
                if (leftButtonTitleEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        int buttonLayoutVisibility = 0;
        if ((dirtyFlags & 51L) != 0) {
            // the button bar is hidden only when both button texts are empty
            if (!rightButtonTitleEmpty) {
                // A non-empty right label keeps the bar shown whatever the left label is.
                leftButtonTitleEmpty = false;
            }
            if ((dirtyFlags & 51L) != 0) {
                if (leftButtonTitleEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Example: left "" and right "" give 8 (GONE); left "" and right "Pay" give 0.
            buttonLayoutVisibility = (leftButtonTitleEmpty ? 8 : 0);
        }
        if ((dirtyFlags & 52L) != 0) {
            this.priceLayout.setVisibility(priceLayoutVisibility);
            // The total's text goes into countText, which sits inside the price layout.
            TextViewBindingAdapter.setText(this.countText, priceGetValue);
        }
        if ((dirtyFlags & 48L) != 0) {
            // The left button runs the presenter's primary action and the right button its
            // secondary one.
            this.includedCountDown.setCountDown(countDownBean);
            this.leftButton.setOnClickListener(subtitleListenerValue);
            this.rightButton.setOnClickListener(titleListenerValue);
        }
        if ((dirtyFlags & 56L) != 0) {
            this.timeLayout.setVisibility(timeLayoutVisibility);
            // Both the time layout and the layout holding the countdown include follow
            // countDownVisible.
            this.hideStatusLayout.setVisibility(timeLayoutVisibility);
        }
        if ((dirtyFlags & 51L) != 0) {
            this.buttonLayout.setVisibility(buttonLayoutVisibility);
        }
        if ((dirtyFlags & 49L) != 0) {
            TextViewBindingAdapter.setText(this.leftButton, leftButtonTitleGetValue);
            this.leftButton.setVisibility(leftButtonVisibility);
        }
        if ((dirtyFlags & 50L) != 0) {
            TextViewBindingAdapter.setText(this.rightButton, rightButtonTitleGetValue);
            this.rightButton.setVisibility(rightButtonVisibility);
        }
        // Runs the nested countdown binding's pending work in the same pass, after setCountDown
        // above has marked it.
        executeBindingsOn(this.includedCountDown);
    }

    /**
     * Click listener used for the left button; it holds the presenter given by setValue and
     * forwards clicks to onPrimaryButtonClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private static JoinPoint.StaticPart ajcClosure01 = null;

        private OrderDetailPresenter order;

        static {
            ajc$preClinit();
        }

        /**
         * Builds, once per class load, the static join-point description of onClick that every
         * click reuses.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("UiOrderDetailBinding.java", OnClickListenerImpl1.class);
            ajcClosure01 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiOrderDetailBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 462);
        }

        public OnClickListenerImpl1 setValue(OrderDetailPresenter order) {
            this.order = order;
            return (order == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The finally block lets the aspect record the click even if the presenter throws.
            JoinPoint ajc$tjp_0 = Factory.makeJP(ajcClosure01, this, this, arg0);
            try {
                this.order.onPrimaryButtonClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(ajc$tjp_0);
            }
        }

    }

    /**
     * Same shape as OnClickListenerImpl1, but used for the right button and forwarding to
     * onSecondaryButtonClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private static JoinPoint.StaticPart ajcClosure01 = null;

        private OrderDetailPresenter order;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("UiOrderDetailBinding.java", OnClickListenerImpl.class);
            ajcClosure01 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiOrderDetailBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 451);
        }

        public OnClickListenerImpl setValue(OrderDetailPresenter order) {
            this.order = order;
            // Returning null for a null presenter lets setOnClickListener clear the view's
            // listener.
            return (order == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint ajc$tjp_0 = Factory.makeJP(ajcClosure01, this, this, arg0);
            try {
                this.order.onSecondaryButtonClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(ajc$tjp_0);
            }
        }

    }

}
