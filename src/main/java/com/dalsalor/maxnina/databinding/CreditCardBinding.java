/*
 * Binds the credit-card payment layout to the CreditCardUI held in creditCard. The constructor
 * looks up the layout's views once. Each rebind then attaches pay and price click listeners that
 * forward to that object, and shows or hides an end drawable on the price text according to its
 * observable payable flag. Setters and the observable callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object's lock and
 * updates only the views those bits cover. Each click is also reported to a click-tracking aspect
 * after the forwarded call returns or throws.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.ui.CreditCardUI;
import com.dalsalor.maxnina.work.pay.view.BankCardVerifyEditText;
import com.dalsalor.maxnina.work.pay.view.EditTextMonthYear;
import com.dalsalor.maxnina.work.pay.view.MyTextInputLayout;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreditCardBinding extends ViewDataBinding {

    /**
     * No included sub-layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array
     * built in the constructor; it is filled once in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created lazily in executeBindings and reused after that; each rebind only swaps the
     * CreditCardUI it forwards to.
     */
    private PaymentPriceClickListener priceClickListener;
    /**
     * Reused the same way as priceClickListener, for the pay button.
     */
    private PayClickListener payClickListener;
    public final BankCardVerifyEditText cardNumberEdit;
    public final MyTextInputLayout cardInputLayout;
    public final TextInputEditText cvvEdit;
    public final MyTextInputLayout cvvInputLayout;
    public final EditTextMonthYear monthYearEdit;
    public final MyTextInputLayout monthInputLayout;
    public final ImageView icon;
    public final LinearLayout priceLayout;
    public final Toolbar toolbar;
    public final TextView priceText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button payButton;
    /**
     * Set through setCreditCard or setVariable and may be null, in which case the next pass clears
     * both listeners and the price drawable.
     */
    private CreditCardUI creditCard;
    // 0x1: creditCard.payable changed, 0x2: creditCard set, 0x4: full rebind
    private long mDirtyFlags = -1;

    static {
        // Slots 4 to 11 hold views reached by id only; slots 0 to 3 go to the views with binding
        // expressions, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_input_card, 5);
        sViewsWithIds.put(R.id.et_card, 6);
        sViewsWithIds.put(R.id.iv1, 7);
        sViewsWithIds.put(R.id.tv_input_month, 8);
        sViewsWithIds.put(R.id.et_month, 9);
        sViewsWithIds.put(R.id.tv_input_cvv, 10);
        sViewsWithIds.put(R.id.et_cvv, 11);
    }

    public CreditCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding watches, matching the single local
        // id 0 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Builds a 12-slot array, indices 0 to 11, from the tag lookup and sViewsWithIds; the
        // casts below throw ClassCastException if the layout's view types differ.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardNumberEdit = (BankCardVerifyEditText) bindings[6];
        this.cardInputLayout = (MyTextInputLayout) bindings[5];
        cvvEdit = (TextInputEditText) bindings[11];
        cvvInputLayout = (MyTextInputLayout) bindings[10];
        monthYearEdit = (EditTextMonthYear) bindings[9];
        monthInputLayout = (MyTextInputLayout) bindings[8];
        icon = (ImageView) bindings[7];

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag on each view that receives bound values, so tags used only for
        // lookup do not stay on the views.
        this.rootLayout.setTag(null);
        this.payButton = (Button) bindings[3];
        this.payButton.setTag(null);
        priceLayout = (LinearLayout) bindings[1];
        priceLayout.setTag(null);
        toolbar = (Toolbar) bindings[4];
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        // Stores this binding as the root's tag so the library can find it again for the same
        // view.
        setRootTag(root);
        // Schedules the first full pass, which sets listeners and the drawable even before any
        // CreditCardUI is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x4 alone is enough because each update block in
            // executeBindings tests a mask that includes it (0x7 or 0x6).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or payable change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is handled, and its value must be a CreditCardUI or null or the cast
        // throws; any other id returns false.
        if (BR.fragment == variableId) {
            setCreditCard((CreditCardUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCreditCard(@Nullable CreditCardUI creditCard) {
        // Assigned before the flag is set, and executeBindings reads this field only after taking
        // the flags, so a pass sees the newest object.
        this.creditCard = creditCard;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of the binding itself that the fragment variable changed.
        notifyPropertyChanged(BR.fragment);
        // Schedules executeBindings; repeated calls before the pass runs lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only watched field, the payable ObservableBoolean registered in
        // executeBindings; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        // ObservableBoolean reports value changes with BR._all, so only that id marks payable
        // dirty; other ids are ignored and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step, so a change that arrives during this
        // pass sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable priceTextAndroidDrawableEnd = null;
        android.databinding.ObservableBoolean creditCardPayable = null;
        com.dalsalor.maxnina.work.pay.ui.CreditCardUI creditCard = this.creditCard;
        boolean creditCardPayableGet = false;
        CreditCardBinding.PayClickListener creditCardOnPayClickAndroidViewViewOnClickListener = null;
        CreditCardBinding.PaymentPriceClickListener creditCardOnPaymentPriceClickAndroidViewViewOnClickListener = null;

        // Example: a payable change alone gives dirtyFlags 0x1, which passes this 0x7 test but not
        // the 0x6 test, so only the drawable is refreshed and the listeners stay as they are.
        // setCreditCard gives 0x2, which refreshes both.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null creditCard both listener locals stay null, so the pay button and
                // price layout lose their listeners on this pass.
                if (creditCard != null) {
                    // read creditCard::onPayClick
                    if (payClickListener == null) {
                        payClickListener = new PayClickListener();
                    }
                    // Returns the same listener instance pointed at the new creditCard, so no
                    // listener object is created per pass.
                    creditCardOnPayClickAndroidViewViewOnClickListener = payClickListener.setCreditCard(creditCard);

                    // read creditCard::onPaymentPriceClick
                    if (priceClickListener == null) {
                        priceClickListener = new PaymentPriceClickListener();
                    }
                    creditCardOnPaymentPriceClickAndroidViewViewOnClickListener = priceClickListener.setCreditCard(creditCard);
                } // end null
            }
            // read creditCard.payable
            if (creditCard != null) {
                creditCardPayable = creditCard.payable;
            } // end null
            // Moves the observer to the current payable object at local id 0; when creditCard or
            // its payable is null the local is null and nothing is watched.
            updateRegistration(0, creditCardPayable);
            // read creditCard.payable.get()
            if (creditCardPayable != null) {
                // A null payable reads as false, the same as a flag that is off.
                creditCardPayableGet = creditCardPayable.get();
            } // end null
            if ((dirtyFlags & 0x7L) != 0) {
                if (creditCardPayableGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Payable true puts the grey next arrow at the end of priceText; false, including the
            // null-creditCard case, passes null, which removes it.
            priceTextAndroidDrawableEnd = (creditCardPayableGet) ?
                    getDrawableFromResource(priceText, R.drawable.vector_next_grey_ic) :
                    null;
        }
        // Listeners are rewritten only when creditCard changed or on a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            this.payButton.setOnClickListener(creditCardOnPayClickAndroidViewViewOnClickListener);
            this.priceLayout.setOnClickListener(creditCardOnPaymentPriceClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.priceText, priceTextAndroidDrawableEnd);
        }
    }

    /**
     * Accepts only a root whose tag marks the credit card layout; any other view, or a null tag,
     * throws RuntimeException.
     */
    @NonNull
    public static CreditCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/ui_credit_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditCardBinding(bindingComponent, view);
    }

    /**
     * Click target for the pay button; the binding keeps one instance and retargets it through
     * setCreditCard.
     */
    public static class PayClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private CreditCardUI payUi;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            // Built once per class from a fixed method signature and used as the template for
            // every click's join point.
            Factory factory = new Factory("UiCreditCardBinding.java", PayClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCreditCardBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 219);
        }

        public PayClickListener setCreditCard(CreditCardUI creditCard) {
            this.payUi = creditCard;
            // Returns null for a null creditCard, so the caller can pass the result straight to
            // setOnClickListener and clear the listener.
            return (creditCard == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // A new join point per click carries this listener and the clicked view to the aspect.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.payUi.onPayClick(arg0);
            } finally {
                // In finally, so the click is reported even when onPayClick throws; the exception
                // still propagates after the report.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as PayClickListener, forwarding clicks on priceLayout to onPaymentPriceClick.
     */
    public static class PaymentPriceClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private CreditCardUI priceUi;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("UiCreditCardBinding.java", PaymentPriceClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCreditCardBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 230);
        }

        public PaymentPriceClickListener setCreditCard(CreditCardUI creditCard) {
            this.priceUi = creditCard;
            return (creditCard == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.priceUi.onPaymentPriceClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
