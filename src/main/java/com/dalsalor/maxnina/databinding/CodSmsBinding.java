/*
 * Connects a CodSmsUI to a form with a phone field, an SMS code field and three clickable views.
 * Setting the UI through setVariable or setCodSmsUI, or a change in one of its four observed
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose mask matches. Text typed into the two EditTexts
 * flows back into the same fields through the inverse listeners. Clicks go to per-class listener
 * objects that call the UI and then report the click to an analytics aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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

/**
 * Bits in mDirtyFlags: 0x1 code, 0x2 sendEnabled, 0x4 phoneInput, 0x8 sendButtonText, 0x10 a
 * new CodSmsUI, 0x20 the first full bind. Bits 0x40 and 0x80 are only set on the local copy inside
 * executeBindings.
 */
public class CodSmsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by id rather than by binding tag, at array slots 6 to 11. Slots 0
     * to 5 hold the tagged bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.tv_cod_title, 9);
        sViewsWithIds.put(R.id.tv_country, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
    }

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText codEdit;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button sendSmsButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView whatCodButton;
    @NonNull
    public final TextView codTitleText;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView priceText;
    /**
     * Stays null until it is set, and every read below checks for null. With no UI the EditTexts
     * and the send button label get null text, both buttons are disabled and no click listeners
     * are attached.
     */
    @Nullable
    private CodSmsUI codSmsUI;
    /**
     * Created on the first bind that has a UI and reused afterwards. Later passes only re-point
     * them at the current UI.
     */
    private SubmitVerifyClickListener submitVerifyListener;
    private SendSmsClickListener sendSmsListener;
    private WhatCodClickListener whatCodListener;
    private InverseBindingListener phoneCallback;
    private InverseBindingListener codCallback;
    // bits 0x1-0x8: observed fields, 0x10: ui variable, 0x20: initial bind
    private long mDirtyFlags;

    public CodSmsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves observable slots 0 to 3, which updateRegistration fills in
        // executeBindings.
        super(bindingComponent, root, 4);
        // Copies text typed into phoneEdit back into code, the same field executeBindings
        // reads to fill phoneEdit, which keeps the two-way binding closed.
        this.phoneCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String oldVal;
                oldVal = TextViewBindingAdapter.getTextString(CodSmsBinding.this.phoneEdit);
                CodSmsUI _codSmsUI = CodSmsBinding.this.codSmsUI;
                boolean _codSmsUINotNull = false;
                ObservableField<String> _CodSmsUIPhone = null;
                _codSmsUINotNull = (_codSmsUI != null);
                // With no UI, or with a null code field, the typed text is not stored anywhere.
                if (_codSmsUINotNull) {
                    _CodSmsUIPhone = _codSmsUI.code;
                    boolean _codSmsUIPhoneNotNull = (_CodSmsUIPhone != null);
                    if (_codSmsUIPhoneNotNull) {
                        _CodSmsUIPhone.set(oldVal);
                    }
                }
            }
        };
        // Copies text typed into codEdit back into phoneInput, the field that executeBindings
        // reads to fill codEdit. With no UI or a null field the text is dropped.
        this.codCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String oldVal;
                oldVal = TextViewBindingAdapter.getTextString(CodSmsBinding.this.codEdit);
                CodSmsUI _codSmsUI = CodSmsBinding.this.codSmsUI;
                boolean _codSmsUINotNull = false;
                ObservableField<String> _CodSmsUICod = null;
                _codSmsUINotNull = (_codSmsUI != null);
                if (_codSmsUINotNull) {
                    _CodSmsUICod = _codSmsUI.phoneInput;
                    boolean _codSmsUICodNotNull = (_CodSmsUICod != null);
                    if (_codSmsUICodNotNull) {
                        _CodSmsUICod.set(oldVal);
                    }
                }
            }
        };
        // All bits are set so that hasPendingBindings reports true while the views are still being
        // wired. invalidateAll below replaces this value with the full-bind bit.
        this.mDirtyFlags = -1;
        // Builds a 12-slot array of the layout's views. The tagged bound views fill slots 0 to 5
        // and the id-mapped views fill slots 6 to 11.
        java.lang.Object[] bindings = mapBindings(bindingComponent, root, 12
                , sIncludes, sViewsWithIds);
        this.submitButton = ((android.widget.Button) bindings[5]);
        // Each bound view has its binding tag cleared once it is mapped. The id-mapped views are
        // left as they are.
        this.submitButton.setTag(null);
        this.phoneEdit = ((android.widget.EditText) bindings[3]);
        this.phoneEdit.setTag(null);
        this.codEdit = ((android.widget.EditText) bindings[2]);
        this.codEdit.setTag(null);
        this.contentLayout = ((android.widget.LinearLayout) bindings[8]);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.sendSmsButton = ((android.widget.Button) bindings[4]);
        this.sendSmsButton.setTag(null);
        this.scrollView = ((android.widget.ScrollView) bindings[7]);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[6]);
        this.whatCodButton = ((android.widget.ImageView) bindings[1]);
        this.whatCodButton.setTag(null);
        this.codTitleText = ((android.widget.TextView) bindings[9]);
        this.countryText = ((android.widget.TextView) bindings[10]);
        this.priceText = ((android.widget.TextView) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 is part of every mask tested in executeBindings, so
            // this one bit refreshes every view and also installs the text watchers, which only
            // the 0x20 test does.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted. Any other id returns false and the value is ignored, and a
        // value that is not a CodSmsUI throws ClassCastException here.
        if (BR.fragment == variableId) {
            setCodSmsUI((CodSmsUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCodSmsUI(@Nullable CodSmsUI codSmsUI) {
        // The field is written before the dirty bit, so the rebind that follows reads the new UI.
        // Passing null clears the views in the way described for codSmsUI.
        this.codSmsUI = codSmsUI;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration indices used in executeBindings: 0
        // code, 1 sendEnabled, 2 phoneInput, 3 sendButtonText.
        switch (localFieldId) {
            case 0:
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeCodInput((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so the base class schedules no rebind for them.
        return false;
    }

    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> CodSmsUIPhone, int fieldId) {
        // Only whole-object notifications (BR._all, which the Observable* set methods send) mark
        // slot 0, the code field, dirty. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (sendEnabled) sets 0x2, which drives only the enabled state of sendSmsButton.
     */
    private boolean onChangeEnabled(android.databinding.ObservableBoolean CodSmsUIEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (phoneInput) sets 0x4, which refreshes codEdit's text.
     */
    private boolean onChangeCode(android.databinding.ObservableField<java.lang.String> CodSmsUICod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (sendButtonText) sets 0x8, which refreshes the label of sendSmsButton.
     */
    private boolean onChangeCodInput(android.databinding.ObservableField<java.lang.String> CodSmsUICodInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock. A field change that arrives while the
        // views are updating sets fresh bits and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean CodSmsUIPhoneCodeTrimCount2 = false;
        java.lang.String CodSmsUICodInputGet = null;
        java.lang.String codSmsUISendButtonTextGet = null;
        java.lang.String CodSmsUIPhoneGet = null;
        boolean CodSmsUIEnabledGet = false;
        android.graphics.drawable.Drawable codSubmitBtBgPhoneCodeTr = null;
        CodSmsUI codSmsUI = this.codSmsUI;
        android.databinding.ObservableBoolean CodSmsUIEnabled1 = null;
        android.databinding.ObservableField<java.lang.String> CodSmsUICodInput2 = null;
        android.databinding.ObservableField<java.lang.String> codSmsUISendButtonText = null;
        android.databinding.ObservableField<java.lang.String> CodSmsUIPhone2 = null;
        com.dalsalor.maxnina.databinding.CodSmsBinding.SubmitVerifyClickListener codSmsUIOnSubmitVerifyClickJavaLangObjectObjectNull = null;
        com.dalsalor.maxnina.databinding.CodSmsBinding.SendSmsClickListener codSmsUIOnSendSmsToPhoneClickJavaLangObjectObjectNull = null;
        com.dalsalor.maxnina.databinding.CodSmsBinding.WhatCodClickListener codSmsUIOnWhatCodClickJavaLangObjectObjectNull = null;

        // Click listeners depend only on the UI object, so they are re-pointed only for bit 0x10
        // or 0x20, never for field changes.
        if ((dirtyFlags & 0x30L) != 0) {
            if (codSmsUI != null) {
                if (submitVerifyListener == null) {
                    submitVerifyListener = new SubmitVerifyClickListener();
                }
                codSmsUIOnSubmitVerifyClickJavaLangObjectObjectNull = submitVerifyListener.setCodSmsUI(codSmsUI);
                if (sendSmsListener == null) {
                    sendSmsListener = new SendSmsClickListener();
                }
                codSmsUIOnSendSmsToPhoneClickJavaLangObjectObjectNull = sendSmsListener.setCodSmsUI(codSmsUI);
                if (whatCodListener == null) {
                    whatCodListener = new WhatCodClickListener();
                }
                codSmsUIOnWhatCodClickJavaLangObjectObjectNull = whatCodListener.setCodSmsUI(codSmsUI);
            }
        }
        // Runs when the code field changed, or on a new UI or a full bind. updateRegistration
        // moves slot 0 onto the current field before reading it, and a null field unregisters it,
        // so later edits to the field are heard.
        if ((dirtyFlags & 0x31L) != 0) {
            if (codSmsUI != null) {
                CodSmsUIPhone2 = codSmsUI.code;
            }
            updateRegistration(0, CodSmsUIPhone2);


            if (CodSmsUIPhone2 != null) {
                CodSmsUIPhoneGet = CodSmsUIPhone2.get();
            }
            // getTrimmedLength ignores only leading and trailing whitespace. "  12  " counts 2 and
            // gives false, while "1 2" counts 3 and gives true. A null code gives false.
            CodSmsUIPhoneCodeTrimCount2 = ((CodSmsUIPhoneGet != null && android.text.TextUtils.getTrimmedLength(CodSmsUIPhoneGet) > 2) ? true : false);
            if ((dirtyFlags & 0x31L) != 0) {
                if (CodSmsUIPhoneCodeTrimCount2) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // more than two non-blank characters enable the submit button
            codSubmitBtBgPhoneCodeTr = CodSmsUIPhoneCodeTrimCount2 ? getDrawableFromResource(submitButton, R.drawable.se_bt1_green_solid) : getDrawableFromResource(submitButton, R.drawable.sp_green_disabled_bg);
        }
        // Slot 1 feeds only sendSmsButton.setEnabled; with no UI the value stays false.
        if ((dirtyFlags & 0x32L) != 0) {
            if (codSmsUI != null) {
                CodSmsUIEnabled1 = codSmsUI.sendEnabled;
            }
            updateRegistration(1, CodSmsUIEnabled1);


            if (CodSmsUIEnabled1 != null) {
                CodSmsUIEnabledGet = CodSmsUIEnabled1.get();
            }
        }
        // Slot 2 reads phoneInput, which fills codEdit and not phoneEdit.
        if ((dirtyFlags & 0x34L) != 0) {
            if (codSmsUI != null) {
                CodSmsUICodInput2 = codSmsUI.phoneInput;
            }
            updateRegistration(2, CodSmsUICodInput2);


            if (CodSmsUICodInput2 != null) {
                CodSmsUICodInputGet = CodSmsUICodInput2.get();
            }
        }
        // Slot 3 supplies the send button label; a null value leaves the button with empty text.
        if ((dirtyFlags & 0x38L) != 0) {
            if (codSmsUI != null) {
                codSmsUISendButtonText = codSmsUI.sendButtonText;
            }
            updateRegistration(3, codSmsUISendButtonText);


            if (codSmsUISendButtonText != null) {
                codSmsUISendButtonTextGet = codSmsUISendButtonText.get();
            }
        }
        // Background, enabled state and phoneEdit text all come from the same read of code, so the
        // submit button matches the text shown.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, codSubmitBtBgPhoneCodeTr);
            this.submitButton.setEnabled(CodSmsUIPhoneCodeTrimCount2);
            // TextViewBindingAdapter.setText returns early when the content is unchanged. Echoing
            // back text that phoneCallback has just stored therefore neither resets the cursor nor
            // starts another round.
            TextViewBindingAdapter.setText(this.phoneEdit, CodSmsUIPhoneGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null listener replaces the previous one, so dropping the UI leaves all three views
            // with no click handler.
            this.submitButton.setOnClickListener(codSmsUIOnSubmitVerifyClickJavaLangObjectObjectNull);
            this.sendSmsButton.setOnClickListener(codSmsUIOnSendSmsToPhoneClickJavaLangObjectObjectNull);
            this.whatCodButton.setOnClickListener(codSmsUIOnWhatCodClickJavaLangObjectObjectNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed only on a full bind (0x20). The callbacks read this.codSmsUI when they are
            // called, so they need no reinstall when the UI changes.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,(TextViewBindingAdapter.AfterTextChanged)null, phoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.codEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,(TextViewBindingAdapter.AfterTextChanged)null, codCallback);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.codEdit, CodSmsUICodInputGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.sendSmsButton.setEnabled(CodSmsUIEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.sendSmsButton, codSmsUISendButtonTextGet);
        }
    }

    @NonNull
    public static CodSmsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view throws before a binding is
        // built.
        if (!"layout/a_t1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CodSmsBinding(bindingComponent, view);
    }


    /**
     * setCodSmsUI returns this only for a non-null UI, so the result can be passed straight to
     * setOnClickListener.
     */
    public static class SubmitVerifyClickListener implements android.view.View.OnClickListener {
        private CodSmsUI codSmsUI;

        public com.dalsalor.maxnina.databinding.CodSmsBinding.SubmitVerifyClickListener setCodSmsUI(CodSmsUI codSmsUI) {
            this.codSmsUI = codSmsUI;
            return (codSmsUI == null) ? null : this;
        }

        /**
         * Built once per class in the static block. It describes an onClick(View) execution for
         * the AspectJ runtime.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory
                    = new org.aspectj.runtime.reflect.Factory("AT1Binding.java", SubmitVerifyClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.dalsalor.maxnina.databinding.AT1Binding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 414);
        }

        @Override
        public void onClick(View arg0) {
            // A join point is made for each click. The finally block reports it to the analytics
            // aspect even when onSubmitVerifyClick throws.
            org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
                    joinPoint, this, this, arg0);
            try {
                this.codSmsUI.onSubmitVerifyClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(thisJoinPoint);
            }
        }
    }

    /**
     * Same pattern as SubmitVerifyClickListener, forwarding clicks on sendSmsButton to
     * onSendSmsToPhoneClick.
     */
    public static class SendSmsClickListener implements android.view.View.OnClickListener {
        private CodSmsUI codSmsUI;

        public com.dalsalor.maxnina.databinding.CodSmsBinding.SendSmsClickListener setCodSmsUI(CodSmsUI codSmsUI) {
            this.codSmsUI = codSmsUI;
            return (codSmsUI == null) ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory
                    = new org.aspectj.runtime.reflect.Factory("AT1Binding.java", SendSmsClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.dalsalor.maxnina.databinding.AT1Binding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 425);
        }

        @Override
        public void onClick(View arg0) {
            org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
                    joinPoint, this, this, arg0);
            try {
                this.codSmsUI.onSendSmsToPhoneClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(thisJoinPoint);
            }
        }
    }

    /**
     * Same pattern again, forwarding clicks on whatCodButton to onWhatCodClick.
     */
    public static class WhatCodClickListener implements android.view.View.OnClickListener {
        private CodSmsUI codSmsUI;

        public com.dalsalor.maxnina.databinding.CodSmsBinding.WhatCodClickListener setCodSmsUI(CodSmsUI codSmsUI) {
            this.codSmsUI = codSmsUI;
            return (codSmsUI == null) ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory
                    = new org.aspectj.runtime.reflect.Factory("AT1Binding.java", WhatCodClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.dalsalor.maxnina.databinding.AT1Binding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 436);
        }

        @Override
        public void onClick(View arg0) {
            org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
                    joinPoint, this, this, arg0);
            try {
                this.codSmsUI.onWhatCodClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(thisJoinPoint);
            }
        }
    }
}
