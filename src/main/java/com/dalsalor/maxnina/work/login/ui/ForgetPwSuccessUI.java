/*
 * Confirmation screen after a reset request; it shows the email passed in the "email" extra. Its
 * login button and the back key both return RESULT_OK, which makes ForgetPasswordUI finish as
 * well. The resend button finishes without a result and goes back to the form.
 */
package com.dalsalor.maxnina.work.login.ui;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiSuccessForgetBinding;
import com.dalsalor.maxnina.base.BaseUI;

public class ForgetPwSuccessUI extends BaseUI<UiSuccessForgetBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ui_success_forget;
    }

    @Override
    public void initViews() {

        String email = getIntent().getStringExtra("email");
        binding.messageTextView.setText(email);

        binding.gotoLoginButton.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        binding.resendButton.setOnClickListener(v -> {
            finish();//返回上个界面
        });

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
