/*
 * Shows a paged two-column grid of product items for one category, fetched from the goods-list
 * API, with group entries spliced in at the list positions their group_place gives. Every page
 * request goes through fetchPage, which sends requestParams with the current page. Sort choices,
 * attribute filters from AttrFilterController and sub-category results from onResult all edit
 * requestParams, reset page to 1 and call fetchPage again. Groups are fetched separately, sorted
 * by place and inserted by insertGroups after a page arrives, but only while the query's
 * category_id still equals the one from the fragment arguments. BestItemListener handles item,
 * group and wishlist clicks for both row binders.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.divider.GridTwoDecoration;
import com.dalsalor.maxnina.base.adapter.wrap.LoadMoreWrapper;
import com.dalsalor.maxnina.databinding.FragBestBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.http.ShopApi;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FacebookTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.ap.BestFragmentAdapter;
import com.dalsalor.maxnina.work.home.domain.BestGroupBean;
import com.dalsalor.maxnina.work.home.domain.BestListItemBean;
import com.dalsalor.maxnina.work.home.feed.AttrFilterController;
import com.dalsalor.maxnina.work.home.feed.BestGroupBinder;
import com.dalsalor.maxnina.work.home.feed.BestListBinder;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;
import com.dalsalor.maxnina.work.other.BannerRouter;
import com.dalsalor.maxnina.work.product.CountDownListManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the ResultCallback that receives a chosen FunCatalogItemBean; see onResult.
 */
public class BestNewFragment extends BaseFragment<FragBestBinding> implements ResultCallback<FunCatalogItemBean> {

    private String defaultSortOrder = "0";
    private GridLayoutManager layoutManager;
    private List<BestListItemBean> pendingItems = new ArrayList<>(4);
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LoadMoreWrapper loadMoreAdapter;
    private DefaultItemAnimator itemAnimator;
    private boolean pendingScroll;
    private int groupAnchorPosition;
    private BestListBinder bannerHelper;
    private String categoryId;
    /**
     * Both category fields come from the "id" argument; initialCategoryId is compared with the
     * category_id actually sent to decide whether groups and bannerHelper apply.
     */
    private String initialCategoryId;
    /**
     * A 1-based page index: load-more raises it, and refresh, sort, filter and onResult reset it
     * to 1. A failed later page lowers it back.
     */
    private int page = 1;
    /**
     * True while a page request is in flight; hideErrorView does not reload while it is set.
     */
    private boolean loading;
    /**
     * Index, in the sorted groups list, of the first group not yet inserted into the adapter.
     */
    private int groupCursor = 0;
    private List<BestGroupBean> groups;
    private AttrFilterController presenter;
    private MainActivity mainActivity;
    private boolean isRequest;
    private int position;
    private int type;
    private BestItemListener listListener;
    /**
     * The query sent with every page request: page_index, category_id and whatever sort, filter or
     * sub-category keys are set. applyFilter replaces it wholesale.
     */
    private Map<String, Object> requestParams = new HashMap<>(2);
    /**
     * Bound to the layout as filterIndex and starts at -1. It is only overwritten while it is not
     * positive or the list is empty, so it keeps the first non-empty count until the list empties
     * again.
     */
    public ObservableInt itemCount = new ObservableInt(-1);
    private int sortType = 0;
    /**
     * Created lazily, only when a loaded page needs countdowns and the host is a BaseUI.
     */
    private CountDownListManager exposureTracker;

