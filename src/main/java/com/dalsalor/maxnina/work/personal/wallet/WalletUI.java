/*
 * Wallet summary screen. initViews sizes the header from the screen width and calls initData,
 * which binds this UI and loads the wallet index. showWallet copies the balance, the balance text,
 * the rebate amount and the withdraw limit into fields, then inflates each returned transaction as
 * a row in headerLayout. Buttons open the withdraw screen with the balance and limit, the
 * invitation record screen and, when enough rows came back, the full history.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.UiWalletBinding;
import com.dalsalor.maxnina.databinding.WalletHistoryItemBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.personal.wallet.domain.WalletBean;
import com.dalsalor.maxnina.work.personal.wallet.domain.WalletHistoryBean;
import com.dalsalor.maxnina.work.product.share.ShareInvitingRecordUI;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 *  钱包信息
 */
public class WalletUI extends BaseUI<UiWalletBinding> {

    /**
     * Set from the wallet response and passed to WithdrawUI as "limitPrice"; null until a load
     * succeeds.
     */
    private String withdrawLimit;
    /**
     * Saved in initData for inflating history rows in addHistoryItems.
     */
    private LayoutInflater inflater;
    public ObservableField<String> balance = new ObservableField<>("");
    /**
     * Combined balance text; set to null when the response has no local balance.
     */
    public ObservableField<String> balanceText = new ObservableField<>("");
    public ObservableField<String> rebateAmount = new ObservableField<>("");
    /**
     * Turned on once any transaction row is added and never turned off here.
     */
    public ObservableBoolean hasRecords = new ObservableBoolean();


    @Override
    public int getLayoutId() {
        return R.layout.ui_wallet;
    }


    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);
        ConstraintLayout constraintLayout = binding.constraintLayout;


        // The header height is 42% of the screen width, truncated: a 1080-pixel-wide screen gives
        // 453 pixels (1080 × 0.42 = 453.6).
        int width = AppUtil.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // Missing params are replaced with match-parent width so the computed height can still be
        // applied.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = (int) ((double) width * 0.42);
        constraintLayout.setLayoutParams(layoutParams);
        initData();
    }

    /**
     * Empty override: results are neither handled here nor passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    public void initData() {
        binding.setUi(this);

        inflater = getLayoutInflater();
        loadWallet();
    }

    private void loadWallet() {
        setLoadingVisible(true);
        ApiServiceProvider.getApiService().getWalletIndex()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext1(Object o) {
                        handleWallet((WalletBean) o);
                    }

                    public void handleWallet(WalletBean wallet) {
                        // The root layout is made visible only after a successful load.
                        binding.rootLayout.setVisibility(View.VISIBLE);

                        setLoadingVisible(false);
                        showWallet(wallet);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                        // The retry reruns the whole wallet load, including the loader.
                        showDefaultNetworkError(() -> loadWallet());
                    }
                });

    }

    private void showWallet(WalletBean wallet) {
        if (wallet != null && binding != null) {

            // Without a local balance the text is cleared; otherwise the string resource combines
            // balance and local balance, in that order.
            boolean empty = TextUtils.isEmpty(wallet.balance_local);
            if (empty) {
                balanceText.set(null);
            } else {
                String strBalance = getString(R.string.of_equal_place_k1007, wallet.balance, wallet.balance_local);
                balanceText.set(strBalance);
            }

            withdrawLimit = wallet.withdraw_limit;
            rebateAmount.set(wallet.rebate_amount);
            balance.set(wallet.balance);

            LogUtils.logDebug("当前钱包货币化=" + balanceText.get() + "  余额=" + balance.get() + "  本地金额=" + wallet.balance_local + "  empty=" + empty);

            //流水
            if (ListUtils.isNotEmpty(wallet.transaction)) {
                addHistoryItems(wallet.transaction);
            }
        }
    }

    /**
     * Inflates one row per transaction into headerLayout in list order without removing earlier
     * rows, so each call adds to what is already shown.
     */
    private void addHistoryItems(List<WalletHistoryBean> itemList) {
        hasRecords.set(true);
        LinearLayout layout = binding.headerLayout;
        for (int i = 0; i < itemList.size(); i++) {
            WalletHistoryBean item = itemList.get(i);
            WalletHistoryItemBinding itemBinding = WalletHistoryItemBinding.inflate(inflater, layout, false);
            itemBinding.setWalletHistory(item);


            // Only rows with an order_id get a click listener; the others bind none.
            if (!TextUtils.isEmpty(item.order_id)) {
                itemBinding.setVariable(BR.listener, new WalletHistoryClickListener(baseUi));
            }
            layout.addView(itemBinding.getRoot());
        }

        // Five or more rows reveal the header link to WalletHistoryUI; with fewer, its visibility
        // is left untouched.
        if (itemList.size() >= 5) {
            binding.tvHeader.setVisibility(View.VISIBLE);
            binding.tvHeader.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    startActivity(new Intent(baseUi, WalletHistoryUI.class));
                }
            });
        }
    }


    public void onWithdrawClick(View view) {
        // Passes the balance as "price" and the withdraw limit as "limitPrice". Both come from the
        // last successful load, or are "" and null before one.
        startActivity(new Intent(baseUi, WithdrawUI.class).putExtra("price", balance.get()).putExtra("limitPrice", withdrawLimit));
    }

    public void onInviteClick(View view) {
        startActivity(new Intent(baseUi, ShareInvitingRecordUI.class));
        // The selection is logged to Firebase after the invitation screen is started.
        FirebaseTracker.logSelectContent("Wallet", "查看邀请记录");
    }


}
