/*
 * Collects a phone number and a country calling code as the first step of one of three flows
 * chosen by the "type" extra: plain registration (0), password reset (1) or phone binding (2).
 * initViews picks a default country, and onGotoSelectArea lets the user change it. onNextClick
 * validates the number, then sendRegisterCode checks it and requests a verification code in one
 * chained call. On success the flow continues in Tel2RegisterUI under request code 55, and
 * onActivityResult turns that screen's result codes into this screen's own result before
 * finishing. The "paypal" and "price" extras from startWithPayment are passed through unchanged to
 * the second step.
 */
package com.dalsalor.maxnina.work.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.databinding.Tel1RegisterBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.login.domain.SelectAreaItemBean;
import com.dalsalor.maxnina.work.widget.et.TextInputEditTextForPhone;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * 手机注册：
 * 1.用户输入手机号，发送验证码
 * 2.下一步
 *
 * 忘记密码
 * 1.用户输入已注册的手机号
 * 2.发送验证码，确认密码
 * 3.设置新密码
 */
public class Tel1RegisterUI extends BaseUI<Tel1RegisterBinding> {
    private TextInputEditTextForPhone phoneInput;
    private TextInputLayout phoneLayout;
    /** 0: 普通注册, 1: 忘记密码, 2: 绑定手机号 */
    private int type;
    private boolean requesting;

    /** 流程号，主要用来发送验证码 */
    private int flowMode;

    /**
     * Observable fields bound through setVariable in initViews; countryCode and telPrefix are
     * filled by initViews and by the country picker result, and phone is read when the code is
     * requested.
     */
    public ObservableField<String> countryCode = new ObservableField<>(); // 国家简称
    public ObservableField<String> telPrefix = new ObservableField<>(); // 区号
    public ObservableField<String> phone = new ObservableField<>(); // 手机号

    /**
     * Request code used to open Tel2RegisterUI; onActivityResult compares against it to recognise
     * the second step's result.
     */
    private int requestCode = 55;


    /**
     * When a fragment is given, the request goes through it so the fragment's onActivityResult
     * receives the result; otherwise the activity starts it.
     */
    public static void startForResult(Activity context, BaseFragment fragment, int type, int requestCode) {
        Intent intent = new Intent(context, Tel1RegisterUI.class);
        intent.putExtra("type", type);
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            context.startActivityForResult(intent, requestCode);
    }

    /** 绑定手机号所用 */
    public static void startWithPayment(Activity context, int type, String method, String amount, int requestCode) {
        // The "paypal" and "price" extras are read back in sendRegisterCode and forwarded to
        // Tel2RegisterUI, where a non-empty "paypal" continues a withdrawal after binding.
        Intent intent = new Intent(context, Tel1RegisterUI.class);
        intent.putExtra("type", type);
        intent.putExtra("paypal", method);
        intent.putExtra("price", amount);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_tel_register1;
    }

    @Override
    protected void onContentViewSet() {
        phoneLayout = binding.tilInput;
        phoneInput = binding.etPhone;
        TextView tvTopText = binding.tvTopText;
        TextView btnEmail = binding.tvEmailRegister;
        TextView tvLoginHere = binding.tvLoginHere;
        // A missing extra falls back to 0, the plain registration layout.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // flowMode is sent with checkMobileExists; only the reset flow uses 1, and every other
            // type keeps the default 0.
            flowMode = 1;
        }
        Toolbar toolbar = binding.toolbar;
        // 下一步
        Button btnNext = binding.btnNext;
        if (type == 1) {
            // 忘记密码
            toolbar.setTitle(getString(R.string.forgot_password_k8));
            tvTopText.setText(getString(R.string.please_enter_your_k736));
            tvTopText.setVisibility(View.VISIBLE);
            btnNext.setText(getString(R.string.next_k19));
        } else if (type == 2) {
            // 绑定手机号
            binding.tvTip.setText(getString(R.string.enter_your_new_mobile_k757));
            toolbar.setTitle(getString(R.string.binding_phone_k489));
            tvTopText.setText(getString(R.string.after_changing_k742));
            tvTopText.setVisibility(View.VISIBLE);
            btnNext.setText(getString(R.string.confirm_k307));
        } else { // type==0
            // 普通注册
            toolbar.setTitle(getString(R.string.register_k133));
            btnEmail.setVisibility(View.VISIBLE);
            tvLoginHere.setVisibility(View.VISIBLE);
            btnNext.setText(getString(R.string.next_k19));

            // Only plain registration shows the email and login links, so only this branch styles
            // their text.
            styleHintText(btnEmail, tvLoginHere);
        }

