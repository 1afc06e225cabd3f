/*
 * Shows the user's favourite goods in a two-column grid that loads more as it scrolls, then
 * continues with recommended goods in a second group. Signed-in users get the server list, after
 * any locally saved favourites are uploaded and deleted locally. Signed-out users see local
 * database rows converted to list items. Every source ends in LoadMoreWrapper.loadPage, whose
 * PageLoader keeps group 0 for favourites and group 1 for recommendations. Request callbacks and
 * the load-more listener share page, pagingMode, isLoading and emptyShown, and setupAdapter must
 * run before any request.
 */
package com.dalsalor.maxnina.work.personal.wishlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.EmptyListener;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.divider.CanConfigGridTwoDecoration;
import com.dalsalor.maxnina.base.adapter.wrap.LoadMoreWrapper;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.databinding.FragWishGoodsBinding;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.db.domain.GoodsCollectBean;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.personal.ap.WishGoodsAdapter;
import com.dalsalor.maxnina.work.personal.wishlist.domain.WishGoodsGroupBean;
import com.dalsalor.maxnina.work.product.AddCartManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-我的收藏
 */
public class WishGoodsFragment extends BaseFragment<FragWishGoodsBinding> {

    /**
     * Wraps the adapter, adds the load-more footer and holds the item groups. It is created in
     * setupAdapter and used by every load path.
     */
    private LoadMoreWrapper loadMoreWrapper;
    public CustomerDialogFragment loadingDialog;
    /**
     * Created with the first product details and reused after that.
     */
    private AddCartManager detailsPopup;  //详情弹窗
    public static boolean sRefreshPending = false;
    private AddToCartItemHandler itemHandler;

    /**
     * Added to the list only once, when the recommendation group first appears. Later pages only
     * move its start position.
     */
    private CanConfigGridTwoDecoration gridDecoration;
    /**
     * Read from the "type" argument. It picks the analytics label and the list section given to
     * the item handler.
     */
    private int tabType = 0;
    //当前要请求第几页数据
    public int page = 1;
    //始终为20
    public int pageSize = 20;

    /**
     * Query for recommended goods. page_size and type are set in initData, and page_index is set
     * on each call.
     */
    private ArrayMap<String, String> requestParams = new ArrayMap<>();
    /**
     * 0 while paging favourites through getWishList, 1 after the page loader switches to
     * recommended goods.
     */
    public int pagingMode = 0;
    /**
     * Set to true only in loadNextPage, so the load-more guard stops overlapping recommendation
     * requests.
     */
    private boolean isLoading = false;
    /**
     * True after the first recommendation page fails, so that hideErrorView can reset the footer.
     */
    private boolean emptyShown = false;

    /**
     * Stores the entry type in the arguments, where onViewInflated reads it back into tabType.
     */
    public static WishGoodsFragment newInstance(int type) {
        WishGoodsFragment fragment = new WishGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_wish_goods;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        if (getArguments() != null){
            tabType = getArguments().getInt("type");
        }

        // Pull-to-refresh restarts from favourites page 1 through refreshData.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> refreshData());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity,2);
        binding.rvWishlist.setLayoutManager(gridLayoutManager);
        // With splitting off, a second finger is not sent to a different grid cell than the first.
        binding.rvWishlist.setMotionEventSplittingEnabled(false);


        binding.setFragment(this);

        // Logs which screen opened the list. Types other than 0, 1 and 2 log nothing.
        if (tabType == 0) {
            //收藏入口 数据统计
            FirebaseTracker.logSelectContent("收藏入口", "底部Tabbar");
        } else if (tabType == 1) {
            //收藏入口 数据统计
            FirebaseTracker.logSelectContent("收藏入口", "购物车凑单");
        } else if (tabType == 2) {
            //收藏入口 数据统计
            FirebaseTracker.logSelectContent("收藏入口", "Me");
        }
    }

