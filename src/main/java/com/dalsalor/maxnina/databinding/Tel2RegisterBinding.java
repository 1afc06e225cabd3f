/*
 * Binds the second phone-registration screen to a Tel2RegisterUI: it shows a hint formatted from
 * the full number, two-way binds the code and password inputs, drives the send-code button's text
 * and enabled state, and routes two clicks to the UI object. setUi or a watched field change sets
 * bits in mDirtyFlags, and executeBindings takes those bits and updates only the views they cover.
 * Observable slots are 0 password, 1 canSend, 2 code and 3 sendText, and onFieldChange maps each
 * slot to its bit. After its own views, executeBindings also flushes the binding of the
 * password-confirm ViewStub once that stub has been inflated.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.login.ui.Tel2RegisterUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Tel2RegisterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final TextInputEditText etPassword;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvSentHint;
    /**
     * Click listeners created on first use in executeBindings and reused, and repointed at the
     * current UI object whenever bit 16 or 32 is set.
     */
    private RegisterClickListener mRegisterListener;
    private SendCodeClickListener mSendCodeListener;
    @NonNull
    private final Button btnSendCode;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextInputLayout tilPhone;
    @NonNull
    public final TextInputLayout tilPassword;
    /**
     * Inverse halves of the two-way bindings: the phone watcher writes etPhone's text into
     * ui.code, and the password watcher writes etPassword's text into ui.password.
     */
    private InverseBindingListener mPhoneTextListener;
    private InverseBindingListener mPasswordTextListener;
    @NonNull
    public final ViewStubProxy viewStubPwConfirm;
    /**
     * Bits: 1 password, 2 canSend, 4 code, 8 sendText, 16 UI object replaced, 32 full invalidate.
     * The -1 start is replaced by 32 when the constructor calls invalidateAll. Access holds the
     * lock on this.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Tel2RegisterUI mUi;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.tv_input, 8);
        sViewsWithIds.put(R.id.tv_input_pw, 9);
        sViewsWithIds.put(R.id.viewStub_pw_confirm, 10);
    }

    public Tel2RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots (0–3) that executeBindings registers.
        super(bindingComponent, root, 4);
        this.mPhoneTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String getCode = TextViewBindingAdapter.getTextString(Tel2RegisterBinding.this.etPhone);
                Tel2RegisterUI ui = Tel2RegisterBinding.this.mUi;
                boolean javaLangObjectJavaLangObjectBoolean = false;
                // With no UI object or no code field, the typed text is dropped.
                if (ui != null) {
                    javaLangObjectJavaLangObjectBoolean = true;
                }
                if (javaLangObjectJavaLangObjectBoolean) {
                    ObservableField<String> code = ui.code;
                    boolean ifCodeUiCodeGetNull = false;
                    if (code != null) {
                        ifCodeUiCodeGetNull = true;
                    }
                    if (ifCodeUiCodeGetNull) {
                        // Setting ui.code notifies slot 2, which sets bit 4, and the next rebind
                        // writes the same text back into etPhone. The adapter skips writing an
                        // unchanged text, so this does not loop.
                        code.set(getCode);
                    }
                }
            }
        };
        this.mPasswordTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String getPassword = TextViewBindingAdapter.getTextString(Tel2RegisterBinding.this.etPassword);
                Tel2RegisterUI ui = Tel2RegisterBinding.this.mUi;
                boolean javaLangObjectJavaLangObjectBoolean = false;
                if (ui != null) {
                    javaLangObjectJavaLangObjectBoolean = true;
                }
                // Same guard for the password. A write notifies slot 0, which sets bit 1.
                if (javaLangObjectJavaLangObjectBoolean) {
                    ObservableField<String> password = ui.password;
                    boolean ifPasswordUiPasswordGetNull = false;
                    if (password != null) {
                        ifPasswordUiPasswordGetNull = true;
                    }
                    if (ifPasswordUiPasswordGetNull) {
                        password.set(getPassword);
                    }
                }
            }
        };
        // 11 slots: 0–5 come from tagged views and 6–10 from the id map. bindings[0] is the root
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnRegister = (Button) bindings[5];
        this.btnRegister.setTag(null);
        this.etPhone = (TextInputEditText) bindings[2];
        this.etPhone.setTag(null);
        this.etPassword = (TextInputEditText) bindings[4];
        this.etPassword.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSentHint = (TextView) bindings[1];
        this.tvSentHint.setTag(null);
        this.btnSendCode = (Button) bindings[3];
        this.btnSendCode.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.tvTip = (TextView) bindings[7];
        this.tilPhone = (TextInputLayout) bindings[8];
        this.tilPassword = (TextInputLayout) bindings[9];
        // The stub is wrapped so that its layout and any binding it has can be reached after
        // inflation. setContainingBinding ties that binding to this one.
        this.viewStubPwConfirm = new ViewStubProxy((ViewStub) bindings[10]);
        this.viewStubPwConfirm.setContainingBinding(this);
        // Links the root view to this binding and schedules a full first bind with bit 32.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment is enough, because every mask in executeBindings includes 32.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only BR.fragment is accepted. The value must be a Tel2RegisterUI or null, or the cast
        // throws.
        if (BR.fragment != i) {
            return false;
        }
        setUi((Tel2RegisterUI) obj);
        return true;
    }

    public void setUi(@Nullable Tel2RegisterUI Ui) {
        this.mUi = Ui;
        synchronized (this) {
            // Bit 16 makes the next rebind re-read telAll, rebuild both listeners and move all
            // four registrations to the new object.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        // The slot numbers match the updateRegistration calls: 0 password, 1 canSend, 2 code, 3
        // sendText.
        switch (localFieldId) {
            case 0:
                z = onChangePassword((ObservableField) object, fieldId);
                break;
            case 1:
                z = onChangeSendCodeEnabled((ObservableBoolean) object, fieldId);
                break;
            case 2:
                z = onChangePhone((ObservableField) object, fieldId);
                break;
            case 3:
                z = onChangeSendCodeText((ObservableField) object, fieldId);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    private boolean onChangePassword(ObservableField<String> uiPassword, int fieldId) {
        // ObservableField.set reports BR._all, so each new password sets bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendCodeEnabled(ObservableBoolean uiCanSend, int fieldId) {
        // Slot 1 is canSend, an ObservableBoolean. A change sets bit 2, which updates
        // btnSendCode's enabled state.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhone(ObservableField<String> uiCode, int fieldId) {
        // Slot 2 is ui.code, which is the field shown in etPhone. A change sets bit 4.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSendCodeText(ObservableField<String> uiSendText, int fieldId) {
        // Slot 3 is sendText. A change sets bit 8, which rewrites the send-code button's label.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes made during binding set
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String uiTelAll = null;
        RegisterClickListener uiRegisterNull = null;
        Tel2RegisterUI ui = this.mUi;
        SendCodeClickListener uiSendCodeNull = null;
        String uiSendTextGet;
        boolean ifDirty;
        String uiPasswordGet;
        String uiCodeGet;
        // 63 is the OR of all six bits. With none set, every view update below is skipped.
        if ((dirtyFlags & 63) != 0) {
            // 48 = 32|16. telAll is a plain String, not observable, so it is re-read only when the
            // UI object changes or on a full invalidate. With a null UI object, both listeners and
            // telAll stay null.
            if ((dirtyFlags & 48) != 0) {
                if (ui != null) {
                    uiTelAll = ui.telAll;
                    RegisterClickListener registerListener;
                    if (this.mRegisterListener == null) {
                        registerListener = new RegisterClickListener();
                        this.mRegisterListener = registerListener;
                    } else {
                        registerListener = this.mRegisterListener;
                    }
                    uiRegisterNull = registerListener.setUi(ui);
                    SendCodeClickListener sendCodeListener;
                    if (this.mSendCodeListener == null) {
                        sendCodeListener = new SendCodeClickListener();
                        this.mSendCodeListener = sendCodeListener;
                    } else {
                        sendCodeListener = this.mSendCodeListener;
                    }
                    uiSendCodeNull = sendCodeListener.setUi(ui);
                }
            } else {
                uiSendCodeNull = null;
                uiRegisterNull = null;
            }
            // 49 = 48|1. For example, typing a password sets flags 1, and 1 & 49 = 1, so only this
            // block and the password view update run.
            if ((dirtyFlags & 49) != 0) {
                ObservableField<String> uiPassword;
                if (ui != null) {
                    uiPassword = ui.password;
                } else {
                    uiPassword = null;
                }
                updateRegistration(0, uiPassword);
                if (uiPassword != null) {
                    uiPasswordGet = uiPassword.get();
                } else {
                    uiPasswordGet = null;
                }
            } else {
                uiPasswordGet = null;
            }
            // 50 = 48|2. A missing UI object or canSend field gives false, which leaves
            // btnSendCode disabled.
            if ((dirtyFlags & 50) != 0) {
                ObservableBoolean uiCanSend;
                if (ui != null) {
                    uiCanSend = ui.canSend;
                } else {
                    uiCanSend = null;
                }
                updateRegistration(1, uiCanSend);
                if (uiCanSend != null) {
                    ifDirty = uiCanSend.get();
                } else {
                    ifDirty = false;
                }
            } else {
                ifDirty = false;
            }
            // 52 = 48|4.
            if ((dirtyFlags & 52) != 0) {
                ObservableField<String> uiCode;
                if (ui != null) {
                    uiCode = ui.code;
                } else {
                    uiCode = null;
                }
                updateRegistration(2, uiCode);
                if (uiCode != null) {
                    uiCodeGet = uiCode.get();
                } else {
                    uiCodeGet = null;
                }
            } else {
                uiCodeGet = null;
            }
            // 56 = 48|8.
            if ((dirtyFlags & 56) != 0) {
                ObservableField<String> uiSendText;
                if (ui != null) {
                    uiSendText = ui.sendText;
                } else {
                    uiSendText = null;
                }
                updateRegistration(3, uiSendText);
                if (uiSendText != null) {
                    uiSendTextGet = uiSendText.get();
                } else {
                    uiSendTextGet = null;
                }
            } else {
                uiSendTextGet = null;
            }
        } else {
            uiPasswordGet = null;
            uiSendTextGet = null;
            uiSendCodeNull = null;
            ifDirty = false;
            uiRegisterNull = null;
            uiCodeGet = null;
        }
        if ((dirtyFlags & 48) != 0) {
            this.btnRegister.setOnClickListener(uiRegisterNull);
            // The hint is rebuilt from a string resource with telAll as its one format argument,
            // under the same mask as the listeners, because telAll changes only with the UI
            // object.
            TextViewBindingAdapter.setText(this.tvSentHint, this.tvSentHint.getResources().getString(R.string.verification_code__has_sent_k732,  new Object[]{uiTelAll}));
            this.btnSendCode.setOnClickListener(uiSendCodeNull);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, uiCodeGet);
        }
        // Only a full invalidate installs the two watchers. Each watcher reads mUi at the time of
        // each edit, so a later setUi needs no new watcher.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, this.mPhoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, this.mPasswordTextListener);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, uiPasswordGet);
        }
        if ((dirtyFlags & 50) != 0) {
            // The enabled state and the label (bit 8) come from separate fields, so either one can
            // change without the other being rewritten.
            this.btnSendCode.setEnabled(ifDirty);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.btnSendCode, uiSendTextGet);
        }
        // A confirm-password layout inflated from the stub has its pending bindings run in the
        // same pass. Before inflation there is no binding and this is skipped.
        if (this.viewStubPwConfirm.getBinding() != null) {
            executeBindingsOn(this.viewStubPwConfirm.getBinding());
        }
    }

    @NonNull
    public static Tel2RegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout tag, otherwise RuntimeException.
        if ("layout/ui_tel_register2_0".equals(view.getTag())) {
            return new Tel2RegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a click to the UI object's onSendCodeClick and reports it to the click-tracking
     * aspect in finally, so it is recorded even when the handler throws.
     */
    public static class SendCodeClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart sClickJoinPoint = null;
        private Tel2RegisterUI mUi;

        static {
            initJoinPoints();
        }

        /**
         * The static join-point part is built once when the class loads and is shared by every
         * instance.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("UiTelRegister2Binding.java", SendCodeClickListener.class);
            sClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTelRegister2Binding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 404);
        }

        public SendCodeClickListener setUi(Tel2RegisterUI Ui) {
            this.mUi = Ui;
            // Returning null for a null UI object lets the binding clear the button's listener.
            return Ui == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(sClickJoinPoint, this, this, arg0);
            try {
                this.mUi.onSendCodeClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as SendCodeClickListener; it forwards to onRegisterClick.
     */
    public static class RegisterClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart sClickJoinPoint = null;
        private Tel2RegisterUI mUi;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiTelRegister2Binding.java", RegisterClickListener.class);
            sClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTelRegister2Binding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 393);
        }

        public RegisterClickListener setUi(Tel2RegisterUI Ui) {
            this.mUi = Ui;
            // Null in, null out, so btnRegister loses its listener when there is no UI object.
            return Ui == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(sClickJoinPoint, this, this, arg0);
            try {
                this.mUi.onRegisterClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
