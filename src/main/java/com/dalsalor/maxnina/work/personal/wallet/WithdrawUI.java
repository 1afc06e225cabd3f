/*
 * Withdraw screen. The layout binds account, price and amount to this activity. Submit first
 * checks that account and amount are filled, then asks the server through verifyWithdrawal whether
 * the withdrawal may go ahead. If it may, a user with no bound phone is asked to bind one on
 * Tel1RegisterUI, and a user with a bound phone gets the SMS verification dialog. The submitting
 * flag keeps a second check from starting while one is running, and the menu's progress item opens
 * WithdrawRecordUI and anchors a guide view.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.databinding.UiWithdrawBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.login.ui.Tel1RegisterUI;
import com.dalsalor.maxnina.work.other.guide.GuideViewHelper;
import com.dalsalor.maxnina.work.other.presenter.ViewClickTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WithdrawUI extends BaseUI<UiWithdrawBinding> {

    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    private TextView progressView;
    private boolean submitting;
    /**
     * Created on the first verify and reused for later showings.
     */
    private DialogVerifyWithdraw verifyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.ui_withdraw;
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);

        binding.setUi(this);
        // price is set only from a non-empty "price" extra, so otherwise it stays null.
        String priceExtra = getIntent().getStringExtra("price");
        if (!TextUtils.isEmpty(priceExtra)) {
            price.set(priceExtra);
        }
        String limitPrice = getIntent().getStringExtra("limitPrice");
        // limitPrice fills the placeholder of the tips string.
        binding.tvTitle.setText(getString(R.string.tips_each_k524, limitPrice));
        // ViewClickTracker wraps the amount input and is handed to the layout as its presenter.
        binding.setPresenter(new ViewClickTracker(binding.amountInput));
    }

    public void onSubmitClick(View view) {
        boolean flag = hasEmptyInput();
        if (!flag) {
            requestWithdrawCheck();
        }
    }

    /**
     * Asks to bind a phone number first; otherwise opens the SMS verification dialog.
     */
    private void showVerifyDialog() {
        // An empty stored mobile means no phone is bound yet.
        String mobile = GlobalStore.mobile.get();
        if (TextUtils.isEmpty(mobile)) {

            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(getString(R.string.need_to_bind_k552), null, null);
            fragment.setResultCallback(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean date) {
                    // Confirming passes the entered account and amount to the binding screen
                    // together with 2 and 111; the Boolean result is not read.
                    Tel1RegisterUI.startWithPayment(baseUi, 2, account.get(), amount.get(), 111);
                    FirebaseTracker.logSelectContent("Withdraw绑定手机", "去绑定");
                }
            });
            fragment.setDenyCallback(new ResultCallback() {
                @Override
                public void onResult(Object date) {
                    // Declining only records the analytics event and stays on this screen.
                    FirebaseTracker.logSelectContent("Withdraw绑定手机", "取消绑定");
                }
            });
            fragment.show(getFragmentManager(), "cf_d3");


        } else {
            if (verifyDialog == null) {
                verifyDialog = new DialogVerifyWithdraw();
            }

            verifyDialog.setAmount(account.get());
            verifyDialog.setVerifyCode(amount.get());
            verifyDialog.show(getFragmentManager(), "verify_dialog");
        }

    }

    private void requestWithdrawCheck() {
        // Drops taps while a check is in flight; both callbacks reset the flag, so a failed check
        // can be retried.
        if (submitting) { return; }
        submitting = true;

        setLoadingVisible(true);
        ApiServiceProvider.getApiService().verifyWithdrawal(account.get(), amount.get())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onNext1(Object o) {
                        submitting = false;
                        setLoadingVisible(false);
                        showVerifyDialog();
                    }

                    @Override
                    protected void onError1(Throwable throwable) {
                        setLoadingVisible(false);
                        submitting = false;
                        if (throwable instanceof MyException) {
                            // Only MyException failures show a dialog here; other errors get no
                            // dialog from this handler.
                            MessageDialogFragment.newInstance(throwable.toString(), false).show(getFragmentManager(), "msg_dialog");
                        }
                    }

                    @Override
                    protected int getIsShowError() {
                        return 1;
                    }
                });
    }

    /**
     * Returns true and shows a toast when the account or the amount is empty.
     */
    private boolean hasEmptyInput() {
        boolean flag = false;
        // Account is checked first, so with both fields empty only the account toast appears.
        if (TextUtils.isEmpty(account.get())) {
            AppUtil.showToast(getString(R.string.paypal_account_cannot_be_k526));
            flag = true;
        } else if (TextUtils.isEmpty(amount.get())) {
            AppUtil.showToast(getString(R.string.withdraw_amount_cannot_be_k527));
            flag = true;
        }
        return flag;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_t1, menu);
        // Guarded so that item 0's action view is looked up only when menu_t1 inflated at least
        // one item.
        if (menu.size() > 0) {
            View v = menu.getItem(0).getActionView();
            progressView = (TextView) v.findViewById(R.id.tv1);
            progressView.setText(getString(R.string.progress_k522));
            progressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(baseUi, WithdrawRecordUI.class));
                    FirebaseTracker.logSelectContent("Withdraw", "progress");
                }
            });
            // The guide is anchored to the progress view, so it is shown only once that view
            // exists.
            GuideViewHelper.showWithdrawGuide(baseUi, progressView);
        }

        // Returning true lets the menu be displayed.
        return true;
    }

}
