/*
 * Binds the email login and registration screen's views to a LoginEmailUI object and keeps the two
 * in step in both directions. Setting the object, invalidating, or a change in its email,
 * isRegister or password observables sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits and pushes only the affected values into the views. Text
 * typed into the two edit fields flows back through emailTextWatcher and pwTextWatcher into the
 * object's observable fields. Clicks reach the object through five small listener classes, each of
 * which also reports the click to an AspectJ-woven analytics aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Built through bind(), which checks the root view's layout tag first, or through the constructor
 * directly; a single LoginEmailUI variable drives every view.
 */
public class UiLoginEmailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array for views that have ids but carry no binding
     * expression, so mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 9 becomes emailInputLayout and slot 10 becomes pwInputLayout in the constructor.
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.tv_input_email, 9);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.tv_input_pw, 10);
    }
    // views
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.support.design.widget.TextInputEditText emailEdit;
    @NonNull
    public final android.support.design.widget.TextInputEditText pwEdit;
    @NonNull
    public final android.widget.ImageView emailClearButton;
    @NonNull
    public final android.widget.ImageView pwClearButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.design.widget.TextInputLayout emailInputLayout;
    @NonNull
    public final android.support.design.widget.TextInputLayout pwInputLayout;
    @NonNull
    public final android.widget.TextView loginRegisterSwitchView;
    @NonNull
    public final android.widget.TextView showHidePwView;
    // variables
    @Nullable
    private com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI;
    /**
     * These five listeners are created lazily on the first pass of executeBindings that has a
     * non-null loginEmailUI. After that the same instances are reused and only re-pointed at the
     * current loginEmailUI.
     */
    private com.dalsalor.maxnina.databinding.UiLoginEmailBinding.ShowHidePwListener showHidePwListener;
    private com.dalsalor.maxnina.databinding.UiLoginEmailBinding.LoginRegisterSwitchListener loginRegisterSwitchListener;
    private com.dalsalor.maxnina.databinding.UiLoginEmailBinding.PwClearListener pwClearListener;
    private com.dalsalor.maxnina.databinding.UiLoginEmailBinding.EmailClearListener emailClearListener;
    private com.dalsalor.maxnina.databinding.UiLoginEmailBinding.LoginOrRegisterListener loginOrRegisterListener;
    /**
     * Registered on emailEdit as its after-text-changed hook in executeBindings, so every edit
     * lands here. The current text is read first. It is written only when both loginEmailUI and
     * its email field are non-null; otherwise the edit is dropped.
     */
    private android.databinding.InverseBindingListener emailTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of emailEdit back into loginEmailUI.email
            boolean emailjavaLangObjectNull = false;
            // loginEmailUI != null
            boolean loginEmailJavaLangObjectNull = false;
            // loginEmailUI.email
            android.databinding.ObservableField<java.lang.String> loginEmailUIEmail = null;
            // android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit)
            java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringEmailEdit = null;
            // loginEmailUI
            com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI = UiLoginEmailBinding.this.loginEmailUI;



            // Reading the text before the null checks keeps the read independent of the model's
            // state.
            androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringEmailEdit = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // loginEmailUI != null
            loginEmailJavaLangObjectNull = (loginEmailUI) != (null);
            if (loginEmailJavaLangObjectNull) {


                // loginEmailUI.email
                loginEmailUIEmail = loginEmailUI.email;
                // loginEmailUI.email != null
                emailjavaLangObjectNull = (loginEmailUIEmail) != (null);
                if (emailjavaLangObjectNull) {


                    // Setting the observable notifies its observers, and this binding is one of
                    // them through registration 0.
                    loginEmailUIEmail.set(androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringEmailEdit);
                }
            }
        }
    };
    /**
     * Same write-back as emailTextWatcher, but for pwEdit into loginEmailUI.password; the edit is
     * dropped when the object or its password field is null.
     */
    private android.databinding.InverseBindingListener pwTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of pwEdit back into loginEmailUI.password
            boolean pwjavaLangObjectNull = false;
            // loginEmailUI != null
            boolean loginEmailJavaLangObjectNull3 = false;
            // loginEmailUI.password
            android.databinding.ObservableField<java.lang.String> loginEmailPassword = null;
            // android.databinding.adapters.TextViewBindingAdapter.getTextString(pwEdit)
            java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringPwEdit = null;
            // loginEmailUI
            com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI = UiLoginEmailBinding.this.loginEmailUI;



            androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringPwEdit = android.databinding.adapters.TextViewBindingAdapter.getTextString(pwEdit);
            // loginEmailUI != null
            loginEmailJavaLangObjectNull3 = (loginEmailUI) != (null);
            if (loginEmailJavaLangObjectNull3) {


                // loginEmailUI.password
                loginEmailPassword = loginEmailUI.password;
                // loginEmailUI.password != null
                pwjavaLangObjectNull = (loginEmailPassword) != (null);
                if (pwjavaLangObjectNull) {


                    // This set raises a change on registration 2, so onChangePw marks bit 0x4 and
                    // the password is pushed back into pwEdit on the next pass.
                    loginEmailPassword.set(androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringPwEdit);
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 email changed, 0x2 isRegister changed, 0x4 password changed, 0x8 the
     * LoginEmailUI variable was replaced, 0x10 full invalidation. The starting value of -1 has
     * every bit set, and the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;
    public UiLoginEmailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, 0 to 2, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3);
        // Produces an array of 11 views indexed by binding slot. Slots 0 to 8 come from tagged
        // views and slots 9 and 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.loginButton = (android.widget.Button) bindings[7];
        // Each view that carries a binding expression has the tag mapBindings used to find it
        // cleared, so the tag is free again. Slots 9 and 10 are found by id and are left alone.
        this.loginButton.setTag(null);
        this.emailEdit = (android.support.design.widget.TextInputEditText) bindings[2];
        this.emailEdit.setTag(null);
        this.pwEdit = (android.support.design.widget.TextInputEditText) bindings[4];
        this.pwEdit.setTag(null);
        this.emailClearButton = (android.widget.ImageView) bindings[3];
        this.emailClearButton.setTag(null);
        this.pwClearButton = (android.widget.ImageView) bindings[5];
        this.pwClearButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.emailInputLayout = (android.support.design.widget.TextInputLayout) bindings[9];
        this.pwInputLayout = (android.support.design.widget.TextInputLayout) bindings[10];
        this.loginRegisterSwitchView = (android.widget.TextView) bindings[8];
        this.loginRegisterSwitchView.setTag(null);
        this.showHidePwView = (android.widget.TextView) bindings[6];
        this.showHidePwView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, which also installs the two text watchers, since they are
        // attached only when bit 0x10 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs because 0x10 falls inside every mask executeBindings tests,
            // so it covers any bits already pending.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones set while a pass is running, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the BR.fragment id is accepted; for any other id it returns false without touching
     * state. A variable of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dalsalor.maxnina.BR.fragment == variableId) {
            setLoginEmailUI((com.dalsalor.maxnina.work.login.ui.LoginEmailUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginEmailUI(@Nullable com.dalsalor.maxnina.work.login.ui.LoginEmailUI LoginEmailUI) {
        // Null is allowed. The next pass then unregisters the three observables, clears all click
        // listeners and shows the sign-in texts.
        this.loginEmailUI = LoginEmailUI;
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings, so a new object refreshes listeners,
            // texts and both fields. The text watchers stay as they are, because those need 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding itself that the variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(com.dalsalor.maxnina.BR.fragment);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration. Slot 0 is email, slot 1 is isRegister
     * and slot 2 is password. Returning true means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsRegister((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePw((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot is reported as no change.
        return false;
    }
    /**
     * Only a change reported with the BR._all id marks the field dirty. Any other field id returns
     * false and leaves mDirtyFlags untouched.
     */
    private boolean onChangeEmail(android.databinding.ObservableField<java.lang.String> LoginEmailUIEmail, int fieldId) {
        // For example, typing in emailEdit runs emailTextWatcher, which sets email and lands here.
        // Bit 0x1 is set, and on the next pass only the 0x1f and 0x19 tests match, so only
        // emailEdit's text is rewritten.
        if (fieldId == com.dalsalor.maxnina.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flipping isRegister marks 0x2, which matches only the 0x1a block, so only the button text,
     * switch text and toolbar title are recomputed.
     */
    private boolean onChangeIsRegister(android.databinding.ObservableBoolean LoginEmailUIIsRegister, int fieldId) {
        if (fieldId == com.dalsalor.maxnina.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which matches only the 0x1c block, so only pwEdit's text is refreshed.
     */
    private boolean onChangePw(android.databinding.ObservableField<java.lang.String> LoginEmailUIPassword, int fieldId) {
        if (fieldId == com.dalsalor.maxnina.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginButtonText = null;
        com.dalsalor.maxnina.databinding.UiLoginEmailBinding.ShowHidePwListener loginEmailUIAndroidViewViewOnClickListenerShowHidePw = null;
        java.lang.String toolbarTitle = null;
        com.dalsalor.maxnina.databinding.UiLoginEmailBinding.PwClearListener loginEmailUIAndroidViewViewOnClickListenerPwClear = null;
        java.lang.String loginRegisterSwitchText = null;
        // Takes a local copy so the whole pass sees a single object even if setLoginEmailUI runs
        // concurrently.
        com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI = this.loginEmailUI;
        android.databinding.ObservableBoolean loginEmailUIIsRegister = null;
        java.lang.String loginEmailUIEmailGet = null;
        com.dalsalor.maxnina.databinding.UiLoginEmailBinding.LoginOrRegisterListener loginEmailUIAndroidViewViewOnClickListenerLoginOrRegister = null;
        android.databinding.ObservableField<java.lang.String> loginEmailUIEmail = null;
        boolean loginEmailUIIsRegisterBoolean = false;
        com.dalsalor.maxnina.databinding.UiLoginEmailBinding.EmailClearListener loginEmailUIAndroidViewViewOnClickListenerEmailClear = null;
        com.dalsalor.maxnina.databinding.UiLoginEmailBinding.LoginRegisterSwitchListener loginEmailUIAndroidViewViewOnClickListenerLoginRegisterSwitch = null;
        android.databinding.ObservableField<java.lang.String> loginEmailUIPassword = null;
        java.lang.String loginEmailUIPasswordGet = null;

        // 0x1f is the union of every input bit; with none set, every later test fails and the pass
        // does nothing.
        if (((dirtyFlags & 0x1fL) != 0)) {



                // Click targets depend only on which object is bound, so they are recomputed only
                // on variable replacement (0x8) or full invalidation (0x10).
                if (((dirtyFlags & 0x18L) != 0)) {

                        // read loginEmailUI != null ? loginEmailUI::onShowHidePw : null
                        loginEmailUIAndroidViewViewOnClickListenerShowHidePw = (((loginEmailUI) == (null)) ? (null) : (((showHidePwListener == null) ? (showHidePwListener = new com.dalsalor.maxnina.databinding.UiLoginEmailBinding.ShowHidePwListener()) : showHidePwListener).setLoginEmailUI(loginEmailUI)));
                        // read loginEmailUI != null ? loginEmailUI::onLoginRegisterSwitchClick : null
                        loginEmailUIAndroidViewViewOnClickListenerLoginRegisterSwitch = (((loginEmailUI) == (null)) ? (null) : (((loginRegisterSwitchListener == null) ? (loginRegisterSwitchListener = new com.dalsalor.maxnina.databinding.UiLoginEmailBinding.LoginRegisterSwitchListener()) : loginRegisterSwitchListener).setLoginEmailUI(loginEmailUI)));
                        // read loginEmailUI != null ? loginEmailUI::onPwClearClick : null
                        loginEmailUIAndroidViewViewOnClickListenerPwClear = (((loginEmailUI) == (null)) ? (null) : (((pwClearListener == null) ? (pwClearListener = new com.dalsalor.maxnina.databinding.UiLoginEmailBinding.PwClearListener()) : pwClearListener).setLoginEmailUI(loginEmailUI)));
                        // read loginEmailUI != null ? loginEmailUI::onEmailClearClick : null
                        loginEmailUIAndroidViewViewOnClickListenerEmailClear = (((loginEmailUI) == (null)) ? (null) : (((emailClearListener == null) ? (emailClearListener = new com.dalsalor.maxnina.databinding.UiLoginEmailBinding.EmailClearListener()) : emailClearListener).setLoginEmailUI(loginEmailUI)));
                        // read loginEmailUI != null ? loginEmailUI::onLoginOrRegisterClick : null
                        loginEmailUIAndroidViewViewOnClickListenerLoginOrRegister = (((loginEmailUI) == (null)) ? (null) : (((loginOrRegisterListener == null) ? (loginOrRegisterListener = new com.dalsalor.maxnina.databinding.UiLoginEmailBinding.LoginOrRegisterListener()) : loginOrRegisterListener).setLoginEmailUI(loginEmailUI)));
                }
                // With a null object, loginEmailUIEmail stays null, so the registration is dropped
                // and emailEdit is given null text.
                if (((dirtyFlags & 0x19L) != 0)) {



                        if (loginEmailUI != null) {
                            // read loginEmailUI.email
                            loginEmailUIEmail = loginEmailUI.email;
                        }
                        // Moves observation of slot 0 to the current email field, so changes to a
                        // replaced field no longer reach onChangeEmail.
                        updateRegistration(0, loginEmailUIEmail);


                        if (loginEmailUIEmail != null) {
                            // read loginEmailUI.email.get()
                            loginEmailUIEmailGet = loginEmailUIEmail.get();
                        }
                }
                // When the object or isRegister is null, the flag stays false and the sign-in
                // texts are chosen.
                if (((dirtyFlags & 0x1aL) != 0)) {



                        if (loginEmailUI != null) {
                            // read loginEmailUI.isRegister
                            loginEmailUIIsRegister = loginEmailUI.isRegister;
                        }
                        // Keeps slot 1 observing the current isRegister so onChangeIsRegister
                        // fires when it is toggled.
                        updateRegistration(1, loginEmailUIIsRegister);


                        if (loginEmailUIIsRegister != null) {
                            // read loginEmailUI.isRegister.get()
                            loginEmailUIIsRegisterBoolean = loginEmailUIIsRegister.get();
                        }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(loginEmailUIIsRegisterBoolean) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // true gives register_k133 on the button and false gives sign_in_k5.
                        // Strings come from each view's own Resources, so they follow that view's
                        // configuration.
                        if (loginEmailUIIsRegisterBoolean) {
                            // read com.dalsalor.maxnina.R.string.register_k133
                            loginButtonText = loginButton.getResources().getString(com.dalsalor.maxnina.R.string.register_k133);
                        } else {
                            // read com.dalsalor.maxnina.R.string.sign_in_k5
                            loginButtonText = loginButton.getResources().getString(com.dalsalor.maxnina.R.string.sign_in_k5);
                        }
                        // The switch and the toolbar use the same two strings in opposite order.
                        // In register mode the switch offers log_in_via_email_k608 while the title
                        // shows register_in_via_email_k608, and in sign-in mode it is the reverse.
                        if (loginEmailUIIsRegisterBoolean) {
                            // read com.dalsalor.maxnina.R.string.log_in_via_email_k608
                            loginRegisterSwitchText = loginRegisterSwitchView.getResources().getString(com.dalsalor.maxnina.R.string.log_in_via_email_k608);
                        } else {
                            // read com.dalsalor.maxnina.R.string.register_in_via_email_k608
                            loginRegisterSwitchText = loginRegisterSwitchView.getResources().getString(com.dalsalor.maxnina.R.string.register_in_via_email_k608);
                        }
                        if (loginEmailUIIsRegisterBoolean) {
                            // read com.dalsalor.maxnina.R.string.register_in_via_email_k608
                            toolbarTitle = toolbar.getResources().getString(com.dalsalor.maxnina.R.string.register_in_via_email_k608);
                        } else {
                            // read com.dalsalor.maxnina.R.string.log_in_via_email_k608
                            toolbarTitle = toolbar.getResources().getString(com.dalsalor.maxnina.R.string.log_in_via_email_k608);
                        }
                }
                if (((dirtyFlags & 0x1cL) != 0)) {



                        if (loginEmailUI != null) {
                            // read loginEmailUI.password
                            loginEmailUIPassword = loginEmailUI.password;
                        }
                        // Slot 2 follows the current password field in the same way as slots 0 and
                        // 1.
                        updateRegistration(2, loginEmailUIPassword);


                        if (loginEmailUIPassword != null) {
                            // read loginEmailUI.password.get()
                            loginEmailUIPasswordGet = loginEmailUIPassword.get();
                        }
                }
        }
        // Writes use the same mask as the reads, so the texts are only set on passes that actually
        // computed them.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, loginButtonText);
            this.toolbar.setTitle(toolbarTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginRegisterSwitchView, loginRegisterSwitchText);
        }
        // Each value here is either the shared listener or null. setLoginEmailUI on the listener
        // returns null for a null object, which removes the click handler from the view.
        if ((dirtyFlags & 0x18L) != 0) {

            this.loginButton.setOnClickListener(loginEmailUIAndroidViewViewOnClickListenerLoginOrRegister);
            this.emailClearButton.setOnClickListener(loginEmailUIAndroidViewViewOnClickListenerEmailClear);
            this.pwClearButton.setOnClickListener(loginEmailUIAndroidViewViewOnClickListenerPwClear);
            this.loginRegisterSwitchView.setOnClickListener(loginEmailUIAndroidViewViewOnClickListenerLoginRegisterSwitch);
            this.showHidePwView.setOnClickListener(loginEmailUIAndroidViewViewOnClickListenerShowHidePw);
        }
        // Runs on email change, variable replacement or full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, loginEmailUIEmailGet);
        }
        // Watchers are installed only on full invalidation. They read loginEmailUI at call time,
        // so they need no reinstalling when the variable is replaced.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three nulls skip the before, on and after callbacks, and the
            // InverseBindingListener is called after each text change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwTextWatcher);
        }
        // Runs on password change, variable replacement or full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pwEdit, loginEmailUIPasswordGet);
        }
    }
    // Listener Stub Implementations
    public static class ShowHidePwListener implements android.view.View.OnClickListener{
        /**
         * Changed by setLoginEmailUI whenever executeBindings re-points this shared listener.
         */
        private com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI;

        /**
         * Returns this for chaining into setOnClickListener, or null when the object is null so
         * the view ends up with no listener.
         */
        public com.dalsalor.maxnina.databinding.UiLoginEmailBinding.ShowHidePwListener setLoginEmailUI(com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI) {
            this.loginEmailUI = loginEmailUI;
            return loginEmailUI == null ? null : this;
        }
        /**
         * Built once in the static initializer. It describes onClick statically, and each click
         * wraps it with the live target and argument.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        @Override
        public void onClick(android.view.View arg0) {
            // Creates the per-click join point with this listener as both this and target and the
            // clicked view as its single argument.
            org.aspectj.lang.JoinPoint joinPoint1 = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, arg0);
            // The analytics aspect runs in finally, so it is called after the handler returns and
            // also when the handler throws.
            try {
               loginEmailUI.onShowHidePw(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
        static {
           // Runs when the class loads, so joinPoint is set before any instance can receive a
           // click.
           initJoinPoint();
        }
        
        private static void initJoinPoint() {
            // The Factory records the source file name and declaring class that the static part
            // reports.
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiLoginEmailBinding.java", ShowHidePwListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginEmailBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 388);
        }
    }
    /**
     * Same shape as ShowHidePwListener, but the click calls onLoginRegisterSwitchClick;
     * executeBindings attaches it to loginRegisterSwitchView.
     */
    public static class LoginRegisterSwitchListener implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI;

        public com.dalsalor.maxnina.databinding.UiLoginEmailBinding.LoginRegisterSwitchListener setLoginEmailUI(com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI) {
            this.loginEmailUI = loginEmailUI;
            return loginEmailUI == null ? null : this;
        }
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint joinPoint1 = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, arg0);
            try {
                loginEmailUI.onLoginRegisterSwitchClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
        static {
           initJoinPoint();
        }

        private static void initJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiLoginEmailBinding.java", LoginRegisterSwitchListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginEmailBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 399);
        }
    }
    /**
     * Same shape as ShowHidePwListener, but the click calls onPwClearClick; executeBindings
     * attaches it to pwClearButton.
     */
    public static class PwClearListener implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI;

        public com.dalsalor.maxnina.databinding.UiLoginEmailBinding.PwClearListener setLoginEmailUI(com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI) {
            this.loginEmailUI = loginEmailUI;
            return loginEmailUI == null ? null : this;
        }
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint joinPoint1 = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, arg0);
            try {
                loginEmailUI.onPwClearClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }

        static {
           initJoinPoint();
        }

        private static void initJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiLoginEmailBinding.java", PwClearListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginEmailBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 410);
        }
    }
    /**
     * Same shape as ShowHidePwListener, but the click calls onEmailClearClick; executeBindings
     * attaches it to emailClearButton.
     */
    public static class EmailClearListener implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI;

        public com.dalsalor.maxnina.databinding.UiLoginEmailBinding.EmailClearListener setLoginEmailUI(com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI) {
            this.loginEmailUI = loginEmailUI;
            return loginEmailUI == null ? null : this;
        }
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint joinPoint1 = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, arg0);
            try {
                loginEmailUI.onEmailClearClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }

        }
        static {
           initJoinPoint();
        }

        private static void initJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiLoginEmailBinding.java", EmailClearListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginEmailBinding$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 421);
        }
    }
    /**
     * Same shape as ShowHidePwListener, but the click calls onLoginOrRegisterClick;
     * executeBindings attaches it to loginButton, whose text says whether it signs in or
     * registers.
     */
    public static class LoginOrRegisterListener implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI;

        public com.dalsalor.maxnina.databinding.UiLoginEmailBinding.LoginOrRegisterListener setLoginEmailUI(com.dalsalor.maxnina.work.login.ui.LoginEmailUI loginEmailUI) {
            this.loginEmailUI = loginEmailUI;
            return loginEmailUI == null ? null : this;
        }
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint joinPoint1 = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, arg0);
            try {
               loginEmailUI.onLoginOrRegisterClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
        static {
           initJoinPoint();
        }

        private static void initJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiLoginEmailBinding.java", LoginOrRegisterListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginEmailBinding$OnClickListenerImpl4", "android.view.View", "arg0", "", "void"), 432);
        }
    }
    @NonNull
    public static UiLoginEmailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // verify the tag corresponds to this layout and has the right id suffix
        if (!"layout/ui_login_email_0".equals(view.getTag())) {
            // A view whose tag is missing or different fails fast here rather than with a
            // ClassCastException or a null view during mapBindings.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The component may be null, and it is passed through unchanged to the constructor.
        return new com.dalsalor.maxnina.databinding.UiLoginEmailBinding(bindingComponent, view);
    }

}
