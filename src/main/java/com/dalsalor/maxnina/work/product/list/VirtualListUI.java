/*
 * Shows a paged grid of goods for one category id, picking the endpoint from the "type" extra: 3
 * uses getOneGoods, 4 uses getNewGoods, and any other value uses getGoodsList with a query map.
 * pageIndex is shared state: pull-to-refresh resets it to 1, load-more raises it before a request,
 * and every error path lowers it again so the same page is asked for next time. Each result goes
 * through showGoods. showGoods feeds the adapter, updates the bound itemCount, and creates a
 * CountDownListManager when items carry countdowns; onStop and onResume pause and resume that
 * manager.
 */
package com.dalsalor.maxnina.work.product.list;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiVirtualListBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.product.CountDownListManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualListUI extends BaseUI<UiVirtualListBinding> {
    /**
     * Packs the category id, title, list type and preseat value into the intent, starts the screen
     * with custom animations, and then asks ActivityStack to finish extra VirtualListUI instances,
     * passing 2 as the limit.
     */
    public static void start(Activity activity, String catId, String title, int type,String preseat) {
        Intent intent = new Intent(activity, VirtualListUI.class);
        intent.putExtra("catId", catId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("preseat",preseat);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_in, R.anim.enter_out);
        ActivityStack.finishExtraInstances(VirtualListUI.class, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_virtual_list;
    }

    /**
     * The "" default is overwritten by getStringExtra, which can yield null. The loaders replace
     * null with "" where they send it.
     */
    private String categoryId = "";

    @Override
    protected void onContentViewSet() {
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("catId");
        String title = intent.getStringExtra("title");
        // With no "type" extra the value is 1, which selects the getGoodsList branch.
        listType = intent.getIntExtra("type", 1);
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.promotions_k167);
        }
        binding.toolbar.setTitle(title);
        setupToolbar(binding.toolbar);

        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        // Binds this activity to the layout, so the layout can read itemCount.
        binding.setVirtualList(this);
    }

    /**
     * -1 until the first response arrives, then set from the adapter's data count in showGoods.
     */
    public ObservableInt itemCount = new ObservableInt(-1);
    private CountDownListManager presenter;
    private WishlistItemPresenter pageHelper;
    private int listType;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * 1-based page number. The value 1 means a fresh load, which shows the refresh spinner and
     * hands data to the adapter with a false flag.
     */
    private int pageIndex = 1;
    private SimpleAdapter<GoodsListItemBean> adapter;

    @Override
    public void initViews() {
        // pageHelper must exist before the adapter, because the adapter is given it. It carries
        // the preseat extra and is tagged with the category id.
        pageHelper = new WishlistItemPresenter(this,getIntent().getStringExtra("preseat"));
        pageHelper.setPageTag(categoryId);
        pageHelper.resetRequestCode();
        adapter = AdapterFactory.create(baseUi, recyclerView, 22, R.layout.item_grid2_home_list, pageHelper, 1);
        adapter.setDeadlineEnabled(true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadGoods();
            }
        });

        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request. If the request fails, its error handler lowers it
                // again.
                pageIndex += 1;
                loadGoods();
            }
        });
        loadGoods();
    }

    private void loadGoods() {
        // The spinner is shown only for page 1. Every success and error handler turns it off.
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(true);
        }
        if (listType == 3) {
            loadOneGoods();
        } else if (listType == 4) {
            loadNewGoods();
        } else {
            loadSearchList();
        }
    }

    /**
     * On failure, a page above 1 is stepped back. For example, if load-more moved 3 to 4 and the
     * call fails, pageIndex returns to 3 and the next load-more asks for 4 again.
     */
    private void loadOneGoods() {
        ApiServiceProvider.getApiService().getOneGoods(pageIndex, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<GoodsListItemBean>>() {
                    @Override
                    protected void onNext1(List<GoodsListItemBean> object) {
                        onGoodsLoaded(object);
                    }

                    protected void onGoodsLoaded(List<GoodsListItemBean> list) {
                        refreshLayout.setRefreshing(false);
                        showGoods(list);
                    }

                    @Override
                    protected void onError1(Throwable t) {
                        refreshLayout.setRefreshing(false);
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                    }
                });
    }

    /**
     * Same flow as loadOneGoods, but calls the new-goods endpoint.
     */
    private void loadNewGoods() {
        ApiServiceProvider.getApiService().getNewGoods(pageIndex, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<GoodsListItemBean>>() {
                    @Override
                    protected void onNext1(List<GoodsListItemBean> object) {
                        onGoodsLoaded(object);
                    }

                    protected void onGoodsLoaded(List<GoodsListItemBean> list) {
                        refreshLayout.setRefreshing(false);
                        showGoods(list);
                    }

                    @Override
                    protected void onError1(Throwable t) {
                        refreshLayout.setRefreshing(false);
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                    }
                });
    }

    /**
     * Pauses the countdown manager while the screen is stopped. It stays null if no loaded item
     * has had a countdown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    /**
     * Created once and reused. Both keys are overwritten on every call, so the map holds no
     * leftovers from earlier pages.
     */
    private Map<String, Object> queryParams;

    private void loadSearchList() {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        // A null id is sent as "" inside the map but passed as is in the second argument.
        queryParams.put("category_id", categoryId == null ? "" : categoryId);
        queryParams.put("page_index", pageIndex);

        ApiServiceProvider.getApiService().getGoodsList(queryParams, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<GoodsListItemBean>>() {
                    @Override
                    protected void onNext1(List<GoodsListItemBean> object) {
                        onGoodsLoaded(object);
                    }

                    protected void onGoodsLoaded(List<GoodsListItemBean> list) {
                        refreshLayout.setRefreshing(false);
                        showGoods(list);
                        // The list-view event is logged only for page 1, so refreshes log again
                        // and further pages do not.
                        if (pageIndex == 1) {
                            AppsFlyerTracker.logListView(categoryId == null ? "" : categoryId);
                        }
                    }

                    @Override
                    protected void onError1(Throwable t) {
                        refreshLayout.setRefreshing(false);
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                    }
                });
    }

    /**
     * A null list skips the adapter update but still runs the count and analytics steps. The
     * countdown manager is created the first time any page has a countdown. After each page it
     * gets the adapter's full item list, and it is resumed only when this page had countdowns.
     */
    private void showGoods(List<GoodsListItemBean> list) {
        if (list != null) {
            boolean hasCountDown = GoodsListHelper.updateCountDowns(list);
            if (hasCountDown && presenter == null) {
                presenter = new CountDownListManager(baseUi);
            }

            adapter.appendData(list, pageIndex > 1);
            if (presenter != null) {
                presenter.setItems(adapter.getItems());
                if (hasCountDown) {
                    presenter.resume();
                }
            }
        }

        // Sets itemCount while it is not yet positive or whenever the adapter is empty. Once
        // positive, later pages leave it as is. For example, it goes from -1 to 20 on the first
        // page and stays 20 after page 2 adds 20 more.
        if (itemCount.get() <= 0 || adapter.getDataCount() <= 0) {
            itemCount.set(adapter.getDataCount());
        }

        // Pages after the first are tracked as category list views.
        if (pageIndex > 1) {
            SensorsEvents.trackCategoryListView(true, categoryId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_p1_bag, menu);

        // The bag action opens ShopCartUI with 5 as its argument, when the item has an action
        // view.
        View bagButton = menu.findItem(R.id.action1).getActionView();
        if (bagButton != null) {
            bagButton.setOnClickListener(v -> ShopCartUI.start(baseUi, 5));
        }
        return true;
    }

    /**
     * Forwards results to pageHelper, which stays null until initViews has run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pageHelper != null) {
            pageHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
