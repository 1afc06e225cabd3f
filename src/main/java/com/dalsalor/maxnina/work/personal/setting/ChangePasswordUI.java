/*
 * Lets the user change their password: on submit it checks the three input fields locally, then
 * sends the old and new password to the server while a progress dialog shows. On success it shows
 * a message, stores the new password in preferences unless the stored login type is "7", and
 * closes the screen. On failure it dismisses the dialog and shows the server's message only for
 * MyException errors.
 */
package com.dalsalor.maxnina.work.personal.setting;

import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.ChangePasswordBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.PreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangePasswordUI extends BaseUI<ChangePasswordBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ui_change_password;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
    }

    @Override
    public void initViews() {
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = binding.originalPwdEdit.getText().toString();
                String password = binding.newPwdEdit.getText().toString();
                String rePwd = binding.confirmPwdEdit.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    AppUtil.showToastRes(R.string.please_input_original_password_k346);
                    return;
                }
                // Checks run in order and stop at the first failure, so only one toast appears; a
                // 5-character new password such as "abcde" fails here even when the confirmation
                // matches.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    AppUtil.showToastRes(R.string.password_must_be_k126);
                    return;
                }
                // The comparison is exact and case-sensitive; an empty confirmation can never
                // match, since the password has at least 6 characters by this point.
                if (!password.equals(rePwd)) {
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.password_does_not_match_k756));
                    return;
                }
                requestChange(oldPwd, password);
            }
        });
    }

    private void requestChange(String oldPwd, final String password) {
        final CustomerDialogFragment dialog = CustomerDialogFragment.newInstance();
        // Both callbacks below dismiss this dialog, so it stays up exactly as long as the request
        // is pending.
        dialog.show(baseUi.getFragmentManager(), "progressDialog_change_password");

        // Callbacks run on the main thread because they touch the UI, and the subscription is
        // bound to the activity's DESTROY event.
        ApiServiceProvider.getApiService().updatePassword(oldPwd, password)
                .observeOn(AndroidSchedulers.mainThread()).compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onError1(Throwable e) {
                        dialog.dismiss();
                        // Errors of other types only close the dialog in this method.
                        if (e instanceof MyException) {
                            AppUtil.showToast(e.getMessage());
                        }
                    }

                    @Override
                    protected void onNext1(Object o) {
                        AppUtil.showToast(AppUtil.getStringSafe(R.string.password_update_success_k349));
                        dialog.dismiss();
                        // After an SMS login (type 7) the stored value is the token the next start signs in with.
                        if (!"7".equals(PreferenceUtil.getValue("login_type", "1"))) {
                            // With no stored login_type the default "1" applies, so the new
                            // password is saved.
                            PreferenceUtil.putValue("password", password);
                        }
                        // The screen closes only after success; on error it stays open so the user
                        // can retry.
                        finish();
                    }

                });
    }
}
