/*
 * Shows one category tab as a paged grid of goods. Each page is fetched from the API service and
 * added to a SimpleAdapter. onAttach reads the launch arguments written by newInstance and picks
 * one of three request modes: one-category, new-arrival, or the params-based goods list.
 * Pull-to-refresh, load-more, tab selection, sort and filter callbacks all lead to getErrorView.
 * It writes the page and category into the shared params map and subscribes to the response until
 * the fragment is destroyed. For type 0, an AttrFilterController supplies a sort and filter bar,
 * and its changes rewrite params through mergeParams.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.constraint.ConstraintSet;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.HomeListBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.home.feed.AttrFilterController;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;
import com.dalsalor.maxnina.work.product.CountDownListManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeListFragment extends BaseFragment<HomeListBinding> implements ResultCallback<FunCatalogItemBean> {

    /**
     * type 0 enables the filter bar, and type 2 enables the third_category_id parameter.
     */
    private int position, type;
    /**
     * isNewArrival and isOneCategory are set from the "cat_type" argument and choose which
     * endpoint getErrorView calls. isRequest makes initData load at once.
     */
    private boolean isRequest, isNewArrival, isOneCategory;
    /**
     * 1-based page index. Every fresh load resets it to 1, load-more increments it before
     * requesting, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * categoryId is null in new-arrival mode. initialCategoryId keeps the argument value so that
     * it can still tag the wishlist presenter and be compared with thirdCategoryId.
     */
    private String categoryId, categoryName, thirdCategoryId, initialCategoryId;
    /**
     * Request map for getGoodsList. It persists between requests, so sort and filter entries stay
     * until mergeParams clears them or a caller overwrites them.
     */
    private HashMap<String, Object> params = new HashMap<>(2);
    private SimpleAdapter<GoodsListItemBean> adapter;
    /**
     * Stays -1 until the first response reaches showGoods.
     */
    public ObservableInt itemCount = new ObservableInt(-1);
    /**
     * True from the start of a request until its success or error. hideErrorView skips reloading
     * while it is set.
     */
    private boolean isLoading;
    private MainActivity mainActivity;
    private AttrFilterController presenter;
    private int sortType = 0;
    private WishlistItemPresenter filterHelper;
    private CountDownListManager productHelper;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // For any other host mainActivity stays null, and reloadPresenter then does nothing.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString with a default returns "" for a missing or null entry, so these ids
            // are never null right after onAttach.
            categoryId = args.getString("cat_id_key", "");
            initialCategoryId = categoryId;
            categoryName = args.getString("cat_name_key", "");
            thirdCategoryId = args.getString("third_c_id", "");
            String adConfig = args.getString("cat_type", "");
            if ("new".equalsIgnoreCase(adConfig)) {
                isNewArrival = true;
                // New-arrival lists are requested by thirdCategoryId, so the category id is
                // dropped here. initialCategoryId still holds it.
                categoryId = null;
            } else if ("one".equalsIgnoreCase(adConfig)) {
                isOneCategory = true;
            }
            // getInt returns 0 when the key is absent, so a missing type means the filter-enabled
            // type 0.
            type = args.getInt("ptpe");
            isRequest = args.getBoolean("is_request");
            position = args.getInt("pos_key");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_list;
    }

    @Override
    public void hideErrorView(boolean isSelected) {
        LogUtils.logDebugWithTag(this, "首页列表。。。nFragmentSelected()。。11111111。。。" + isSelected + " pos=" + position);
        reloadPresenter();
        if (!isLoading) {
            if (isSelected) {
                page = 1;
                getErrorView();
            } else {
                if (adapter != null && adapter.getDataCount() < 1) {
                    page = 1;
                    getErrorView();
                }
            }
        }
    }

    /**
     * Inflates the filter bar stub. Only when inflateFilter returns true is the swipeRefreshLayout
     * re-anchored, so its top sits under the bar's bottom.
     */
    private void adjustFilterLayout() {
        initPresenter();
        if (presenter.inflateFilter(binding.vsTopSortFilterInflate.getViewStub())) {
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.constraintLayout);
            set.connect(R.id.swipeRefreshLayout, ConstraintSet.TOP, R.id.vs_top_sort_filter_inflate, ConstraintSet.BOTTOM);
            set.applyTo(binding.constraintLayout);
        }
    }

    /**
     * Filters exist only for type 0 tabs hosted by MainActivity.
     */
    private void reloadPresenter() {
        if (type == 0 && mainActivity != null) {
            initPresenter();
            presenter.loadFilters();
        }
    }

    /**
     * Creates the controller once. Its listener feeds sort and filter changes back into this
     * fragment's params.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new AttrFilterController(mainActivity, this, categoryId);
            presenter.setListener(new AttrFilterController.FilterListener() {

                @Override
                public boolean isDataReady() {
                    // The controller is told data is ready only while the RecyclerView is visible.
                    return AppUtil.isViewVisible(recyclerView);
                }

                @Override
                public void onSortSelected(int sortType) {
                    // Keeps the chosen sort in the field so mergeParams can write it back into
                    // later filter sets.
                    HomeListFragment.this.sortType = sortType;
                    page = 1;
                    params.put("sort_type", HomeListFragment.this.sortType);
                    getErrorView();
                }

                @Override
                public void onFiltersChanged(HashMap<String, Object> result, boolean isNewCategory) {
                    mergeParams(result, isNewCategory);
                }
            });
        }
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        refreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        binding.setFragment(this);
        if (type == 0) {
            adjustFilterLayout();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //允许刷新
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getErrorView();
        });
        // Keeps an existing adapter instead of building a new one when initData runs again.
        if (adapter == null) {
            initAdapter();
        }
        if (isRequest) {
            reloadPresenter();
            getErrorView();
        }
        if (type == 0) {
            ((ViewGroup.MarginLayoutParams) binding.includedLayout.getRoot().getLayoutParams()).setMargins(0, AppUtil.dpToPx(48.0F), 0, 0);
        }
    }

    private void initAdapter() {
        // The wishlist presenter is tagged "New" for new arrivals, or otherwise with the original
        // category id. Its request code 0x300 is the only code onActivityResult forwards to it.
        filterHelper = new WishlistItemPresenter(hostActivity, null, isNewArrival ? "New" : initialCategoryId, this, 0x300);
        adapter = AdapterFactory.createAdapter(hostActivity,recyclerView, 22, R.layout.item_grid2_home_list, filterHelper, 1);
        adapter.setDeadlineEnabled(true);
        adapter.setClearOnRefresh(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(() -> {
            LogUtils.logDebugWithTag(this, "加载更多了。。。。1111111111.。。。" + page);
            // The page advances before the request. onError1 steps it back if that page fails, so
            // the same page is asked for again next time.
            this.page++;
            getErrorView();
        });
    }

    /**
     * @param categoryId 用于商品列表请求的商品类目Id
     */
    public static HomeListFragment newInstance(String categoryId, String categoryName, String
            adConfig, String thirdCategoryId, int type, boolean isRequest, String tag, int pos) {
        // Packs the arguments that onAttach reads back. adConfig "new" or "one" (any case) selects
        // new-arrival or one-category mode, and any other value selects the params list.
        HomeListFragment frag = new HomeListFragment();
        Bundle b = new Bundle();
        b.putString("cat_id_key", categoryId);
        b.putString("cat_name_key", categoryName);
        b.putString("cat_type", adConfig);
        b.putString("third_c_id", thirdCategoryId);
        b.putInt("ptpe", type);
        b.putBoolean("is_request", isRequest);
        b.putInt("pos_key", pos);
        frag.setArguments(b);
        return frag;
    }


    /**
     * Entries from sortParams overwrite matching keys already in params, and a null map only
     * reloads. Either way the list restarts at page 1.
     */
    public void applyParams(Map<String, Object> sortParams) {
        if (sortParams != null) {
            params.putAll(sortParams);
        }
        page = 1;
        getErrorView();
    }

    /**
     * Central load for every trigger. For the params list it clamps page_index to at least 1. It
     * adds category_id only when absent, so a value set by mergeParams is kept.
     */
    public void getErrorView() {
        this.isLoading = true;
        if (!isNewArrival) {
            params.put("page_index", page < 1 ? 1 : page);
            if (!params.containsKey("category_id")) {
                params.put("category_id", categoryId);
            }
        }
        LogUtils.logDebugWithTag(this, "货币改变了。List。2222222。。请求列表位置参数=" + position + "   params=" + params);
        Observable<List<GoodsListItemBean>> observable;
        if (isOneCategory) {
            // One-category mode ignores params and sends only page and categoryId.
            observable = ApiServiceProvider.getApiService().getOneGoods(page, categoryId);
        } else if (isNewArrival) {
            // categoryId is null in this mode, so a null thirdCategoryId (set by onResult for an
            // empty id) sends null.
            observable = ApiServiceProvider.getApiService().getNewGoods(page, thirdCategoryId != null ? thirdCategoryId : categoryId);
        } else {
            // For type 2, a third id that differs from the initial one is sent. A matching id is
            // removed instead, so a stale value is not resent. Example: initial "12" and third
            // "34" sends 34, while third "12" drops the key.
            if (type == 2 && thirdCategoryId != null
                    && !TextUtils.equals(initialCategoryId, thirdCategoryId)) {
                params.put("third_category_id", thirdCategoryId);
            } else if (type == 2) {
                params.remove("third_category_id");
            }
            observable = ApiServiceProvider.getApiService().getGoodsList(params, categoryId);
        }
        subscribeList(observable);
    }

    private void subscribeList(Observable<List<GoodsListItemBean>> observable) {
        if (binding != null) {
            // The spinner is shown only for first-page loads.
            if (page == 1) {
                refreshLayout.setRefreshing(true);
            }
            // The result is delivered on the main thread because it touches views. bindUntilEvent
            // drops it once the fragment reaches DESTROY.
            observable.observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new BaseObserver() {
                        @Override
                        protected void onNext1(Object o) {
                            handleList((List<GoodsListItemBean>) o);
                        }

                        protected void handleList(List<GoodsListItemBean> data) {
                            isLoading = false;
                            refreshLayout.setRefreshing(false);
                            // The filter bar is revealed only after a type 0 list returns at least
                            // one item.
                            if (type == 0 && ListUtils.isNotEmpty(data) && presenter != null) {
                                presenter.showFilterBar();
                            }
                            showGoods(data);
                            if (isNewArrival) {
                                if (page == 1) {
                                    AppsFlyerTracker.logListView("New Arrival");
                                }
                            } else {
                                // The page-1 check reads page_index from params, and logs the
                                // category_id that was actually sent.
                                if (1 == FormatUtil.parseIntSafe(String.valueOf(params.get("page_index")))) {//第一页列表请求成功
                                    AppsFlyerTracker.logListView(String.valueOf(params.get("category_id")));
                                }
                            }
                        }

                        @Override
                        protected void onError1(Throwable e) {
                            isLoading = false;
                            refreshLayout.setRefreshing(false);
                            // Undoes the load-more increment. Example: loading page 3 fails, page
                            // returns to 2, and the next load-more asks for 3 again.
                            if (page > 1) {
                                page = page - 1;
                            }
                            // A full-screen network error with a retry is shown only when the
                            // first page fails and nothing is displayed.
                            if (page == 1 && adapter != null && adapter.getDataCount() == 0) {
                                showNetworkError(() -> getErrorView());
                            }
                        }
                    });
        }
    }

    private void showGoods(List<GoodsListItemBean> data) {
        if (data != null) {
            // The countdown manager is created the first time a page contains countdowns and the
            // host is a BaseUI.
            boolean hasCountDown = GoodsListHelper.updateCountDowns(data);
            if (hasCountDown && productHelper == null && hostActivity instanceof BaseUI) {
                productHelper = new CountDownListManager((BaseUI) hostActivity);
            }
            // page > 1 is passed as the flag, so a first-page result passes false.
            adapter.appendData(data, page > 1);
            if (productHelper != null) {
                // Once created, the manager gets the adapter's full item list after every page,
                // but it is resumed only when the new page has countdowns.
                productHelper.setItems(adapter.getItems());
                if (hasCountDown) productHelper.resume();
            }
        }
        // The count updates only while it is not yet positive or the adapter is empty. Example:
        // first page of 20 sets 20; a second page of 20 leaves it at 20.
        if (itemCount.get() <= 0 || adapter.getDataCount() <= 0)
            itemCount.set(adapter.getDataCount());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts countdown ticking that onStop paused.
        if (productHelper != null)
            productHelper.resume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (filterHelper != null && requestCode == 0x300) {
            filterHelper.handleActivityResult(requestCode, resultCode, data);
        }
        LogUtils.logDebugWithTag(this, "onActivityResult()。。HomeListFragment。111111。。。requestCode=" + requestCode + "  resultCode=" + resultCode);
    }

    @Override
    public void onStop() {
        LogUtils.logDebug("homelistfragment onStop:");
        super.onStop();
        if (productHelper != null)
            productHelper.pause();
    }

    @Override
    public void onPause() {
        LogUtils.logDebug("homelistfragment onPause:");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // A recreated view starts loading from the first page.
        page = 1;
        super.onDestroyView();
    }

    public void setSortType(int sortType) {
        // Unlike onSortSelected, this leaves the sortType field unchanged, so a later mergeParams
        // without a new category writes the field's value back.
        params.put("sort_type", sortType);
        this.page = 1;
        getErrorView();
    }

    @Override
    public void onDestroy() {
        LogUtils.logDebugWithTag(this, "888888888888。。。。onDestroy()。。。。。。。" + categoryName + "  pos=" + position);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LogUtils.logDebugWithTag(this, "999999999999。。。。onDetach()。。。。。。" + categoryName + "  pos=" + position);
        super.onDetach();
    }

    @Override
    public void onResult(FunCatalogItemBean categoryBean) {
        page = 1;
        // An empty cat_id clears the third id. Type 2 then drops third_category_id, and
        // new-arrival mode falls back to categoryId.
        if (TextUtils.isEmpty(categoryBean.cat_id)) {
            thirdCategoryId = null;
        } else {
            thirdCategoryId = categoryBean.cat_id;
        }
        if (filterHelper != null) {
            filterHelper.setPageTag(isNewArrival ? "New" : categoryId);
        }
        getErrorView();
    }

    private void mergeParams(HashMap<String, Object> data, boolean isNewCategory) {
        // A third_category_id equal to the current category adds nothing, so it is removed before
        // comparing.
        if (params.containsKey("third_category_id") && TextUtils.equals(params.get("third_category_id").toString(), categoryId)) {
            params.remove("third_category_id");
        }

        boolean isSame = true;
        // The incoming filter set always carries the category, plus the stored sort unless the
        // category is new. A new category discards the old sort.
        data.put("category_id", categoryId);
        if (!isNewCategory) {
            data.put("sort_type", sortType);
        } else {
            params.remove("sort_type");
        }

        // 筛选参数与当前参数有差异时才重新请求列表
        for (Map.Entry entry : data.entrySet()) {
            Object key = entry.getKey();
            if (!(key instanceof String)) {
                continue;
            }
            Object value = entry.getValue();
            if (params.containsKey(key) && params.get(key).equals(value)) {
                continue;
            }
            isSame = false;
            break;
        }
        if (!isSame || data.size() != (params.containsKey("page_index") ? params.size() - 1 : params.size())) {
            // Clearing drops page_index, third_category_id and any old filters. getErrorView adds
            // page and category back during applyParams.
            params.clear();
            applyParams(data);
        }
    }

}
