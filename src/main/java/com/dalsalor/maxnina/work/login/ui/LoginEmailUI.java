/*
 * Email sign-in screen that doubles as email registration, switched by the isRegister flag from
 * the launching intent or from the switch button. The layout binds to this activity's observable
 * email and password fields and its click handlers. On submit, the values are checked locally and
 * then handed, trimmed, to a lazily created LoginManager. Each focus change leaves at most the
 * focused field's clear icon visible and shows the password toggle only while the password field
 * has focus. Any edit clears the error left by validation.
 */
package com.dalsalor.maxnina.work.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiLoginEmailBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.Md5Utils;
import com.dalsalor.maxnina.work.login.LoginManager;
import com.dalsalor.maxnina.work.login.domain.UserRegisterBean;

public class LoginEmailUI extends BaseUI<UiLoginEmailBinding> {

    /**
     * Bound by the layout; validation and the request read these fields rather than the EditTexts.
     */
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    /**
     * Chooses registration or login in onLoginOrRegisterClick; it is set from the intent in
     * onContentViewSet and flipped by onLoginRegisterSwitchClick.
     */
    public ObservableBoolean isRegister = new ObservableBoolean();
    private TextInputLayout emailLayout;
    private ImageView emailClearIcon;
    private ImageView pwClearIcon;
    private EditText emailEdit;
    private EditText passwordEdit;
    private TextInputLayout passwordLayout;
    private TextView showHidePwText;
    /**
     * Created on the first valid submit and reused after that.
     */
    private LoginManager presenter;

    /**
     * Opens the screen in register mode when isRegister is true, otherwise in login mode.
     */
    public static void start(Activity activity, boolean isRegister) {
        Intent intent = new Intent(activity, LoginEmailUI.class);
        intent.putExtra("isRegister", isRegister);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_login_email;
    }

    @Override
    protected void onContentViewSet() {
        showHidePwText = binding.showHidePwView;
        passwordEdit = binding.pwEdit;

        emailLayout = binding.emailInputLayout;
        passwordLayout = binding.pwInputLayout;

        emailClearIcon = binding.emailClearButton;
        pwClearIcon = binding.pwClearButton;

        emailEdit = binding.emailEdit;

        // A missing extra defaults to false, which means login mode.
        isRegister.set(getIntent().getBooleanExtra("isRegister", false));
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);
        binding.setLoginEmailUI(this);
        setupInputListeners();
    }

    public void onLoginRegisterSwitchClick(View view) {
        isRegister.set(!isRegister.get());
    }

    private void setupInputListeners() {
        //邮箱输入框的监听。
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emailLayout.setErrorEnabled(false);
            }
        });

        emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.logDebug("email是否获取到焦点了。。。22222222。。。" + hasFocus);
                // Email focused: only its clear icon shows, and the password toggle and password
                // clear icon are hidden.
                if (hasFocus) {
                    AppUtil.setVisibleOrGone(emailClearIcon, true);
                    AppUtil.setVisibleOrGone(showHidePwText, false);
                    AppUtil.setVisibleOrGone(pwClearIcon, false);
                } else {
                    AppUtil.setVisibleOrGone(emailClearIcon, false);
                }
            }
        });

        //密码输入框的监听。
        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.logDebug("密码是否获取到焦点了。。。11111111。。。" + hasFocus);
                // Password focused: the toggle and password clear icon show, and the email clear
                // icon is hidden; losing focus hides both again.
                if (hasFocus) {
                    AppUtil.setVisibleOrGone(showHidePwText, true);
                    AppUtil.setVisibleOrGone(pwClearIcon, true);

                    AppUtil.setVisibleOrGone(emailClearIcon, false);
                } else {
                    AppUtil.setVisibleOrGone(showHidePwText, false);
                    AppUtil.setVisibleOrGone(pwClearIcon, false);
                }
            }
        });

        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key runs the same path as the button, passing a null view that the
                // handler never reads. Other actions return false and fall through to default
                // handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onLoginOrRegisterClick(null);
                    handled = true;
                }
                return handled;
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordLayout.setErrorEnabled(false);
            }
        });

    }

    public void onEmailClearClick(View view) {
        email.set("");
    }

    public void onPwClearClick(View view) {
        password.set("");
    }

    /**
     * Does nothing further when hasInvalidInput reports a problem, since the error is already
     * shown.
     */
    public void onLoginOrRegisterClick(View view) {
        if (!hasInvalidInput()) {
            if (presenter == null) {
                presenter = new LoginManager(this, false);
            }
            // The email is normalised and written back before use, so date and
            // userRegisterBean.email both come from the normalised, trimmed value.
            email.set(presenter.normalizeDigits(email.get()));
            String date = email.get().trim();
            if (isRegister.get()) {//注册
                UserRegisterBean userRegisterBean = new UserRegisterBean();
                userRegisterBean.email = email.get().trim();
                userRegisterBean.pwd = password.get().trim();
                // The same trimmed email always yields the same device_id.
                userRegisterBean.device_id = Md5Utils.md5(userRegisterBean.email);// 用email生成的一個唯一的device_id
                userRegisterBean.reg_type = 1;
                presenter.registerByEmail(userRegisterBean, true);
            } else {//登陆
                presenter.loginByEmail(date, password.get().trim(), true);
            }
        }
    }

    /**
     * Any state other than HideReturnsTransformationMethod, masked or none, counts as hidden. The
     * first tap then reveals the text and sets the label to hide.
     */
    public void onShowHidePw(View view) {
        if (passwordEdit.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showHidePwText.setText(AppUtil.getStringSafe(R.string.show_k573));
        } else {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showHidePwText.setText(AppUtil.getStringSafe(R.string.hide_k574));
        }
        // Changing the transformation can move the cursor, so it is put back at the end of the
        // text.
        passwordEdit.setSelection(passwordEdit.getText().length());
    }

    /**
     * Stops at the first failure, so only one error shows at a time. An email of "ab" (2
     * characters after trimming) sets the email error and skips the password check. A password of
     * "12345" fails the 6-character minimum.
     */
    private boolean hasInvalidInput() {
        if (email.get().trim().length() < 3) {
            emailLayout.setError(getString(R.string.please_enter_a_valid_k752));
            return true;
        } else if (password.get().trim().length() < 6) {
            passwordLayout.setError(getString(R.string.enter_a_password_between_k755));
            return true;
        }
        return false;
    }

}
