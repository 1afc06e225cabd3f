/*
 * Activity showing one order's detail. start puts the order id and an origin flag in the intent.
 * OrderDetailPresenter, built in initViews, does the work and is bound to the layout. On finish,
 * any status the presenter reports as changed is returned to the caller as RESULT_OK.
 */
package com.dalsalor.maxnina.work.order.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.UiOrderDetailBinding;
import com.dalsalor.maxnina.work.order.OrderDetailPresenter;

/**
 * 订单详情界面，由 OrderDetailPresenter 驱动。
 */
public class OrderDetailUI extends BaseUI<UiOrderDetailBinding> {

    private OrderDetailPresenter presenter;

    /**
     * @param fragment    非空时由它以 requestCode 打开，返回时若订单状态变了结果为 RESULT_OK
     * @param id          订单 id
     * @param from        1：从支付流程打开
     */
    public static void start(Context context, Fragment fragment, int requestCode, String id, int from) {
        // OrderDetailPresenter is expected to read these extras by the keys "id" and "from"; the
        // "from" flag is also read back in trackScreen.
        Intent intent = new Intent(context, OrderDetailUI.class);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            // Android requires the new-task flag when an activity is started from a context that
            // is not an Activity, such as the application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_order_detail;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
    }

    @Override
    public void initViews() {
        // The presenter must exist before it is bound as the layout's order variable, and finish
        // reads it for the changed status.
        presenter = new OrderDetailPresenter(this, binding.recyclerView);
        binding.setOrder(presenter);
    }

    @Override
    public void finish() {
        // 状态变了（取消、确认收货、支付超时……）让订单列表刷新
        String status = presenter != null ? presenter.getChangedStatus() : null;
        // With no changed status no result is set, so a caller waiting for a result gets the
        // default cancelled result and does not reload.
        if (status != null) {
            Intent data = new Intent();
            data.putExtra("status", status);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    protected void trackScreen(String title, String screenName, String source) {
        // The arguments passed in are ignored: the title and screen name are fixed, and the source
        // is "pay" only when the activity was started with from == 1, otherwise null.
        super.trackScreen("订单详情页面", "订单详情页面", getIntent().getIntExtra("from", 0) == 1 ? "pay" : null);
    }
}
