/*
 * Second step of the phone flows: the user enters the verification code sent from Tel1RegisterUI
 * and, depending on the "type" extra, a password (0, registration), a new password plus a
 * confirmation (1, reset) or nothing else (2, binding). A 120-second countdown gates resending the
 * code. sendCode, startCountdown and the three send-state helpers write the observable sendText
 * and canSend fields. onRegisterClick validates the inputs and dispatches to LoginManager
 * registration, resetPassword or bindPhone. The reset and binding paths finish with result code
 * type, which Tel1RegisterUI translates. Back navigation on this screen goes through a
 * confirmation dialog.
 */
package com.dalsalor.maxnina.work.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.databinding.Tel2RegisterBinding;
import com.dalsalor.maxnina.databinding.ViewstubPwConfirmBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.login.LoginManager;
import com.dalsalor.maxnina.work.personal.wallet.WithdrawSubmitter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/** 注册时，
 * 1.输入验证码验证手机号是否正确
 * 2.输入密码
 *
 * 忘记密码
 * 1.输入验证码验证手机号是否正确
 * 2.设置新密码
 * 3.密码确认
 *
 * 绑定手机号
 * 1.输入验证码
 */
public class Tel2RegisterUI extends BaseUI<Tel2RegisterBinding>{
    /**
     * Observable state bound through setUi: sendText and canSend hold the send control's label and
     * enabled state, and code and password hold the entered values that onRegisterClick reads.
     */
    public ObservableField<String> sendText = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableBoolean canSend = new ObservableBoolean();

    /**
     * Copied from the start extras in onContentViewSet; prefix arrives without the leading "+"
     * because Tel1RegisterUI strips it.
     */
    public String tel;
    public String telAll;
    public String prefix;
    public String name; // 国家简称

    private int type;
    /**
     * Zero only on a fresh creation; onCreate then sets it to 10, and a restored state brings back
     * 9, so the first countdown starts once per new screen.
     */
    private int index;
    private TextInputLayout codeLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout confirmLayout;
    private TextInputEditText confirmInput;

    /**
     * Length of the resend countdown, and also the number of ticks taken from the interval.
     */
    private long countdownSeconds = 120;
    /**
     * Prevents two countdown timers from running at once.
     */
    private boolean counting; // 是否正在倒计时中

    private LoginManager registerPresenter;
    private String paypal;
    /**
     * Created lazily by showLoading and reused for every request.
     */
    private CustomerDialogFragment loadingDialog;

