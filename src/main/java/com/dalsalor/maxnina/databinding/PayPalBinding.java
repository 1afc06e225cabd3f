/*
 * Binds a payment screen layout to a PayPalUI. The UI's observable payFinished flag chooses
 * whether the web view or the success panel is shown, and the UI supplies the handlers for the
 * order-list and shopping buttons. setPayPal and changes to payFinished set bits in mDirtyFlags
 * and request a rebind; executeBindings then reads and clears those bits under the object lock and
 * updates only the views whose bits are set. Bit 1 tracks payFinished, bit 2 the PayPalUI and bit
 * 8 a full invalidation, so mask 11 covers all three while mask 10 leaves out payFinished. Both
 * click listeners report each click to an analytics aspect after the handler runs.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.domain.PaySuccessEventBean;
import com.dalsalor.maxnina.work.pay.ui.PayPalUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayPalBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @Nullable
    private PayPalUI payPal;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final LinearLayout successLayout;
    @Nullable
    private PaySuccessEventBean paySuccessEvent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView usPriceText;
    @NonNull
    private final LinearLayout actionsLayout;
    @NonNull
    private final Button orderListButton;
    @NonNull
    public final WebView webView;
    @NonNull
    private final Button shoppingButton;
    private long mDirtyFlags = -1L;
    /**
     * Created on the first binding pass that has a non-null UI, then reused; only its UI reference
     * changes.
     */
    private ShoppingClickListener shoppingListener;
    private OrderListClickListener orderListListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fl_container, 6);
        sViewsWithIds.put(R.id.iv_next, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_us_price, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.iv1, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.tv2, 13);
    }

    public PayPalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable field slot, which payFinished takes under local id 0.
        super(bindingComponent, root, 1);
        // Fourteen slots: indexes 5 to 13 come from the id map, and 0 to 4 are the views located
        // by their binding tags, whose tags are cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[6];
        this.iv1 = (ImageView) bindings[11];
        this.ivNext = (ImageView) bindings[7];
        this.actionsLayout = (LinearLayout) bindings[0];
        this.actionsLayout.setTag(null);
        this.successLayout = (LinearLayout) bindings[2];
        this.successLayout.setTag(null);
        this.orderListButton = (Button) bindings[3];
        this.orderListButton.setTag(null);
        this.shoppingButton = (Button) bindings[4];
        this.shoppingButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.toolbar = (Toolbar) bindings[5];
        this.textView1 = (TextView) bindings[12];
        this.textView2 = (TextView) bindings[13];
        this.priceText = (TextView) bindings[8];
        this.usPriceText = (TextView) bindings[9];
        this.webView = (WebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 stands for a full refresh. It falls inside both mask 11 and mask 10, so every
            // view update in executeBindings runs.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.fragment carries the PayPalUI and BR.countDown the success event. A value of the
        // wrong type fails the cast with ClassCastException, and any other id returns false so the
        // caller knows the value was not taken.
        if (BR.fragment == variableId) {
            setPayPal((PayPalUI) variable);
        } else if (BR.countDown == variableId) {
            setPaySuccessEvent((PaySuccessEventBean) variable);
        } else {
            variableSet = false;

        }
        return variableSet;
    }

    public void setPayPal(@Nullable PayPalUI payPal) {
        this.payPal = payPal;
        synchronized (this) {
            // Bit 2 makes the next pass re-read payFinished from the new UI and rebuild both
            // button listeners.
            this.mDirtyFlags |= 2L;
        }
        // Notifies observers of this binding that the fragment property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setPaySuccessEvent(@Nullable PaySuccessEventBean bean) {
        this.paySuccessEvent = bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the payFinished field registered in executeBindings, the only observed
        // slot.
        switch (localFieldId) {
            case 0:
                return onChangeUiEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUiEnabled(ObservableBoolean uiEnabled, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so only whole-value changes mark bit 1;
        // other field ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Returning true tells the base class the binding is dirty, so it schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during this pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean payFinished = false;
        int countSuccessLayoutVISIBLE = 0;
        int countWebViewVISIBLE = 0;
        PayPalUI ui = this.payPal;
        ShoppingClickListener shoppingClickAndroidViewViewOnClickListener1 = null;
        OrderListClickListener orderListClickAndroidViewViewOnClickListener = null;
        ObservableBoolean uiEnabled = null;
        if ((dirtyFlags & 11L) != 0) {
            if (ui != null) {
                uiEnabled = ui.payFinished;
            }
            // Registers payFinished as local field 0 so later set calls reach onFieldChange. A
            // null UI passes null, which drops any earlier registration.
            updateRegistration(0, uiEnabled);
            if (uiEnabled != null) {
                payFinished = uiEnabled.get();
            }
            if ((dirtyFlags & 11L) != 0) {
                if (payFinished) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }
            // View.GONE is 8 and View.VISIBLE is 0. With payFinished true,
            // countSuccessLayoutVISIBLE becomes 8 and countWebViewVISIBLE becomes 0; with
            // payFinished false, or with no UI, it is the reverse.
            countSuccessLayoutVISIBLE = payFinished ? 8 : 0;
            countWebViewVISIBLE = payFinished ? 0 : 8;
        }
        // Listeners are touched only when the UI or a full refresh is dirty. With a null UI, both
        // locals stay null.
        if (((dirtyFlags & 10L) != 0) && (ui != null)) {
            if (this.shoppingListener == null) {
                this.shoppingListener = new ShoppingClickListener();
            }
            // For a non-null UI, setUi returns the listener itself, so the same instance goes to
            // the button on every pass.
            shoppingClickAndroidViewViewOnClickListener1 = this.shoppingListener.setUi(ui);
            if (this.orderListListener == null) {
                this.orderListListener = new OrderListClickListener();
            }
            orderListClickAndroidViewViewOnClickListener = this.orderListListener.setUi(ui);
        }
        if ((dirtyFlags & 11L) != 0) {
            // Traced through: payFinished true gives the success layout 0, so it is visible, and
            // the web view 8, so it is gone. payFinished false shows the web view and hides the
            // success layout.
            this.successLayout.setVisibility(countWebViewVISIBLE);
            this.webView.setVisibility(countSuccessLayoutVISIBLE);
        }
        if ((dirtyFlags & 10L) != 0) {
            // Passing null here, as happens when the UI is null, removes any click handler the
            // buttons had.
            this.orderListButton.setOnClickListener(orderListClickAndroidViewViewOnClickListener);
            this.shoppingButton.setOnClickListener(shoppingClickAndroidViewViewOnClickListener1);
        }
    }

    @NonNull
    public static PayPalBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged with this layout's key is bound; anything else throws, with the tag
        // in the message.
        if ("layout/ui_pay_pal_0".equals(view.getTag())) {
            return new PayPalBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OrderListClickListener implements View.OnClickListener {
        private PayPalUI ui;

        /**
         * Returns null when given null, which lets the caller clear the button's listener in one
         * step.
         */
        public OrderListClickListener setUi(PayPalUI value) {
            this.ui = value;
            return this.ui == null ? null : this;
        }

        /**
         * Static join point that describes onClick. It is built once when the class loads and
         * reused for every click.
         */
        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiPayPalBinding.java", OrderListClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiPayPalBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 256);
        }

        @Override
        public void onClick(View arg0) {
            // Each click gets a fresh join point that carries this listener and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(OrderListClickListener.joinPoint, this, this, arg0);
            try {
                this.ui.goOrderListClick(arg0);
            } finally {
                // The aspect is told of the click in finally, so it runs even if goOrderListClick
                // throws. executeBindings only installs this listener when the UI is non-null.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Follows the same pattern as OrderListClickListener but forwards clicks to goShoppingClick.
     */
    public static class ShoppingClickListener implements View.OnClickListener {
        private PayPalUI ui;

        public ShoppingClickListener setUi(PayPalUI value) {
            this.ui = value;
            return this.ui == null ? null : this;
        }

        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiPayPalBinding.java", ShoppingClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiPayPalBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 245);
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(ShoppingClickListener.joinPoint, this, this, arg0);
            try {
                this.ui.goShoppingClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
