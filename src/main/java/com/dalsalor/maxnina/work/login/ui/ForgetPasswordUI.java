/*
 * Screen where the user enters an email to request a password reset. Submit trims the address and
 * checks it against a pattern. On a mismatch it shows an error under the field; otherwise it calls
 * resetPassword while a dialog is shown. A result opens ForgetPwSuccessUI for result with request
 * code 80. When that screen returns RESULT_OK, this one finishes too.
 */
package com.dalsalor.maxnina.work.login.ui;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiForgetPwBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ForgetPasswordUI extends BaseUI<UiForgetPwBinding> {

    private TextInputLayout emailLayout;
    private EditText emailEdit;
    private int requestCode = 80;

    @Override
    public int getLayoutId() {
        return R.layout.ui_forget_pw;
    }

    @Override
    public void initViews() {

        binding.ivClose.setOnClickListener(v -> finish());

        emailLayout = binding.textInput;
        emailEdit = emailLayout.getEditText();

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error left by a failed submit as soon as the text changes.
                emailLayout.setErrorEnabled(false);
            }
        });

        binding.btSubmit.setOnClickListener(v -> {
            String email = emailEdit.getText().toString().trim();
            LogUtils.logDebug("email：" + " " + email);
            if (!email.matches("^[_0-9a-zA-Z][_.0-9a-zA-Z+-]{0,31}@([0-9a-zA-Z][0-9a-zA-Z-]{0,30}[" +
                    "0-9a-zA-Z].){1,4}[a-zA-Z]{2,4}$")) {
                emailLayout.setError(getString(R.string.the_format_of_k120));
            } else {
                sendResetEmail(email);
            }
        });

    }

    private void sendResetEmail(String email) {

        // Stays up for the duration of the request and is dismissed on both the result and error
        // paths.
        CustomerDialogFragment dialogLoginSuccess = CustomerDialogFragment.newInstance();
        dialogLoginSuccess.show(getFragmentManager(), "dialog_ss");
        // Only the email is sent; the other four arguments are null. observeOn brings callbacks to
        // the main thread so views can be touched, and bindUntilEvent(DESTROY) stops delivery once
        // the activity is destroyed.
        ApiServiceProvider.getApiService().resetPassword(email, null, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext1(Object object) {

                        dialogLoginSuccess.dismiss();

                        Intent intent = new Intent(baseUi, ForgetPwSuccessUI.class);
                        intent.putExtra("email", email);

                        // Waits for the success screen's result instead of finishing here, so the
                        // user can come back to resend.
                        startActivityForResult(intent, requestCode);
                    }

                    @Override
                    protected void onError1(Throwable e) {

                        dialogLoginSuccess.dismiss();

                        if (e != null) {
                            AppUtil.showToast(e.toString());
                        }
                    }
                });


    }

    /**
     * Only RESULT_OK for request 80 finishes this screen. The success screen's resend button
     * finishes with the default RESULT_CANCELED, which keeps the form open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }
}
