/*
 * Builds and posts a withdraw request from the caller's account, amount and verification code,
 * plus a zone and mobile split out of GlobalStore.mobile. submit shows a non-cancelable progress
 * dialog, fills the params and calls requestWithdraw. On success it closes both dialogs and goes
 * to WithdrawRecordUI, first showing GlobalStore.lastServerMessage when that is set. typeFlag, set
 * before submit, decides whether the phone registration screens are also finished.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.base.BaseDialogFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.login.ui.Tel1RegisterUI;
import com.dalsalor.maxnina.work.login.ui.Tel2RegisterUI;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 提现请求提交类
 */
public class WithdrawSubmitter {

    /**
     * Created on the first submit and reused; each later submit overwrites the same five keys.
     */
    private ArrayMap<String, String> params;
    private BaseUI ui;

    private String zone;
    private String mobile;
    private String verificationCode;
    private String account;
    private String amount;
    /**
     * Defaults to 0; only the value 1 also closes Tel1RegisterUI and Tel2RegisterUI.
     */
    private int typeFlag;

    public WithdrawSubmitter(BaseUI ui, String account, String amount, String verificationCode) {
        this.ui = ui;
        this.account = account;
        this.amount = amount;
        this.verificationCode = verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setTypeFlag(int typeFlag) {
        this.typeFlag = typeFlag;
    }

    /**
     * dialog may be null. It is dismissed only on success, so after an error it stays open and
     * only the progress dialog closes.
     */
    public void submit(final BaseDialogFragment dialog) {

        final CustomerDialogFragment customerDialog = CustomerDialogFragment.newInstanceCancelable(false);
        customerDialog.show(ui.getFragmentManager(), "c1_diglog");

        if (params == null) {
            params = new ArrayMap<>(5);
        }

        // Runs before the puts; if no prefix matches, zone and mobile go into the map as null.
        fillPhoneParts();

        params.put("account", account);
        params.put("amount", amount);
        params.put("zone", zone);
        params.put("mobile", mobile);
        params.put("verificationCode", verificationCode);

        // only the keys are logged so the verification code stays out of the log
        LogUtils.logDebug("发起钱包提现请求了。。11111111111。。。mParams=" + params.keySet());
        ApiServiceProvider.getApiService().requestWithdraw(params)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ui.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onNext1(Object o) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        customerDialog.dismiss();
                        showSuccessAndNavigate();
                    }

                    @Override
                    protected void onError1(Throwable throwable) {
                        customerDialog.dismiss();
                    }
                });
    }

    private void showSuccessAndNavigate() {
        LogUtils.logDebug("请求提现接口成功。。。。。。typeFlag=" + typeFlag);
        // When lastServerMessage is set, its value is shown as the dialog text, and navigation waits
        // until the user confirms.
        if (TextUtils.isEmpty(GlobalStore.lastServerMessage)) {
            navigateToRecord();
        } else {
            MessageDialogFragment fragment = MessageDialogFragment.newInstance(GlobalStore.lastServerMessage, false);
            fragment.show(ui.getFragmentManager(), "msg_dialog");
            fragment.setOnConfirmListener(new Action() {
                @Override
                public void execute() {
                    navigateToRecord();
                }
            });
        }
    }

    /**
     * Both branches open WithdrawRecordUI; typeFlag 1 also finishes the two registration screens.
     */
    private void navigateToRecord() {
        if (typeFlag == 1) {
            ui.startActivity(new Intent(ui, WithdrawRecordUI.class));
            ActivityStack.finishActivity(Tel1RegisterUI.class);
            ActivityStack.finishActivity(Tel2RegisterUI.class);
        } else {
            ui.startActivity(new Intent(ui, WithdrawRecordUI.class));
        }
    }

    /**
     * Splits GlobalStore.mobile on the first tel_prefix entry it starts with: zone is that prefix
     * without its first character and mobile is the rest. For example, prefix "+44" and stored
     * "+447700" give zone "44" and mobile "7700". Array order matters, because the first match
     * wins.
     */
    private void fillPhoneParts() {
        // Once both parts are set they are kept, even if GlobalStore.mobile changes later.
        if (TextUtils.isEmpty(zone) || TextUtils.isEmpty(mobile)) {
            // This local shadows the field, hence this.mobile when the result is stored.
            String mobile = GlobalStore.mobile.get();
            if (!TextUtils.isEmpty(mobile)) {
                String[] tels = AppUtil.getAppContext().getResources().getStringArray(R.array.tel_prefix);
                for (String tel : tels) {
                    if (mobile.startsWith(tel)) {
                        zone = tel.substring(1);
                        this.mobile = mobile.substring(tel.length());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Splits the stored number on first use and returns null when no prefix matches.
     */
    public String getZone() {
        if (TextUtils.isEmpty(zone)) {
            fillPhoneParts();
        }
        return zone;
    }

    public String getMobile() {
        if (TextUtils.isEmpty(mobile)) {
            fillPhoneParts();
        }
        return mobile;
    }
}
