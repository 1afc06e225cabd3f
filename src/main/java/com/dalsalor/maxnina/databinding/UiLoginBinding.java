/*
 * Binds the login screen's views to three optional models. A LoginUI supplies the account field,
 * sign-up mode and most click handlers. A LoginFormHelper supplies the phone prefix, the country
 * name and the submit, area and clear handlers. A VerifyCodeController supplies phone, code,
 * submit text and enablement. Setters and field-change callbacks OR bits into dirtyFlags and
 * request a rebind; executeBindings snapshots those bits, reads only the model values whose bits
 * are set and pushes them into the views, while three text watchers carry edits back into the
 * models and two tab clicks reach LoginUI.switchMode through _internalCallbackOnClick.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.login.LoginFormHelper;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.personal.wallet.VerifyCodeController;

/**
 * Implements OnClickListener.Listener so the two OnClickListener instances created in the
 * constructor, with ids 1 and 2, both land in _internalCallbackOnClick, which picks the action by
 * id.
 */
public class UiLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps ids of views that have no bound expression to fixed slots 25 to 31 of the bindings
     * array; mapBindings places every other view in slots 0 to 24 by the tag it carries.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;


    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.root_layout, 25);
        viewsWithIds.put(R.id.fl_header, 26);
        viewsWithIds.put(R.id.iv_login_bg, 27);
        viewsWithIds.put(R.id.iv_f_logo, 28);
        viewsWithIds.put(R.id.iv_funmart, 29);
        viewsWithIds.put(R.id.login_contain, 30);
        viewsWithIds.put(R.id.view1, 31);
    }

    @NonNull
    public final Button loginOrRegisterButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ConstraintLayout flHeader;
    @NonNull
    public final ImageView ivFLogo;
    @NonNull
    public final ImageView ivFunmart;
    @NonNull
    public final ImageView ivLoginBg;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final LinearLayout loginContain;
    /**
     * Click callback with source id 1, attached to flEmailTab during the first full rebind;
     * mCallback4 has id 2 and goes on flPhoneTab.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @NonNull
    private final TextView tvBack;
    @NonNull
    private final TextView tvSubtitle;
    @NonNull
    private final LinearLayout layoutPhone;
    @NonNull
    private final EditText codeInput;
    @NonNull
    private final Button btnSubmit;
    @NonNull
    private final TextView tvForgotPw;
    @NonNull
    private final ImageView ivFacebook;

    @NonNull
    private final ImageView ivGoogle;
    @NonNull
    private final TextView tvEmailTab;
    @NonNull
    private final View tabIndicatorEmail;

    @NonNull
    private final TextView tvPhoneTab;
    @NonNull
    private final View tabIndicatorPhone;

    @NonNull
    private final TextView tvRegister;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FrameLayout flEmailTab;
    @NonNull
    public final FrameLayout flPhoneTab;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvPhoneHint;
    @NonNull
    public final TextView tvEmailLogin;
    @NonNull
    public final TextView tvPhoneLogin;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    public final TextView divider;
    /**
     * Model behind phoneInput, codeInput and btnSubmit; may be null, so every read below checks it
     * first.
     */
    @Nullable
    private VerifyCodeController walletViewModel;
    @Nullable
    private LoginFormHelper loginViewModel;
    @Nullable
    private LoginUI loginUi;
    /**
     * Listener holders are created lazily in executeBindings and then reused; each rebind only
     * calls setValue to point them at the current model.
     */
    private LoginOrRegisterClickListener loginOrRegisterListener;
    private LoginPhoneClickListener loginPhoneListener;
    private BackClickListener backListener;
    private SubmitClickListener submitListener;
    private TeamClickListener teamListener;
    private GoogleClickListener googleListener;
    private ForgotPwClickListener forgotPwListener;
    private RegisterClickListener registerListener;
    private TelRegisterClickListener telRegisterListener;
    private FacebookClickListener facebookListener;
    private AgreementClickListener agreementListener;
    private LoginEmailClickListener emailListener;
    /**
     * Copies emailInput's text into loginUi.accountInput after each edit; it does nothing if
     * loginUi or that field is null.
     */
    private InverseBindingListener uiPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValue = TextViewBindingAdapter.getTextString(emailInput);
            LoginUI uiObj = loginUi;

            boolean uiObjJavaLangObjectnull = (uiObj) != (null);
            if (uiObjJavaLangObjectnull) {

                ObservableField<String> applicant = uiObj.accountInput;

                boolean applicantJavaLangObjectnull = (applicant) != (null);
                if (applicantJavaLangObjectnull) {


                    applicant.set(inputValue);
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into walletViewModel.phone, skipping null model or field.
     */
    private InverseBindingListener walletPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValue = TextViewBindingAdapter.getTextString(phoneInput);
            VerifyCodeController uiObj = walletViewModel;

            boolean uiObjJavaLangObjectnull = (uiObj) != (null);
            if (uiObjJavaLangObjectnull) {

                ObservableField<String> applicant = uiObj.phone;

                boolean applicantJavaLangObjectnull = (applicant) != (null);
                if (applicantJavaLangObjectnull) {


                    applicant.set(inputValue);
                }
            }
        }
    };
    /**
     * Copies codeInput's text into walletViewModel.code, skipping null model or field.
     */
    private InverseBindingListener walletCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValue = TextViewBindingAdapter.getTextString(codeInput);
            VerifyCodeController uiObj = walletViewModel;

            boolean uiObjJavaLangObjectnull = (uiObj) != (null);
            if (uiObjJavaLangObjectnull) {

                ObservableField<String> applicant = uiObj.code;

                boolean applicantJavaLangObjectnull = (applicant) != (null);
                if (applicantJavaLangObjectnull) {


                    applicant.set(inputValue);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 stand for observed fields 0 to 7 in onFieldChange order, 0x100, 0x200 and
     * 0x400 for the three model variables, and 0x800 for a full refresh; every read or write
     * happens under synchronized (this).
     */
    private long dirtyFlags = -1;

    public UiLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observed-field slots, matching updateRegistration ids 0 to 7 and
        // the cases in onFieldChange.
        super(bindingComponent, root, 8);
        // 32 slots: indices 0 to 24 come from view tags and 25 to 31 from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, includes, viewsWithIds);
        this.loginOrRegisterButton = (Button) bindings[18];
        // The tag was used only to locate the view, so it is cleared after the lookup.
        this.loginOrRegisterButton.setTag(null);

        this.emailInput = (EditText) bindings[13];
        this.emailInput.setTag(null);
        this.phoneInput = (EditText) bindings[11];
        this.phoneInput.setTag(null);
        this.flHeader = (ConstraintLayout) bindings[26];
        this.ivFLogo = (ImageView) bindings[28];
        this.ivFunmart = (ImageView) bindings[29];
        this.ivLoginBg = (ImageView) bindings[27];
        this.ivAction = (ImageView) bindings[12];
        this.ivAction.setTag(null);
        this.loginContain = (LinearLayout) bindings[30];
        this.tvBack = (TextView) bindings[1];
        this.tvBack.setTag(null);
        this.tvSubtitle = (TextView) bindings[10];
        this.tvSubtitle.setTag(null);
        this.layoutPhone = (LinearLayout) bindings[14];
        this.layoutPhone.setTag(null);
        this.codeInput = (EditText) bindings[15];
        this.codeInput.setTag(null);
        this.btnSubmit = (Button) bindings[16];
        this.btnSubmit.setTag(null);
        this.tvForgotPw = (TextView) bindings[17];
        this.tvForgotPw.setTag(null);
        this.ivFacebook = (ImageView) bindings[22];
        this.ivFacebook.setTag(null);
        this.ivGoogle = (ImageView) bindings[23];
        this.ivGoogle.setTag(null);
        this.tvEmailTab = (TextView) bindings[4];
        this.tvEmailTab.setTag(null);
        this.tabIndicatorEmail = (View) bindings[5];
        this.tabIndicatorEmail.setTag(null);
        this.tvPhoneTab = (TextView) bindings[7];
        this.tvPhoneTab.setTag(null);
        this.tabIndicatorPhone = (View) bindings[8];
        this.tabIndicatorPhone.setTag(null);
        this.tvRegister = (TextView) bindings[9];
        this.tvRegister.setTag(null);

         // rootLayout and the other views found through viewsWithIds carry no binding tag, so no
         // setTag(null) follows them.
         this.rootLayout = (LinearLayout) bindings[25];

         this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.flEmailTab = (FrameLayout) bindings[3];
        this.flEmailTab.setTag(null);
        this.flPhoneTab = (FrameLayout) bindings[6];
        this.flPhoneTab.setTag(null);
        this.tvSendCode = (TextView) bindings[19];
        this.tvSendCode.setTag(null);

        this.tvPhoneHint = (TextView) bindings[2];
        this.tvPhoneHint.setTag(null);
        this.tvEmailLogin = (TextView) bindings[21];
        this.tvEmailLogin.setTag(null);

        this.tvPhoneLogin = (TextView) bindings[20];
        this.tvPhoneLogin.setTag(null);
        this.tvTeam = (TextView) bindings[24];
        this.tvTeam.setTag(null);

        this.divider = (TextView) bindings[31];
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the initial -1 with just 0x800, so the first executeBindings runs every block,
        // including the one-time watcher and tab-listener setup.
        invalidateAll();
    }

    @NonNull
    public static UiLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, throwing a RuntimeException that
        // includes the tag it found.
        if (!"layout/ui_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiLoginBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings contains 0x800, so any
            // other pending bits would trigger nothing extra.
            dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, from a setter, a field change or invalidateAll, means a rebind is
            // still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id; BR.fragment takes the LoginFormHelper, and an unknown id leaves
        // everything unchanged and returns false.
        boolean variableSet = true;
        if (BR.walletViewModel == variableId) {
            setPasswordModel((VerifyCodeController) variable);
        } else if (BR.fragment == variableId) {
            setLoginHelper((LoginFormHelper) variable);
        } else if (BR.loginUi == variableId) {
            setLoginUi((LoginUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the VerifyCodeController, marks bit 0x100, notifies BR.walletViewModel and schedules
     * a rebind that re-reads all four of its fields.
     */
    public void setPasswordModel(@Nullable VerifyCodeController WalletViewModel) {
        this.walletViewModel = WalletViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.walletViewModel);
        super.requestRebind();
    }


    /**
     * Stores the LoginFormHelper under bit 0x200, which drives the title, subtitle and three click
     * listeners.
     */
    public void setLoginHelper(@Nullable LoginFormHelper LoginViewModel) {
        this.loginViewModel = LoginViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }


    /**
     * Stores the LoginUI under bit 0x400, which drives accountInput, signUpMode and nine click
     * listeners.
     */
    public void setLoginUi(@Nullable LoginUI LoginUi) {
        this.loginUi = LoginUi;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.loginUi);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // accountInput, 1 phonePrefix, 2 countryName, 3 code, 4 signUpMode, 5 buttonText, 6 phone,
        // 7 sendEnabled; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeUiPhone((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLoginTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeLoginSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeWalletCode((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeUiFlag((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeWalletSubmit((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeWalletPhone((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeWalletEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUiPhone(ObservableField<String> AccountInput, int fieldId) {
        // Only BR._all, the id ObservableField and ObservableBoolean report on set, marks the bit;
        // any other fieldId returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWalletCode(ObservableField<String> Code, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiFlag(ObservableBoolean SignUpMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWalletSubmit(ObservableField<String> ButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWalletPhone(ObservableField<String> Phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWalletEnabled(ObservableBoolean SendEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the pending bits and clears them under the lock, so a change arriving while views
        // are updated sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VerifyCodeController walletViewModel = this.walletViewModel;
        LoginFormHelper loginViewModel = this.loginViewModel;
        LoginUI loginUi = this.loginUi;
        // These defaults reach the views when a model or field is null: texts become null,
        // btnSubmit is disabled and listeners are cleared.
        String walletViewModelCodeGet = null;
        String walletViewModelButtonTextGet = null;
        String walletViewModelPhoneGet = null;
        boolean walletViewModelSendEnabledGet = false;
        String loginViewModelTitleGet = null;
        String loginViewModelSubtitleGet = null;
        String loginUiAccountInputGet = null;
        SubmitClickListener submitClick = null;
        RegisterClickListener registerClick = null;
        AgreementClickListener agreementClick = null;
        LoginOrRegisterClickListener loginOrRegisterClick = null;
        LoginPhoneClickListener loginPhoneClick = null;
        BackClickListener backClick = null;
        TeamClickListener teamClick = null;
        GoogleClickListener googleClick = null;
        ForgotPwClickListener forgotPwClick = null;
        TelRegisterClickListener telRegisterClick = null;
        FacebookClickListener facebookClick = null;
        LoginEmailClickListener loginEmailClick = null;
        int phoneTabColor = 0;
        int emailTabColor = 0;
        int signUpModeVisibleInvisible = 0;
        int signUpModeGoneVisible = 0;
        int signUpModeVisibleGone = 0;
        String loginUiLoginOrRegisterButtonRes = null;

        // wallet view model
        if ((dirtyFlags & 0x9e8L) != 0) {
            // code
            if ((dirtyFlags & 0x908L) != 0) {
                // Runs when bit 0x8, 0x100 or 0x800 is set; updateRegistration re-points slot 3 at
                // the current code field, so a replaced model's old field no longer marks this
                // binding dirty.
                ObservableField<String> walletViewModelCode = null;
                if (walletViewModel != null) {
                    walletViewModelCode = walletViewModel.code;
                }
                updateRegistration(3, walletViewModelCode);

                if (walletViewModelCode != null) {
                    walletViewModelCodeGet = walletViewModelCode.get();
                }
            }
            // submit button text
            if ((dirtyFlags & 0x920L) != 0) {
                // Same pattern for slot 5; for example, a change in buttonText sets only 0x20, so
                // this block and the btnSubmit text update run while the other wallet reads are
                // skipped.
                ObservableField<String> walletViewModelButtonText = null;
                if (walletViewModel != null) {
                    walletViewModelButtonText = walletViewModel.buttonText;
                }
                updateRegistration(5, walletViewModelButtonText);

                if (walletViewModelButtonText != null) {
                    walletViewModelButtonTextGet = walletViewModelButtonText.get();
                }
            }
            // phone
            if ((dirtyFlags & 0x940L) != 0) {
                ObservableField<String> walletViewModelPhone = null;
                if (walletViewModel != null) {
                    walletViewModelPhone = walletViewModel.phone;
                }
                updateRegistration(6, walletViewModelPhone);

                if (walletViewModelPhone != null) {
                    walletViewModelPhoneGet = walletViewModelPhone.get();
                }
            }
            // enabled
            if ((dirtyFlags & 0x980L) != 0) {
                ObservableBoolean walletViewModelSendEnabled = null;
                if (walletViewModel != null) {
                    walletViewModelSendEnabled = walletViewModel.sendEnabled;
                }
                updateRegistration(7, walletViewModelSendEnabled);

                if (walletViewModelSendEnabled != null) {
                    walletViewModelSendEnabledGet = walletViewModelSendEnabled.get();
                }
            }
        }
        // login view model
        if ((dirtyFlags & 0xa06L) != 0) {
            // title
            if ((dirtyFlags & 0xa02L) != 0) {
                // phonePrefix is read here as the title and ends up as tvRegister's text at the
                // end of executeBindings.
                ObservableField<String> loginViewModelTitle = null;
                if (loginViewModel != null) {
                    loginViewModelTitle = loginViewModel.phonePrefix;
                }
                updateRegistration(1, loginViewModelTitle);

                if (loginViewModelTitle != null) {
                    loginViewModelTitleGet = loginViewModelTitle.get();
                }
            }
            // subtitle
            if ((dirtyFlags & 0xa04L) != 0) {
                ObservableField<String> loginViewModelSubtitle = null;
                if (loginViewModel != null) {
                    // countryName is read as the subtitle and shown in tvSubtitle.
                    loginViewModelSubtitle = loginViewModel.countryName;
                }
                updateRegistration(2, loginViewModelSubtitle);

                if (loginViewModelSubtitle != null) {
                    loginViewModelSubtitleGet = loginViewModelSubtitle.get();
                }
            }
            // loginViewModel click listeners
            if ((dirtyFlags & 0xa00L) != 0 && loginViewModel != null) {

                // This block needs bit 0x200 or 0x800 and a non-null loginViewModel; otherwise the
                // three listener locals stay null and ivAction, btnSubmit and tvRegister get their
                // click listeners cleared.
                if (submitListener == null) {
                    submitListener = new SubmitClickListener();
                }
                // setValue returns the holder itself here because loginViewModel was just checked
                // non-null.
                submitClick = submitListener.setValue(loginViewModel);


                if (registerListener == null) {
                    registerListener = new RegisterClickListener();
                }
                registerClick = registerListener.setValue(loginViewModel);


                if (agreementListener == null) {
                    agreementListener = new AgreementClickListener();
                }
                agreementClick = agreementListener.setValue(loginViewModel);
            }
        }

        // loginUi
        if ((dirtyFlags & 0xc11L) != 0) {

            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> loginUiAccountInput = null;
                if (loginUi != null) {
                    loginUiAccountInput = loginUi.accountInput;
                }
                // Slot 0 follows accountInput; its change sets 0x1, which reaches only this read
                // and emailInput's text update.
                updateRegistration(0, loginUiAccountInput);

                if (loginUiAccountInput != null) {
                    loginUiAccountInputGet = loginUiAccountInput.get();
                }
            }

            // Requires bit 0x400 or 0x800 and a non-null loginUi; the nine resulting listeners are
            // attached together at the 0xc00 block.
            if ((dirtyFlags & 0xc00L) != 0 && loginUi != null) {

                if (loginOrRegisterListener == null) {
                    loginOrRegisterListener = new LoginOrRegisterClickListener();
                }
                loginOrRegisterClick = loginOrRegisterListener.setValue(loginUi);

                if (loginPhoneListener == null) {
                    loginPhoneListener = new LoginPhoneClickListener();
                }
                loginPhoneClick = loginPhoneListener.setValue(loginUi);

                if (backListener == null) {
                    backListener = new BackClickListener();
                }
                backClick = backListener.setValue(loginUi);

                if (teamListener == null) {
                    teamListener = new TeamClickListener();
                }
                teamClick = teamListener.setValue(loginUi);

                if (googleListener == null) {
                    googleListener = new GoogleClickListener();
                }
                googleClick = googleListener.setValue(loginUi);

                if (forgotPwListener == null) {
                    forgotPwListener = new ForgotPwClickListener();
                }
                forgotPwClick = forgotPwListener.setValue(loginUi);

                if (telRegisterListener == null) {
                    telRegisterListener = new TelRegisterClickListener();
                }
                telRegisterClick = telRegisterListener.setValue(loginUi);

                if (facebookListener == null) {
                    facebookListener = new FacebookClickListener();
                }
                facebookClick = facebookListener.setValue(loginUi);

                if (emailListener == null) {
                    emailListener = new LoginEmailClickListener();
                }
                loginEmailClick = emailListener.setValue(loginUi);
            }
            // loginUi.signUpMode
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableBoolean loginUiSignUpMode = null;
                if (loginUi != null) {
                    loginUiSignUpMode = loginUi.signUpMode;
                }
                // Slot 4 observes signUpMode, so toggling it sets 0x10 and recomputes every
                // visibility, color and label below without rereading accountInput.
                updateRegistration(4, loginUiSignUpMode);

                // A null loginUi or null signUpMode field is treated as login mode.
                boolean signUpMode = false;
                if (loginUiSignUpMode != null) {
                    signUpMode = loginUiSignUpMode.get();
                }

                // record which branch of each sign-up mode conditional was taken
                if ((dirtyFlags & 0xc10L) != 0) {
                    dirtyFlags |= signUpMode ? 0x2000L : 0x1000L;
                    dirtyFlags |= signUpMode ? 0x8000L : 0x4000L;
                    dirtyFlags |= signUpMode ? 0x20000L : 0x10000L;
                    dirtyFlags |= signUpMode ? 0x80000L : 0x40000L;
                    dirtyFlags |= signUpMode ? 0x200000L : 0x100000L;
                    dirtyFlags |= signUpMode ? 0x800000L : 0x400000L;
                }

                // Sign-up mode gives the phone tab color c1 and the email tab grey_999; login mode
                // swaps the two.
                phoneTabColor = signUpMode ? getColorFromResource(tvPhoneTab, R.color.c1) : getColorFromResource(tvPhoneTab, R.color.grey_999);

                // tvPhoneHint uses INVISIBLE rather than GONE, so in login mode it stays hidden
                // but still takes its space.
                signUpModeVisibleInvisible = signUpMode ? View.VISIBLE : View.INVISIBLE;

                emailTabColor = signUpMode ? getColorFromResource(tvEmailTab, R.color.grey_999) : getColorFromResource(tvEmailTab, R.color.c1);

                signUpModeGoneVisible = signUpMode ? View.GONE : View.VISIBLE;

                signUpModeVisibleGone = signUpMode ? View.VISIBLE : View.GONE;

                // The button label comes from loginOrRegisterButton's own resources: register_k133
                // in sign-up mode, sign_in_k5 otherwise.
                loginUiLoginOrRegisterButtonRes = signUpMode ? this.loginOrRegisterButton.getResources().getString(R.string.register_k133) : this.loginOrRegisterButton.getResources().getString(R.string.sign_in_k5);
            }
        }

        if ((dirtyFlags & 0xc00L) != 0) {
            // When loginUi is null every local here is null, so all nine views lose their click
            // handlers; tvSendCode is wired to the phone-registration handler.
            this.loginOrRegisterButton.setOnClickListener(loginOrRegisterClick);
            this.tvBack.setOnClickListener(backClick);
            this.tvForgotPw.setOnClickListener(forgotPwClick);
            this.ivFacebook.setOnClickListener(facebookClick);
            this.ivGoogle.setOnClickListener(googleClick);
            this.tvSendCode.setOnClickListener(telRegisterClick);
            this.tvEmailLogin.setOnClickListener(loginEmailClick);
            this.tvPhoneLogin.setOnClickListener(loginPhoneClick);
            this.tvTeam.setOnClickListener(teamClick);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // For example, with signUpMode true the email input, forgot-password link, email tab
            // indicator and both login links become GONE, while layoutPhone, the phone tab
            // indicator, tvSendCode and tvTeam become VISIBLE; false reverses each.
            TextViewBindingAdapter.setText(this.loginOrRegisterButton, loginUiLoginOrRegisterButtonRes);
            this.emailInput.setVisibility(signUpModeGoneVisible);
            this.layoutPhone.setVisibility(signUpModeVisibleGone);
            this.tvForgotPw.setVisibility(signUpModeGoneVisible);
            this.tvEmailTab.setTextColor(emailTabColor);
            this.tabIndicatorEmail.setVisibility(signUpModeGoneVisible);
            this.tvPhoneTab.setTextColor(phoneTabColor);
            this.tabIndicatorPhone.setVisibility(signUpModeVisibleGone);
            this.tvSendCode.setVisibility(signUpModeVisibleGone);
            this.tvPhoneHint.setVisibility(signUpModeVisibleInvisible);
            this.tvEmailLogin.setVisibility(signUpModeGoneVisible);
            this.tvPhoneLogin.setVisibility(signUpModeGoneVisible);
            this.tvTeam.setVisibility(signUpModeVisibleGone);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Echoes accountInput back into emailInput; TextViewBindingAdapter.setText skips text
            // equal to what is shown, so the watcher's own writes do not loop.
            TextViewBindingAdapter.setText(this.emailInput, loginUiAccountInputGet);
        }
        // 0x800 is only set by invalidateAll, so watchers and tab callbacks are installed once
        if ((dirtyFlags & 0x800L) != 0) {
            // Only the last argument, the InverseBindingListener, is supplied, so edits reach the
            // models after each text change; this and the tab listeners run only on a 0x800 pass.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, uiPhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, walletPhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, walletCodeWatcher);
            this.flEmailTab.setOnClickListener(this.mCallback3);
            this.flPhoneTab.setOnClickListener(this.mCallback4);
        }

        // Writes walletViewModel.phone back into phoneInput whenever bit 0x40, 0x100 or 0x800 is
        // set.
        if ((dirtyFlags & 0x940L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, walletViewModelPhoneGet);
        }
        // ivAction clears the email through the helper, btnSubmit sends the SMS and tvRegister
        // opens area selection.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.ivAction.setOnClickListener(agreementClick);
            this.btnSubmit.setOnClickListener(submitClick);
            this.tvRegister.setOnClickListener(registerClick);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, loginViewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, walletViewModelCodeGet);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            // btnSubmit is disabled whenever the model or its sendEnabled field is null, since the
            // local defaults to false.
            this.btnSubmit.setEnabled(walletViewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            TextViewBindingAdapter.setText(this.btnSubmit, walletViewModelButtonTextGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegister, loginViewModelTitleGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 is the email tab and id 2 the phone tab; with a null loginUi either click
        // does nothing.
        switch (sourceId) {
            case 1: {

                LoginUI loginUiLocal = loginUi;

                boolean loginUiLocalJavaLangObjectnull = (loginUiLocal) != (null);
                if (loginUiLocalJavaLangObjectnull) {


                    // The email tab passes true as switchMode's first argument and the phone tab
                    // passes false; both pass true as the second.
                    loginUiLocal.switchMode(true, true);
                }
                break;
            }
            case 2: {

                LoginUI loginUiLocal = loginUi;

                boolean loginUiLocalJavaLangObjectnull = (loginUiLocal) != (null);
                if (loginUiLocalJavaLangObjectnull) {


                    loginUiLocal.switchMode(false, true);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class LoginOrRegisterClickListener implements View.OnClickListener {
        /**
         * Holds the LoginUI that onClick calls; setValue returns null for a null model so the view
         * ends up with no listener rather than one that would dereference null.
         */
        private LoginUI value;


        public LoginOrRegisterClickListener setValue(LoginUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Runs only while attached, which executeBindings does only after setValue returned
            // this holder, so value is non-null at that point.
            this.value.onLoginOrRegisterClick(arg0);
        }
    }
    public static class LoginPhoneClickListener implements View.OnClickListener {
        private LoginUI value;


        public LoginPhoneClickListener setValue(LoginUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tvPhoneLogin click to LoginUI.onLoginPhoneClick.
            this.value.onLoginPhoneClick(arg0);
        }
    }
    public static class BackClickListener implements View.OnClickListener {
        private LoginUI value;


        public BackClickListener setValue(LoginUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tvBack click to LoginUI.onBackClick.
            this.value.onBackClick(arg0);
        }
    }
    public static class SubmitClickListener implements View.OnClickListener {
        private LoginFormHelper value;


        public SubmitClickListener setValue(LoginFormHelper value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to btnSubmit, so the submit button calls onSendSms on the LoginFormHelper,
            // not on the VerifyCodeController that supplies its text.
            this.value.onSendSms(arg0);
        }
    }
    public static class TeamClickListener implements View.OnClickListener {
        private LoginUI value;


        public TeamClickListener setValue(LoginUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tvTeam click, visible only in sign-up mode, to LoginUI.onTeamClick.
            this.value.onTeamClick(arg0);
        }
    }
    public static class GoogleClickListener implements View.OnClickListener {
        private LoginUI value;


        public GoogleClickListener setValue(LoginUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the ivGoogle click to LoginUI.onGoogleClick.
            this.value.onGoogleClick(arg0);
        }
    }
    public static class ForgotPwClickListener implements View.OnClickListener {
        private LoginUI value;


        public ForgotPwClickListener setValue(LoginUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tvForgotPw click to LoginUI.onForgotPwClick.
            this.value.onForgotPwClick(arg0);
        }
    }
    public static class RegisterClickListener implements View.OnClickListener {
        private LoginFormHelper value;


        public RegisterClickListener setValue(LoginFormHelper value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to tvRegister, whose text is the phone prefix, and calls onSelectArea on
            // the LoginFormHelper.
            this.value.onSelectArea(arg0);
        }
    }

    public static class TelRegisterClickListener implements View.OnClickListener {
        private LoginUI value;


        public TelRegisterClickListener setValue(LoginUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to tvSendCode, so that view opens the phone-registration screen through
            // LoginUI.onGotoTelRegisterUI.
            this.value.onGotoTelRegisterUI(arg0);
        }
    }
    public static class FacebookClickListener implements View.OnClickListener {
        private LoginUI value;


        public FacebookClickListener setValue(LoginUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the ivFacebook click to LoginUI.onFacebookClick.
            this.value.onFacebookClick(arg0);
        }
    }

    public static class AgreementClickListener implements View.OnClickListener {
        private LoginFormHelper value;


        public AgreementClickListener setValue(LoginFormHelper value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to ivAction; calls onClearEmailClick on the LoginFormHelper.
            this.value.onClearEmailClick(arg0);
        }
    }
    public static class LoginEmailClickListener implements View.OnClickListener {
        private LoginUI value;


        public LoginEmailClickListener setValue(LoginUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tvEmailLogin click to LoginUI.onLoginEmailClick.
            this.value.onLoginEmailClick(arg0);
        }
    }
}