    /**
     * telAll is display text; phone and prefix go into requests; name is the country short name
     * used for registration. paypal and price only matter when a withdrawal follows binding.
     */
    public static void start(Activity context, BaseFragment fragment, int type, String telAll,
                             String phone, String name, String prefix, String paypal, String price, int requestCode) {
        Intent intent = new Intent(context, Tel2RegisterUI.class);
        intent.putExtra("telAll", telAll); // 区号+手机号
        intent.putExtra("tel", phone);
        intent.putExtra("prefix", prefix); // 区号
        intent.putExtra("name", name); // 国家简称
        intent.putExtra("type", type);
        intent.putExtra("paypal", paypal);
        intent.putExtra("price", price);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_tel_register2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            index = savedInstanceState.getInt("index");
        LogUtils.logDebugWithTag(this, "onCreate()。。。111111。。index===" + index);
        // A fresh screen starts the countdown at once because Tel1RegisterUI has just sent a code;
        // a recreated one skips it because the saved 9 is nonzero.
        if (index == 0) {
            index = 10;
            startCountdown();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any saved state marks the screen as already started, whatever value index held.
        outState.putInt("index", 9);
    }

    @Override
    protected void onContentViewSet() {
        Intent intent = getIntent();
        telAll = intent.getStringExtra("telAll");
        tel = intent.getStringExtra("tel");
        prefix = intent.getStringExtra("prefix");
        name = intent.getStringExtra("name");
        type = intent.getIntExtra("type", 0);
        paypal = intent.getStringExtra("paypal");

        Toolbar toolbar = binding.toolbar;
        Button btn = binding.btnRegister;
        // 验证码
        codeLayout = binding.tilPhone;
        passwordLayout = binding.tilPassword;

        // Only the reset flow inflates the confirmation field, so confirmLayout and confirmInput
        // stay null for the other types, and later code checks for that.
        if (type == 1) {
            // 忘记密码
            toolbar.setTitle(getString(R.string.set_password_k730));
            passwordLayout.setVisibility(View.VISIBLE);
            btn.setText(getString(R.string.confirm_k307));
            passwordLayout.setHint(getString(R.string.new_password_k317));
            ViewStubProxy vsConfirmPw = binding.viewStubPwConfirm;
            // getViewStub() returns the ViewStub only until it is inflated; after that, getBinding() gives the
            // binding of the inflated confirm-password view.
            if (vsConfirmPw.getViewStub() != null) {
                vsConfirmPw.getViewStub().inflate();
            }
            ViewstubPwConfirmBinding confirmBind = (ViewstubPwConfirmBinding) vsConfirmPw.getBinding();
            confirmLayout = confirmBind.confirmPasswordLayout;
            confirmInput = confirmBind.confirmPassword;
        } else if (type == 2) {
            // 绑定手机号
            binding.tvTip.setText(getString(R.string.please_enter_the_code_k758));
            toolbar.setTitle(getString(R.string.verification_code_k84));
            btn.setText(getString(R.string.confirm_k307));
        } else {
            // 普通注册
            toolbar.setTitle(getString(R.string.set_password_k730));
            passwordLayout.setHint(getString(R.string.password_6_20_characters_k750));
            passwordLayout.setVisibility(View.VISIBLE);
            btn.setText(getString(R.string.register_k133));
        }

        setupToolbar(toolbar);
        addTextWatchers();
    }

    private void addTextWatchers() {
        // binding.etPhone holds the verification code here; typing clears codeLayout's error, so a
        // message set by onRegisterClick disappears once the user edits.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                codeLayout.setErrorEnabled(false);
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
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

    @Override
    public void initViews() {
        binding.setUi(this);
        // Sets the initial send label and enabled state before any countdown text replaces them.
        resetSendState();
        setupEditorActions();
    }

    private void setupEditorActions() {
        // In the reset flow, IME done on the confirmation field submits and the password field's
        // visibility toggle is turned off; the other flows submit on IME done from the password
        // field.
        if (type == 1 && confirmInput != null) {
            // 仅用于 忘记密码
            passwordLayout.setPasswordVisibilityToggleEnabled(false);
            confirmInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    confirmLayout.setErrorEnabled(false);
                }
            });
            confirmInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean processed = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onRegisterClick(null);
                        processed = true;
                    }
                    return processed;
                }
            });
        } else {
            binding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean processed = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onRegisterClick(null);
                        processed = true;
                    }
                    return processed;
                }
            });
        }
    }

    private void sendCode() {
        // Disables sending while the request runs. Success starts a new countdown; failure shows
        // the server message, if any, and re-enables sending.
        showSendingState();
        ApiServiceProvider.getApiService().sendBindVerificationCode(tel, prefix)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext1(Object json) {
                        startCountdown();
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        if (e instanceof MyException) {
                            AppUtil.showToast(((MyException) e).message);
                        }
                        resetSendState();
                    }
                });
    }

    private void startCountdown() {
        // A call while a countdown is running is ignored.
        if (counting)
            return;
        counting = true;
        // interval emits 0, 1, 2 and so on, one value per second and starting immediately;
        // take(120) keeps ticks 0 to 119. Ticks are produced on the io scheduler, delivered on the
        // main thread, and stop at DESTROY.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onNext1(Long aLong) {
                        onTick(aLong);
                    }

                    public void onTick(Long aLong) {
                        // Tick 119 is the last one, so sending is re-enabled there. Earlier ticks
                        // show 120 minus the tick: tick 0 shows "120s" and tick 118 shows "2s".
                        if (aLong == countdownSeconds - 1) {
                            // 最后一秒
                            canSend.set(true);
                            resetSendState();
                            counting = false;
                        } else {
                            String countdown = countdownSeconds - aLong + "s " + getString(R.string.resend_k88);
                            showCountdownText(countdown);
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // Clearing counting lets a later sendCode start a new timer after a
                        // failure.
                        counting = false;
                        LogUtils.logDebug("接收到倒计时。。。。.onError1..." + e);
                    }
                });
    }

    public void onRegisterClick(View v) {
        // Checks run in order and stop at the first failure. First, a code of at least 4
        // characters. Then, for types 0 and 1, a non-empty password whose trimmed length is at
        // least 6. Then, for the reset flow, a confirmation of trimmed length 6 or more that
        // equals the password; the length checks trim, but the match compares the raw text.
        if (TextUtils.isEmpty(code.get()) || code.get().length() < 4) {
            codeLayout.setError(getString(R.string.incorrect_verification_code_k753));
            return;
        }
        if (type == 0 || type == 1) {
            if (TextUtils.isEmpty(password.get())) {
                passwordLayout.setError(getString(R.string.password_can_not_be_empty_k754));
                return;
            }
            if (password.get().trim().length() < 6) {
                passwordLayout.setError(getString(R.string.enter_a_password_between_k755));
                return;
            }
        }
        if (type == 1 && confirmInput != null && confirmLayout != null) {
            // 密码确认
            Editable cp = confirmInput.getText();
            if (TextUtils.isEmpty(cp) || cp.toString().trim().length() < 6) {
                confirmLayout.setError(getString(R.string.enter_a_password_between_k755));
                return;
            }

            if (!TextUtils.equals(password.get(), cp)) {
                confirmLayout.setError(getString(R.string.password_does_not_match_k756));
                return;
            }
        }

        // LoginManager handles the registration request; it is created on the first tap and reused
        // on later ones.
        if (type == 0) {
            // 普通注册
            if (registerPresenter == null)
                registerPresenter = new LoginManager(this, false);
            registerPresenter.registerByPhone(tel, name, code.get(), prefix, password.get(), true);
        } else if (type == 1) {
            // 忘记密码
            resetPassword();
        } else if (type == 2) {
            // 绑定手机号
            bindPhone();
        }
    }

    /** 绑定手机号 */
    public void bindPhone() {
        showLoading(true);
        // Sends the number, the entered code and the bare prefix; success shows a toast and
        // continues in finishBinding, and failure shows the exception text.
        ApiServiceProvider.getApiService().bindMobile(tel, code.get(), prefix)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object json) {
                        showLoading(false);
                        AppUtil.showToast(getString(R.string.bind_success_k513));
                        finishBinding();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        if (e != null) {
                            if (type == 2) {
                            }
                            AppUtil.showToast(e.toString());
                        }
                    }
                });
    }

    private void finishBinding() {
        // 绑定成功
        GlobalStore.mobile.set("+" + prefix + tel);

        // A non-empty paypal means binding was started from a withdrawal, so the withdrawal is
        // submitted with the same code and this method does not finish the screen. Otherwise the
        // result code is type (2 here), which Tel1RegisterUI turns into RESULT_OK.
        if (!TextUtils.isEmpty(paypal)) {
            // 提现时绑定手机号成功，继续提现
            WithdrawSubmitter withdrawSubmitter = new WithdrawSubmitter(this, paypal,
                    getIntent().getStringExtra("price"), code.get());
            withdrawSubmitter.setTypeFlag(1);
            withdrawSubmitter.submit(null);

            FirebaseTracker.logSelectContent("手机绑定成功", "提现绑定手机");
        } else {
            baseUi.setResult(type);
            // Sets the static refresh flag on FourFragment before finishing.
            FourFragment.needsRefresh = true;
            finish();
        }
    }

    /** 忘记密码 */
    private void resetPassword() {
        showLoading(true);
        // The first argument is passed as null; prefix, phone, code and the new password go with
        // the reset request.
        ApiServiceProvider.getApiService().resetPassword(null, prefix, tel, code.get(), password.get())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext1(Object json) {
                        showLoading(false);
                        // 重置密码成功 弹出提示框
                        MessageDialogFragment fragment = MessageDialogFragment
                                .newInstance(getString(R.string.your_password_has_been_k763), false);
                        // The screen closes only when the user confirms the message. The result
                        // code is type (1) with the phone under "data", which Tel1RegisterUI
                        // forwards as 99.
                        fragment.setOnConfirmListener(new Action() {
                            @Override
                            public void execute() {
                                Intent intent = new Intent();
                                intent.putExtra("data", tel);
                                setResult(type, intent);
                                finish();
                            }
                        });
                        fragment.show(getFragmentManager(), "msg");
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        showLoading(false);
                        if (e != null) {
                            AppUtil.showToast(e.toString());
                        }
                    }
                });
    }

    /** 显示或关闭加载框 */
    private void showLoading(boolean show) {
        // One dialog instance serves every show and hide.
        if (loadingDialog == null) {
            loadingDialog = CustomerDialogFragment.newInstance();
        }

        if (show) {
            loadingDialog.show(baseUi.getFragmentManager(), "checkout_dialog");
        } else {
            loadingDialog.dismiss();
        }
    }

    public void onSendCodeClick(View view) {
        sendCode();
    }

    @Override
    protected void navigateBack() {
        // Only the deny callback is set, and it finishes the screen; no callback is set for the
        // other choice.
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstanceWithColor(getString(R.string.are_you_sure_k738),
                getString(R.string.wait_k740), getString(R.string.back_k739), R.color.c1);
        fragment.setDenyCallback(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                finish();
            }
        });
        fragment.show(getFragmentManager(), "tel2_dialog");
    }

    @Override
    public void onBackPressed() {

        // Hardware back goes through the same confirmation instead of super.onBackPressed, so it
        // does not close the screen directly.
        navigateBack();
    }

    /**
     * showSendingState, resetSendState and showCountdownText each set sendText together with
     * canSend: false while sending or counting down, and true when idle.
     */
    public void showSendingState() {
        canSend.set(false);
        sendText.set(getString(R.string.is_sending_in_k134));
    }

    public void resetSendState() {
        canSend.set(true);
        sendText.set(getString(R.string.send_k87));
    }

    public void showCountdownText(String text) {
        canSend.set(false);
        sendText.set(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logDebugWithTag(this, "Tel2Register页面的。。。。onDestroy()。。。。88888888.。。。。");
    }
}