    /**
     * Resets paging to favourites page 1 and clears the empty flag, then reloads from the server
     * or from the local database, depending on sign-in state.
     */
    private void refreshData(){
        page = 1;
        emptyShown = false;
        pagingMode = 0;
        if (GlobalStore.loggedInFlag.get()) {
            requestWishList(true);
        } else {
            loadLocalCollects();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupAdapter();
        requestParams.put("page_size","20");// 分页，默认20条每页
        requestParams.put("type","wishlist");// 默认wishlist

        // Favourites saved before sign-in are uploaded first. That path requests the server list
        // itself once the upload finishes or fails.
        if (GlobalStore.loggedInFlag.get()) {
            if (CollectDbManager.getInstance().getCount() > 0l) {
                submitCollectIds();
            } else {
                requestWishList(true);
            }
        } else {
            loadLocalCollects();
        }
    }

    private void setupAdapter() {
        WishGoodsAdapter wishListAdapter = new WishGoodsAdapter(hostActivity);
        AddToCartItemHandler addToCartItemHandler = null;
        // The handler's list section depends on the entry: 0 gives "wishList", 1 gives
        // "FavoritesWishlist", and any other value gives "add_item_wish_list".
        if (tabType == 0) {
            addToCartItemHandler = new AddToCartItemHandler(hostActivity, "wishList", "wishList", this,0);
        } else if (tabType == 1) {
            addToCartItemHandler = new AddToCartItemHandler(hostActivity, "wishList", "FavoritesWishlist", this,0);
        } else {
            addToCartItemHandler = new AddToCartItemHandler(hostActivity, "wishList", "add_item_wish_list", this,0);
        }
        itemHandler = addToCartItemHandler;
        // List type 5 is set only inside MainActivity.
        if (hostActivity instanceof MainActivity) {
            itemHandler.setListType(5);
        }

        wishListAdapter.setItemCallback(addToCartItemHandler);
        loadMoreWrapper = new LoadMoreWrapper(wishListAdapter, wishListAdapter.getData());
        loadMoreWrapper.setPageLoader(new LoadMoreWrapper.PageLoader() {
            // When asked about section 0, the loader switches to recommendations and sets page to
            // 0, so the next load-more increments it to page 1. It returns true only for section
            // 1.
            @Override
            public boolean isLastPage(int viewType) {
                if (viewType == 0) {
                    page = 0;
                    pagingMode = 1;
                }
                return viewType == 1;
            }

            @Override
            public void fillPage(List<Object> items, int viewType, List nextPageItems, boolean clearPreItems) {
                // Later pages, and any recommendation page, are added to the existing group at
                // that index. Group 1 must already exist, which onPageLoaded ensures.
                if (clearPreItems || viewType != 0){
                    Object obj = items.get(viewType);
                    if (obj instanceof WishGoodsGroupBean) {
                        ((WishGoodsGroupBean) obj).goodsListItemBeans.addAll(nextPageItems);
                        wishListAdapter.notifyDataChanged();
                    }
                }else{
                    // A first favourites page drops every group, including recommendations, and
                    // starts over with a fresh group 0.
                    items.clear();
                    items.add(new WishGoodsGroupBean(0, new ArrayList()));
                    Object obj = items.get(0);
                    if (obj instanceof WishGoodsGroupBean) {
                        ((WishGoodsGroupBean) obj).goodsListItemBeans.addAll(nextPageItems);
                        wishListAdapter.notifyDataChanged();
                    }
                }
            }
        });
        loadMoreWrapper.setLoadMoreEnabled(true);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If a recommendation request is still running, page is not incremented, so no
                // page is skipped.
                if (isLoading) return;
                page++;
                if (pagingMode == 0) {
                    requestWishList(false);
                } else {
                    loadNextPage();
                }
            }
        });
        binding.rvWishlist.setAdapter(loadMoreWrapper);
    }

    /**
     * A database error is passed on as null. The list is still replaced and the spinner still
     * stops.
     */
    private void loadLocalCollects() {
        CollectDbManager.getInstance().queryAll().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<GoodsCollectBean>>() {
            @Override
            public void accept(List<GoodsCollectBean> beans) throws Exception {
                onLocalCollectsLoaded(beans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onLocalCollectsLoaded(null);
            }
        });

    }

    /**
     * Converts each local row into a list item that is already marked as collected. A null input
     * replaces the list with null.
     */
    public void onLocalCollectsLoaded(List<GoodsCollectBean> items) {
        List<GoodsListItemBean> goodsList = null;
        if (items != null){
            goodsList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++){
                GoodsListItemBean goodsListItemBean = new GoodsListItemBean();
                GoodsCollectBean item = items.get(i);
                goodsListItemBean.product_name = item.product_name;
                goodsListItemBean.price = item.price;
                goodsListItemBean.final_price = item.final_price;
                goodsListItemBean.image = item.image;
                goodsListItemBean.discount = item.discount;
                goodsListItemBean.product_id = item.id;
                goodsListItemBean.multicolor_stutas = item.multicolor_stutas;
                goodsListItemBean.wishlist_total = item.wish_num;
                goodsListItemBean.isCollect.set(true);

                // Only the first item carries the total: three rows put "3" on item 0.
                if (i == 0){
                    goodsListItemBean.total = items.size() + "";
                }
                goodsList.add(goodsListItemBean);
            }
        }
        binding.swipeRefreshLayout.setRefreshing(false);
        replaceItems(goodsList);

    }

    /**
     * When refresh is true, the result replaces the whole list. Otherwise the current page is
     * appended to group 0.
     */
    private void requestWishList(final boolean refresh) {
        if (refresh) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }

        ApiServiceProvider.getApiService().getWishList(pageSize, page).observeOn(AndroidSchedulers.mainThread()).
                compose(bindUntilEvent(FragmentEvent.DESTROY)). //增加RxLifecycle生命周期判断
                        subscribe(new BaseObserver<List<GoodsListItemBean>>() {
            @Override
            protected void onNext1(List<GoodsListItemBean> data) {
                onListLoaded(data);
            }

            protected void onListLoaded(List<GoodsListItemBean> data) {
                isLoading = false;

                // Syncs each item's collected flag before it is shown.
                GoodsListHelper.refreshCollectStates(data);

                // A refresh also moves paging back to favourites in case recommendations were
                // showing.
                if (refresh) {
                    pagingMode = 0;
                    binding.swipeRefreshLayout.setRefreshing(false);
                    replaceItems(data);

                } else {
                    // page is at least 2 here because load-more has already incremented it, so the
                    // data is appended rather than rebuilding group 0.
                    loadMoreWrapper.loadPage(0, data, page>1);
                }
            }

            @Override
            protected void onError1(Throwable throwable) {
                isLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // The full-screen error with a retry appears only when the first page fails and
                // nothing is on screen yet.
                if (page == 1 && loadMoreWrapper.getDataCount() < 1) {
                    showNetworkError(() -> requestWishList(true));
                }
                // Undoes the load-more increment so the next scroll retries the same page. If page
                // 3 fails, page drops back to 2 and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Shows the spinner, then reads all local favourites to upload them.
     */
    private void submitCollectIds() {
        binding.swipeRefreshLayout.setRefreshing(true);
        CollectDbManager.getInstance().queryAll().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<GoodsCollectBean>>() {
            @Override
            public void accept(List<GoodsCollectBean> beans) throws Exception {
                onCollectsReady(beans);
            }
        });

    }

    private void onCollectsReady(List<GoodsCollectBean> items) {
        if (ListUtils.isNotEmpty(items)) {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                // Joins the ids with commas and no trailing comma: ids 12 and 34 give "12,34". An
                // empty table sends nothing.
                ids.append(items.get(i).getId());
                if (i != items.size() - 1) {
                    ids.append(",");
                }
            }
            deleteCollects(ids.toString());

        }
    }

    /**
     * Sends the comma-separated ids to the wishlist endpoint. Either way the server list is
     * requested afterwards.
     */
    private void deleteCollects(final String productIds) {
        ApiServiceProvider.getApiService().addToWishlistForm(productIds).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Local rows are removed only after the server accepted them, so a failed upload
                // keeps them for another attempt.
                CollectDbManager.getInstance().deleteAll();
                //完成后再去请求数据
                requestWishList(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDeleteFailed(throwable);
            }

            public void onDeleteFailed(Throwable throwable) {
                requestWishList(true);
            }
        });
    }

    /**
     * Every full replacement resets page to 1 and rebuilds group 0, through fillPage's branch for
     * section 0 without the flag.
     */
    private void replaceItems(List<GoodsListItemBean> goodsListItemBeans) {
        page = 1;
        loadMoreWrapper.loadPage(0, goodsListItemBeans, false);
        AppsFlyerTracker.logListView("wishlist");
    }

    /**
     * Requests recommendation page page for section 1, using the query prepared in initData.
     */
    public void loadNextPage() {
        if (!isLoading) {
            isLoading = true;
            requestParams.put("page_index",String.valueOf(page));
            ApiServiceProvider.getApiService().getRecommendGoods(requestParams,"")
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY)). //增加RxLifecycle生命周期判断
                            subscribe(new BaseObserver<List<GoodsListItemBean>>() {
                @Override
                protected void onNext1(List<GoodsListItemBean> data) {
                    onPageLoaded(data);
                }

                protected void onPageLoaded(List<GoodsListItemBean> goodsListItemBeans) {
                    isLoading = false;
                    // Only the favourites group exists, so the recommendation group is added. The
                    // decoration starts at the number of items already shown.
                    if (loadMoreWrapper.getItems().size() == 1){
                        loadMoreWrapper.getItems().add(new WishGoodsGroupBean(1,new ArrayList()));
                        if (gridDecoration != null){
                            gridDecoration.setStartItemPosition(loadMoreWrapper.getDataCount());
                        }else{
                            gridDecoration = new CanConfigGridTwoDecoration(loadMoreWrapper.getDataCount());
                                binding.rvWishlist.addItemDecoration(gridDecoration);
                        }
                    }
                    // A successful first page clears any earlier empty state.
                    if (page == 1){
                        emptyShown = false;
                    }

                    appendItems(goodsListItemBeans);
                }

                @Override
                public void onError1(Throwable throwable) {
                    isLoading = false;
                    // Later pages roll back as in requestWishList. A failed first page marks the
                    // section empty and updates footer state 1 instead.
                    if (page > 1) {
                        page--;
                    }else{
                        emptyShown = true;
                        loadMoreWrapper.updateLoadState(1,true);
                    }
                }
            });
        }
    }

    /**
     * Marks collected items, then appends to group 1. page 1 uses the flag false, which fillPage
     * treats the same way for section 1.
     */
    public void appendItems(List<GoodsListItemBean> goodsListItemBeans) {
        GoodsListHelper.refreshCollectStates(goodsListItemBeans);
        loadMoreWrapper.loadPage(1, goodsListItemBeans, page > 1);
    }

    /**
     * Fetches the product details needed to add it to the cart. The request is dropped when the
     * fragment stops.
     */
    private void addProductToCart(String productId) {
        ApiServiceProvider.getApiService().getGoodsDetails(productId, "wishList", 0,"0").observeOn(AndroidSchedulers.mainThread()).
                compose(bindUntilEvent(FragmentEvent.STOP)).  //增加RxLifecycle生命周期判断
                        subscribe(new BaseObserver<GoodsDetailsBean>() {
            @Override
            protected void onNext1(GoodsDetailsBean data) {
                onDetailsLoaded(data);
            }

            protected void onDetailsLoaded(GoodsDetailsBean goodsDetailsBean) {
                // For configurable products the loading dialog closes here, because the options
                // popup opens next.
                if (GoodsListHelper.isConfigurable(goodsDetailsBean)) {
                    showLoading(false);
                }
                goodsDetailsBean.clearShouldShowPriceSymbol();

                showProductDetails(goodsDetailsBean);

            }

            @Override
            protected void onError1(Throwable throwable) {
                showLoading(false);
            }

        });
    }

    /**
     * Creates the dialog on first use and reuses it after that.
     */
    private void showLoading(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = CustomerDialogFragment.newInstance();
        }
        if (show){
            loadingDialog.show(hostActivity.getFragmentManager(), "custom_dialog");
        }else{
            loadingDialog.dismiss();
        }
    }

    private void showProductDetails(GoodsDetailsBean goodsDetailsBean) {
        if (detailsPopup == null) {
            detailsPopup = new AddCartManager((BaseUI) hostActivity, "wishlist", true);
            // Ties the loading dialog to the popup's own requests: shown on onShow, hidden on
            // onReset.
            detailsPopup.setRequestListener(new EmptyListener() {

                @Override
                public void onShow() {
                    showLoading(true);
                }

                @Override
                public void onReset() {
                    showLoading(false);
                }

                @Override
                public void onSelect(Object obj) {
                }
            });
        }
        detailsPopup.addWithOptions(goodsDetailsBean, "收藏列表");
    }


    @Override
    public void hideErrorView(boolean clicked) {
        super.hideErrorView(clicked);
        if (errorShown || clicked) {
            //如果发现之前显示了错误页面，再次隐藏的时候，需要重新刷新页面
            refreshData();

        }else{
            if (emptyShown && loadMoreWrapper != null){
                loadMoreWrapper.updateLoadState(0, true);
            }
        }
    }

    /**
     * Item callback for the adapter that shows the loading dialog and starts the details request
     * when an item is added to the cart.
     */
    public class AddToCartItemHandler extends WishlistItemPresenter {
        public AddToCartItemHandler(Activity context, String listType, String listSection, BaseFragment fragment, int type) {
            super(context, listType, listSection, fragment,type);
        }

        public void onAddToCart(GoodsListItemBean item) {
            showLoading(true);
            addProductToCart(String.valueOf(item.product_id));
            // The analytics event is logged only when the list is inside MainActivity.
            if (hostActivity instanceof MainActivity){
                FirebaseTracker.logSelectContent("Favorite点击事件", "wishlist加车");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (itemHandler != null) {
            itemHandler.handleActivityResult(requestCode, resultCode, data);
        }
    }

}
