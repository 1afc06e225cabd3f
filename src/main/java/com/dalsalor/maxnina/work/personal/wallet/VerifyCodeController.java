/*
 * Drives an SMS code button through data-bound fields: phone and code hold the user's input, while
 * buttonText and sendEnabled show whether a code can be requested. onSendClick and onResendClick
 * lead to requestSmsCode, which disables the button and calls sendBindVerificationCode. On success
 * it starts a one-second countdown that rewrites the button text until sending is enabled again.
 * The counting flag is shared by startCountdown, the tick handler and cancelCountdown, and
 * clearing it stops the countdown at the next tick. Every request and the countdown are bound to
 * the activity's DESTROY event.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 短信验证码控制器
 */

public class VerifyCodeController {

    public ObservableField<String> buttonText = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableBoolean sendEnabled = new ObservableBoolean();
    private BaseUI activity;
    /**
     * Checked in later steps: 2 adds phone checks and a server mobile check before sending, and 1
     * logs Firebase events for send results.
     */
    private int type;
    private String sceneCode;
    private StringBuilder countdownText = new StringBuilder();
    /**
     * Guards startCountdown against a second stream; it is cleared by the last tick, by
     * cancelCountdown or by an error.
     */
    private boolean counting;
    private long countdownSeconds = 120L;
    private String resendLabel;

    /**
     * Maps "withDraw" to 1, "tel" to 2 and "login" to 3, and any other string leaves type at 0.
     * Only tel and login enable the button here, so for the other types sendEnabled stays false
     * and buttonText stays empty until a send starts.
     */
    public VerifyCodeController(BaseUI ui, String type) {
        activity = ui;
        if ("withDraw".equals(type)) {
            this.type = 1;
        } else if ("tel".equals(type)) {
            this.type = 2;
            enableResend();
        } else if ("login".equals(type)) {
            this.type = 3;
            enableResend();
        }

        resendLabel = AppUtil.getStringSafe(R.string.resend_k88);
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void onResendClick(View view) {
        requestSmsCode();
    }


    public String getCode() {
        return code.get();
    }

    public void startSending() {
        sendEnabled.set(false);
        buttonText.set(AppUtil.getStringSafe(R.string.is_sending_in_k134));
    }

    public void enableResend() {
        sendEnabled.set(true);
        buttonText.set(AppUtil.getStringSafe(R.string.send_k87));
    }

    public void showText(String str) {
        sendEnabled.set(false);
        buttonText.set(str);
    }

    /**
     * Returns false with a toast when phone is empty or has fewer than 5 characters; it sends
     * nothing itself.
     */
    public boolean checkPhone() {
        if (TextUtils.isEmpty(phone.get())) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.phone_nunber_can_not_empty_k386));
            return false;
        } else if (phone.get().length() < 5) {

            AppUtil.showToast(AppUtil.getStringSafe(R.string.phone_number_not_be_less_than_5_k415));
            return false;
        }
        return true;
    }

    public boolean checkCode() {

        if (TextUtils.isEmpty(code.get())) {

            AppUtil.showToast(AppUtil.getStringSafe(R.string.verification_code_can_not_empty_k483));
            return false;
        }
        return true;
    }

    /**
     * In tel mode the phone must be non-empty and at least 7 characters long, and the server's
     * mobile check must pass before a code is sent; all other modes request the code straight
     * away.
     */
    public void onSendClick(View view) {

        if (type == 2) {

            if (TextUtils.isEmpty(phone.get())) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.phone_nunber_can_not_empty_k386));
                return;
            } else if (phone.get().length() < 7) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.incorrect_mobile_number_k729));
                return;
            }

            requestCodeForTel();
        } else {
            requestSmsCode();
        }
    }

    /**
     * Sends the number with sceneCode and 0 to checkMobileExists, and only a successful response
     * moves on to requestSmsCode. A MyException failure shows its message as a toast, and this
     * handler shows nothing for other errors.
     */
    public void requestCodeForTel() {
        ApiServiceProvider.getApiService().checkMobileExists(phone.get(), sceneCode, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onNext1(Object o) {
                        requestSmsCode();
                    }

                    @Override
                    protected void onError1(Throwable throwable) {
                        if (throwable instanceof MyException) {
                            AppUtil.showToast(((MyException) throwable).message);
                        }
                    }

                });
    }

    public void requestSmsCode() {
        //发送验证码之前 先让发送按钮禁用
        startSending();
        ApiServiceProvider.getApiService().sendBindVerificationCode(phone.get(), sceneCode)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onNext1(Object o) {
                        // A successful send starts the countdown, which keeps the button disabled;
                        // startCountdown ignores the call if a countdown is already running.
                        startCountdown();

                        if (type == 1) {
                            FirebaseTracker.logSelectContent("Withdraw验证短信", "验证成功");
                        }
                    }

                    @Override
                    protected void onError1(Throwable throwable) {
                        if (throwable instanceof MyException) {
                            AppUtil.showToast(((MyException) throwable).message);
                        }
                        // On failure the button is enabled again right away, so the user can retry
                        // without waiting.
                        enableResend();

                        if (type == 1) {
                            FirebaseTracker.logSelectContent("Withdraw验证短信", "验证失败");
                        }
                    }
                });
    }

    public void setPhone(String phone) {
        this.phone.set(phone);
    }


    private void startCountdown() {
        if (!counting) {
            counting = true;
            // Trace with 120 seconds: take(120) gives ticks 0 to 119, starting at once. Tick 0
            // shows "120s " plus the resend label and tick 118 shows "2s ". Tick 119 equals
            // countdownSeconds - 1, so it re-enables sending and clears counting instead of
            // showing a number.
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(countdownSeconds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .takeUntil(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) {
                            // Ticks pass until counting is false again; the tick that finds it
                            // cleared is the last one and just re-enables resend.
                            return !counting;
                        }
                    })
                    .subscribe(new BaseObserver() {

                        @Override
                        public void onNext1(Object o) {
                            onTick((Long) o);
                        }

                        public void onTick(Long aLong) {
                            LogUtils.logDebugWithTag(VerifyCodeController.this, "正在执行倒计时。。。1111.。。" + counting + "  bean=" + aLong);
                            // Reached on the tick after cancelCountdown cleared the flag; the
                            // button is enabled, and takeUntil then ends the stream.
                            if (!counting) {
                                enableResend();
                            } else if (aLong == (countdownSeconds - 1)) {
                                sendEnabled.set(true);
                                enableResend();
                                counting = false;
                            } else {
                                countdownText.delete(0, countdownText.length());
                                countdownText.append(countdownSeconds - aLong).append("s ").append(resendLabel);
                                showText(countdownText.toString());
                            }
                        }

                        @Override
                        protected void onError1(Throwable throwable) {
                            // Dropping the flag lets the next successful send start a new
                            // countdown; this handler leaves the button text as it was.
                            counting = false;
                            LogUtils.logDebug("接收到倒计时。。。。.onError1..." + throwable);
                        }
                    });
        }
    }

    /**
     * Takes effect at the next tick rather than at once, so the button can stay in countdown state
     * for up to a second.
     */
    public void cancelCountdown() {
        counting = false;
    }
}
