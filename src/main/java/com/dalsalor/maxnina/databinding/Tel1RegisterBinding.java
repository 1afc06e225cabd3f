/*
 * Binds the first phone-registration screen to a Tel1RegisterUI: it shows the area prefix and
 * country code, two-way binds the phone number, and routes four clicks to the UI object. setUi or
 * a watched field change sets bits in mDirtyFlags and asks for a rebind, and executeBindings later
 * takes those bits and updates only the views they cover. Each ObservableField read is registered
 * under a fixed slot (0 telPrefix, 1 countryCode, 2 phone), and onFieldChange maps a slot back to
 * its bit. The nested listener classes hold the current UI object and report every click to the
 * click-tracking aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.TextViewBinder;
import com.dalsalor.maxnina.work.login.ui.Tel1RegisterUI;
import com.dalsalor.maxnina.work.widget.et.TextInputEditTextForPhone;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Tel1RegisterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to slots 7–10 of the array that
     * mapBindings returns; slots 0–6 are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final TextInputEditTextForPhone etPhone;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvSelectArea;
    @NonNull
    private final TextView tvAreaCode;
    /**
     * These four click listeners are created on first use in executeBindings and then reused, and
     * each one is repointed at the current UI object on every rebind that covers bit 8 or 16.
     */
    private NextClickListener mNextListener;
    private LoginHereClickListener mLoginHereListener;
    private EmailRegisterClickListener mEmailRegisterListener;
    private SelectAreaClickListener mSelectAreaListener;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTip;
    /**
     * Inverse half of the two-way phone binding: it copies etPhone's text into ui.phone, and
     * executeBindings installs it as a text watcher.
     */
    private InverseBindingListener mPhoneTextListener;
    @NonNull
    public final TextView tvLoginHere;
    @NonNull
    public final TextView tvEmailRegister;
    @NonNull
    public final TextInputLayout tilInput;
    @NonNull
    public final TextView tvTopText;
    /**
     * Bits: 1 telPrefix changed, 2 countryCode changed, 4 phone changed, 8 UI object replaced, 16
     * full invalidate. The initial -1 is replaced by 16 when the constructor calls invalidateAll.
     * All reads and writes hold the lock on this.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Tel1RegisterUI mUi;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv_top_text, 9);
        sViewsWithIds.put(R.id.tv_input, 10);
    }

    /**
     * The 3 passed to super is the number of observable slots (0–2) that executeBindings registers
     * through updateRegistration.
     */
    public Tel1RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        this.mPhoneTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String getPhone = TextViewBindingAdapter.getTextString(Tel1RegisterBinding.this.etPhone);
                Tel1RegisterUI ui = Tel1RegisterBinding.this.mUi;
                boolean javaLangObjectJavaLangObjectBoolean = false;
                // If there is no UI object or its phone field is null, the typed text is dropped
                // and nothing is written.
                if (ui != null) {
                    javaLangObjectJavaLangObjectBoolean = true;
                }
                if (javaLangObjectJavaLangObjectBoolean) {
                    ObservableField<String> phone = ui.phone;
                    boolean ifPhonePField1 = false;
                    if (phone != null) {
                        ifPhonePField1 = true;
                    }
                    if (ifPhonePField1) {
                        // Setting ui.phone notifies slot 2, which sets bit 4, and the next rebind
                        // writes the text back to etPhone. The adapter's setText leaves the view
                        // alone when the text is unchanged, so the round trip does not loop.
                        phone.set(getPhone);
                    }
                }
            }
        };
        // 11 is the total number of slots; bindings[0] is the root layout.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[4];
        // Tagged views have their binding tag cleared once they are mapped. The id-mapped views
        // (slots 7–10) were never tagged, so they are assigned without this step.
        this.btnNext.setTag(null);
        this.etPhone = (TextInputEditTextForPhone) bindings[3];
        this.etPhone.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSelectArea = (TextView) bindings[1];
        this.tvSelectArea.setTag(null);
        this.tvAreaCode = (TextView) bindings[2];
        this.tvAreaCode.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        this.tvTip = (TextView) bindings[8];
        this.tvLoginHere = (TextView) bindings[6];
        this.tvLoginHere.setTag(null);
        this.tvEmailRegister = (TextView) bindings[5];
        this.tvEmailRegister.setTag(null);
        this.tilInput = (TextInputLayout) bindings[10];
        this.tvTopText = (TextView) bindings[9];
        // Links the root view to this binding so that later lookups on the root return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind (bit 16) so that every view gets its initial value and
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because every mask tested in
            // executeBindings includes 16, so this bit alone redoes all bindings.
            this.mDirtyFlags = 16L;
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
        // Only the BR.fragment variable is accepted and any other id returns false. The value must
        // be a Tel1RegisterUI or null, or the cast throws ClassCastException.
        if (BR.fragment != i) {
            return false;
        }
        setUi((Tel1RegisterUI) obj);
        return true;
    }

    public void setUi(@Nullable Tel1RegisterUI Ui) {
        // Bit 8 makes the next executeBindings re-read every field of the new object, register it
        // again and rebuild the click listeners.
        this.mUi = Ui;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is telPrefix,
        // 1 is countryCode, 2 is phone. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                z = onChangeUiAreaName((ObservableField) object, fieldId);
                break;
            case 1:
                z = onChangeUiPhone((ObservableField) object, fieldId);
                break;
            case 2:
                z = onChangeUiInput((ObservableField) object, fieldId);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    private boolean onChangeUiAreaName(ObservableField<String> uiAreaName, int fieldId) {
        // ObservableField.set reports BR._all, so any new value in slot 0 (telPrefix) sets bit 1.
        // Other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiPhone(ObservableField<String> uiPhone, int fieldId) {
        // Slot 1 is countryCode. A change sets bit 2, which refreshes the country text on etPhone
        // and tvSelectArea.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiInput(ObservableField<String> uiInput, int fieldId) {
        // Slot 2 is phone. A change sets bit 4, which rewrites etPhone's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets new bits and triggers its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> uiTelPrefix = null;
        Tel1RegisterUI ui = this.mUi;
        String uiAreaNameGet = null;
        String uiInputGet = null;
        NextClickListener uiNextClickAndroidViewViewOnClickListenerNull;
        String uiPhoneGet;
        SelectAreaClickListener uiGotoSelectAreaNull;
        EmailRegisterClickListener uiOnEmailRegisterNull;
        LoginHereClickListener uiOnLoginHereNull;
        // 31 is the OR of all five bits. With no bits set, the else branch nulls every local value
        // and none of the view updates below run.
        if ((dirtyFlags & 31) != 0) {
            // 25 = 16|8|1. For example, setUi alone gives flags 8, and 8 & 25 = 8, so telPrefix is
            // re-read and slot 0 is moved to the new object's field. A null field unregisters the
            // slot.
            if ((dirtyFlags & 25) != 0) {
                if (ui != null) {
                    uiTelPrefix = ui.telPrefix;
                }
                updateRegistration(0, uiTelPrefix);
                if (uiTelPrefix != null) {
                    uiAreaNameGet = uiTelPrefix.get();
                }
            }
            // 26 = 16|8|2. countryCode feeds both TextViewBinder.updateCountryText on etPhone and
            // tvSelectArea's text.
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> uiCountryCode;
                if (ui != null) {
                    uiCountryCode = ui.countryCode;
                } else {
                    uiCountryCode = null;
                }
                updateRegistration(1, uiCountryCode);
                if (uiCountryCode != null) {
                    uiInputGet = uiCountryCode.get();
                }
            }
            // 24 = 16|8. Listeners are rebuilt only when the UI object changes or everything is
            // invalidated, not when a field changes.
            if ((dirtyFlags & 24) != 0 && ui != null) {
                LoginHereClickListener loginHereListener;
                if (this.mLoginHereListener == null) {
                    loginHereListener = new LoginHereClickListener();
                    this.mLoginHereListener = loginHereListener;
                } else {
                    loginHereListener = this.mLoginHereListener;
                }
                uiOnLoginHereNull = loginHereListener.setUi(ui);
                NextClickListener nextListener;
                if (this.mNextListener == null) {
                    nextListener = new NextClickListener();
                    this.mNextListener = nextListener;
                } else {
                    nextListener = this.mNextListener;
                }
                uiNextClickAndroidViewViewOnClickListenerNull = nextListener.setUi(ui);
                EmailRegisterClickListener emailRegisterListener;
                if (this.mEmailRegisterListener == null) {
                    emailRegisterListener = new EmailRegisterClickListener();
                    this.mEmailRegisterListener = emailRegisterListener;
                } else {
                    emailRegisterListener = this.mEmailRegisterListener;
                }
                uiOnEmailRegisterNull = emailRegisterListener.setUi(ui);
                SelectAreaClickListener selectAreaListener;
                if (this.mSelectAreaListener == null) {
                    selectAreaListener = new SelectAreaClickListener();
                    this.mSelectAreaListener = selectAreaListener;
                } else {
                    selectAreaListener = this.mSelectAreaListener;
                }
                uiGotoSelectAreaNull = selectAreaListener.setUi(ui);
            } else {
                uiGotoSelectAreaNull = null;
                uiOnEmailRegisterNull = null;
                uiNextClickAndroidViewViewOnClickListenerNull = null;
                uiOnLoginHereNull = null;
            }
            // 28 = 16|8|4. Slot 2 is registered on ui.phone, the same field the inverse listener
            // writes.
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> uiPhone;
                if (ui != null) {
                    uiPhone = ui.phone;
                } else {
                    uiPhone = null;
                }
                updateRegistration(2, uiPhone);
                if (uiPhone != null) {
                    uiPhoneGet = uiPhone.get();
                } else {
                    uiPhoneGet = null;
                }
            } else {
                uiPhoneGet = null;
            }
        } else {
            uiGotoSelectAreaNull = null;
            uiOnEmailRegisterNull = null;
            uiInputGet = null;
            uiAreaNameGet = null;
            uiPhoneGet = null;
            uiNextClickAndroidViewViewOnClickListenerNull = null;
            uiOnLoginHereNull = null;
        }
        // tvSelectArea and tvAreaCode share one listener, so both open the area selection.
        if ((dirtyFlags & 24) != 0) {
            this.btnNext.setOnClickListener(uiNextClickAndroidViewViewOnClickListenerNull);
            this.tvSelectArea.setOnClickListener(uiGotoSelectAreaNull);
            this.tvAreaCode.setOnClickListener(uiGotoSelectAreaNull);
            this.tvLoginHere.setOnClickListener(uiOnLoginHereNull);
            this.tvEmailRegister.setOnClickListener(uiOnEmailRegisterNull);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, uiPhoneGet);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBinder.updateCountryText(this.etPhone, uiInputGet);
            TextViewBindingAdapter.setText(this.tvSelectArea, uiInputGet);
        }
        // Only a full invalidate (bit 16) installs the watcher. Swapping the UI object (bit 8)
        // skips this, and the watcher reads mUi at the time of each edit.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, this.mPhoneTextListener);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.tvAreaCode, uiAreaNameGet);
        }
    }

    @NonNull
    public static Tel1RegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout tag. Any other tag, including null, throws
        // RuntimeException and includes the tag in the message.
        if ("layout/ui_tel_register1_0".equals(view.getTag())) {
            return new Tel1RegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a click to the UI object's onLoginHere. The other three listener classes follow the
     * same pattern with a different handler.
     */
    public static class LoginHereClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart sClickJoinPoint = null;
        private Tel1RegisterUI mUi;

        static {
            initJoinPoints();
        }

        /**
         * The static join-point part is built once when the class loads and is shared by every
         * instance for the click-tracking aspect.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("UiTelRegister1Binding.java", LoginHereClickListener.class);
            sClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTelRegister1Binding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 322);
        }

        public LoginHereClickListener setUi(Tel1RegisterUI Ui) {
            this.mUi = Ui;
            // Returning null for a null UI object lets the binding clear the view's listener
            // instead of keeping one with no target.
            return Ui == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(sClickJoinPoint, this, this, arg0);
            try {
                this.mUi.onLoginHere(arg0);
            } finally {
                // The click is reported to the tracking aspect in finally, so it is recorded even
                // when the handler throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as LoginHereClickListener; it forwards to onNextClick.
     */
    public static class NextClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart sClickJoinPoint = null;
        private Tel1RegisterUI mUi;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiTelRegister1Binding.java", NextClickListener.class);
            sClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTelRegister1Binding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 333);
        }

        public NextClickListener setUi(Tel1RegisterUI Ui) {
            this.mUi = Ui;
            return Ui == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(sClickJoinPoint, this, this, arg0);
            try {
                this.mUi.onNextClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern; it forwards to onEmailRegister.
     */
    public static class EmailRegisterClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart sClickJoinPoint = null;
        private Tel1RegisterUI mUi;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiTelRegister1Binding.java", EmailRegisterClickListener.class);
            sClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTelRegister1Binding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 344);
        }

        public EmailRegisterClickListener setUi(Tel1RegisterUI Ui) {
            this.mUi = Ui;
            return Ui == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(sClickJoinPoint, this, this, arg0);
            try {
                this.mUi.onEmailRegister(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern; it forwards to onGotoSelectArea. This one listener is set on both the area
     * name and the area code views.
     */
    public static class SelectAreaClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart sClickJoinPoint = null;
        private Tel1RegisterUI mUi;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiTelRegister1Binding.java", SelectAreaClickListener.class);
            sClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTelRegister1Binding$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 355);
        }

        public SelectAreaClickListener setUi(Tel1RegisterUI Ui) {
            this.mUi = Ui;
            return Ui == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(sClickJoinPoint, this, this, arg0);
            try {
                this.mUi.onGotoSelectArea(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
