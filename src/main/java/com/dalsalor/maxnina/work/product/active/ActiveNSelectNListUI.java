/*
 * Shows a promotion's goods in a paged, pull-to-refresh grid, fetched by the promotion id passed
 * in the launch intent. initViews wires the refresh and load-more callbacks. Both adjust the
 * shared page counter before calling loadGoods, whose response fills the adapter through
 * showGoods; a failure rolls the page back. itemCount holds -1 until the first response and then
 * acts as the "something is shown" marker that decides whether a full-screen network error
 * appears. Activity results are passed on to the wishlist presenter given to the adapter.
 */
package com.dalsalor.maxnina.work.product.active;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.UiActiveNSelectNBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.product.list.domain.ActiveListBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class ActiveNSelectNListUI extends BaseUI<UiActiveNSelectNBinding> {
    /**
     * Filled once from the first response with a non-empty subtitle; later pages never overwrite
     * it.
     */
    public String subtitle;

    public static void start(Activity baseUi, String activeId, String title, int nextReqCode){
        Intent starter = new Intent(baseUi, ActiveNSelectNListUI.class);
        starter.putExtra("id", activeId);
        // A null title is stored as an empty string, which onContentViewSet replaces with the
        // default promotions title.
        starter.putExtra("title", title==null?"":title);
        baseUi.startActivity(starter);
        ActivityStack.finishExtraInstances(ActiveNSelectNListUI.class, 2);
    }
    private int page = 1;
    private String activeId;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private WishlistItemPresenter pager;
    private SimpleAdapter<GoodsListItemBean> adapter;
    /**
     * Starts at -1 so an error before any response still counts as "nothing shown"; see showGoods
     * for when it changes.
     */
    public ObservableInt itemCount = new ObservableInt(-1);

    @Override
    public int getLayoutId() {
        return R.layout.ui_active_n_select_n;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onContentViewSet() {
        String title = getIntent().getStringExtra("title");
        activeId = getIntent().getStringExtra("id");

        if (TextUtils.isEmpty(title)) title = getString(R.string.promotions_k167);

        binding.toolbar.setTitle(title);

        setupToolbar(binding.toolbar);

        // Cached here because initViews and loadGoods use these views directly.
        swipeRefresh = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
    }


    @Override
    public void initViews() {
        pager = new WishlistItemPresenter(this, "promotiomPage");
        pager.resetRequestCode();
        pager.setPageTag(activeId);
        adapter  = AdapterFactory.createAdapter(baseUi, recyclerView, 22, R.layout.item_grid2_home_list, pager, 1);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1, so loadGoods shows the spinner and showGoods passes
                // false as the append flag.
                page = 1;
                loadGoods();
            }
        });

        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onError1 steps it back so the next
                // load-more asks for the same page again.
                page++;
                loadGoods();
            }
        });

        loadGoods();
    }

    private void loadGoods() {
        // Only first-page loads show the refresh spinner.
        if(page==1)
            swipeRefresh.setRefreshing(true);

        // Results are delivered on the main thread and dropped once the activity is destroyed, so
        // the views touched below are still alive.
        ApiServiceProvider.getApiService().getPricingBuyList(activeId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver(){
                    @Override
                    public void onNext1(Object o) {
                        onListLoaded((ActiveListBean) o);
                    }

                    public void onListLoaded(ActiveListBean item){
                        if(subtitle==null && !TextUtils.isEmpty(item.subtitle)) {
                            subtitle = item.subtitle;
                            binding.titleText.setText(subtitle);
                            binding.titleText.setVisibility(View.VISIBLE);
                        }
                        swipeRefresh.setRefreshing(false);

                        showGoods(item.goods_list);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        swipeRefresh.setRefreshing(false);
                        // Undoes the increment made by onLoadMore, and page 1 is never
                        // decremented. Example: page 3 fails, page becomes 2, and the next
                        // load-more requests 3 again.
                        if(page>1) page--;
                        // The full-screen error with a retry appears only while nothing has been
                        // displayed yet (itemCount -1 or 0); failures after items are on screen
                        // only stop the spinner.
                        if(itemCount.get()<1){
                            showDefaultNetworkError(() -> loadGoods());
                        }
                    }
                });

    }

    private void showGoods(ArrayList<GoodsListItemBean> list) {
        if(list!=null) {
            GoodsListHelper.updateCountDowns(list);
            // The second argument is false for page 1 and true for later pages. A null list skips
            // the adapter but still reaches the itemCount update below.
            adapter.appendData(list, page>1);
        }
        // itemCount is only overwritten while it is not positive or the adapter is empty, so once
        // items are shown it keeps its first positive value. Example: page 1 brings 20 items and
        // itemCount becomes 20; page 2 adds 20 more and itemCount stays 20.
        if(itemCount.get()<=0 || adapter.getDataCount()<=0)
            itemCount.set(adapter.getDataCount());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p1_bag, menu);
        final MenuItem menuItem = menu.findItem(R.id.action1);
        View actionView = menuItem.getActionView();

        // The bag menu item may have no action view, in which case no click handler is attached.
        if (actionView != null) {
            actionView.setOnClickListener(view -> ShopCartUI.start(baseUi, 5));
        }

        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pager is created in initViews, so a result arriving before then is not forwarded.
        if(pager!=null)
            pager.handleActivityResult(requestCode, resultCode, data);
    }
}
