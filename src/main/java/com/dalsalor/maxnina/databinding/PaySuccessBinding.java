/*
 * Binds a payment-success screen to a PaySuccessUI and wires its shopping and order-details
 * buttons to handlers on that UI. setPaySuccessUI sets bit 1 and invalidateAll sets bit 2 in
 * mDirtyFlags, and each requests a rebind. When executeBindings sees either bit (mask 3), it gives
 * both buttons listeners bound to the current UI. The listeners are nested classes that forward
 * each click to the UI and then report it to an analytics aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.ui.success.PaySuccessUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PaySuccessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout actionsLayout;
    @Nullable
    private PaySuccessUI paySuccessUI;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    private final Button shoppingButton;
    @NonNull
    private final Button ordersDetailButton;
    private long mDirtyFlags = -1L;
    /**
     * Created on the first pass that has a non-null UI and reused afterwards; only its UI
     * reference is replaced.
     */
    private OrdersDetailClickListener ordersDetailListener;
    private ShoppingClickListener shoppingListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tv2, 5);
    }

    public PaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means this layout observes no fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Six slots: 3 to 5 come from the id map, and 0 to 2 are the root and the two buttons
        // found by their binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionsLayout = (LinearLayout) bindings[0];
        this.actionsLayout.setTag(null);
        this.shoppingButton = (Button) bindings[1];
        this.shoppingButton.setTag(null);
        this.ordersDetailButton = (Button) bindings[2];
        this.ordersDetailButton.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.textView1 = (TextView) bindings[4];
        this.textView2 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh and falls inside mask 3, so the listeners are rebound on
            // the next pass.
            this.mDirtyFlags = 2L;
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
        // Only BR.fragment is accepted there, and a value that is not a PaySuccessUI fails the
        // cast.
        if (BR.fragment != variableId) {
            return false;
        }
        setPaySuccessUI((PaySuccessUI) variable);
        return true;
    }

    public void setPaySuccessUI(@Nullable PaySuccessUI paySuccessUI) {
        this.paySuccessUI = paySuccessUI;
        synchronized (this) {
            // Bit 1 marks the UI as changed, so the next pass rebuilds both listeners.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // new bits and gets its own rebind.
            this.mDirtyFlags = 0L;
        }
        PaySuccessUI ui = this.paySuccessUI;
        ShoppingClickListener shoppingClickAndroidViewViewOnClickListener1 = null;
        OrdersDetailClickListener ordersDetailsClickAndroidViewViewOnClickListener = null;
        // Example: after setPaySuccessUI(ui) the flags are 1, and 1 & 3 is nonzero, so both
        // listeners are pointed at ui. After setPaySuccessUI(null), the locals stay null.
        if (((dirtyFlags & 3L) != 0) && (ui != null)) {
            if (this.ordersDetailListener == null) {
                this.ordersDetailListener = new OrdersDetailClickListener();
            }
            ordersDetailsClickAndroidViewViewOnClickListener = this.ordersDetailListener.setUi(ui);
            if (this.shoppingListener == null) {
                this.shoppingListener = new ShoppingClickListener();
            }
            shoppingClickAndroidViewViewOnClickListener1 = this.shoppingListener.setUi(ui);
        }
        if ((dirtyFlags & 3L) != 0) {
            // Null listeners, which come from a null UI, remove the buttons' click handlers.
            this.shoppingButton.setOnClickListener(shoppingClickAndroidViewViewOnClickListener1);
            this.ordersDetailButton.setOnClickListener(ordersDetailsClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static PaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view carrying this layout's tag is bound; any other tag throws.
        if ("layout/ui_pay_success_0".equals(view.getTag())) {
            return new PaySuccessBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OrdersDetailClickListener implements View.OnClickListener {
        private PaySuccessUI ui;

        /**
         * Null in gives null out, so the caller can pass the result straight to
         * setOnClickListener.
         */
        public OrdersDetailClickListener setUi(PaySuccessUI value) {
            this.ui = value;
            return this.ui == null ? null : this;
        }

        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        /**
         * Runs once per class load to build the static join point that every onClick reuses.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("UiPaySuccessBinding.java", OrdersDetailClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiPaySuccessBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 150);
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(OrdersDetailClickListener.joinPoint, this, this, arg0);
            // The analytics aspect runs in finally, after the handler, whether or not
            // goOrdersDetailClick throws.
            try {
                this.ui.goOrdersDetailClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Mirrors OrdersDetailClickListener but forwards clicks to goShoppingClick.
     */
    public static class ShoppingClickListener implements View.OnClickListener {
        private PaySuccessUI ui;

        public ShoppingClickListener setUi(PaySuccessUI value) {
            this.ui = value;
            return this.ui == null ? null : this;
        }

        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiPaySuccessBinding.java", ShoppingClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiPaySuccessBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 161);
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
