/*
 * Confirms a wallet withdrawal with an SMS code. On a fresh view it builds a VerifyCodeController
 * for the "withDraw" scene and a WithdrawSubmitter carrying the amount and code set beforehand. It
 * then binds both, shows the phone number and asks the controller for a code. Confirming copies
 * the entered code into the submitter and submits it.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseDialogFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.DialogVerifyWithdrawBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;

public class DialogVerifyWithdraw extends BaseDialogFragment {


    private DialogVerifyWithdrawBinding binding;
    private WithdrawSubmitter viewModel;
    private VerifyCodeController presenter;
    private String amount = "";
    private String verifyCode = "";


    /**
     * Must be called before the first view is created, because the submitter receives the amount
     * when it is built; null becomes "".
     */
    public void setAmount(String amount) {
        this.amount = amount == null ? "" : amount;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode == null ? "" : verifyCode;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Made non-cancelable each time the dialog starts, so it closes only through onCancelClick
        // or the submitter.
        setCancelable(false);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A retained binding whose root is still attached to a parent is detached and reused; this
        // returns early and skips the SMS request. A binding without a parent falls through and is
        // inflated again.
        if (binding != null) {
            ViewParent parent = binding.getRoot().getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(binding.getRoot());
                return binding.getRoot();
            }
        }
        if (baseActivity == null) {
            baseActivity = (BaseUI) getActivity();
        }
        binding = DialogVerifyWithdrawBinding.inflate(inflater, container, false);
        if (presenter == null) {
            presenter = new VerifyCodeController(baseActivity, "withDraw");
        }
        // The controller and submitter survive re-inflation. The submitter is created once, and
        // only when a host activity exists; the phone text is set only on that pass.
        if (viewModel == null && baseActivity != null) {
            viewModel = new WithdrawSubmitter(baseActivity, amount, verifyCode, "");
            // The controller takes its scene code and phone from the submitter, so the submitter
            // must exist first.
            presenter.setSceneCode(viewModel.getZone());
            presenter.setPhone(viewModel.getMobile());

            String phoneText = getString(R.string.phone_number_colon_k427) + GlobalStore.mobile.get();
            LogUtils.logDebug("钱包提现Dialog。。。。。phoneText=电话号码=" + phoneText);

            binding.numberText.setText(phoneText);
        }

        binding.setViewModel(presenter);
        binding.setDialog(this);

        // Runs on every inflated view, so re-inflating the dialog requests a new code.
        presenter.requestSmsCode();

        return binding.getRoot();
    }

    public void onCancelClick(View v) {
        dismiss();
    }

    /**
     * If no submitter was built, the resulting NullPointerException becomes a generic error toast
     * instead of a crash.
     */
    public void onConfirmClick(View v) {
        try {
            viewModel.setVerificationCode(presenter.getCode());
            viewModel.submit(this);
        } catch (NullPointerException e) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.oops_something_k10));
        }
    }

}
