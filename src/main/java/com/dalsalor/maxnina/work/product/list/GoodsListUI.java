/*
 * Shows one category's products as a paged grid, with a sort popup and a right-side filter drawer.
 * The launch extras are read in onContentViewSet, and initViews builds the adapter and loads page
 * 1. Each loadGoodsList call also fetches the filter data until that fetch succeeds; the drawer is
 * locked closed until then. Paging, refresh, sort and filter all call loadGoodsList and share the
 * same state: pageIndex, loading, loadSeq, filterParams and sortType. A per-request sequence
 * number makes sure only the newest response updates the list.
 */
package com.dalsalor.maxnina.work.product.list;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.PairScorer;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.dialog2.SortPopupFactory;
import com.dalsalor.maxnina.databinding.GoodsListBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.domain.HomeCategoryBean;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.product.CountDownListManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.attr.AttrListManager;
import com.dalsalor.maxnina.work.product.domain.AttrGoodsBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class GoodsListUI extends BaseUI<GoodsListBinding> implements DrawerLayout.DrawerListener {

    /**
     * One-based page to request. Refresh, sort and filter set it back to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    private int pageIndex = 1;
    private SimpleAdapter<GoodsListItemBean> goodsAdapter;
    /**
     * True from the start of a request until its success or error callback runs. Load-more checks
     * it so a second page request is not stacked on the first.
     */
    private boolean loading;
    /**
     * Raised once per request. The callbacks compare it with the value they captured, so older
     * responses are dropped.
     */
    private int loadSeq;
    private DrawerLayout drawerLayout;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Starts as catId. It is the default category_id sent with each request and the category given
     * to the filter drawer.
     */
    private String categoryId = "";
    private long productId;
    private int pos;
    private CountDownListManager quickViewHelper;
    /**
     * Stays -1 until the first result arrives. It is public and observable so the layout can react
     * to it.
     */
    public ObservableInt itemCount = new ObservableInt(-1);
    private AttrListManager attrFragment;
    private AttrGoodsBean attrGoods;
    private ArrayList<HomeCategoryBean> categories;
    /**
     * Live request parameters. Every load writes category_id, page_index and sort_type into this
     * map, and applyFilter replaces it with the caller's map.
     */
    private ArrayMap<String, Object> filterParams = new ArrayMap<>();
    /**
     * Index of the chosen sort entry. 0 is the default and also the value sent to the server.
     */
    private int sortType = 0;
    public ObservableBoolean sortShowing = new ObservableBoolean();
    private PopupWindow sortPopup;
    /**
     * Set only when the filter fetch succeeds, so a failed fetch is tried again on the next list
     * load.
     */
    private boolean attrLoaded;
    public ObservableBoolean filterVisible = new ObservableBoolean();
    private WishlistItemPresenter filterHelper;
    private int type;
    private String preseatId;
    private String catId;
    private String catName;
    private String navId;
    /**
     * Set when the filter fetch returns categories. It decides whether a category_id already in
     * filterParams is kept.
     */
    private boolean hasCategories;
    /**
     * The extra keys written here must match the ones onContentViewSet reads back.
     */
    public static void start(Activity activity, long productId, String catId, String catName, String navId, int pos,
                             String preseatId,
                             int type) {
        Intent intent = new Intent(activity, GoodsListUI.class);
        intent.putExtra("cat_id_key", catId);
        intent.putExtra("cat_name_key", catName);
        intent.putExtra("nav_id", navId);
        intent.putExtra("preseatId", preseatId);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        intent.putExtra("product_id", productId);
        activity.startActivity(intent);
        ActivityStack.finishActivity(GoodsListUI.class);
        LogUtils.logDebug("当前跳转来真实分类页面了。。。。。"
                + "catId=" + catId
                + "  name=" + catName + "  preseatId=" + preseatId + "  productId=" + productId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_goods_list;
    }

    private String[] sortNames;

    /**
     * Extras that are missing come back as null strings or 0 numbers. A blank catName falls back
     * to a resource string for the toolbar title.
     */
    @Override
    protected void onContentViewSet() {
        Intent intent = getIntent();
        catId = intent.getStringExtra("cat_id_key");
        categoryId = catId;
        productId = intent.getLongExtra("product_id", 0);
        pos = intent.getIntExtra("pos", 0);
        type = intent.getIntExtra("type", 0);
        preseatId = intent.getStringExtra("preseatId");
        catName = intent.getStringExtra("cat_name_key");
        navId=intent.getStringExtra("nav_id");
        LogUtils.logDebugWithTag(this,"真实分类页面。。。mCatId="+catId+"  name="+catName+"  mNavId="+navId+" type="+type+"  pos="+pos );
        if (TextUtils.isEmpty(catName)) {
            catName = getString(R.string.promotion_k556);
        }
        binding.toolbar.setTitle(catName);
        setupToolbar(binding.toolbar);
        refreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        drawerLayout = binding.drawerLayout;
        binding.setGoodsList(this);
        try {
            // The drawer is locked closed so it cannot be swiped open before setupAttrDrawer has
            // content and unlocks it.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        drawerLayout.addDrawerListener(this);
    }

    @Override
    public void initViews() {
        // The names must be loaded before the label is set. Entry 0 matches the default sortType
        // of 0.
        sortNames = getResources().getStringArray(R.array.list_pw_sort);
        sortLabel.set(sortNames[0]);
        setupAdapter();
        loadGoodsList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p1_bag, menu);
        MenuItem item = menu.findItem(R.id.action1);
        View actionView = item.getActionView();
        // The click is attached to the action view only when the menu item provides one.
        if (actionView != null) {
            actionView.setOnClickListener(v -> ShopCartUI.start(baseUi, 5));
        }
        return true;
    }

    private void setupAdapter() {
        // The null check creates the adapter and registers the refresh and load-more listeners
        // only once.
        if (goodsAdapter == null) {
            filterHelper = new WishlistItemPresenter(this, null);
            filterHelper.resetRequestCode();
            filterHelper.setPageTag(
                    TextUtils.isEmpty(preseatId) ? catId : preseatId);
            goodsAdapter = AdapterFactory.create(baseUi, recyclerView,
                    22, R.layout.item_grid2_home_list, filterHelper, 1);
            goodsAdapter.setDeadlineEnabled(true).setClearOnRefresh(true);
            recyclerView.setAdapter(goodsAdapter);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    pageIndex = 1;
                    loadGoodsList();
                }
            });
            goodsAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The request is dropped before pageIndex is raised, so the page number does
                    // not skip ahead.
                    if (loading) return;
                    pageIndex++;
                    loadGoodsList();
                }
            });
        }
    }

    private void loadFilters() {
        if (!attrLoaded) {
            // zip waits for both the refine attributes and the subcategories. The combining
            // function stores both results and returns a throwaway value, and only the success
            // callback (run on the main thread) marks the load done.
            Observable.zip(ApiServiceProvider.getApiService().getSubRefine(catId),
                    ApiServiceProvider.getApiService().getSubCategories(navId), new BiFunction<AttrGoodsBean, ArrayList<HomeCategoryBean>, Object>() {
                        @Override
                        public Object apply(AttrGoodsBean bean, ArrayList<HomeCategoryBean> homeCategoryBeans) {
                            attrGoods = bean;
                            categories = homeCategoryBeans;
                            hasCategories = ListUtils.isNotEmpty(categories);
                            return "a";
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        protected void onNext1(Object o) {
                            attrLoaded = true;
                            setupAttrDrawer();
                        }

                        @Override
                        protected void onError1(Throwable e) {
                        }
                    });
        }
    }

    private void setupAttrDrawer() {
        boolean hasAttr = false;
        // The drawer is offered when there are attributes or subcategories. If neither exists it
        // stays locked and filterVisible stays false.
        if (attrGoods != null && ListUtils.isNotEmpty(attrGoods.attributes)) {
            hasAttr = true;
        }
        if (ListUtils.isNotEmpty(categories)) {
            hasAttr = true;
        }
        if (hasAttr && drawerLayout != null) {
            filterVisible.set(true);
            try {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            LogUtils.logDebug("正在创建右侧属性Fragment。。。。11111。。。="+ (attrFragment == null)+"  mDrawerLayout孩子="+drawerLayout.getChildCount());
            // The drawer content is built once. Later successful fetches do not rebuild it.
            if (attrFragment == null) {
                attrFragment = new AttrListManager(GoodsListUI.this,
                        categoryId, attrGoods.attributes, categories);
                // Only when type is 11 is the drawer told to preselect preseatId as the category.
                if (type == 11) {
                    attrFragment.setSelectedCategoryId(preseatId);
                }
                attrFragment.setDisplayMode(type);
                try {
                    attrFragment.attachToDrawer(drawerLayout);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    LogUtils.logDebug("出现异常了。。。。。。不能添加抽屉了。。。。。。8888888888");
                }
                // This runs even if attaching to the drawer threw, because that exception is
                // caught and only logged.
                attrFragment.onDrawerInflated(binding.attrLayoutViewStub);
            }
        }
    }

    public void onFilterClick(View view) {
        if (drawerLayout != null) {
            try {
                drawerLayout.openDrawer(GravityCompat.END);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        FirebaseTracker.logSelectContent("分类筛选", "Filter");
    }

    private void loadGoodsList() {
        // Re-entry guard: a load-more request that arrives while a load is in flight is dropped,
        // not queued. A page 1 request (refresh, sort or filter) starts anyway and the older
        // response is ignored. The flag is cleared only in the success and error callbacks.
        if (loading && pageIndex > 1) return;
        loading = true;
        // Example: a page 1 request with seq 3 is in flight and the user picks a new sort, which
        // makes loadSeq 4. When the seq 3 response arrives it fails the check below and is
        // dropped, and loading stays true until the seq 4 response arrives.
        final int seq = ++loadSeq;
        loadFilters();
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(true);
        }
        // Until the filter fetch finds categories, category_id is always reset to categoryId.
        // After that, a category_id already placed in the map by the filter drawer is kept.
        if (hasCategories) {
            if (filterParams.get("category_id") == null) {
                filterParams.put("category_id", categoryId);
            }
        } else {
            filterParams.put("category_id", categoryId);
        }
        // Page and sort are written into the same map on every call, so the map passed to
        // applyFilter ends up holding them too.
        filterParams.put("page_index", pageIndex);
        filterParams.put("sort_type", sortType);
        ApiServiceProvider.getApiService().getGoodsList(filterParams, catId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<GoodsListItemBean>>() {
                    @Override
                    protected void onNext1(List<GoodsListItemBean> goodsListItemBeans) {
                        if (seq != loadSeq) return;
                        onGoodsLoaded(goodsListItemBeans);
                    }

                    // The pinned product is moved before showGoods, so it lands first on page 1.
                    protected void onGoodsLoaded(List<GoodsListItemBean> items) {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                        moveProductToTop(items);
                        showGoods(items);
                        FirebaseTracker.logViewItemList(catId, catName);
                        // Install-attribution list views are logged only for page 1.
                        if (pageIndex == 1) {
                            AppsFlyerTracker.logListView(catId);
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        if (seq != loadSeq) return;
                        refreshLayout.setRefreshing(false);
                        // Stepping back lets the next load-more ask for the failed page again.
                        // Example: page 3 fails, pageIndex drops to 2, and the next load-more
                        // raises it back to 3.
                        if (pageIndex > 1) pageIndex--;
                        loading = false;
                        // The full-screen error appears only while nothing has been shown yet,
                        // which includes the initial -1. Its retry reloads the current pageIndex.
                        if (itemCount.get() < 1) {
                            showDefaultNetworkError(() -> loadGoodsList());
                        }
                    }
                });
    }

    private void moveProductToTop(List<GoodsListItemBean> items) {
        // Runs only for type 10, on page 1, with a nonzero productId. The list is changed in
        // place, so it must be mutable.
        if (type == 10 && pageIndex == 1 && productId != 0 && items != null) {
            for (int i = 0; i < items.size(); i++) {
                GoodsListItemBean itemBean = items.get(i);
                if (itemBean.product_id == productId) {
                    // The first match is moved to the front. Example: a match at index 4 turns
                    // [a,b,c,d,P,e] into [P,a,b,c,d,e].
                    items.add(0, items.remove(i));
                    break;
                }
            }
        }
    }

    private void showGoods(List<GoodsListItemBean> items) {
        if (items != null) {
            // For types 11 and 12, every item in the page has its quick-view flag set.
            if (type == 11 || type == 12) {
                for (GoodsListItemBean itemBean : items) {
                    itemBean.isShowQuickView = true;
                }
            }
            boolean hasCountDowns = GoodsListHelper.updateCountDowns(items);
            // The countdown manager is created the first time any page has countdowns. After that
            // it is given the adapter's full item list on every page.
            if (hasCountDowns && quickViewHelper == null) {
                quickViewHelper = new CountDownListManager(baseUi);
            }
            // The second argument tells the adapter whether this is a later page or a page 1 load.
            goodsAdapter.appendData(items, pageIndex > 1);
            // The count is written only while it is not positive or the adapter is empty. Example:
            // a first page of 20 sets it to 20, a second page that brings the total to 40 leaves
            // it at 20, and a refresh that returns nothing sets it to 0.
            if (itemCount.get() <= 0 || goodsAdapter.getDataCount() <= 0) {
                itemCount.set(goodsAdapter.getDataCount());
            }
            if (quickViewHelper != null) {
                quickViewHelper.setItems(goodsAdapter.getItems());
                if (hasCountDowns) quickViewHelper.resume();
            }
            // Category list-view tracking here covers only pages after the first.
            if (pageIndex > 1) {
                SensorsEvents.trackCategoryListView(true, catId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Countdowns restart when the screen returns and pause in onStop, so they do not tick
        // while the screen is hidden.
        if (quickViewHelper != null) {
            quickViewHelper.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (quickViewHelper != null) {
            quickViewHelper.pause();
        }
    }

    /**
     * Text of the sort button, bound by the layout.
     */
    public ObservableField<String> sortLabel = new ObservableField<>();

    public void onSortClick(View view) {
        // The popup is built once. Its callback gets the index the user picked and returns the
        // sort index now in effect.
        if (sortPopup == null) {
            sortPopup = SortPopupFactory.create(baseUi, new PairScorer<Integer, List<TextView>>() {
                @Override
                public int score(Integer pos, List<TextView> views) {
                    // Picking the current sort returns at once, with no reload and no dismiss call
                    // here.
                    if (sortType == pos) {
                        return pos;
                    }
                    // The length check protects index 3. Positions 1 and 3 take their labels from
                    // entries 3 and 1 of the array, while 0 and 2 use their own entries.
                    if (sortNames != null && sortNames.length > 3) {
                        switch (pos) {
                            case 0:
                                sortLabel.set(sortNames[0]);
                                break;
                            case 1:
                                sortLabel.set(sortNames[3]);
                                break;
                            case 2:
                                sortLabel.set(sortNames[2]);
                                break;
                            case 3:
                                sortLabel.set(sortNames[1]);
                                break;
                            default:
                                break;
                        }
                    }
                    sortType = pos;
                    // Every sort change restarts from page 1. A load already running is
                    // superseded and its response is ignored.
                    pageIndex = 1;
                    // Dismissing fires the listener below, which clears sortShowing.
                    sortPopup.dismiss();
                    loadGoodsList();
                    // The analytics label follows the new sortType, so any index other than 1, 2
                    // or 3 is logged as the default.
                    if(sortType==1){
                        FirebaseTracker.logSelectContent("分类排序","新款到达");
                    }else if(sortType==2){
                        FirebaseTracker.logSelectContent("分类排序","价格高到低");
                    }else if(sortType==3){
                        FirebaseTracker.logSelectContent("分类排序","价格低到高");
                    }else {//默认第一项推荐
                        FirebaseTracker.logSelectContent("分类排序","推荐");
                    }
                    return sortType;//排序索引
                }
            }, true);
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    sortShowing.set(false);
                }
            });
        }
        // sortShowing is set true each time the popup opens and set false by the dismiss listener.
        sortShowing.set(true);
        sortPopup.showAsDropDown(view, 0, 0);
        FirebaseTracker.logSelectContent("分类筛选","排序");
    }

    /**
     * 筛选
     */
    public void applyFilter(ArrayMap<String, Object> params) {
        // A null map keeps the current parameters. A non-null map becomes the live request map
        // itself, so later loads write into it.
        if (params != null) {
            filterParams = params;
        }
        pageIndex = 1;
        loadGoodsList();
    }

    /**
     * Returns true only when the drawer was open and closing it did not throw. onBackPressed uses
     * this to decide whether to leave the screen.
     */
    public boolean closeFilterDrawer() {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                try {
                    drawerLayout.closeDrawer(GravityCompat.END);
                    return true;
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the wishlist presenter, whose request code was reset in
        // setupAdapter.
        if (filterHelper != null) filterHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!closeFilterDrawer()) {
            super.onBackPressed();
        }
    }

    /**
     * Required by DrawerListener. Slide and state changes need no handling.
     */
    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // attrFragment stays null until the filter data loads and has content, so drawer events
        // before then are ignored.
        if (attrFragment != null) {
            attrFragment.onDrawerOpened();
        }
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        if (attrFragment != null) {
            attrFragment.onDrawerClosed();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
