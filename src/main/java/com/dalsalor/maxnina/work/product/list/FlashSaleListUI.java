/*
 * An activity that lists flash-sale goods for one category, with an optional countdown and an
 * optional product moved to the top. It reads catId, title and itemId from its launch intent, then
 * loadData fetches page 1. The adapter and its refresh and load-more listeners are created on the
 * first response rather than at start-up. On that response, the countdown is set up if more than
 * 10 seconds remain, and the item matching itemId is moved to the front. showGoods refreshes the
 * collect states of each page before appending it. pageIndex is shared by the listeners, reload
 * and the error rollback.
 */
package com.dalsalor.maxnina.work.product.list;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.UiFlashSaleListBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.home.domain.FlashSaleListBean;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.product.CountDownHelper;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.FlashSaleItemBean;
import com.dalsalor.maxnina.work.product.list.flashsale.FlashSaleListLoader;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FlashSaleListUI extends BaseUI<UiFlashSaleListBinding> {

    /**
     * Extras are keyed "catId", "title" and "itemId"; onContentViewSet reads them back under the
     * same keys, with 0 as the default for itemId.
     */
    public static void start(Activity context, String catId, String title, long itemId) {
        // Called before the new intent is built, so any trimming of existing instances happens
        // before this launch.
        ActivityStack.finishExtraInstances(FlashSaleListUI.class, 1);

        Intent intent = new Intent(context, FlashSaleListUI.class);
        intent.putExtra("catId", catId);
        intent.putExtra("title", title);
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SimpleAdapter<FlashSaleItemBean> adapter;

    /**
     * 1-based page number; the response handler treats 1 as a first load.
     */
    private int pageIndex = 1;
    private String catId = "";
    /**
     * 0 means no product should be moved to the front of the first page.
     */
    private long itemId = 0;

    /**
     * Turned on once, when the countdown helper is created, and never turned off in this class.
     */
    public ObservableBoolean countdownVisible = new ObservableBoolean();
    /**
     * Created at most once, so refreshing page 1 again does not build a second countdown.
     */
    private CountDownHelper countdownHelper;

    @Override
    protected void onContentViewSet() {
        Intent intent = getIntent();
        catId = intent.getStringExtra("catId");
        itemId = intent.getLongExtra("itemId", 0);

        //设置标题的文字
        String title = intent.getStringExtra("title");
        // A null or empty title falls back to the string resource.
        String text = TextUtils.isEmpty(title) ?
                getString(R.string.flash_sale_k112) : title;

        binding.toolbar.setTitle(text);
        setupToolbar(binding.toolbar);

        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_flash_sale_list;
    }

    @Override
    public void initViews() {
        // Binds this activity to the layout's "fragment" variable, so layout expressions can reach
        // its public fields and methods.
        binding.setVariable(BR.fragment, this);

        loadData();
    }

    private void setupAdapter(boolean showCountdown) {
        // Only the first call does anything, so the listeners are attached once. Until a response
        // creates the adapter, no refresh or load-more listener is attached.
        if (adapter == null) {
            recyclerView.setVisibility(View.VISIBLE);

            FlashSaleListLoader loader = new FlashSaleListLoader(this, catId);
            FlashSaleListLoader.FlashSaleItemClick itemClick = loader.new FlashSaleItemClick();

            adapter = AdapterFactory.create(baseUi, recyclerView, 1, R.layout.item_flash_sale_list, itemClick, 0);
            adapter.setDeadlineEnabled(true);
            recyclerView.setAdapter(adapter);

            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    pageIndex = 1;
                    loadData();
                }
            });

            adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    pageIndex++;
                    loadData();
                }
            });
        }
    }

    private void loadData() {
        // The swipe spinner is shown only for page-1 loads; both the success and error handlers
        // hide it.
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(true);
        }
        ApiServiceProvider.getApiService().getFlashSale(pageIndex, catId, catId).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<FlashSaleListBean>() {
                    @Override
                    protected void onNext1(FlashSaleListBean bean) {
                        handleBean(bean);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        // Rolls back a failed load-more so the next one asks for the same page
                        // again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    protected void handleBean(FlashSaleListBean bean) {
                        refreshLayout.setRefreshing(false);
                        // May be null; the itemId search checks for this and showGoods skips a
                        // null list.
                        List<FlashSaleItemBean> beanList = bean.goods_list;
                        if (pageIndex == 1) {
                            //第一次进入的时候做处理
                            long seconds = FormatUtil.toRemainingSeconds(bean.activity_surplustime);
                            // Whole seconds from activity_surplustime as converted by FormatUtil:
                            // 600 shows the countdown, while 8 skips it and leaves adapter
                            // creation to showGoods.
                            if (seconds > 10) { //秒杀倒计时
                                LogUtils.logDebug("显示倒计时()。。。Flash sale。。。。1111111.。。。。");
                                setupAdapter(true);
                                // Guards against a second helper when page 1 is loaded again
                                // through refresh or reload.
                                if (countdownHelper == null) {
                                    countdownVisible.set(true);
                                    countdownHelper = new CountDownHelper(baseUi, binding,
                                            seconds, bean.activity_surplustime);
                                    countdownHelper.onHide();
                                    binding.countdownView.setListener(countdownHelper);
                                }
                            }

                            //判断位置，第一个位置
                            if (itemId != 0 && beanList != null) {
                                for (int i = 0; i < beanList.size(); i++) {
                                    if (beanList.get(i).product_id == itemId) {
                                        // Modifies the response's own goods_list, so showGoods
                                        // receives the reordered list.
                                        FlashSaleItemBean element = beanList.remove(i);
                                        beanList.add(0, element);
                                        LogUtils.logDebug("如果用户在Fun页面，点击了第3个id=5的产品，把产品id=5的放在第1个。。。");
                                        break;
                                    }
                                }
                            }
                            // Logged on every page-1 response, including refreshes.
                            AppsFlyerTracker.logListView(catId);
                        }
                        showGoods(beanList);
                    }
                });
    }

    /**
     * Public entry point that restarts from page 1, the same as a pull-to-refresh.
     */
    public void reload() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p1_bag, menu);
        MenuItem menuItem = menu.findItem(R.id.action1);
        View view2 = menuItem.getActionView();
        if (view2 != null) {
            // The action view's click opens the shopping cart.
            view2.setOnClickListener(view -> {
                ShopCartUI.start(baseUi, 5);
            });
        }
        return true;
    }

    private void showGoods(List<FlashSaleItemBean> list) {
        // Creates the adapter when the countdown branch did not, for example when 10 or fewer
        // seconds remain.
        if (adapter == null) {
            setupAdapter(false);
        }
        // A null page is skipped entirely, so a null later page leaves the list and pageIndex
        // unchanged.
        if (list != null) {
            GoodsListHelper.refreshCollectStates(list);
            adapter.appendData(list, pageIndex > 1);
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
