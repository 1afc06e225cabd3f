/*
 * Shows the products of one category in a two-column grid, loaded page by page. onAttach reads the
 * fragment arguments, onViewInflated builds the grid and the shared request parameters, and
 * initData loads the first page only when the arguments ask for it. loadGoods fetches page
 * pageIndex, copies each GoodsListItemBean into a BestListItemBean and hands the list to
 * showItems. showItems fills the adapter and, when items carry promotions, drives a countdown
 * manager that the lifecycle methods resume and pause. A result for request code 768 toggles the
 * wishlist state of the item held by ActivityResultHandler.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.databinding.FragBestBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.domain.BestListItemBean;
import com.dalsalor.maxnina.work.product.CountDownListManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BestFragment extends BaseFragment<FragBestBinding> {

    private String categoryId;
    private int position;
    /**
     * One-based page number; 1 means reload from the start, and values above 1 make showItems
     * append to the list.
     */
    private int pageIndex = 1;
    private boolean isRequest; //用来判断是否是第一次进来请求网络

    private SimpleAdapter<BestListItemBean> adapter;
    private List<BestListItemBean> items = new ArrayList<>(4);
    private ActivityResultHandler resultListener;
    private CountDownListManager promotionHelper;
    private String sortType = "0";

    /**
     * Without a bundle, categoryId stays null, position 0 and isRequest false, so initData loads
     * nothing until hideErrorView is called.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("id");
            position = bundle.getInt("pos");
            isRequest = bundle.getBoolean("is_request");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_best;
    }

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        // requestParams is already set here because field initializers run when the fragment is
        // built, before any callback; a null categoryId is sent as "" in the map, though
        // getGoodsList still gets the raw value.
        requestParams.put("category_id", categoryId == null ? "" : categoryId);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefreshLayout;
        adapter = new SimpleAdapter<>(hostActivity, R.layout.item_best_fragment_list);
        recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 2));
        recyclerView.setAdapter(adapter);
    }

    private Map<String, Object> requestParams = new HashMap<String, Object>(2);


    @Override
    protected void initData(Bundle savedInstanceState) {
        getErrorView();
        if (isRequest) {
            loadGoods();
        }
    }


    @Override
    public void hideErrorView(boolean isTouch) {
        if (isTouch) {
            pageIndex = 1;
            loadGoods();
        } else if (adapter != null && adapter.getDataCount() < 1) {
            pageIndex = 1;
            loadGoods();
        }

    }


    /**
     * 预留方法，当前为空实现
     */
    private void getErrorView() {

    }


    /**
     * 获取服务器数据
     */
    private void loadGoods() {
        // Before the view is inflated, binding and refreshLayout are null, so the request is
        // skipped without any notice.
        if (binding == null || refreshLayout == null) {
            return;
        }

        // The spinner shows only for the first page; later pages load without it.
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(true);
        }
        // Overwrites page_index in the shared map on each call, while category_id stays as set in
        // onViewInflated.
        requestParams.put("page_index", pageIndex);
        // Callbacks run on the main thread so they can touch views, and the subscription ends on
        // the fragment's DESTROY event, so no callback reaches a destroyed view.
        ApiServiceProvider.getApiService().getGoodsList(requestParams, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<List<GoodsListItemBean>>() {
                    @Override
                    protected void onNext1(List<GoodsListItemBean> goodsListItemBeen) {
                        onListLoaded(goodsListItemBeen);
                    }

                    protected void onListLoaded(List<GoodsListItemBean> goodsListItemBeens) {
                        refreshLayout.setRefreshing(false);
                        // Fields are copied one by one; any BestListItemBean field not listed,
                        // such as isCollect, keeps the value a new BestListItemBean starts with.
                        ArrayList<BestListItemBean> bestListItemBeens1 = new ArrayList<>();
                        for (int i = 0; i < goodsListItemBeens.size(); i++) {
                            BestListItemBean bestBeen = new BestListItemBean();
                            bestBeen.product_name = goodsListItemBeens.get(i).product_name;
                            bestBeen.price = goodsListItemBeens.get(i).price;
                            bestBeen.final_price = goodsListItemBeens.get(i).final_price;
                            bestBeen.image = goodsListItemBeens.get(i).image;
                            bestBeen.product_id = goodsListItemBeens.get(i).product_id;
                            bestBeen.discount = goodsListItemBeens.get(i).discount;
                            bestBeen.promotion = goodsListItemBeens.get(i).promotion;
                            bestBeen.wishlist_total = goodsListItemBeens.get(i).wishlist_total;
                            bestBeen.multicolor_stutas = goodsListItemBeens.get(i).multicolor_stutas;
                            bestBeen.activity_surplustime = goodsListItemBeens.get(i).activity_surplustime;
                            bestBeen.countTime = goodsListItemBeens.get(i).countTime;
                            bestBeen.countDownText = goodsListItemBeens.get(i).countDownText;
                            bestBeen.total = goodsListItemBeens.get(i).total;
                            bestListItemBeens1.add(bestBeen);
                        }
                        showItems(bestListItemBeens1);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        // Steps back one page on failure so the next load asks for the failed page
                        // again; for example 3 becomes 2, while page 1 stays 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * 展示商品列表
     */
    private void showItems(List<BestListItemBean> items) {
        // A null list leaves the adapter and the countdown manager untouched.
        if (null == items) {
            return;
        }

        // The boolean returned here decides whether a countdown manager is created and whether it
        // is resumed for this page.
        boolean gotPromotions = GoodsListHelper.updateCountDowns(items);

        // The manager is created once, lazily, and only if the host activity is a BaseUI; later
        // pages reuse it.
        if (gotPromotions && promotionHelper == null && hostActivity instanceof BaseUI) {
            promotionHelper = new CountDownListManager((BaseUI) hostActivity);
        }

        // pageIndex > 1 is the append flag, so page 1 passes false and later pages pass true;
        // pageIndex must not change before this call.
        adapter.appendData(items, pageIndex > 1);

        if (promotionHelper != null) {
            // The manager gets the adapter's whole list, not just this page, so countdowns cover
            // every item shown; it is resumed only when this page brought promotions.
            promotionHelper.setItems(adapter.getItems());
            if (gotPromotions) {
                promotionHelper.resume();
            }
        }
        // The list-view event is tracked only for pages after the first.
        if (pageIndex > 1) {
            SensorsEvents.trackCategoryListView(true, categoryId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdowns paused in onStop; without a manager nothing runs.
        if (promotionHelper != null) {
            promotionHelper.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (promotionHelper != null) {
            promotionHelper.pause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results only when a handler is set; otherwise the result is ignored here.
        if (resultListener != null) {
            resultListener.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 回调
     */

    public class ActivityResultHandler implements Callback {
        /**
         * The item whose wishlist state a result will toggle; while it is null, results change
         * nothing.
         */
        private BestListItemBean item;

        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
            // Both RESULT_OK and request code 768 are required; any other result leaves the item
            // as it is.
            if (resultCode == Activity.RESULT_OK && requestCode == 768) {
                if (item != null) {
                    //切换愿望清单状态（实现思路：红心为空，设置其为n+1自加一的效果；红心为实心，设置其为n-1自减一的效果。）
                    if (item.isCollect.get()) {
                        item.isCollect.set(false);
                        item.wishlist_total--;
                    } else {
                        item.isCollect.set(true);
                        item.wishlist_total++;
                    }
                    item.setWishTotal(item.wishlist_total);
                }
            }
        }
    }


}