        setupToolbar(binding.toolbar);
    }

    @Override
    public void initViews() {
        // 73 为绑定变量 id
        binding.setVariable(BR.fragment, this);
        // 设置默认国家
        String mainCountryShrotName = GlobalStore.subtitle.get();
        String[] shortNames = getResources().getStringArray(R.array.country_short_name);

        int defaultSelectedIndex = -1;
        for (int i=0; i<shortNames.length; i++) {
            // 美国、埃及 跳过
            if (shortNames[i].equals("US") || shortNames[i].equals("EG")) {
                continue;
            }
            boolean mainName = TextUtils.equals(mainCountryShrotName, shortNames[i]);
            if (mainName) {
                defaultSelectedIndex = i;
                break;
            }
        }
        String touTelPrefix = null;
        if (defaultSelectedIndex != -1) {
            String[] prefixList = getResources().getStringArray(R.array.tel_prefix);
            // Guards against tel_prefix being shorter than country_short_name.
            if (prefixList.length > defaultSelectedIndex)
                touTelPrefix = prefixList[defaultSelectedIndex];
        }
        // No match, a skipped country or a missing prefix all end in the "SA" / "+966" default,
        // which also replaces the stored short name.
        if (touTelPrefix == null) {
            mainCountryShrotName = "SA";
            touTelPrefix = "+966";
        }

        countryCode.set(mainCountryShrotName);
        telPrefix.set(touTelPrefix);
    }

    /**
     * Span offsets are fixed character positions in the localized strings, with separate pairs for
     * the right-to-left and left-to-right cases. Each span is applied only when the text is longer than
     * the end offset, so a shorter translation is left unstyled instead of throwing.
     */
    private void styleHintText(TextView btnEmail, TextView tvLoginHere) {
        int emailHintTxtStartIndex = 0;
        int emailNormalTxtEndIndex = 0;
        if (GlobalStore.rightToLeft) {
            // right-to-left
            emailHintTxtStartIndex = 7;
            emailNormalTxtEndIndex = 23;
        } else {
            // left-to-right
            emailHintTxtStartIndex = 9;
            emailNormalTxtEndIndex = 14;
        }
        String text = baseUi.getString(R.string.use_your_email_k725);
        // The length must be greater than the end index because setSpan throws when the end is
        // past the text length. For example, the left-to-right range 9..14 needs at least 15
        // characters.
        if (text.length() > emailNormalTxtEndIndex) {
            // 设置高亮部分的字号、颜色
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // 字号 14dp
            builder.setSpan(new AbsoluteSizeSpan(14, true), emailHintTxtStartIndex, emailNormalTxtEndIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            //颜色
            ForegroundColorSpan emailColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_333));
            builder.setSpan(emailColorSpan, emailHintTxtStartIndex, emailNormalTxtEndIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            btnEmail.setText(builder);
        }

        int loginHintTxtStartIndex = 0;
        if (GlobalStore.rightToLeft) {
            loginHintTxtStartIndex = 15;
        } else {
            loginHintTxtStartIndex = 25;
        }

        CharSequence loginText = tvLoginHere.getText();
        int spanMaxEndIndex = loginText.length();
        if (spanMaxEndIndex > loginHintTxtStartIndex) {
            // 高亮末尾的登录提示
            SpannableString spannableString = new SpannableString(loginText);
            ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c1));
            spannableString.setSpan(span2, loginHintTxtStartIndex, spanMaxEndIndex,
                    SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            tvLoginHere.setText(spannableString);
        }
    }

    /** 已有登录帐号，去登录 */
    public void onLoginHere(View v){
        // Result 99 tells the caller to switch to login; the same code is also returned after a
        // successful password reset, with the phone in the intent.
        setResult(99);
        finish();
    }

    /**  邮箱注册 */
    public void onEmailRegister(View v){
        // Result 100 asks the caller to switch to email registration.
        setResult(100);
        finish();
    }

    public void onNextClick(View v) {
        // An invalid number stops here with an error on the input layout, and no request is made.
        if (!phoneInput.isValid()) {
            if (type == 1)
                phoneLayout.setError(getString(R.string.the_mobile_numer_has_k737));
            else
                phoneLayout.setError(getString(R.string.incorrect_mobile_number_k729));
            return;
        }
        sendRegisterCode();
    }

    private void sendRegisterCode() {
        requesting = true;
        // The dialog is not cancelable, so the user cannot dismiss it while the chained requests
        // run; both success and error dismiss it.
        CustomerDialogFragment fragment = CustomerDialogFragment.newInstanceCancelable(false);
        fragment.show(getFragmentManager(), "tel1_dialog");

        // For example "+966" gives "966"; the server calls get the digits without the plus sign.
        final String countryPrefix = getPrefixDigits();

        // checkMobileExists runs first with flowMode; flatMap requests the code only after the
        // check emits, so an error from the check skips sending and goes straight to onError.
        ApiServiceProvider.getApiService().checkMobileExists(phone.get(), countryPrefix, flowMode)
                .flatMap(new Function<Object, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Object o) throws Exception {
                        return ApiServiceProvider.getApiService().sendBindVerificationCode(phone.get(), countryPrefix);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
            @Override
            protected void onNext1(Object json) {
                requesting = false;
                fragment.dismiss();
                String footOuLogin = getIntent().getStringExtra("paypal");
                String price = getIntent().getStringExtra("price");
                // telAll joins prefix and number with a space for display, e.g. "+966" plus a
                // space and the typed number, while the bare digit prefix goes separately for
                // later requests.
                Tel2RegisterUI.start(baseUi, null, type, telPrefix.get() + " " + phone.get(),
                        phone.get(), countryCode.get(),
                        countryPrefix, footOuLogin, price, requestCode);
            }

            @Override
            public void onError(Throwable e) {
                requesting = false;
                fragment.dismiss();
                // Only MyException messages are shown on the input; other errors just close the
                // dialog.
                if (e instanceof MyException)
                    phoneLayout.setError(((MyException) e).message);
            }
        });
    }

    private String getPrefixDigits() {
        String prifix = this.telPrefix.get();
        // Drops the first character, the "+" in prefixes such as "+966", giving "966"; a null or
        // empty prefix returns an empty string.
        if (!TextUtils.isEmpty(prifix))
            return prifix.substring(1);
        return "";
    }

    public void onGotoSelectArea(View view) {
        // 110 is the request code onActivityResult checks to read the picked country.
        SelectAreaListUI.start(this, countryCode.get(), 110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result updates both the country and the prefix; a missing intent or bean
        // leaves the current selection unchanged.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            // 从国家选择页面返回
            if (data != null) {
                SelectAreaItemBean t = data.getParcelableExtra("data");
                if (t != null) {
                    countryCode.set(t.countryShortName);
                    telPrefix.set(t.telPrefix);
                    LogUtils.logDebug("onActivityResult()。。获取到的国家简称=" + countryCode.get() + "   电话前缀=" + telPrefix.get());
                }
            }
        } else if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                // 注册成功 或者 绑定手机号
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == 1){
                // 忘记密码成功
                LogUtils.logDebug("onActivityResult()。111111。忘记密码成功=" + data);
                setResult(99, data);
                finish();
            } else if (resultCode == 2) {
                // 绑定手机号成功
                LogUtils.logDebug("onActivityResult()。111111。绑定手机成功成功=" + data);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logDebugWithTag(this, "Tel1Register页面的。。。。onDestroy()。。。。88888888.。。。。");
    }

    @Override
    protected void navigateBack() {
        // Toolbar back simply closes this step, without the confirmation Tel2RegisterUI shows.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
