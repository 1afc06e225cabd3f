/*
 * One tab of the order list, showing the orders for a single status in pages of 20. A load runs in
 * initData when the "request" argument is set, when hideErrorView finds no data yet, on
 * pull-to-refresh, when the list asks for more, and after the detail screen reports a change; each
 * load fetches the current page number. Each response is styled by OrderStatusHelper and then
 * appended to the adapter, and the item count drives the empty view. Row clicks either return the
 * order to the opening activity (type 1) or start reorder, tracking or detail.
 */
package com.dalsalor.maxnina.work.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.OrderListBinding;
import com.dalsalor.maxnina.databinding.OrderListItemBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.order.OrderStatusHelper;
import com.dalsalor.maxnina.work.order.domain.OrderItemBean;
import com.dalsalor.maxnina.work.order.domain.OrderListBean;
import com.dalsalor.maxnina.work.pay.ship.ShippingUI;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 订单列表的一页：按状态分页加载 order/list。type 1 时点击订单把它带回给打开列表的界面（提交工单选订单）。
 */
public class OrderListFragment extends BaseFragment<OrderListBinding> {
    /** 全部，待付款，处理中，已发货，已完成 */
    private static final String[] STATUS_IDS = {"", "pending_payment", "processing", "shipped", "complete"};
    /**
     * Request code for the detail screen; only results with this code and RESULT_OK trigger a
     * reload.
     */
    private static final int REQUEST_DETAIL = 20;

    /**
     * -1 until the first page has loaded; 0 shows the empty view.
     */
    public ObservableInt itemCount = new ObservableInt(-1);
    private SimpleAdapter<OrderItemBean> adapter;
    /**
     * Index into STATUS_IDS that picks which status this tab loads.
     */
    private int position;
    /**
     * 1 makes a tapped order a selection returned to the host; any other value opens the normal
     * actions.
     */
    private int type;
    private boolean shouldRequest;
    /**
     * The page the next load fetches. It is raised before a load-more and lowered again if that
     * load fails, so a retry asks for the same page.
     */
    private int page = 1;

