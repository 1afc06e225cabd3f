/*
 * Keeps the SMS code screen's views in step with a CodSmsUI and feeds what the user types back
 * into it. Setting the UI object, or a change in one of its four observables, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose mask they hit. The two edit boxes push their text into the UI's
 * code and phoneInput through InverseBindingListeners. Clicks reach the UI through three reusable
 * listener objects, plus one generated callback that ends in _internalCallbackOnClick.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.ui.CodSmsUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Binding for the layout tagged "layout/ui_cod_sms_0". It keeps views in step with a CodSmsUI and
 * writes text typed into the two edit boxes back into it. The single-method interface routes the
 * agreement click to _internalCallbackOnClick(int, View).
 */
public class CodSmsBinding2 extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry no binding expressions and are found by id. Each number is the view's slot
     * in the array from mapBindings, after slot 0 (the root) and slots 1 to 6, which hold the
     * tagged, bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.tv_cod_title, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.tv_tel_prefix, 12);
        sViewsWithIds.put(R.id.tv_payment, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_terms, 15);
    }

    // views
    @NonNull
    public final Button sendSmsButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText codEditText;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bound only to the generated click callback, which ends in _internalCallbackOnClick.
     */
    @NonNull
    private final TextView agreementText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView whatCodImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView paymentText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView telPrefixText;
    @NonNull
    public final TextView termsText;
    // variables
    @Nullable
    private CodSmsUI codSmsUI;
    // listeners
    private OnSubmitVerifyClickListener submitVerifyListener;
    /**
     * The three click listener objects are created on first use in executeBindings and then kept.
     * A new CodSmsUI is handed to them through setUi instead of building new listeners.
     */
    private OnSendSmsClickListener sendSmsListener;
    /**
     * Built once in the constructor with callback id 1. A click calls back into this binding, so
     * the listener holds no CodSmsUI of its own and stays valid when the UI object changes.
     */
    @Nullable
    private final android.view.View.OnClickListener agreementClickListener;
    private OnWhatCodClickListener whatCodListener;
    /**
     * Runs after each edit of codEditText and copies its text into codSmsUI.code. If the UI object
     * or that field is null, the typed text is dropped. Setting the field raises a change that
     * marks bit 0x1, so the next pass refreshes the views driven by the code, including the submit
     * button.
     */
    private InverseBindingListener codTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codEditText);
            // localize variables for thread safety
            // codSmsUI
            CodSmsUI codSmsUI = CodSmsBinding2.this.codSmsUI;
            // codSmsUI != null
            boolean codSmsUIJavaLangObjectNull = false;
            // codSmsUI.code
            ObservableField<String> codSmsUICode = null;
            // codSmsUI.code != null
            boolean codSmsUICodeJavaLangObjectNull = false;

            codSmsUIJavaLangObjectNull = (codSmsUI) != (null);
            if (codSmsUIJavaLangObjectNull) {
                codSmsUICode = codSmsUI.code;

                codSmsUICodeJavaLangObjectNull = (codSmsUICode) != (null);
                if (codSmsUICodeJavaLangObjectNull) {
                    codSmsUICode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the code listener, but writes phoneEditText's text into codSmsUI.phoneInput, which
     * marks bit 0x4 for the next pass.
     */
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // codSmsUI
            CodSmsUI codSmsUI = CodSmsBinding2.this.codSmsUI;
            // codSmsUI != null
            boolean codSmsUIJavaLangObjectNull = false;
            // codSmsUI.phoneInput
            ObservableField<String> codSmsUIPhoneInput = null;
            // codSmsUI.phoneInput != null
            boolean codSmsUIPhoneInputJavaLangObjectNull = false;

            codSmsUIJavaLangObjectNull = (codSmsUI) != (null);
            if (codSmsUIJavaLangObjectNull) {
                codSmsUIPhoneInput = codSmsUI.phoneInput;

                codSmsUIPhoneInputJavaLangObjectNull = (codSmsUIPhoneInput) != (null);
                if (codSmsUIPhoneInputJavaLangObjectNull) {
                    codSmsUIPhoneInput.set(callbackArg_0);
                }
            }
        }
    };
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    /**
     * Passes 4 to the superclass as the number of observable slots, matching the indices 0 to 3
     * used by updateRegistration and onFieldChange. mapBindings fills 16 slots. Only the bound
     * views have their string tags cleared, and invalidateAll at the end schedules the first full
     * pass.
     */
    public CodSmsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.sendSmsButton = (Button) bindings[3];
        this.sendSmsButton.setTag(null);
        this.submitButton = (Button) bindings[6];
        this.submitButton.setTag(null);
        this.codEditText = (EditText) bindings[4];
        this.codEditText.setTag(null);
        this.phoneEditText = (EditText) bindings[2];
        this.phoneEditText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementText = (TextView) bindings[5];
        this.agreementText.setTag(null);
        this.scrollView = (ScrollView) bindings[8];
        this.toolbar = (Toolbar) bindings[7];
        this.whatCodImage = (ImageView) bindings[1];
        this.whatCodImage.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.contentText = (TextView) bindings[11];
        this.paymentText = (TextView) bindings[13];
        this.priceText = (TextView) bindings[14];
        this.telPrefixText = (TextView) bindings[12];
        this.termsText = (TextView) bindings[15];
        setRootTag(root);
        // listeners
        agreementClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20 alone. Every mask tested in executeBindings includes
     * 0x20, so one pass refreshes every view. This bit is also the only one that attaches the text
     * watchers and the agreement listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only BR.fragment is accepted, and its value must be a CodSmsUI or null, or the cast throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setCodSmsUI((CodSmsUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new object before marking bit 0x10, so the pass started by requestRebind reads
     * it. Every mask in executeBindings includes 0x10, so all four observables are re-registered
     * and all bound views refresh. Null is allowed: the views then get null text, a disabled send
     * and submit button, and no click listeners on the buttons and image.
     */
    public void setCodSmsUI(@Nullable CodSmsUI CodSmsUI) {
        this.codSmsUI = CodSmsUI;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 code, 1 sendEnabled, 2 phoneInput, 3
     * sendButtonText. Returning true makes the base class schedule a rebind; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSendEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePhone((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeButtonText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to whole-value changes (BR._all), which is what ObservableField.set sends. Any
     * other property id returns false and leaves the flags alone.
     */
    private boolean onChangeCode(ObservableField<String> codSmsUICode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives only the enabled state of sendSmsButton.
     */
    private boolean onChangeSendEnabled(ObservableBoolean codSmsUISendEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives only the text of phoneEditText.
     */
    private boolean onChangePhone(ObservableField<String> codSmsUIPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives only the label of sendSmsButton.
     */
    private boolean onChangeButtonText(ObservableField<String> codSmsUISendButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the pending bits in one locked step. A change that arrives while views are
     * being written sets fresh bits and gets its own pass instead of being lost. All values are
     * read first and the views are written afterwards, each block guarded by the mask of bits that
     * affect it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // codSmsUI
        CodSmsUI codSmsUI = this.codSmsUI;
        // codSmsUI.sendEnabled
        ObservableBoolean codSmsUISendEnabled = null;
        // codSmsUI.sendEnabled.get()
        boolean codSmsUISendEnabledGet = false;
        OnSubmitVerifyClickListener codSmsUISubmitVerifyCode = null;
        OnSendSmsClickListener codSmsUISendSmsToPhone = null;
        // Click listener for whatCodImage; stays null when no CodSmsUI is set.
        OnWhatCodClickListener codSmsUIIKSWhatNoCodDialogAndroidViewViewOnClickListenerAndroidWidgetImageViewKSCodSWhatNoCodAndroidDatabindingOnClickAndroidWidgetImageViewKSCodSWhatNoCodAndroidViewViewOnClickListener = null;
        // codSmsUI.sendButtonText
        ObservableField<String> codSmsUISendButtonText = null;
        // codSmsUI.code
        ObservableField<String> codSmsUICode = null;
        // Background chosen for submitButton from the trimmed code length.
        Drawable codSmsUICodeLengthGt2SsSE1GreenSolidSubmitButtonGetDrawableRSDrawableSeBt1GreenSolidJavaLangObjectKSCodSmsUICodeLengthGt2SsSE1GreenSolidBoolean = null;
        // codSmsUI.phoneInput
        ObservableField<String> codSmsUIPhoneInput = null;
        // trimmed length of codSmsUI.code > 2
        boolean codeLengthGt2 = false;
        // These start as null or false, and those defaults are what the views receive when the UI
        // object or one of its fields is missing.
        String codSmsUICodeGet = null;
        String buttonTextGet = null;
        String codSmsUIPhoneInputGet = null;

        // 0x3f covers bits 0x1 through 0x20; with none of them set, nothing below is read or
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners depend only on the UI object (0x10) or a full pass (0x20). When codSmsUI
            // is null this block is skipped and the locals stay null, so the later
            // setOnClickListener calls remove the three listeners.
            if ((dirtyFlags & 0x30L) != 0 && codSmsUI != null) {
                if (submitVerifyListener == null) {
                    submitVerifyListener = new OnSubmitVerifyClickListener();
                }
                // setUi returns the listener itself for a non-null UI and null otherwise; the same
                // holds for the two calls below.
                codSmsUISubmitVerifyCode = submitVerifyListener.setUi(codSmsUI);

                if (sendSmsListener == null) {
                    sendSmsListener = new OnSendSmsClickListener();
                }
                codSmsUISendSmsToPhone = sendSmsListener.setUi(codSmsUI);

                if (whatCodListener == null) {
                    whatCodListener = new OnWhatCodClickListener();
                }
                codSmsUIIKSWhatNoCodDialogAndroidViewViewOnClickListenerAndroidWidgetImageViewKSCodSWhatNoCodAndroidDatabindingOnClickAndroidWidgetImageViewKSCodSWhatNoCodAndroidViewViewOnClickListener = whatCodListener.setUi(codSmsUI);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (codSmsUI != null) {
                    // read codSmsUI.code
                    codSmsUICode = codSmsUI.code;
                }
                // Runs even when codSmsUICode is null, which drops the observer on the previous
                // object's field, so slot 0 always follows the current UI object.
                updateRegistration(0, codSmsUICode);
                if (codSmsUICode != null) {
                    codSmsUICodeGet = codSmsUICode.get();
                }

                // Counts characters after trimming whitespace at both ends and needs more than 2.
                // For example, "abc" gives 3 and enables submit, while " ab " gives 2 and keeps it
                // disabled; a null code counts as too short.
                codeLengthGt2 = codSmsUICodeGet != null && TextUtils.getTrimmedLength(codSmsUICodeGet) > 2;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (codeLengthGt2) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // The se_bt1_green_solid drawable goes with an acceptable code and
                // sp_green_disabled_bg otherwise, both resolved through submitButton.
                codSmsUICodeLengthGt2SsSE1GreenSolidSubmitButtonGetDrawableRSDrawableSeBt1GreenSolidJavaLangObjectKSCodSmsUICodeLengthGt2SsSE1GreenSolidBoolean = (codeLengthGt2) ? getDrawableFromResource(submitButton, R.drawable.se_bt1_green_solid) : getDrawableFromResource(submitButton, R.drawable.sp_green_disabled_bg);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (codSmsUI != null) {
                    // read codSmsUI.sendEnabled
                    codSmsUISendEnabled = codSmsUI.sendEnabled;
                }
                // Slot 1. If sendEnabled is missing, the value stays false and the send button
                // ends up disabled.
                updateRegistration(1, codSmsUISendEnabled);
                if (codSmsUISendEnabled != null) {
                    codSmsUISendEnabledGet = codSmsUISendEnabled.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (codSmsUI != null) {
                    // read codSmsUI.phoneInput
                    codSmsUIPhoneInput = codSmsUI.phoneInput;
                }
                updateRegistration(2, codSmsUIPhoneInput);
                if (codSmsUIPhoneInput != null) {
                    codSmsUIPhoneInputGet = codSmsUIPhoneInput.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (codSmsUI != null) {
                    // read codSmsUI.sendButtonText
                    codSmsUISendButtonText = codSmsUI.sendButtonText;
                }
                updateRegistration(3, codSmsUISendButtonText);
                if (codSmsUISendButtonText != null) {
                    buttonTextGet = codSmsUISendButtonText.get();
                }
            }
        }
        // Views are written only after all reads; each write uses the same mask as the read that
        // produced its value.
        if ((dirtyFlags & 0x32L) != 0) {
            this.sendSmsButton.setEnabled(codSmsUISendEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.sendSmsButton.setOnClickListener(codSmsUISendSmsToPhone);
            this.submitButton.setOnClickListener(codSmsUISubmitVerifyCode);
            this.whatCodImage.setOnClickListener(codSmsUIIKSWhatNoCodDialogAndroidViewViewOnClickListenerAndroidWidgetImageViewKSCodSWhatNoCodAndroidDatabindingOnClickAndroidWidgetImageViewKSCodSWhatNoCodAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.sendSmsButton, buttonTextGet);
        }
        // Background, enabled state and code box text all follow bits 0x1, 0x10 and 0x20, so they
        // always change together.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, codSmsUICodeLengthGt2SsSE1GreenSolidSubmitButtonGetDrawableRSDrawableSeBt1GreenSolidJavaLangObjectKSCodSmsUICodeLengthGt2SsSE1GreenSolidBoolean);
            this.submitButton.setEnabled(codeLengthGt2);
            TextViewBindingAdapter.setText(this.codEditText, codSmsUICodeGet);
        }
        // Attached only on a full pass, not per UI change, because the watchers look up codSmsUI
        // each time text changes instead of holding it.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            this.agreementText.setOnClickListener(agreementClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, codSmsUIPhoneInputGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0){
        // localize variables for thread safety
        // codSmsUI
        CodSmsUI codSmsUI = this.codSmsUI;
        // codSmsUI != null
        boolean codSmsUIJavaLangObjectNull = false;

        // Only the agreement text uses this callback (id 1), so sourceId is not checked. With no
        // UI object the click does nothing; otherwise showNoCodeDialog is called with false.
        codSmsUIJavaLangObjectNull = (codSmsUI) != (null);
        if (codSmsUIJavaLangObjectNull) {
            codSmsUI.showNoCodeDialog(false);
        }
    }
    /**
     * Accepts only a root whose string tag equals the layout's tag, and otherwise throws a
     * RuntimeException naming the tag it found. The constructor clears that tag on the root, so a
     * second bind on the same view throws.
     */
    @NonNull
    public static CodSmsBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/ui_cod_sms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CodSmsBinding2(bindingComponent, view);
    }
    /**
     * Forwards submit clicks to codSmsUI.onSubmitVerifyClick, then reports the click to the
     * ViewOnClickListenerAspectj aspect as a join point. The report sits in finally, so it runs
     * even when the UI method throws.
     */
    public static class OnSubmitVerifyClickListener implements View.OnClickListener{
        /**
         * Built once per class in the static initializer; each click only adds this listener and
         * the clicked view to it.
         */
        private static JoinPoint.StaticPart joinPoint = null;
        private CodSmsUI codSmsUI;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiCodSmsBinding.java", OnSubmitVerifyClickListener.class);
            joinPoint =
                    factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick",
                                    "com.dalsalor.maxnina.databinding.UiCodSmsBinding$OnClickListenerImpl",
                                    "android.view.View", "arg0", "", "void"),
                            434);
        }
        /**
         * Returning null for a null UI lets executeBindings hand the result straight to
         * setOnClickListener, which then removes the listener.
         */
        public OnSubmitVerifyClickListener setUi(CodSmsUI value){
            codSmsUI = value;
            return (codSmsUI) == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                // codSmsUI is non-null here, because executeBindings calls setUi only with a
                // non-null UI and only then attaches this listener.
                codSmsUI.onSubmitVerifyClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }

        }
    }
    /**
     * Same pattern as the submit listener, forwarding clicks of sendSmsButton to
     * onSendSmsToPhoneClick.
     */
    public static class OnSendSmsClickListener implements View.OnClickListener{
        private static JoinPoint.StaticPart joinPoint = null;
        private CodSmsUI codSmsUI;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiCodSmsBinding.java", OnSendSmsClickListener.class);
            joinPoint =
                    factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick",
                                    "com.dalsalor.maxnina.databinding.UiCodSmsBinding$OnClickListenerImpl1",
                                    "android.view.View", "arg0", "", "void"),
                            445);
        }
        public OnSendSmsClickListener setUi(CodSmsUI value){
            codSmsUI = value;
            return (codSmsUI) == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                codSmsUI.onSendSmsToPhoneClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }
        }
    }
    /**
     * Same pattern again, forwarding clicks of whatCodImage to onWhatCodClick.
     */
    public static class OnWhatCodClickListener implements View.OnClickListener{
        private static JoinPoint.StaticPart joinPoint = null;
        private CodSmsUI codSmsUI;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiCodSmsBinding.java", OnWhatCodClickListener.class);
            joinPoint =
                    factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick",
                                    "com.dalsalor.maxnina.databinding.UiCodSmsBinding$OnClickListenerImpl2",
                                    "android.view.View", "arg0", "", "void"),
                            456);
        }
        public OnWhatCodClickListener setUi(CodSmsUI value){
            codSmsUI = value;
            return (codSmsUI) == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                codSmsUI.onWhatCodClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }
        }
    }
}
