/*
 * An activity that shows a paged list of goods recommended for one product. It reads product_id
 * and preseat_id from its launch intent and fetches page 1. initViews uses refreshLayout, which
 * onContentViewSet assigns, so it must run after onContentViewSet. Every request goes through
 * loadData, which writes the shared pageIndex into the shared requestParams map. Pull-to-refresh
 * resets the page to 1, load-more advances it, and a failed later page steps it back. Page-1
 * results set emptyState and are passed to the adapter with a false append flag; later pages pass
 * true.
 */
package com.dalsalor.maxnina.work.product.list;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.databinding.UiFindSimilarBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FindSimilarListUI extends BaseUI<UiFindSimilarBinding>{

    /**
     * Starts the screen only when context is non-null, with both ids as string extras that
     * initViews reads back under the same keys.
     */
    public static void start(Context context, String productId, String preseat_id) {
        if (context != null) {
            Intent intent = new Intent(context, FindSimilarListUI.class);
            intent.putExtra("product_id", productId);
            intent.putExtra("preseat_id", preseat_id);
            context.startActivity(intent);
        }

        // Runs whether or not a new screen was launched, including when context is null.
        ActivityStack.finishActivity(FindSimilarListUI.class);
    }

    private RecyclerView recyclerView;
    private BaseSwipeRefreshLayout refreshLayout;
    private SimpleAdapter<GoodsListItemBean> adapter;
    private WishlistItemPresenter categoryHelper;

    /**
     * Holds the query for every request: product_id and page_size are written once in initViews,
     * and page_index is overwritten on each loadData call.
     */
    private ArrayMap<String, String> requestParams = new ArrayMap<>();

    private String productId;
    private String preseatId;
    /**
     * 1-based page number shared by the refresh, load-more and error paths.
     */
    private int pageIndex = 1;

    /**
     * -1 while unknown or after a first-page error, 0 when page 1 came back empty, 1 when page 1
     * had items.
     */
    public ObservableInt emptyState = new ObservableInt(-1);

    @Override
    public int getLayoutId() {
        return R.layout.ui_find_similar;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);

        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefreshLayout;

        setupAdapter();

        bindListeners();
    }

    private void setupAdapter() {
        categoryHelper = new WishlistItemPresenter(this, "category");
        adapter = AdapterFactory.create(baseUi, recyclerView, 1, R.layout.item_find_similar, categoryHelper, 0);
        adapter.setDeadlineEnabled(true);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes handleList treat the response as a first page again.
                pageIndex = 1;
                loadData();
            }
        });

        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request is sent; onError1 steps it back if the request
                // fails.
                pageIndex++;
                loadData();
            }
        });
    }

    @Override
    public void initViews() {
        productId = getIntent().getStringExtra("product_id");
        preseatId = getIntent().getStringExtra("preseat_id");

        requestParams.put("product_id", productId);
        requestParams.put("page_size", "20");

        refreshLayout.setRefreshing(true);
        loadData();
    }

    private void loadData() {
        // After two load-mores, for example, this sends page_index "3" with the unchanged
        // product_id and page_size "20".
        requestParams.put("page_index", String.valueOf(pageIndex));
        ApiServiceProvider.getApiService().getRecommendGoods(requestParams, "productDetail").observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<GoodsListItemBean>>() {
                    @Override
                    protected void onNext1(List<GoodsListItemBean> beans) {
                        handleList(beans);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // A failed later page only rolls the counter back, so the next load-more
                        // asks for the same page again (3 fails, so 2 is kept, and the next
                        // load-more requests 3). A failed first page shows the network error
                        // instead, and its retry starts over from page 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        } else {
                            emptyState.set(-1);
                            showDefaultNetworkError(() -> {
                                pageIndex = 1;
                                loadData();
                            });
                        }
                    }

                    protected void handleList(List<GoodsListItemBean> list) {
                        if (pageIndex == 1) {
                            refreshLayout.setRefreshing(false);
                            // Both a null and an empty list count as empty here.
                            if (!ListUtils.isNotEmpty(list)) {
                                showEmptyView();
                                emptyState.set(0);  //显示空状态布局
                            } else {
                                emptyState.set(1);
                            }
                        }
                        // Page 1 passes false and later pages pass true, so the flag follows the
                        // same counter that the refresh and load-more listeners change.
                        adapter.appendData(list, pageIndex > 1);
                    }
                });
    }

    private void showEmptyView() {
        // A data-binding ViewStubProxy returns null here once the stub has been inflated, so this
        // check keeps a second empty result from inflating it again, which a ViewStub does not
        // allow.
        ViewStub viewStub = binding.viewStubProxy.getViewStub();
        if (viewStub != null) {
            viewStub.inflate();
        }
    }
}
