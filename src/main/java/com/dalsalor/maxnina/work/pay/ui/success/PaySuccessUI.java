/*
 * Success screen opened after an order is paid or, for cash on delivery, verified; the cod extra
 * swaps in verification and prepare-cash texts. start packs the order id, cod flag, price and
 * quantity into the intent, then logs the purchase to Facebook and Answers from the caller. When
 * the content view is ready, the screen broadcasts "pay_success" with the order id on RxBus and
 * logs the purchase to AppsFlyer. Its two click handlers open the shop tab or the order detail and
 * close this screen.
 */
package com.dalsalor.maxnina.work.pay.ui.success;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.PaySuccessBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.AnswersTracker;
import com.dalsalor.maxnina.work.analytics.FacebookTracker;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;

/**
 * Payment successful
 */
public class PaySuccessUI extends BaseUI<PaySuccessBinding> {
    /*
     * cod 是否为cod下单
     */
    public static void start(Context context, String id, boolean cod, String price, int quantity, String orderNo) {
        // The extra keys here must match those read back in onContentViewSet and
        // goOrdersDetailClick; orderNo is not stored in the intent and only reaches the Facebook
        // log.
        Intent intent = new Intent(context, PaySuccessUI.class);
        intent.putExtra("id", id);
        intent.putExtra("cod", cod);
        intent.putExtra("quantity", quantity);
        intent.putExtra("price", price);
        context.startActivity(intent);

        // These trackers run in the caller straight after startActivity, so each start call logs
        // once whether or not the screen is later created.
        FacebookTracker.logPurchase(price, orderNo);

        AnswersTracker.logCheckoutEvent(price, quantity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_pay_success;
    }

    /*cod单和非cod单的显示不同
     *
     *cod单：验证成功      请准备好现金
     */
    @Override
    protected void onContentViewSet() {
        // A missing cod extra defaults to false, leaving the layout's own non-cod texts in place.
        if (getIntent().getBooleanExtra("cod", false)) {//验证成功      请准备好现金
            binding.toolbar.setTitle(getString(R.string.verify_successful_k96));
            binding.textView1.setText(getString(R.string.verify_successful_k96));
            binding.textView2.setText(getString(R.string.please_get_your_cash_k97));
        }
        setupToolbar(binding.toolbar);
        // Hands this activity to the layout's binding variable.
        binding.setPaySuccessUI(this);

        String tid = getIntent().getStringExtra("id");
        // A null or empty id becomes "" so the bus event and AppsFlyer always receive a non-null
        // id.
        if (TextUtils.isEmpty(tid)) {
            tid = "";
        }
        RxBus.getInstance().send("pay_success", tid);

        // The price string goes through parseFirstFloat, and a missing quantity counts as 0.
        AppsFlyerTracker.logPurchase(FormatUtil.parseFirstFloat(getIntent().getStringExtra("price")),
                getIntent().getIntExtra("quantity", 0), tid);

    }

    @Override
    public void initViews() {
    }

    public void goShoppingClick(View v) {
        MainActivity.startWithFunTab(this, false);
        // Finishing removes the success screen from the back stack.
        finish();
    }

    public void goOrdersDetailClick(View v) {
        // Passes the raw id extra, which may be null, unlike tid above.
        OrderDetailUI.start(baseUi, null, 0, getIntent().getStringExtra("id"), 1);
        finish();
    }
}
