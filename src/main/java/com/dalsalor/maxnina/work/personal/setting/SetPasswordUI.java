/*
 * Lets a user set a new password for the phone number given by zone and number extras. start packs
 * both values into the intent, and initViews reads them back and shows them as "+zone number". On
 * confirm, the trimmed password must be 6 to 20 characters before submitPassword sends number,
 * zone and password to the server. A lazily created progress dialog is shown for the length of the
 * request.
 */
package com.dalsalor.maxnina.work.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.SetPasswordBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.FourFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SetPasswordUI extends BaseUI<SetPasswordBinding> {

    /**
     * Assigned through onSubscribe1 when the request subscribes; this class never disposes it
     * itself.
     */
    public Disposable disposable;
    public String password = "";
    private String number;
    private String zone;
    private CustomerDialogFragment progressDialog;

    /**
     * The extra keys here must match the ones initViews reads back, or zone and number arrive as
     * null.
     */
    public static void start(Context context, String zone, String number) {
        Intent intent = new Intent(context, SetPasswordUI.class);
        intent.putExtra("key_zone", zone);
        intent.putExtra("key_num", number);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_set_password;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
    }

    @Override
    public void initViews() {
        number = getIntent().getStringExtra("key_num");
        zone = getIntent().getStringExtra("key_zone");
        // Example: zone "1" and number "2345" give the bound text "+1 2345".
        binding.setPassword("+" + zone + " " + number);
        binding.setUi(this);
    }

    public void onConfirmClick(View view) {
        // The trimmed value is stored back into the field, so the length check and the request
        // both use it. For example, "  abc12  " becomes "abc12", five characters, and is rejected.
        password = password.trim();
        if (TextUtils.isEmpty(password)) {
            AppUtil.showToast(getString(R.string.password_can_not_be_empty_k754));
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            AppUtil.showToast(getString(R.string.enter_a_password_between_k755));
            return;
        }
        submitPassword();
    }

    public void submitPassword() {
        toggleProgress(true);
        // The lifecycle binding is applied before observeOn here, so the callbacks below still run
        // on the main thread.
        ApiServiceProvider.getApiService().setNewPassword(number, zone, password)
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    protected void onNext1(Object o) {
                        AppUtil.showToast(getString(R.string.success_k865));
                        // Flags FourFragment to refresh, so it reloads after this screen closes.
                        FourFragment.needsRefresh = true;
                        toggleProgress(false);
                        FirebaseTracker.logSelectContent("me页面设置密码", "设置成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, and then the progress dialog is
                        // closed so the user can retry.
                        super.onError(e);
                        toggleProgress(false);
                    }

                    @Override
                    public void onSubscribe1(Disposable d) {
                        disposable = d;
                    }
                });
    }

    private void toggleProgress(boolean visible) {
        // Hiding before any dialog was created does nothing. Otherwise one dialog instance is
        // created on first show and reused under the "set_password" tag.
        if (!visible && progressDialog == null) return;
        if (progressDialog == null)
            progressDialog = CustomerDialogFragment.newInstance();
        if (visible) {
            progressDialog.show(baseUi.getFragmentManager(), "set_password");
        } else {
            progressDialog.dismiss();
        }
    }
}
