/*
 * Binds the checkout coupon dialog layout to a CheckoutCouponDialog. The dialog's couponCode field
 * fills the input box in both directions, its hasCodeInput flag enables the confirm button, and
 * clicks on the close image and the confirm button go to the dialog's onCancelClick and
 * onConfirmClick. Setters and field observers only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and refreshes just the views
 * that depend on them. Bit 1 marks a couponCode change, bit 2 a hasCodeInput change, bit 4 a new
 * dialog and bit 8 a full refresh. Both click listener classes report each click to the analytics
 * aspect after the dialog's handler returns or throws.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.CheckoutCouponDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogCheckoutCouponBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Both listener objects are created on the first bind that has a dialog and are reused by
     * later binds; only their target dialog is replaced.
     */
    private OnClickListenerImpl clickListenerImpl;
    private OnClickListenerImpl1 clickListenerImpl1;
    @NonNull
    private final ImageView imageView;
    @NonNull
    public final TextInputEditText input;
    private InverseBindingListener inputCallback;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    private final Button confirmButton;
    /**
     * Set through setDialog or setVariable and may be null, in which case executeBindings clears
     * the input text, removes both click handlers and disables the confirm button.
     */
    @Nullable
    private CheckoutCouponDialog mdialog;
    /**
     * Holds the pending-change bits. It starts at -1, and the constructor's invalidateAll replaces
     * that with 8 before the first bind runs.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;

    public static class OnClickListenerImpl implements View.OnClickListener {
        // Join point reported to the click-tracking aspect
        private static JoinPoint.StaticPart onClickStaticPart;
        private CheckoutCouponDialog value;

        static {
            initStaticPart();
        }

        /**
         * Stores the target and returns this listener, or null when the target is null, so the
         * caller can pass the result straight to setOnClickListener and remove the handler instead
         * of installing one that would dereference null.
         */
        public OnClickListenerImpl setValue(CheckoutCouponDialog value) {
            this.value = value;

            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            // The join point is built before the handler runs, so the aspect in the finally block
            // receives the clicked view even if onConfirmClick throws.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                this.value.onConfirmClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        /**
         * Builds the static description of this class's onClick once, when the class loads; each
         * join point made in onClick reuses it.
         */
        private static void initStaticPart() {
            Factory factory = new Factory("DialogCheckoutCouponBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogCheckoutCouponBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 262);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        // Join point reported to the click-tracking aspect
        private static JoinPoint.StaticPart onClickStaticPart;
        private CheckoutCouponDialog value;

        static {
            initStaticPart();
        }

        /**
         * Follows the same contract as OnClickListenerImpl.setValue: a null target gives null, so
         * the close image loses its listener.
         */
        public OnClickListenerImpl1 setValue(CheckoutCouponDialog value) {
            this.value = value;

            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                // This listener is attached to the close image in executeBindings, so image taps
                // reach onCancelClick.
                this.value.onCancelClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static void initStaticPart() {
            Factory factory = new Factory("DialogCheckoutCouponBinding.java", OnClickListenerImpl1.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogCheckoutCouponBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 273);
        }
    }

    static {
        // Maps the layout ids of the appbar, the input layout and the recycler view to slots 4, 5
        // and 6 of the array that mapBindings returns. Slots 0 to 3 are found by their binding
        // tags instead.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.tv_input, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public DialogCheckoutCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 tells the base class that two fields are observed: slot 0 for couponCode and slot
        // 1 for hasCodeInput, matching the updateRegistration calls and the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Inverse listener for two-way binding: when the user edits the input, it copies the text
        // into mdialog.couponCode. If the dialog or its field is null, the edit is not stored
        // anywhere.
        this.inputCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean z = true;
                String inputNameInputTextString = TextViewBindingAdapter.getTextString(DialogCheckoutCouponBinding.this.input);
                CheckoutCouponDialog mdialog = DialogCheckoutCouponBinding.this.mdialog;
                if (mdialog == null) {
                    z = false;
                }
                if (z) {
                    ObservableField<String> observableField = mdialog.couponCode;
                    if (observableField == null) {
                        z = false;
                    }
                    if (z) {
                        // Setting the field notifies this binding through slot 0, which sets bit 1
                        // and writes the text back into the input. TextViewBindingAdapter.setText
                        // leaves the view alone when the text already matches, so the round trip
                        // stops there.
                        observableField.set(inputNameInputTextString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        // Seven views. Slots 0 to 3 are the root, the close image, the input and the confirm
        // button; they are located by their binding tags, which are then cleared with
        // setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[4];
        this.input = (TextInputEditText) bindings[2];
        this.input.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[5];
        setRootTag(root);
        // Schedules the first full bind with bit 8, which also installs the text watcher that
        // drives inputCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone selects every branch in
            // executeBindings: each mask tested there (15, 13, 12 and 14) contains 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the variable with id BR.fragment is accepted and cast to CheckoutCouponDialog; any
        // other id returns false and changes nothing.
        if (BR.fragment != variableId) {
            return false;
        }
        setDialog((CheckoutCouponDialog) variable);
        return true;
    }

    public void setDialog(@Nullable CheckoutCouponDialog Dialog) {
        this.mdialog = Dialog;
        synchronized (this) {
            // Bit 4 marks a new dialog. Since masks 13, 12 and 14 all contain 4, the next
            // executeBindings re-reads couponCode, rebuilds both listeners and reapplies the
            // enabled state.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for couponCode and 1 for
        // hasCodeInput. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onFieldChanged(
                        (ObservableField<String>) object,
                        fieldId
                );
            case 1:
                return onEnabledChanged(
                        (ObservableBoolean) object,
                        fieldId
                );
            default:
                return false;
        }
    }

    private boolean onFieldChanged(ObservableField<String> observableField, int fieldId) {
        // Only whole-object notifications count, and those are what ObservableField.set sends;
        // notifications with other property ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reruns only the text branch (mask 13), leaving the listeners and the button
            // alone.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onEnabledChanged(ObservableBoolean observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reaches only the enabled-state branch, since mask 14 is 8, 4 and 2 combined.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl Impl;
        OnClickListenerImpl1 Impl1;
        boolean enabledHasCodeInputGet;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String couponCodeInputTextString = null;
        CheckoutCouponDialog mdialog = this.mdialog;
        boolean enabledAndroidDatabindingInMaxNinaGeneratedCallbackOnClick = false;
        if ((15 & dirtyFlags) != 0) {
            String couponCodeInputTextString2;
            if ((13 & dirtyFlags) != 0) {
                ObservableField<String> couponCode;
                if (mdialog != null) {
                    couponCode = mdialog.couponCode;
                } else {
                    couponCode = null;
                }
                // Re-registers slot 0 against the current dialog's couponCode, so a replaced
                // dialog's field stops triggering rebinds, and a null value unregisters the slot.
                updateRegistration(0, couponCode);
                if (couponCode != null) {
                    couponCodeInputTextString2 = couponCode.get();
                } else {
                    couponCodeInputTextString2 = null;
                }
            } else {
                couponCodeInputTextString2 = null;
            }
            // Listeners are rebuilt only on bit 4 or 8. With no dialog both stay null, and the
            // later setOnClickListener(null) calls remove the click handlers.
            if ((12 & dirtyFlags) == 0 || mdialog == null) {
                Impl = null;
                Impl1 = null;
            } else {
                if (this.clickListenerImpl == null) {
                    Impl = new OnClickListenerImpl();
                    this.clickListenerImpl = Impl;
                } else {
                    Impl = this.clickListenerImpl;
                }
                Impl = Impl.setValue(mdialog);
                if (this.clickListenerImpl1 == null) {
                    Impl1 = new OnClickListenerImpl1();
                    this.clickListenerImpl1 = Impl1;
                } else {
                    Impl1 = this.clickListenerImpl1;
                }
                Impl1 = Impl1.setValue(mdialog);
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableBoolean hasCodeInput;
                if (mdialog != null) {
                    hasCodeInput = mdialog.hasCodeInput;
                } else {
                    hasCodeInput = null;
                }
                updateRegistration(1, hasCodeInput);
                if (hasCodeInput != null) {
                    // With no dialog or no hasCodeInput field the value keeps its default of
                    // false, so the button ends up disabled.
                    enabledAndroidDatabindingInMaxNinaGeneratedCallbackOnClick = hasCodeInput.get();
                }
            }
            couponCodeInputTextString = couponCodeInputTextString2;
            enabledHasCodeInputGet = enabledAndroidDatabindingInMaxNinaGeneratedCallbackOnClick;
        } else {
            enabledHasCodeInputGet = false;
            Impl1 = null;
            Impl = null;
        }
        // Example: after couponCode.set("A1") only bit 1 is set, so 13 & 1 is nonzero and the text
        // is rewritten, while 12 & 1 and 14 & 1 are zero, so the listeners and the button are
        // skipped.
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.input, couponCodeInputTextString);
        }
        // The text watcher is installed only on a full refresh (bit 8), not on every dialog
        // change. That is enough because inputCallback reads this.mdialog when it fires, so it
        // follows a replaced dialog without being reinstalled.
        if ((8 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(
                    this.input,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    this.inputCallback
            );
        }
        if ((12 & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(Impl1);
            this.confirmButton.setOnClickListener(Impl);
        }
        if ((14 & dirtyFlags) != 0) {
            this.confirmButton.setEnabled(enabledHasCodeInputGet);
        }
    }

    @NonNull
    public static DialogCheckoutCouponBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCheckoutCouponBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent
    ) {
        return (DialogCheckoutCouponBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_checkout_coupon,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    @NonNull
    public static DialogCheckoutCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's binding tag. Any other view, including one with no
        // tag, throws a RuntimeException that names the tag it found.
        if ("layout/dialog_checkout_coupon_0".equals(view.getTag())) {
            return new DialogCheckoutCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
