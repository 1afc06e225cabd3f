/*
 * Shows a non-cancelable dialog after registration that lets the user set a password or skip.
 * createView reads tel, prefix, code and coupon_show from the arguments, and the set button
 * validates the password and submits it with those values through the API. Both a successful
 * submit and a skip run finishWithSuccess, which dismisses the dialog, may post a coupon event and
 * finishes the host activity with RESULT_OK.
 */
package com.dalsalor.maxnina.work.login;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseDialogFragment;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.databinding.DialogRegisterSetPwBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.DimenConstants;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 注册完成进来的，设置密码
 */
public class RegisterSuccessSetPwDialog extends BaseDialogFragment {

    /**
     * 手机号邮箱
     */
    private String tel;
    /**
     * 电话区号
     */
    private String prefix;
    /**
     * 注册的短信验证码
     */
    private String code;
    /**
     * 显示优惠劵的位置
     */
    private String couponShow;
    /**
     * 新密码
     */
    public ObservableField<String> password = new ObservableField<>("");

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus DimenConstants.ITEM_HEIGHT; -2 is WRAP_CONTENT for the
        // height.
        setWindowSize(AppUtil.getScreenWidth() - DimenConstants.ITEM_HEIGHT, -2);
        // Not cancelable, so the dialog can be left only through set or skip.
        setCancelable(false);
    }

    private boolean submitting;

    private DialogRegisterSetPwBinding binding;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogRegisterSetPwBinding.inflate(inflater, container, false);
        binding.setDialog(this);
        // Missing arguments or keys leave the fields null, and those values are passed as they are
        // to the API call.
        if(getArguments()!=null) {
            Bundle bundle = getArguments();
            tel = bundle.getString("tel", null);
            prefix = bundle.getString("prefix", null);
            code = bundle.getString("code", null);
            couponShow = bundle.getString("coupon_show",null);
        }
        return binding.getRoot();
    }

    public void onSetPasswordClick(View v) {
        // Same 6-character trimmed minimum as password login; the keyboard is hidden so the toast
        // asking for a valid password shows.
        if (password.get().trim().length() < 6) {
            AppUtil.setSoftInputHidden(binding.passwordEdit, true);
            AppUtil.showToast(getString(R.string.enter_a_password_between_k755));
        } else {
            submitPassword();
        }
    }

    private void submitPassword() {
        // submitting blocks repeat taps while a request is in flight; it is cleared on both
        // success and error, so a failed request can be retried.
        if (submitting) return;
        submitting = true;
        baseActivity.setLoadingVisible(true);
        ApiServiceProvider.getApiService()
                .setPasswordWithVerification(tel, prefix, password.get(), code)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext1(Object collectInfoResult) {
                        baseActivity.setLoadingVisible(false);
                        submitting = false;
                        FirebaseTracker.logSelectContent("登录流程中密码设置","设置密码");
                        finishWithSuccess();
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        baseActivity.setLoadingVisible(false);
                        // On error the dialog stays open with the loading indicator hidden.
                        submitting = false;
                    }
                });
    }

    private void finishWithSuccess() {
        dismiss();
        // Only a coupon_show value of "phone" posts the event; the host activity is finished in
        // every case.
        if("phone".equals(couponShow)) {
            RxBus.getDefault().post("show_register_success_coupon","");
        }
        baseActivity.setResult(Activity.RESULT_OK);
        baseActivity.finish();
    }

    public void onSkipClick(View v) {
        // Skipping sets no password but ends the same way as a successful submit.
        FirebaseTracker.logSelectContent("登录流程中密码设置","跳过");
        finishWithSuccess();
    }
}
