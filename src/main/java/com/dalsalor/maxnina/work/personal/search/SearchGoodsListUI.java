/*
 * Shows a paged product grid for the keyword passed in the launching intent, fetching each page
 * from searchProducts with the current sortType and page number. Pull-to-refresh, the adapter's
 * load-more callback and the sort popup each change page or sortType and then call loadPage, which
 * runs searchGoods. On success its observer feeds showGoods; on error it undoes a failed page
 * step. Because page and sortType are shared by all these callbacks, each one must set them before
 * calling loadPage. Menu buttons reopen the search screen, open the sort popup or open the cart.
 */
package com.dalsalor.maxnina.work.personal.search;

import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.MenuLayoutIc2Binding;
import com.dalsalor.maxnina.databinding.SearchListBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.PairScorer;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.dialog2.SortPopupFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.personal.search.domain.SearchSuccessBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.popup.DropDownPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 搜索结果展示的ui
 */

public class SearchGoodsListUI extends BaseUI<SearchListBinding> {

    private String keyword;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private SimpleAdapter<GoodsListItemBean> adapter;
    /**
     * Starts at -1 so the first response always sets it. After that, showGoods overwrites it only
     * while it or the adapter's count is zero or less: 10 items on page 1 set it to 10, and 10
     * more on page 2 leave it at 10.
     */
    public ObservableInt itemCount = new ObservableInt(-1);

    private DropDownPopupWindow sortPopup;
    private WishlistItemPresenter listHelper;
    /**
     * Page number sent to the server, starting at 1; showGoods and the tracking call treat 1 as a
     * fresh list.
     */
    private int page = 1;
    private int sortType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ui_search_list;
    }

    @Override
    protected void onContentViewSet() {
        keyword = this.getIntent().getStringExtra("keyword");
        binding.toolbar.setTitle(keyword);
        setupToolbar(binding.toolbar);
        refreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        binding.setUi(this);
    }

    @Override
    public void initViews() {
        setupAdapter();
        loadPage();
    }
    private void setupAdapter(){
        // Guarded so the helper, adapter and listeners are built only once.
        if (adapter == null) {
            listHelper = new WishlistItemPresenter(this, "searchList");
            listHelper.resetRequestCode();
            adapter = AdapterFactory.createAdapter(baseUi, recyclerView,
                    22, R.layout.item_grid2_home_list, listHelper, 1);
            adapter.setLoadMoreEnabled(true);
            recyclerView.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(new  SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts from the first page with the current sortType, which also
                    // makes loadPage show the spinner.
                    page = 1;
                    loadPage();
                }
            });

            adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Advanced before the request; onError1 steps it back if that page fails.
                    page ++;
                    loadPage();
                }
            });
        }
    }

    private void loadPage(){
        // Only a first-page load turns on the refresh spinner.
        if (page == 1) refreshLayout.setRefreshing(true);
        searchGoods();
    }

    private void searchGoods(){
        // Results are handled on the main thread, and the subscription ends at DESTROY, so these
        // callbacks do not touch the views of a destroyed activity.
        ApiServiceProvider.getApiService().searchProducts(sortType,keyword,page)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object success) {
                        handleSuccess((SearchSuccessBean) success);
                    }

                    protected void handleSuccess(SearchSuccessBean success) {
                        refreshLayout.setRefreshing(false);
                        showGoods(success.goods_info);
                        // Only the first page reports the search with the server's total, so
                        // paging does not report it again.
                        if (page == 1) SensorsTracker.trackSearch(keyword, success.total);
                    }

                    @Override
                    protected void onError1(Throwable msg) {
                        refreshLayout.setRefreshing(false);
                        // Rolls back the increment from onLoadMore so the next load-more asks for
                        // the same page. For example, page 3 fails, page returns to 2, and the
                        // retry requests 3 again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }




    /**
     * 显示商品排序方式的弹出框
     */
    public void onShowSortClick(final View v) {
        // Built on the first tap and then reused; the callback reads sortPopup only after it has
        // been assigned.
        if (sortPopup == null) {
            sortPopup = SortPopupFactory.createSortPopup(baseUi, new PairScorer<Integer, List<TextView>>() {
                        @Override
                        public int score(Integer integer, List<TextView> views) {
                            // A different choice resets to page 1, closes the popup and reloads;
                            // picking the current sort changes nothing. Either way the sort in
                            // effect is returned.
                            if (sortType != integer) {
                                sortType = integer;
                                page = 1;
                                sortPopup.dismiss();
                                loadPage();
                            }
                            return sortType;
                        }
                    }, true);
        }
        sortPopup.showAsDropDown(v, 0,0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p12_ic_p3_bag, menu);
        MenuLayoutIc2Binding ic2Binding = MenuLayoutIc2Binding.bind(menu.findItem(R.id.action).getActionView());
        ImageButton filterButton = ic2Binding.filterButton;
        if (filterButton != null) {
            filterButton.setImageResource(R.drawable.nav_search_grey);
            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchUI.start(baseUi, keyword);
                    // Called after SearchUI.start has set its own animations, so this replaces
                    // them with none.
                    overridePendingTransition(0,0);
                }
            });
        }
        ImageButton sortButton = ic2Binding.sortButton;
        if (sortButton != null) {
            sortButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShowSortClick(v);
                }
            });
        }

        View viewById = menu.findItem(R.id.bag_action).getActionView();
        if (viewById != null) {
            viewById.setOnClickListener((View v) -> ShopCartUI.start(this, 4));
        }


        return true;
    }

    /**
     * 将回调结果交给列表助手处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper exists only after setupAdapter has run, so results arriving earlier are not
        // forwarded.
        if (listHelper != null) {
            listHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 更新商品数据
     */
    private void showGoods(List<GoodsListItemBean> goods) {
        if (goods != null) {
            // page > 1 tells the adapter whether this page follows earlier ones; a null list skips
            // the adapter entirely.
            adapter.appendData(goods, page > 1);
        }

        if (itemCount.get() <= 0 || adapter.getDataCount() <= 0) {
            itemCount.set(adapter.getDataCount());
        }
        if (page > 1) {
            SensorsEvents.trackCategoryListView(true, "wishList");
        }
    }
}
