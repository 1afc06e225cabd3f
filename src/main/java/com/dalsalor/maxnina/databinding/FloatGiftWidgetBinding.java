/*
 * Keeps a floating gift button and its close image in step with two inputs: a FreeGiftBanner set
 * through setGift or setVariable, and the shared observable GlobalStore.hasGiftOrder. Setters and
 * the observable callback only OR bits into mDirtyFlags and request a rebind, and executeBindings
 * later takes those bits and applies just the view updates they select. Bit 0x1 marks a change in
 * hasGiftOrder, 0x2 a new gift and 0x4 a full refresh, so mask 0x5 selects visibility work and
 * mask 0x6 listener work. The two nested listener classes hold the gift, forward clicks to it and
 * report each click to the analytics aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.home.freegift.FreeGiftBanner;
import com.dalsalor.maxnina.work.product.view.DragFloatingActionButton;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Binds the floating gift widget: the close image and the draggable button both take click
 * listeners from the gift, and the button is shown only while GlobalStore.hasGiftOrder is
 * true.
 */
public class FloatGiftWidgetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    null;
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final DragFloatingActionButton dragButton;
    // variables
    @Nullable
    private FreeGiftBanner mGift;
    /**
     * These listener objects are created on the first pass that has a non-null gift and then
     * reused; later passes only swap the gift they point at.
     */
    private OnClickListenerImpl mOnClickListenerImplGiftOpenFreeGiftListAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mOnClickListenerImpl1GiftHideCloseViewAndroidViewViewOnClickListener;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FloatGiftWidgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, used as slot 0 for GlobalStore.hasGiftOrder.
        super(bindingComponent, root, 1);
        // mapBindings collects the two tagged views of the layout; index 0 holds the drag button
        // and index 1 the close image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        // The layout tag is only needed to find the view during mapBindings, so it is cleared
        // afterwards.
        this.imageView.setTag(null);
        this.dragButton = (DragFloatingActionButton) bindings[0];
        this.dragButton.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings set listeners and
        // visibility even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so a full refresh redoes visibility and
                // both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including an unconsumed full-refresh bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The gift variable is keyed by BR.fragment; any other id is left unhandled and reported
        // with false.
        if (BR.fragment == variableId) {
            setGift((FreeGiftBanner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGift(@Nullable FreeGiftBanner Gift) {
        this.mGift = Gift;
        synchronized(this) {
            // Only the gift bit is set, so the next pass rebinds the click listeners but leaves
            // visibility alone, since 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the gift property before the rebind is scheduled.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, GlobalStore.hasGiftOrder; any other slot
            // id yields false and schedules no rebind.
            case 0 :
                return onBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChanged(ObservableBoolean GlobalStoreCartHasGiftOrder, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id sets bit 0x1;
        // returning true is what makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during the view
        // updates leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean GlobalStoreCartHasGiftOrder = null;
        boolean booleanGlobalStoreCartHasGiftOrderGetGlobalStoreCartHasGiftOrder = false;
        // The gift is read once into a local so the whole pass works with one value even if
        // setGift runs meanwhile.
        com.dalsalor.maxnina.work.home.freegift.FreeGiftBanner gift = mGift;
        android.view.View.OnClickListener giftOpenFreeGiftListAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener giftHideCloseViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read GlobalStore.hasGiftOrder
                GlobalStoreCartHasGiftOrder = GlobalStore.hasGiftOrder;

            // Re-registering on every pass moves the observer to whatever object
            // GlobalStore.hasGiftOrder holds now, and drops it if the field is null.
            updateRegistration(0, GlobalStoreCartHasGiftOrder);


            // With a null observable the flag stays false, so the button ends up GONE.
            if (GlobalStoreCartHasGiftOrder != null) {
                // read GlobalStore.hasGiftOrder.get()
                booleanGlobalStoreCartHasGiftOrderGetGlobalStoreCartHasGiftOrder = GlobalStoreCartHasGiftOrder.get();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(booleanGlobalStoreCartHasGiftOrderGetGlobalStoreCartHasGiftOrder) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // For a null gift both locals stay null and the views below receive null
                // listeners, which clears any earlier ones.
                if (gift != null) {
                    // read gift::openFreeGiftList
                    giftOpenFreeGiftListAndroidViewViewOnClickListener = (((mOnClickListenerImplGiftOpenFreeGiftListAndroidViewViewOnClickListener == null) ? (mOnClickListenerImplGiftOpenFreeGiftListAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerImplGiftOpenFreeGiftListAndroidViewViewOnClickListener).setValue(gift));
                    // read gift::hideCloseView
                    giftHideCloseViewAndroidViewViewOnClickListener = (((mOnClickListenerImpl1GiftHideCloseViewAndroidViewViewOnClickListener == null) ? (mOnClickListenerImpl1GiftHideCloseViewAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOnClickListenerImpl1GiftHideCloseViewAndroidViewViewOnClickListener).setValue(gift));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setGift(null) the pass has bit 0x2, 0x2 & 0x6 is nonzero, and both
            // views lose their click listeners.
            this.imageView.setOnClickListener(giftHideCloseViewAndroidViewViewOnClickListener);
            this.dragButton.setOnClickListener(giftOpenFreeGiftListAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: when hasGiftOrder turns true, bit 0x1 alone is set, 0x1 & 0x5 passes and
            // 0x1 & 0x6 does not, so only this visibility call runs and the button becomes
            // VISIBLE.
            this.dragButton.setVisibility((booleanGlobalStoreCartHasGiftOrderGetGlobalStoreCartHasGiftOrder)?android.view.View.VISIBLE:android.view.View.GONE);
        }
    }

    @NonNull
    public static FloatGiftWidgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged layout/float_gift_widget_0 is accepted; any other tag, including
        // null, throws before a binding is built.
        if (!"layout/float_gift_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FloatGiftWidgetBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the gift's openFreeGiftList; executeBindings installs it on the drag
     * button.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FreeGiftBanner value;

        /**
         * Static description of onClick, built once in the static initializer and shared by every
         * click join point of this class.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        static {
            initPointcut();
        }

        private static void initPointcut() {
            Factory factory1 = new Factory("FloatGiftWidgetBinding.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory1.makeSJP("method-execution", factory1.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FloatGiftWidgetBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 177);
        }

        /**
         * Returning null for a null gift lets the result go straight to setOnClickListener and
         * clear the listener.
         */
        public OnClickListenerImpl setValue(FreeGiftBanner value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The join point is made before the gift is called, and the finally block reports it
            // even if openFreeGiftList throws.
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl.ajc$tjp_0,  this, this, arg0);
            try {
                value.openFreeGiftList(arg0);
            } finally {
                // report the click to the analytics aspect
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to hideCloseView and is installed on the
     * close image.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FreeGiftBanner value;

        private static JoinPoint.StaticPart ajc$tjp_0;
        static {
            initPointcut();
        }

        private static void initPointcut() {
            Factory factory1 = new Factory("FloatGiftWidgetBinding.java", OnClickListenerImpl1.class);
            ajc$tjp_0 = factory1.makeSJP("method-execution", factory1.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FloatGiftWidgetBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 188);
        }

        /**
         * Same null rule as OnClickListenerImpl.setValue: a null gift yields a null listener.
         */
        public OnClickListenerImpl1 setValue(FreeGiftBanner value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings only hands this listener to a view after setValue with a non-null
            // gift.
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl1.ajc$tjp_0,  this, this, arg0);
            try {
                value.hideCloseView(arg0);
            } finally {
                // report the click to the analytics aspect
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
