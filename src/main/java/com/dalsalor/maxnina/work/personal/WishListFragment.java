/*
 * Shows the user's wish list in a paged grid with a count header, and picks its source by login
 * state. Signed-out users see rows read from the local collect database, while signed-in users get
 * pages of 20 from the wish-list API. If a signed-in user still has local entries, their product
 * ids are first sent to the server in one comma-joined call, the local table is cleared on
 * success, and only then is page 1 fetched. First-page and local results go through updateList,
 * which sets the header, the empty view and the observable itemCount. Load-more and
 * pull-to-refresh share the mutable page counter.
 */
package com.dalsalor.maxnina.work.personal;

import android.content.Intent;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.FragWishlistBinding;
import com.dalsalor.maxnina.databinding.WishlistHeadBinding;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.db.domain.GoodsCollectBean;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿单界面
 */

public class WishListFragment extends BaseFragment<FragWishlistBinding> {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * -1 while nothing is known or after a first-page network failure with an empty adapter, 0
     * after an empty result, otherwise the adapter's data count after a first-page or local load.
     */
    public ObservableInt itemCount = new ObservableInt(-1);
    private SimpleAdapter<GoodsListItemBean> adapter;
    /**
     * 1-based page sent to getWishList; load-more bumps it before the request and onError1 steps
     * it back, so a failed page is asked for again next time.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Read from the "type" argument (0 when there are no arguments); 0 gives the presenter the
     * label "wishList", any other value gives "add_item_wish_list".
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_wishlist;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        recyclerView = binding.rvWishlist;
        refreshLayout = binding.swipeRefreshLayout;
        binding.setFragment(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before the adapter, which takes it as its item handler;
        // onActivityResult also forwards results to it.
        resultHandler = new WishlistItemPresenter(hostActivity,"wishList",type == 0 ? "wishList" :"add_item_wish_list" , this, 0);
        adapter = AdapterFactory.create(hostActivity, recyclerView, 22, R.layout.item_grid2_home_list, resultHandler, 4);
        adapter.setDeadlineEnabled(true);
        // Inflated against the RecyclerView for layout params but not attached; the adapter hosts
        // it as a header, kept INVISIBLE until updateList knows the total.
        headerBinding = WishlistHeadBinding.inflate(LayoutInflater.from(hostActivity), recyclerView, false);
         mHeaderView = headerBinding.getRoot();
        adapter.setHeaderView(mHeaderView);
        mHeaderView.setVisibility(View.INVISIBLE);
        recyclerView.setAdapter(adapter);
        // updateList passes loadMore true only for server page 1 and false for local lists; page
        // is incremented first so requestList asks for the next page.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestList(false);
        });
        // A signed-in refresh restarts at page 1, while a signed-out refresh re-reads the whole
        // local table, which has no paging.
        refreshLayout.setOnRefreshListener(() -> {
            if (GlobalStore.loggedInFlag.get()) {
                page = 1;
                requestList(true);
            } else {
                loadLocalWishes();
            }
        });

        // A signed-in user with stored local entries syncs them first; removeLocalWishes fetches
        // page 1 after its sync call, so requestList is not called here as well.
        if (GlobalStore.loggedInFlag.get()) {
            if (CollectDbManager.getInstance().getCount() > 0) {
                removeLocalWishes();
            } else {
                requestList(true);
            }
        } else {
            //非登录状态从本地获取心愿单展示
            loadLocalWishes();
        }
    }

    private WishlistItemPresenter resultHandler;
    /**
     * Database errors are turned into a null list, which setWishList and updateList show as the
     * empty view.
     */
    private void loadLocalWishes() {
        CollectDbManager.getInstance().loadAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GoodsCollectBean>>() {
                    @Override
                    public void accept(List<GoodsCollectBean> collectBeans) throws Exception {
                        setWishList(collectBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setWishList(null);
                    }
                });
    }

    /**
     * Converts local rows into list items marked as collected. Only the first item carries total,
     * set to the row count, because updateList reads the header count from item 0. Example: 3 rows
     * give total "3" on item 0 and a header for 3 products. A null list stays null and shows the
     * empty view.
     */
    public void setWishList(List<GoodsCollectBean> list) {
        ArrayList<GoodsListItemBean> itemBeans = null;
        if (list != null) {
            itemBeans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GoodsListItemBean itemBean = new GoodsListItemBean();
                GoodsCollectBean bean  = list.get(i);
                itemBean.product_name = bean.product_name;
                itemBean.price = bean.price;
                itemBean.final_price = bean.final_price;
                itemBean.image = bean.image;
                itemBean.discount = bean.discount;
                itemBean.product_id = bean.id;
                itemBean.multicolor_stutas = bean.multicolor_stutas;
                itemBean.wishlist_total = bean.wish_num;
                itemBean.isCollect.set(true);
                if (i == 0) {
                    itemBean.total = list.size() + "";
                }
                itemBeans.add(itemBean);
            }
        }