    /**
     * Reads the fragment arguments. A host that is not a MainActivity leaves mainActivity null,
     * and that null is what AttrFilterController receives.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getString("id");
            initialCategoryId = categoryId;
            position = args.getInt("pos");
            type = args.getInt("type");
            isRequest = args.getBoolean("is_request");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_best;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefreshLayout;
        binding.setFilterIndex(itemCount);
        // This only inflates the filter bar into its stub; data loading starts in initData or
        // hideErrorView.
        loadData();
    }

    private void loadData() {
        ensurePresenter();
        presenter.inflateFilter(binding.topSortFilterStub.getViewStub());
    }

    /**
     * Creates the filter controller once; loadData and stopPresenter both call this, so whichever
     * runs first builds it.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new AttrFilterController(mainActivity, this, categoryId);
            presenter.setListener(new AttrFilterController.FilterListener() {
                @Override
                public boolean isDataReady() {
                    // The controller is told data is ready whenever the list view is visible.
                    return AppUtil.isViewVisible(recyclerView);
                }

                @Override
                public void onSortSelected(int sortIndex) {
                    sortType = sortIndex;
                    page = 1;
                    requestParams.put("sort_type", sortType);
                    fetchPage();
                }

                @Override
                public void onFiltersChanged(HashMap<String, Object> p, boolean isNewStatus) {
                    applyFilter(p, isNewStatus);
                }
            });
        }
    }

    /**
     * Ensures the controller exists and asks it to load its filters; called before every full
     * reload.
     */
    private void stopPresenter() {
        ensurePresenter();
        presenter.loadFilters();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecycler();
        // With is_request set, filters, groups and the first page load at once; otherwise nothing
        // is requested until hideErrorView runs.
        if (isRequest) {
            stopPresenter();
            fetchGroups();
            fetchPage();
        }
    }

    /**
     * Always reloads the filters. Unless a request is in flight, it then reloads the groups and
     * page 1: unconditionally when visible is true, otherwise only if the list holds no data yet.
     */
    @Override
    public void hideErrorView(boolean visible) {
        stopPresenter();
        if (!loading) {
            if (visible) {
                page = 1;
                fetchGroups();
                fetchPage();
            } else {
                if (loadMoreAdapter != null && loadMoreAdapter.getDataCount() < 1) {
                    page = 1;
                    fetchGroups();
                    fetchPage();
                }
            }
        }
    }

