/*
 * Drives a cart-style screen: a cart item count, a logged-in flag and three string observables set
 * the visibility and text of several views, and four click listeners forward to fragment handlers.
 * setFragment(), invalidateAll() and observable changes only set bits in dirtyFlags and request a
 * rebind. executeBindings() then copies and clears the bits under the lock and recomputes each
 * value group whose mask matches. It re-registers the observables it reads in slots 0 to 4 and
 * writes the results to the views. Bit 0x20 marks a new fragment and 0x40 a full rebind. The
 * logged-in flag is read from the static GlobalStore, not from the fragment.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.home.ThreeFragment;

public class ThreeFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Views in slots 11 to 16 are located by these ids. Slots 0 to 10 are filled from the layout's
     * binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.appbar, 11);
        viewsWithIds.put(R.id.toolbar, 12);
        viewsWithIds.put(R.id.iv1, 13);
        viewsWithIds.put(R.id.swipeRefreshLayout, 14);
        viewsWithIds.put(R.id.recyclerView, 15);
        viewsWithIds.put(R.id.tv_title, 16);
    }

    /**
     * All bits start set. invalidateAll() narrows them to 0x40, the full-rebind bit.
     */
    private long dirtyFlags = -1L;
    /**
     * Supplies the four click targets and four of the observables. Replacing it sets bit 0x20.
     */
    @Nullable
    private ThreeFragment fragment;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button checkoutButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    private final LinearLayout placeLayout;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final LinearLayout emptyLayout;
    @NonNull
    private final Button firstButton;
    @NonNull
    private final Button ruleButton;
    @NonNull
    private final TextView hintText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView deductionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvTitle;

    /**
     * Listener objects are created lazily in executeBindings() and reused. Later passes only replace the
     * fragment they point to.
     */
    private com.dalsalor.maxnina.databinding.ThreeFragmentBinding.ThreeFragmentOnClickListener layoutClickListener;

    /**
     * Calls onLoginClick and is attached to ruleButton.
     */
    private com.dalsalor.maxnina.databinding.ThreeFragmentBinding.ThreeFragmentOnClickListener1 button1ClickListener;

    /**
     * Calls onBackClick and is attached to firstButton.
     */
    private com.dalsalor.maxnina.databinding.ThreeFragmentBinding.ThreeFragmentOnClickListener2 button2ClickListener;

    /**
     * Calls onCheckoutClick and is attached to checkoutButton.
     */
    private com.dalsalor.maxnina.databinding.ThreeFragmentBinding.ThreeFragmentOnClickListener3 button3ClickListener;

    /**
     * Calls onCartClick and is attached to placeLayout. The four listener classes differ only in
     * the fragment method they call and the signature they record for the aspect.
     */
    public static class ThreeFragmentOnClickListener implements android.view.View.OnClickListener {
        /**
         * Static description of the onClick execution, built once per class in the static
         * initializer, so onClick() only adds the runtime objects.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        private com.dalsalor.maxnina.work.home.ThreeFragment fragment;

        static {
            createJoinPoint();
        }

        private static void createJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragThreeBinding.java", ThreeFragmentOnClickListener.class);
            // The signature strings and the trailing number are passed as given into the static
            // part, which goes to the aspect with every click.
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragThreeBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 459);
        }

        public ThreeFragmentOnClickListener setFragment(com.dalsalor.maxnina.work.home.ThreeFragment fragment) {
            this.fragment = fragment;
            // For a null fragment this returns null, so a view handed the result gets a null
            // listener and loses its click handler. Otherwise it returns this, which lets
            // executeBindings() create, update and use the cached listener in one expression.
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The runtime join point records this listener as both caller and target, with the
            // clicked view as its argument.
            org.aspectj.lang.JoinPoint __aj_joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, arg0);
            try {
                // Needs a non-null fragment. executeBindings() only calls setFragment() with a
                // non-null fragment, so any listener it attaches holds one.
                this.fragment.onCartClick(arg0);
            } finally {
                // Runs in finally, so the aspect is notified even when the fragment handler
                // throws, and the exception still propagates afterwards.
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(__aj_joinPoint);
            }
        }
    }

    /**
     * Same pattern as ThreeFragmentOnClickListener, recording its own signature and calling
     * onLoginClick.
     */
    public static class ThreeFragmentOnClickListener1 implements android.view.View.OnClickListener {
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        private com.dalsalor.maxnina.work.home.ThreeFragment fragment;

        static {
            createJoinPoint();
        }

        private static void createJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragThreeBinding.java", ThreeFragmentOnClickListener1.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragThreeBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 470);
        }

        public ThreeFragmentOnClickListener1 setFragment(com.dalsalor.maxnina.work.home.ThreeFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint __aj_joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, arg0);
            try {
                this.fragment.onLoginClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(__aj_joinPoint);
            }
        }
    }

    /**
     * Same pattern, recording its own signature and calling onBackClick.
     */
    public static class ThreeFragmentOnClickListener2 implements android.view.View.OnClickListener {
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        private com.dalsalor.maxnina.work.home.ThreeFragment fragment;

        static {
            createJoinPoint();
        }

        private static void createJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragThreeBinding.java", ThreeFragmentOnClickListener2.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragThreeBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 481);
        }

        public ThreeFragmentOnClickListener2 setFragment(com.dalsalor.maxnina.work.home.ThreeFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint __aj_joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, arg0);
            try {
                this.fragment.onBackClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(__aj_joinPoint);
            }
        }
    }

    /**
     * Same pattern, recording its own signature and calling onCheckoutClick.
     */
    public static class ThreeFragmentOnClickListener3 implements android.view.View.OnClickListener {
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        private com.dalsalor.maxnina.work.home.ThreeFragment fragment;

        static {
            createJoinPoint();
        }

        private static void createJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragThreeBinding.java", ThreeFragmentOnClickListener3.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragThreeBinding$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 492);
        }

        public ThreeFragmentOnClickListener3 setFragment(com.dalsalor.maxnina.work.home.ThreeFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint __aj_joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, arg0);
            try {
                this.fragment.onCheckoutClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(__aj_joinPoint);
            }
        }
    }

    public ThreeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable registration slots, 0 to 4, used by updateRegistration in
        // executeBindings().
        super(bindingComponent, root, 5);
        // 17 is the array length: slots 0 to 10 come from layout tags and slots 11 to 16 from
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.appbar = (AppBarLayout) bindings[11];
        this.rootLayout = (ConstraintLayout) bindings[7];
        // Views found through tags have their tags cleared once mapped. The views found by id
        // (appbar, toolbar, icon, swipeRefreshLayout, recyclerView, tvTitle) keep theirs.
        this.rootLayout.setTag(null);
        this.checkoutButton = (Button) bindings[10];
        this.checkoutButton.setTag(null);
        this.icon = (ImageView) bindings[13];
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.placeLayout = (LinearLayout) bindings[1];
        this.placeLayout.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.firstButton = (Button) bindings[4];
        this.firstButton.setTag(null);
        this.ruleButton = (Button) bindings[5];
        this.ruleButton.setTag(null);
        this.hintText = (TextView) bindings[6];
        this.hintText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[14];
        this.toolbar = (Toolbar) bindings[12];
        this.deductionText = (TextView) bindings[8];
        this.deductionText.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.tvTitle = (TextView) bindings[16];
        setRootTag(root);
        // Called after every view field is assigned, so the first pass has all of its targets.
        invalidateAll();
    }

    /**
     * 0x40 is the full-rebind bit. Every mask tested in executeBindings() includes it, so the next pass
     * refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted. It goes through setFragment(), so bit 0x20 is set too, and
        // any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((ThreeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers none of the fragment's observables itself. Bit 0x20 is part of masks 0x60, 0x62,
     * 0x64, 0x68 and 0x70, so the next pass re-reads all four fragment observables and rebuilds
     * the listeners. The logged-in group, tested with 0x41, is left alone.
     */
    public void setFragment(@Nullable ThreeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration() calls in executeBindings(): 0 is
        // GlobalStore.loggedInFlag, 1 fragment.cartItemCount, 2 fragment.reduceTotal, 3
        // fragment.total and 4 fragment.priceMessage.
        switch (localFieldId) {
            case 0:
                return onBoolChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onIntChanged((ObservableInt) object, fieldId);
            case 2:
                return onPlaceChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onDeductionChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots return false, so no rebind is scheduled.
        return false;
    }

    /**
     * Field id 0 means the value changed. Sets 0x1, which executeBindings() tests through mask 0x41.
     */
    private boolean onBoolChanged(ObservableBoolean loggedInFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which executeBindings() tests through mask 0x62 for the cart visibility and checkout text.
     */
    private boolean onIntChanged(ObservableInt cartItemCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which executeBindings() tests through mask 0x64 for the deduction text.
     */
    private boolean onPlaceChanged(ObservableField<java.lang.String> priceMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which executeBindings() tests through mask 0x68 for the title text.
     */
    private boolean onDeductionChanged(ObservableField<java.lang.String> reduceTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which executeBindings() tests through mask 0x70 for the price message and address.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> total, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The field is copied and zeroed under the lock, so bits set by a change during this
            // pass survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start as null, 0 or false. Each is written and read under the same mask, so a
        // skipped group leaves its views untouched rather than receiving these defaults. The four
        // listeners are the exception: a null fragment under 0x60 leaves them null, and those
        // nulls are applied.
        com.dalsalor.maxnina.databinding.ThreeFragmentBinding.ThreeFragmentOnClickListener layoutFragmentOnCartClickAndroidViewViewOnClickListener = null;
        int boolGetViewGoneViewVisible = 0;
        com.dalsalor.maxnina.databinding.ThreeFragmentBinding.ThreeFragmentOnClickListener1 fragmentOnLoginClickAndroidViewViewOnClickListener = null;
        int cartItemCountGet0ViewGoneViewVisible = 0;
        java.lang.String deductionTextAndroidStringDeductionK553DeductionMessageGet = null;
        com.dalsalor.maxnina.work.home.ThreeFragment fragment = this.fragment;
        java.lang.String checkoutButtonAndroidStringCheckoutPlaceK26CheckoutCountToStringCheckoutCountGet = null;
        com.dalsalor.maxnina.databinding.ThreeFragmentBinding.ThreeFragmentOnClickListener2 fragmentOnBackClickAndroidViewViewOnClickListener = null;
        int cartItemCountGetViewGoneViewVisible = 0;
        com.dalsalor.maxnina.databinding.ThreeFragmentBinding.ThreeFragmentOnClickListener3 fragmentOnCheckoutClickAndroidViewViewOnClickListener = null;
        java.lang.String deductionMessageGet = null;
        java.lang.String totalGet = null;
        android.databinding.ObservableInt cartItemCount = null;
        android.databinding.ObservableBoolean loggedInFlag = null;
        java.lang.String priceMessageGet = null;
        boolean deductionMessageEmpty = false;
        android.databinding.ObservableField<java.lang.String> priceMessage = null;
        boolean boolGet = false;
        boolean priceMessageEmpty = false;
        android.databinding.ObservableField<java.lang.String> reduceTotal = null;
        int deductionMessageEmptyViewGoneViewVisible = 0;
        int priceMessageEmptyViewGoneViewVisible = 0;
        android.databinding.ObservableField<java.lang.String> total = null;

        if ((dirtyFlags & 0x41L) != 0) {

                // The static field is read fresh and registered at slot 0 on each pass with 0x1 or
                // 0x40. Assigning a new object to GlobalStore.loggedInFlag sets no bit by itself,
                // so it is picked up only on such a pass.
                loggedInFlag = GlobalStore.loggedInFlag;
            updateRegistration(0, loggedInFlag);


            // A null flag reads as false, which makes ruleButton visible.
            if (loggedInFlag != null) {
                // read loggedInFlag.get()
                boolGet = loggedInFlag.get();
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (boolGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read loggedInFlag.get() ? View.GONE : View.VISIBLE
            boolGetViewGoneViewVisible = ((boolGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x7e is the union of every fragment-dependent mask below, so a pass caused only by the
        // logged-in flag (0x1) skips this whole block.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Listeners are rebuilt only for a new fragment or a full rebind, and each cached
            // instance is created on first use and then reused.
            if ((dirtyFlags & 0x60L) != 0 && fragment != null) {

                    // read fragment::onCartClick
                    layoutFragmentOnCartClickAndroidViewViewOnClickListener = ((layoutClickListener == null) ? (layoutClickListener = new ThreeFragmentOnClickListener()) : layoutClickListener).setFragment(fragment);

                    // read fragment::onLoginClick
                    fragmentOnLoginClickAndroidViewViewOnClickListener = ((button1ClickListener == null) ? (button1ClickListener = new ThreeFragmentOnClickListener1()) : button1ClickListener).setFragment(fragment);

                    // read fragment::onBackClick
                    fragmentOnBackClickAndroidViewViewOnClickListener = ((button2ClickListener == null) ? (button2ClickListener = new ThreeFragmentOnClickListener2()) : button2ClickListener).setFragment(fragment);

                    // read fragment::onCheckoutClick
                    fragmentOnCheckoutClickAndroidViewViewOnClickListener = ((button3ClickListener == null) ? (button3ClickListener = new ThreeFragmentOnClickListener3()) : button3ClickListener).setFragment(fragment);
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    // read fragment.cartItemCount
                    cartItemCount = ((fragment != null) ? fragment.cartItemCount : null);
                // Slot 1 follows fragment.cartItemCount. A null fragment or a null field leaves
                // the count at 0, and a null passed here releases the slot.
                updateRegistration(1, cartItemCount);


                // read cartItemCount.get()
                int cartItemCountGet0 = ((cartItemCount != null) ? cartItemCount.get() : 0);
                    // read cartItemCount.get() == 0
                    boolean cartItemCountZero = (cartItemCountGet0 == 0);
                // read String.valueOf(cartItemCountGet0)
                java.lang.String cartItemCountGetToString = java.lang.String.valueOf(cartItemCountGet0);
                // read cartItemCountGet0 > 0
                boolean hasCartItems = (cartItemCountGet0 > 0);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (cartItemCountZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (hasCartItems) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read cartItemCountGet0 == 0 ? View.VISIBLE : View.GONE
                    cartItemCountGet0ViewGoneViewVisible = ((cartItemCountZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/checkout_place_k26
                checkoutButtonAndroidStringCheckoutPlaceK26CheckoutCountToStringCheckoutCountGet = checkoutButton.getResources().getString(R.string.checkout_place_k26, cartItemCountGetToString);
                    // read cartItemCountGet0 > 0 ? View.VISIBLE : View.GONE
                    cartItemCountGetViewGoneViewVisible = ((hasCartItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The deduction text is formatted even when the value is null or empty, and
            // deductionText is hidden in that case instead.
            if ((dirtyFlags & 0x64L) != 0) {



                    // read fragment.reduceTotal
                    reduceTotal = ((fragment != null) ? fragment.reduceTotal : null);
                // Slot 2 follows fragment.reduceTotal. Without a fragment the value stays null and
                // deductionText ends up GONE.
                updateRegistration(2, reduceTotal);


                if (reduceTotal != null) {
                    // read fragment.reduceTotal.get()
                    deductionMessageGet = reduceTotal.get();
                }


                // read @string/deduction_k553
                deductionTextAndroidStringDeductionK553DeductionMessageGet = deductionText.getResources().getString(R.string.deduction_k553, deductionMessageGet);
                // read TextUtils.isEmpty(deductionMessageGet)
                deductionMessageEmpty = android.text.TextUtils.isEmpty(deductionMessageGet);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (deductionMessageEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read TextUtils.isEmpty(deductionMessageGet) ? View.GONE : View.VISIBLE
                    deductionMessageEmptyViewGoneViewVisible = ((deductionMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    // read fragment.total
                    total = ((fragment != null) ? fragment.total : null);
                // Slot 3 follows fragment.total. Its value goes to titleText unformatted, and it
                // is null when the fragment or the field is absent.
                updateRegistration(3, total);


                if (total != null) {
                    // read fragment.total.get()
                    totalGet = total.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    // read fragment.priceMessage
                    priceMessage = ((fragment != null) ? fragment.priceMessage : null);
                // Slot 4 follows fragment.priceMessage. A null or empty value hides placeLayout,
                // while addressText still receives that value.
                updateRegistration(4, priceMessage);


                if (priceMessage != null) {
                    // read fragment.priceMessage.get()
                    priceMessageGet = priceMessage.get();
                }


                // read TextUtils.isEmpty(fragment.priceMessage.get())
                priceMessageEmpty = android.text.TextUtils.isEmpty(priceMessageGet);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (priceMessageEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read TextUtils.isEmpty(fragment.priceMessage.get()) ? View.GONE : View.VISIBLE
                    priceMessageEmptyViewGoneViewVisible = ((priceMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: a count of 0 shows emptyLayout, hides rootLayout and hintText, and formats the
        // button text with "0". A count of 3 does the reverse and formats it with "3". A negative
        // count is neither zero nor positive, so all three views are GONE.
        if ((dirtyFlags & 0x62L) != 0) {

            this.rootLayout.setVisibility(cartItemCountGetViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.checkoutButton, checkoutButtonAndroidStringCheckoutPlaceK26CheckoutCountToStringCheckoutCountGet);
            this.hintText.setVisibility(cartItemCountGetViewGoneViewVisible);

            this.emptyLayout.setVisibility(cartItemCountGet0ViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Set only on passes with 0x1 or 0x40: logged in hides ruleButton, and logged out or a
            // null flag shows it.
            this.ruleButton.setVisibility(boolGetViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs for 0x20 or 0x40, and each view always gets the same listener class: checkout,
            // cart, back and login in this order.
            this.checkoutButton.setOnClickListener((android.view.View.OnClickListener) fragmentOnCheckoutClickAndroidViewViewOnClickListener);
            this.placeLayout.setOnClickListener((android.view.View.OnClickListener) layoutFragmentOnCartClickAndroidViewViewOnClickListener);
            this.firstButton.setOnClickListener((android.view.View.OnClickListener) fragmentOnBackClickAndroidViewViewOnClickListener);
            this.ruleButton.setOnClickListener((android.view.View.OnClickListener) fragmentOnLoginClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs for a change on the slot 3 observable, a new fragment or a full rebind.
            TextViewBindingAdapter.setText(this.titleText, totalGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The visibility set here is independent of the click listener set under 0x60, so
            // hiding placeLayout does not remove its listener.
            this.placeLayout.setVisibility(priceMessageEmptyViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.addressText, priceMessageGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Text and visibility are set together, so an empty value hides whatever the format
            // produced.
            TextViewBindingAdapter.setText(this.deductionText, deductionTextAndroidStringDeductionK553DeductionMessageGet);
            this.deductionText.setVisibility(deductionMessageEmptyViewGoneViewVisible);
        }
    }
    @NonNull
    public static ThreeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, otherwise bind() throws instead of building
        // a binding.
        if (!"layout/frag_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThreeFragmentBinding(bindingComponent, view);
    }
}
