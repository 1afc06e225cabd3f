/*
 * Activity showing shipment tracking for one order: it reads the order id from the intent,
 * requests the shipping history, and puts the tracking number, tracking link and status nodes into
 * the layout. A failed request shows a network error whose retry runs the same load again.
 */
package com.dalsalor.maxnina.work.pay.ship;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.UiShippingBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.work.pay.ship.domain.ShipTrackBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 物流跟踪：运单号、查询链接和物流节点。订单 id 在 "id" 里。
 */
public class ShippingUI extends BaseUI<UiShippingBinding> {

    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.ui_shipping;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        // The order id must be read here, before initViews starts the request that sends it.
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        loadShipping();
    }

    private void loadShipping() {
        // The loading view is cleared on both success and error, so it never stays on screen once
        // the request ends.
        setLoadingVisible(true);
        ApiServiceProvider.getApiService().getShippingHistory(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ShipTrackBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ShipTrackBean>() {
                    @Override
                    protected void onNext1(ShipTrackBean track) {
                        setLoadingVisible(false);
                        binding.firstText.setText(track.track_no);
                        binding.secondText.setText(track.track_url);
                        // Status nodes are optional in the response; without them the logistics
                        // view keeps what it already had.
                        if (track.status != null) {
                            binding.logisticsView.setShipTrackList(track.status);
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                        // Retry calls loadShipping again, which shows the loading view and repeats
                        // the request for the same order id.
                        showDefaultNetworkError(() -> loadShipping());
                    }
                });
    }
}