    /**
     * Builds the grid from one adapter with a binder per row type, BestListItemBean and
     * BestGroupBean, both reporting to the same BestItemListener. The adapter is wrapped in
     * LoadMoreWrapper for paging.
     */
    private void initRecycler() {
        // Keeps a second finger from dispatching touches to a different child at the same time.
        recyclerView.setMotionEventSplittingEnabled(false);
        layoutManager = new GridLayoutManager(hostActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridTwoDecoration());
        BestFragmentAdapter adapter = new BestFragmentAdapter(2);
        listListener = new BestItemListener(hostActivity);
        // An existing bannerHelper is reused; showItems later enables or disables it.
        if (bannerHelper == null) {
            bannerHelper = new BestListBinder();
            bannerHelper.setClickListener(listListener);
        }
        adapter.registerBinder(BestListItemBean.class, bannerHelper);
        BestGroupBinder binder = new BestGroupBinder(this);
        binder.setClickListener(listListener);
        adapter.registerBinder(BestGroupBean.class, binder);
        adapter.setViewAttachToWindowListener(new SimpleAdapter.ViewAttachListener() {
            @Override
            public void onViewAttached(RecyclerView.ViewHolder holder) {

            }
        });
        loadMoreAdapter = new LoadMoreWrapper(adapter, adapter.getItems());
        loadMoreAdapter.setLoadMoreEnabled(true);
        itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(loadMoreAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LogUtils.logDebug("recycler当前状态:" + newState);
                // Pending items are inserted after the anchor only once scrolling has stopped
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    if (ListUtils.isNotEmpty(pendingItems) && loadMoreAdapter != null) {
                        if (groupAnchorPosition + 1 <= loadMoreAdapter.getDataCount()) {
                            loadMoreAdapter.getItems().addAll(groupAnchorPosition + 1, pendingItems);
                            loadMoreAdapter.resetInsertStart();
                            pendingItems.clear();
                            loadMoreAdapter.notifyItemRangeInserted(groupAnchorPosition + 1, 2);
                            loadMoreAdapter.notifyItemRangeChanged(groupAnchorPosition + 1, loadMoreAdapter.getDataCount() - groupAnchorPosition);
                        }
                    }
                }
            }
        });

        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.logDebug("onLoadMore()。。。加载更多了。。。。1");
                // If this request fails, onError1 steps page back, so the next load-more asks for
                // the same page again.
                page++;
                fetchPage();
            }
        });
        // Pull-to-refresh restarts at page 1 and rewinds groupCursor so the groups are spliced
        // into the fresh first page again. Groups are refetched only if none are held.
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            groupCursor = 0;
            if (!ListUtils.isNotEmpty(groups)) {
                fetchGroups();
            }
            fetchPage();
        });
    }

    /**
     * Replaces the group list and sorts it by place. Nothing is inserted here, so groups that
     * arrive after a page is shown appear only with the next showItems call.
     */
    private void fetchGroups() {
        ApiServiceProvider.getApiService().getBestGroups().observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<List<BestGroupBean>>() {
                    @Override
                    protected void onNext1(List<BestGroupBean> list) {
                        LogUtils.logDebug("mPreGroupLocation");
                        groupCursor = 0;
                        groups = list;
                        sortGroups();
                    }
                });
    }

    /**
     * Returns without requesting when the view is gone. The spinner is shown only for page 1.
     */
    private void fetchPage() {
        if (binding == null || refreshLayout == null) {
            return;
        }
        loading = true;
        if (page == 1) {
            refreshLayout.setRefreshing(true);
        }
        requestParams.put("page_index", page);
        // category_id is added only when absent, so a value set by a filter survives, while
        // page_index is overwritten on every call.
        if (!requestParams.containsKey("category_id")) {
            requestParams.put("category_id", (categoryId == null ? "" : categoryId));
        }
        ApiServiceProvider.getApiService()
                .getBestGoodsList(requestParams, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<List<BestListItemBean>>() {
                    @Override
                    protected void onNext1(List<BestListItemBean> list) {
                        loading = false;
                        // The filter bar is shown only once some items come back.
                        if (ListUtils.isNotEmpty(list)) {
                            if (presenter != null) {
                                presenter.showFilterBar();
                            }
                        }
                        refreshLayout.setRefreshing(false);
                        if (page == 1) {
                            // The list-view event is logged once per first page, with the category
                            // actually queried.
                            AppsFlyerTracker.logListView(String.valueOf(requestParams.get("category_id")));
                        }
                        showItems(list);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                        // Undoes the load-more increment so a retry asks for the same page; page 1
                        // stays 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        // The full-screen error with retry appears only when a first page failed
                        // and nothing is listed; otherwise the existing rows stay.
                        if (page == 1 && loadMoreAdapter != null && loadMoreAdapter.getDataCount() == 0) {
                            showNetworkError(() -> {
                                fetchPage();
                            });
                        }
                    }
                });
    }

    /**
     * Merges a page into the adapter, then splices in groups and refreshes countdown tracking. A
     * null list is ignored entirely, but an empty list still goes to updateData.
     */
    private void showItems(List<BestListItemBean> items) {
        if (items != null) {
            // Reports whether any item in this page needs a countdown.
            boolean needCountDown = GoodsListHelper.updateCountDowns(items);
            if (needCountDown && exposureTracker == null) {
                if (hostActivity instanceof BaseUI) {
                    exposureTracker = new CountDownListManager((BaseUI) hostActivity);
                }
            }
            if (bannerHelper != null) {
                // The item binder is enabled only while the requested category_id equals the one
                // from the arguments. For example, it turns off after a filter sets another
                // category.
                bannerHelper.setEnabled(TextUtils.equals(requestParams.get("category_id").toString(), initialCategoryId));
            }
            // The second argument is false only for page 1.
            loadMoreAdapter.updateData(items, page > 1);
            if (itemCount.get() <= 0 || loadMoreAdapter.getDataCount() <= 0) {
                itemCount.set(loadMoreAdapter.getDataCount());
            }
            // After a page-1 load, jumps back to the top if the user had scrolled away.
            if (recyclerView != null && page == 1
                    && ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() > 0) {
                recyclerView.scrollToPosition(0);
            }
            if (TextUtils.equals(requestParams.get("category_id").toString(), initialCategoryId)) {
                insertGroups();
            }
            if (exposureTracker != null) {
                exposureTracker.setItems(loadMoreAdapter.getItems());
                // The tracker always receives the current list, but it is resumed only when this
                // page needs countdowns.
                if (needCountDown) {
                    exposureTracker.resume();
                }
            }
            if (page > 1) {
                SensorsEvents.trackCategoryListView(true, categoryId);
            }
        }
    }


    /**
     * Inserts the groups whose place lies within the pages loaded so far,
     * continuing from the first group not yet inserted.
     */
    private void insertGroups() {
        if (!ListUtils.isNotEmpty(groups)) {
            return;
        }
        if (groupCursor >= groups.size()) {
            return;
        }
        int minGroupLocation = -1;
        int i = groupCursor;
        for (i = groupCursor; i < groups.size(); i++) {
            BestGroupBean group = groups.get(i);
            int place = FormatUtil.parseIntSafe(group.group_place);
            // Groups are sorted ascending, so the first one at or past the limit ends the loop.
            // The limit is the smaller of page*20+1 and the wrapper's item count: page 1 with 30
            // items gives 21, so groups at places 5 and 12 go in, and one at 30 waits for a later
            // page.
            if (place >= Math.min(page * 20 + 1, loadMoreAdapter.getItemCount())) {
                break;
            }
            // A place of 0 is skipped but does not stop the loop.
            if (place != 0) {
                if (minGroupLocation == -1)
                    minGroupLocation = place;
                // Because groups are inserted in ascending order, each one lands exactly at its
                // place index, counting the groups inserted before it.
                loadMoreAdapter.getItems().add(place, group);
            }
        }
        // groupCursor advances only if something was inserted; if every group examined had place
        // 0, they are examined again on the next call.
        if (minGroupLocation != -1) {
            loadMoreAdapter.resetInsertStart();
            loadMoreAdapter.notifyDataSetChanged();
            groupCursor = i;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Countdown tracking runs only between onResume and onStop.
        if (exposureTracker != null) {
            exposureTracker.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (exposureTracker != null) {
            exposureTracker.pause();
        }
    }

    /**
     * A chosen sub-category equal to the fragment's own category clears third_category_id. Any
     * other id is sent as third_category_id, with null sent as "". Either way, page 1 reloads.
     */
    @Override
    public void onResult(FunCatalogItemBean item) {
        page = 1;
        if (!TextUtils.equals(categoryId, item.cat_id)) {
            requestParams.put("third_category_id", (item.cat_id != null ? item.cat_id : ""));
        } else {
            requestParams.remove("third_category_id");
        }
        fetchPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (listListener != null) {
            listListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads isCollect before the caller flips it: an uncollected item is added to the wishlist and
     * a collected one is removed. The request is subscribed only when the host is a BaseUI, tied
     * to that activity's destroy event. Only MyException errors show a toast.
     */
    public void toggleCollect(BestListItemBean item) {
        ShopApi api = ApiServiceProvider.getApiService();
        Observable<Object> observable = !item.isCollect.get() ? api.addToWishlist(String.valueOf(item.product_id)) : api.removeFromWishlist(String.valueOf(item.product_id));
        if (hostActivity instanceof BaseUI) {
            final BaseUI ui = (BaseUI) hostActivity;
            observable.observeOn(AndroidSchedulers.mainThread())
                    .compose(ui.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        protected void onNext1(Object o) {

                        }

                        @Override
                        protected void onError1(Throwable e) {
                            super.onError1(e);
                            if (e instanceof MyException) {
                                AppUtil.showToast(e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Returns null until initRecycler has created bannerHelper.
     */
    public int[] getErrorView() {
        return bannerHelper != null ? bannerHelper.itemSize : null;
    }

    /**
     * Orders groups by place ascending; insertGroups relies on this to stop at the first group
     * beyond the loaded range.
     */
    private void sortGroups() {
        if (ListUtils.isNotEmpty(groups)) {
            Collections.sort(groups, new Comparator<BestGroupBean>() {
                @Override
                public int compare(BestGroupBean bestGroupBean, BestGroupBean t1) {
                    return FormatUtil.parseIntSafe(bestGroupBean.group_place) - FormatUtil.parseIntSafe(t1.group_place);
                }
            });
        }
    }

    /**
     * Reloads the first page only when the filter differs from the current request parameters.
     */
    private void applyFilter(HashMap<String, Object> params, boolean sort) {
        if (!params.containsKey("category_id")) {
            params.put("category_id", (categoryId == null ? "" : categoryId));
        }
        // When isNewStatus is false, the current sort is carried into the new parameters. When it
        // is true, sort_type is dropped from the old ones and the new set has none unless the
        // filter supplied it.
        if (!sort) {
            params.put("sort_type", sortType);
        } else {
            requestParams.remove("sort_type");
        }
        boolean diff = false;
        // Any key that is missing from requestParams or holds a different value there marks a
        // change.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            if (requestParams.containsKey(k) && requestParams.get(k).equals(v)) {

            } else {
                diff = true;
                break;
            }
        }
        // page_index is left out of the count, so a key present only in requestParams, such as
        // third_category_id, still triggers a reload through the size check. Example: old
        // {page_index=2, category_id="7", sort_type=0} against new {category_id="7", sort_type=0}
        // finds no difference, and 2 equals 3-1, so nothing reloads.
        int page_index = requestParams.containsKey("page_index") ? requestParams.size() - 1 : requestParams.size();
        if (diff || params.size() != page_index) {
            // Replacing the map drops page_index and any key the filter did not carry; fetchPage
            // adds page_index back.
            requestParams.clear();
            requestParams.putAll(params);
            page = 1;
            fetchPage();
        }
    }

    /**
     * Remembers the last item opened, so a result from the detail screen can update that item's
     * wishlist state.
     */
    public class BestItemListener implements Callback {
        private Activity mActi;
        private BestListItemBean pendingItem;

        public BestItemListener(Activity activity) {
            this.mActi = new WeakReference<>(activity).get();
        }

        public void onItemClick(BestListItemBean item, int position, int type, android.databinding.ViewDataBinding binding) {
            // Type 1 opens the detail screen for a result with request code 768, which
            // onActivityResult matches. isMagicGoods items pass a fixed category string instead of
            // categoryId.
            if (type == 1) {
                if (mActi != null) {
                    pendingItem = item;
                    GoodsDetailsUI.startForResult(mActi, BestNewFragment.this, item.product_id,
                            null, item.isMagicGoods ? "666666666" : categoryId,
                            null, 768, null, 0);
                }
            } else if (type == 2) {
                if (item.isExecute) {
                }
            }
        }

        public void onGroupClick(BestGroupBean item) {
            if (item != null) {
                BannerRouter.openBanner(mActi, 0L, item.cat_type, item.cat_id,
                        item.cat_name, item.nav_id, -1, 1);

            }
        }

        /**
         * Updates the wishlist state locally first. When loggedInFlag is false, only
         * CollectManager's local list changes; otherwise the id is marked in CollectManager and
         * toggleCollect sends the request.
         */
        public void onCollectClick(View v, BestListItemBean item) {
            if (!AppUtil.isFastClick() || !CollectManager.checkAnimEnd()) {
                return;
            }
            if (!GlobalStore.loggedInFlag.get()) {
                if (item.isCollect.get()) {
                    CollectManager.removeCollect(item.product_id);
                    item.wishlist_total--;
                } else {
                    CollectManager.addCollect(item);
                    item.wishlist_total++;
                }
            } else {
                if (item.isCollect.get()) {
                    CollectManager.unmarkCollected(Long.valueOf(item.product_id));
                    item.wishlist_total--;
                } else {
                    CollectManager.markCollected(Long.valueOf(item.product_id));
                    item.wishlist_total++;
                }
                toggleCollect(item);
            }
            item.setWishTotal(item.wishlist_total);
            // Tracking fires only for adds, because isCollect still holds the pre-click value
            // here.
            if (!item.isCollect.get()) {
                FacebookTracker.logAddToWishlist(String.valueOf(item.product_id),
                        FormatUtil.parseFloatFromText(item.final_price));
                AppsFlyerTracker.logAddToWishlist(String.valueOf(item.product_id),
                        String.valueOf(requestParams.get("category_id")), item.product_name,
                        FormatUtil.parseFloatFromText(item.final_price));
            }
            // The flip comes last so that toggleCollect and the tracking above see the pre-click
            // state.
            item.isCollect.set(!item.isCollect.get());
            CollectManager.playCollectAnimation(v);
        }

        /**
         * On RESULT_OK for request 768, flips the remembered item's isCollect, moves
         * wishlist_total by one in the same direction and calls setWishTotal with the new count.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if ((resultCode == Activity.RESULT_OK)
                    && requestCode == 768) {
                if (pendingItem != null) {
                    if (pendingItem.isCollect.get()) {
                        pendingItem.isCollect.set(false);
                        pendingItem.wishlist_total--;
                    } else {
                        pendingItem.isCollect.set(true);
                        pendingItem.wishlist_total++;
                    }
                    pendingItem.setWishTotal(pendingItem.wishlist_total);
                }
            }
        }
    }
}