    /**
     * The arguments are read back in onAttach, so values still arrive when the system recreates
     * the fragment.
     */
    public static OrderListFragment newInstance(boolean request, int position, int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("request", request);
        bundle.putInt("pos", position);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            shouldRequest = arguments.getBoolean("request");
            position = arguments.getInt("pos");
            type = arguments.getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setFragment(this);
        // The adapter gets a ClickHandler as its click callback. Bindings are expected to route
        // row clicks to ClickHandler.onItemClick.
        adapter = AdapterFactory.createAdapter(hostActivity, binding.recyclerView, 1, R.layout.item_order_list, new ClickHandler(), 0);
        adapter.setPageSize(20);
        adapter.setItemBinder(new ItemBinder<OrderItemBean>() {
            @Override
            public void onBind(OrderItemBean item, int position, ViewDataBinding itemBinding) {
                itemBinding.setVariable(BR.position, position);
                bindGoods((OrderListItemBinding) itemBinding, item);
            }
        });
        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadOrders();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // A refresh restarts at page 1, and the response then replaces the list rather than
        // appending to it.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            loadOrders();
        });
        if (shouldRequest) {
            loadOrders();
        }
    }

    /**
     * Called when the page is selected; loads it if it has no data yet.
     */
    @Override
    public void hideErrorView(boolean change) {
        super.hideErrorView(change);
        // A count of -1 means no page has loaded, or a first-page load failed, so selecting the
        // tab starts a load; a loaded tab is not refetched.
        if (binding != null && itemCount.get() == -1) {
            loadOrders();
        }
    }

    /**
     * 多件商品的订单横向显示商品图片。
     */
    private void bindGoods(OrderListItemBinding itemBinding, OrderItemBean item) {
        // Rows are recycled, so a goods adapter created for an earlier order is reused and only
        // refilled.
        @SuppressWarnings("unchecked")
        SimpleAdapter<HomeItemBean> goodsAdapter = (SimpleAdapter<HomeItemBean>) itemBinding.goodsList.getAdapter();
        if (goodsAdapter == null) {
            goodsAdapter = AdapterFactory.createAdapter(hostActivity, itemBinding.goodsList, 0, R.layout.item_imageview, null, 0);
            itemBinding.goodsList.setAdapter(goodsAdapter);
        }
        // An order without goods gets an empty list, so a recycled row does not keep the previous
        // order's images.
        goodsAdapter.replaceItems(item.goods_info != null ? item.goods_info : new ArrayList<HomeItemBean>());
    }

    private void loadOrders() {
        // The full loading view appears only for the first page; later pages rely on the list's
        // own load-more footer.
        if (page == 1) {
            setLoadingVisible(true);
        }
        // Position 0 sends the empty status id, the "all orders" tab; the request is dropped when
        // the fragment is destroyed.
        ApiServiceProvider.getApiService().getOrderList(page, STATUS_IDS[position])
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<OrderListBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    protected void onNext1(OrderListBean bean) {
                        setLoadingVisible(false);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        List<OrderItemBean> list = bean != null ? bean.list : null;
                        if (list != null) {
                            for (OrderItemBean item : list) {
                                // Each item gets its status text, labels and colour before it
                                // reaches the adapter, because binding reads those transient
                                // fields.
                                OrderStatusHelper.applyStatusStyle(item);
                            }
                        }
                        // The flag is true only for pages after the first, separating a fresh or
                        // refreshed first page from an appended one.
                        adapter.appendData(list, page > 1);
                        // After the first response the count is 0 or more, so the -1 "not loaded"
                        // state ends and 0 shows the empty view.
                        itemCount.set(adapter.getDataCount());
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // A failed load-more lowers the page again so the next scroll retries it.
                        // A failed first page shows the network error only when the list is empty;
                        // a failed refresh over existing rows leaves them in place.
                        if (page > 1) {
                            page--;
                        } else if (adapter.getDataCount() == 0) {
                            itemCount.set(-1);
                            showNetworkError(() -> loadOrders());
                        }
                    }
                });
    }

    /**
     * 详情页里订单状态变了（取消、确认收货……）就重新加载。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderDetailUI sets RESULT_OK only when the order's status changed, so unchanged orders
        // cause no reload.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadOrders();
        }
    }

    private void repurchase(final OrderItemBean item) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstanceWithColor(AppUtil.getStringSafe(R.string.are_you_sure_you_want_k700), null, null, R.color.c1);
        dialog.setResultCallback(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean confirmed) {
                // Runs when the dialog delivers a result; the server is asked to reorder this
                // order's items, and on success a toast shows and the cart opens.
                ApiServiceProvider.getApiService().reorderOrder(item.order_id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(OrderListFragment.this.<Object>bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            protected void onNext1(Object o) {
                                AppUtil.showToast(AppUtil.getStringSafe(R.string.items_added_to_the_k770));
                                ShopCartUI.start(hostActivity, 3);
                            }
                        });
            }
        });
        dialog.show(getFragmentManager(), "repurchase");
    }

    /**
     * action: 0 点击订单，1 左按钮（重新购买），2 右按钮（付款、验证或查看物流）。
     */
    public interface OrderItemClickListener extends Callback {
        void onItemClick(OrderItemBean item, int action, Integer position);
    }

    private class ClickHandler implements OrderItemClickListener {
        @Override
        public void onItemClick(OrderItemBean item, int action, Integer position) {
            if (item == null) {
                return;
            }
            // Selection mode ends the host activity with the order id and creation time joined by
            // a space, so the id can be split off at the first space.
            if (type == 1) {
                // 订单号在最前面，提交工单时只取它
                Intent data = new Intent();
                data.putExtra("data", item.order_id + " " + item.created_at);
                hostActivity.setResult(Activity.RESULT_OK, data);
                hostActivity.finish();
                return;
            }
            // Action 2 opens tracking only for shipped or complete orders. A plain row tap, or
            // action 2 in any other status, opens the detail for a result, which comes back in
            // onActivityResult.
            if (action == 1) {
                repurchase(item);
            } else if (action == 2 && ("shipped".equalsIgnoreCase(item.status_id) || "complete".equalsIgnoreCase(item.status_id))) {
                Intent intent = new Intent(hostActivity, ShippingUI.class);
                intent.putExtra("id", item.order_id);
                startActivity(intent);
            } else {
                OrderDetailUI.start(hostActivity, OrderListFragment.this, REQUEST_DETAIL, item.order_id, 0);
            }
        }
    }
}