        // false keeps load-more off, since the whole local table is already shown.
        updateList(itemBeans, false);
    }

    /**
     * refresh only controls the spinner; which page is fetched and how the results are merged
     * depend on the page field.
     */
    private void requestList(boolean refresh) {
        if (refresh) {
            refreshLayout.setRefreshing(true);
        }

        ApiServiceProvider.getApiService()
                .getWishList(pageSize, page)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<GoodsListItemBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<List<GoodsListItemBean>>() {
                    @Override
                    protected void onNext1(List<GoodsListItemBean> goodsListItemBeans) {
                        handleItems(goodsListItemBeans);
                    }

                    protected void handleItems(List<GoodsListItemBean> goodsListItemBeans) {
                        GoodsListHelper.refreshCollectStates(goodsListItemBeans);
                        // Page 1 goes through updateList so the header, empty view and itemCount
                        // are reset; later pages are only appended, leaving the header and
                        // itemCount as page 1 set them.
                        if (page == 1) {
                            updateList(goodsListItemBeans, true);
                        } else {
                            adapter.appendData(goodsListItemBeans, page > 1);
                        }
                        // The analytics event is sent only for pages after the first.
                        if (page > 1) {
                            SensorsEvents.trackCategoryListView(Boolean.valueOf(true),"wishList");
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        // The full-screen network error with a retry appears only when the first
                        // page failed with nothing displayed; a failure with data on screen keeps
                        // that data.
                        if (page == 1 && adapter.getDataCount() < 1) {
                            itemCount.set(-1);
                            showNetworkError(() -> {
                                requestList(true);
                            });
                        }
                        // Rolls back the increment made by load-more: if page 3 fails, page
                        // returns to 2 and the next load-more requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void removeLocalWishes() {
        refreshLayout.setRefreshing(true);
        CollectDbManager.getInstance().loadAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GoodsCollectBean>>() {
                    @Override
                    public void accept(List<GoodsCollectBean> collectBeans) throws Exception {
                        // An empty load sends nothing and starts no request.
                        if (ListUtils.isNotEmpty(collectBeans)) {
                            // Builds a comma-separated id list, e.g. ids 11, 12, 13 give
                            // "11,12,13" with no trailing comma.
                            StringBuilder ids = new StringBuilder();
                            for (int i = 0; i < collectBeans.size(); i++) {
                                ids.append(collectBeans.get(i).getId());
                                if (i != collectBeans.size() - 1) {
                                    ids.append(",");
                                }
                            }
                            removeGoods(ids.toString());
                        }
                    }
                });
    }

    /**
     * Sends the local ids through addToWishlistForm. The local table is cleared only on success,
     * so after a failure the entries stay for the next sync, but page 1 is fetched either way.
     */
    private void removeGoods(String productIds) {
        ApiServiceProvider.getApiService()
                .addToWishlistForm(productIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CollectDbManager.getInstance().clearAll();
                        requestList(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestList(true);
                    }
                });
    }

    private WishlistHeadBinding headerBinding;
    private View mHeaderView;
    /**
     * Receives first-page and local results and stops the refresh spinner on every call. The
     * header count is parsed from item 0's total, and a total of 0 hides the header with GONE.
     * Example: total "25" shows the plural text for 25 while the list holds only the first 20
     * items.
     */
    private void updateList(List<GoodsListItemBean> goodsListItemBeans, boolean loadMore) {
        refreshLayout.setRefreshing(false);
        if (!ListUtils.isNotEmpty(goodsListItemBeans)) {
            getErrorView();
            itemCount.set(0);
        } else {
            int total = FormatUtil.parseIntSafe(goodsListItemBeans.get(0).total);
            mHeaderView.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
            String zinite = getResources().getQuantityString(R.plurals.product_k284, total, total);
            headerBinding.countView.setText(zinite);
            adapter.setLoadMoreEnabled(loadMore);
            // For server results this call only happens on page 1, so the flag is false there.
            adapter.appendData(goodsListItemBeans, page > 1);
            itemCount.set(adapter.getDataCount());
        }
    }

    /**
     * binding.emptyView is a ViewStubProxy whose getViewStub() returns null once inflated, so
     * repeated empty results inflate the empty view only once.
     */
    public void getErrorView() {
        ViewStub viewStub = binding.emptyView.getViewStub();
        if (viewStub != null) {
            viewStub.inflate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on to the presenter only once initData has created it.
        if (resultHandler != null) {
            resultHandler.handleActivityResult(requestCode, resultCode, intent);
        }
    }
}
