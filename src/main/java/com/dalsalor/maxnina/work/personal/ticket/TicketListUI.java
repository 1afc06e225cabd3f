/*
 * Shows the user's tickets in a paged list, fetching 20 per page and either replacing or appending
 * rows depending on the shared page counter. Pull-to-refresh, the network-error retry and certain
 * results from child screens all reset page to 1 and call loadTickets. A failed later page rolls
 * page back, so the next load-more asks for that page again. Tapping an item opens the detail
 * screen and records its position, and onStop then marks that row read; the submit button and the
 * empty view's button both open the submit screen.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.UiTicketListBinding;
import com.dalsalor.maxnina.databinding.ViewEmptyBtnStyleBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketBean;

import java.lang.ref.WeakReference;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 工单列表
 */

public class TicketListUI extends BaseUI<UiTicketListBinding> {

    /**
     * One instance serves both the layout's presenter and the empty view's button, so both open
     * the submit screen the same way.
     */
    private SubmitClickListener clickListener;
    private RecyclerView recyclerView;
    private SimpleAdapter<TicketBean> adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One-based page sent to the API; 1 means the results replace the list, and anything higher
     * means they are appended.
     */
    private int page = 1;
    private View emptyView;
    /**
     * -1 means no pending item; onItemClick sets it and onStop consumes and resets it.
     */
    private int readPosition = -1;//当前查看状态的item；
    /**
     * When non-empty, SubmitClickListener forwards it to the submit screen together with the
     * orderId extra.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 跳转到工单页面
     */
    public static void start(Context context, String type, String orderId) {
        // A null context makes this a no-op.
        if (context != null) {
            Intent starter = new Intent(context, TicketListUI.class);
            starter.putExtra("type", type);
            starter.putExtra("orderId", orderId);
            context.startActivity(starter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_ticket_list;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
    }

    @Override
    public void initViews() {
        type = getIntent().getStringExtra("type");
        clickListener = new SubmitClickListener(this);
        binding.setPresenter(clickListener);//设置点击事件
        recyclerView = binding.rvTicketList;
        swipeRefreshLayout = binding.swipeRefreshLayout;
        adapter = AdapterFactory.createAdapter(baseUi, recyclerView, 1, R.layout.item_ticket_list,
                new TicketItemClickListener(this), 0);
        // Kept equal to the count of 20 that loadTickets passes to getTicketList.
        adapter.setPageSize(20);
        adapter.setItemBinder(new ItemBinder<TicketBean>() {
            @Override
            public void onBind(TicketBean item, int position, ViewDataBinding binding) {
                binding.setVariable(BR.position, position);
            }
        });
        //上拉加载更多。
        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before loading; onError1 decrements it again if this
                // page fails.
                page++;
                loadTickets();
            }
        });

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onTicketsLoaded replace the list rather than append to
                // it.
                page = 1;
                loadTickets();
            }
        });
        // Spinner for the first load; the observer in loadTickets turns it off.
        swipeRefreshLayout.setRefreshing(true);
        loadTickets();
    }


    private void loadTickets() {
        // Results are delivered on the main thread and the subscription ends at DESTROY, so no
        // callback touches views after the screen is destroyed.
        ApiServiceProvider.getApiService().getTicketList(20, page).observeOn(AndroidSchedulers.mainThread()).compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver() {
            @Override
            protected void onNext1(Object o) {
                onTicketsLoaded((List<TicketBean>) o);
            }

            protected void onTicketsLoaded(List<TicketBean> list) {
                // Only the first page drives the spinner and the empty view; later pages just
                // append.
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (!ListUtils.isNotEmpty(list)) { //显示空布局
                        showEmptyView();
                    } else {
                        // The retry button is shown while there is data and hidden again by
                        // showEmptyView.
                        binding.btnRetry.setVisibility(View.VISIBLE);
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }

                // The flag is false for page 1 and true for any later page, e.g. true for page 3,
                // so a refresh and a load-more are told apart.
                adapter.appendData(list, page > 1);
            }

            @Override
            protected void onError1(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                if (page == 1) {
                    // The full-page error appears only when nothing is displayed; its retry
                    // reloads the current page, which is 1 here.
                    if (adapter.getDataCount() < 1) { //当没有数据
                        TicketListUI.this.showDefaultNetworkError(() -> {
                            swipeRefreshLayout.setRefreshing(true);
                            loadTickets();
                        });
                    }
                }
                // Example: a load-more moves page from 2 to 3 and fails, so page drops back to 2
                // and the next onLoadMore requests 3 again.
                if (page > 1) {
                    page--;
                }
                // Only MyException messages reach the user; other errors are silent apart from the
                // error view.
                if (e instanceof MyException) {
                    AppUtil.showToast(e.getMessage());
                }

            }
        });

    }

    private void showEmptyView() {
        // The stub is inflated and bound only once; later calls just show the same view again.
        if (emptyView == null) {
            emptyView = binding.mEmptyViewStub.getViewStub().inflate();
            ViewEmptyBtnStyleBinding undeliveredBinding = android.databinding.DataBindingUtil.bind(emptyView);
            undeliveredBinding.setClick(clickListener);
            undeliveredBinding.setButtonText(AppUtil.getStringSafe(R.string.submit_a_k269));
            undeliveredBinding.setTitle(AppUtil.getStringSafe(R.string.no_ticket_found_k375));
            undeliveredBinding.setImageUrl("no_address_icon");
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // The retry button is hidden while the empty view is up.
        binding.btnRetry.setVisibility(View.GONE);

    }

    @Override
    protected void onStop() {
        // The bounds check matters because a refresh may have shrunk the list while the detail
        // screen was open.
        if (adapter != null && ListUtils.isNotEmpty(adapter.getItems()) && readPosition != -1 && readPosition < adapter.getDataCount()) {
            adapter.getItems().get(readPosition).setReadStatus(1);
            // Reset so that a later onStop does not mark the item again.
            readPosition = -1;
        }
        super.onStop();
    }

    /**
     * 查看工单更新提交工单
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode rather than requestCode, so the same codes work whether they come
        // from the detail screen (916) or the submit screen (915).
        switch (resultCode) {
            case 835: //查看工单更新了
                boolean isUpdate = data.getBooleanExtra("is_update", false);
                if (isUpdate) {
                    refreshList();//刷新列表
                }
                break;
            // Result code 838 refreshes without checking any extra.
            case 838:
                refreshList();
                break;

        }

    }

    /**
     * Does the same reset as pull-to-refresh, but turns on the spinner itself.
     */
    private void refreshList() {
        page = 1;
        swipeRefreshLayout.setRefreshing(true);
        loadTickets();
    }


    public class TicketItemClickListener implements Callback {

        private TicketListUI ui;

        public TicketItemClickListener(TicketListUI ui) {
            this.ui = new WeakReference<TicketListUI>(ui).get();
        }

        public void onItemClick(TicketBean bean, int i) {
            Intent intent = new Intent(ui, TicketDetailsUI.class);
            // Only unread items are recorded; tapping an already-read item leaves readPosition as
            // it is.
            if (bean.read_status != 1) {
                bean.read_status = 1;
                readPosition = i;//记录查看的下标
            }
            intent.putExtra("data", bean);
            // The result comes back through onActivityResult, which reacts to the result code
            // only.
            ui.startActivityForResult(intent, 916);
        }


    }

    public class SubmitClickListener implements View.OnClickListener {

        private TicketListUI ui;

        public SubmitClickListener(TicketListUI ui) {
            this.ui = new WeakReference<TicketListUI>(ui).get();
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(ui, SubmitTicketUI.class);
            // The type and orderId from this screen's intent are forwarded only when this screen
            // was opened with a type.
            if (!TextUtils.isEmpty(type)) {
                intent.putExtra("type", type);
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
            }
            ui.startActivityForResult(intent, 915);
        }
    }
}
