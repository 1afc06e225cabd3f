/*
 * Shows the locally stored product browsing history as a paged list that reads the database 20
 * rows at a time, newest sort key first. loadHistory queries the database and hands each page to
 * showHistory, which appends rows, updates itemCount and toggles the empty view. itemCount doubles
 * as the next query offset. In edit mode, taps fill checkedIds (adapter position to record id).
 * deleteSelected then removes those rows from the adapter and deletes them from the database.
 * Outside edit mode a tap opens product details, and the cart button fetches the product's details
 * and passes them to AddCartManager behind a shared loading dialog.
 */
package com.dalsalor.maxnina.work.personal.recently;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewStub;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.EmptyListBinding;
import com.dalsalor.maxnina.databinding.FragRecentlyBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.EmptyListener;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.db.domain.GoodsBrowsingHistoryBean;
import com.dalsalor.maxnina.greendao.gen.GoodsBrowsingHistoryBeanDao;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.product.AddCartManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class RecentlyFragment extends BaseFragment<FragRecentlyBinding> {
    /**
     * Caller-supplied origin: 0 enables the options menu. It also picks the source label passed to
     * the details screen.
     */
    private int fromType;
    private int pageSize = 20;
    private SimpleAdapter<GoodsBrowsingHistoryBean> adapter;
    /**
     * -1 means nothing has been loaded yet; otherwise it holds the adapter's data count, which
     * loadHistory uses as the next offset.
     */
    public ObservableInt itemCount = new ObservableInt(-1);
    /**
     * Observed by the hosting screen's layout; it also decides whether taps select rows or open
     * details.
     */
    public ObservableBoolean editMode = new ObservableBoolean();
    private MenuItem deleteMenuItem;
    public static boolean needReload = false;
    private AddCartManager cartHelper;
    public CustomerDialogFragment loadingDialog;
    /**
     * Key is the adapter position and value is the record id, so a row is selected at most once.
     */
    private SparseArray<Long> checkedIds = new SparseArray<>(1);

    //数据库相关操作
    private GoodsBrowsingHistoryBeanDao historyDao;
    /**
     * Built once in initDao and reused for every page; each load sets limit, offset and order on
     * it again before building.
     */
    private QueryBuilder<GoodsBrowsingHistoryBean> historyQueryBuilder;
    private Query<GoodsBrowsingHistoryBean> historyQuery;
    private RecyclerView recyclerView;
    private List<Long> selectedIds;
    private List<Integer> selectedPositions;
    /**
     * Set only when a database delete fails, so the next showHistory pass tops up a short list.
     */
    private boolean reloadOnFail = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave fromType at 0, the menu-enabled case.
            fromType = bundle.getInt("fromType");
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void hideErrorView(boolean refreshAnimate) {
        super.hideErrorView(refreshAnimate);
        // Only a refresh with animation resets to offset 0 and reloads from scratch. The adapter
        // check skips this before setupAdapter has run.
        if (refreshAnimate) {
            if (adapter != null) {
                itemCount.set(-1);
                adapter.clearItems();
                loadHistory(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recently;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Callers with fromType 1 or any other non-zero value get no delete menu, so edit mode
        // can't be toggled from this fragment.
        if (fromType == 0) {
            setHasOptionsMenu(true);
        }
        binding.setFragment(this);
        setupAdapter();
        initDao();
        loadHistory(true);
    }

    /**
     * 初始化适配器相关信息。
     */
    private void setupAdapter() {
        // Guards against building a second adapter if initData runs again.
        if (adapter == null) {
            recyclerView = binding.recentlyList;

            adapter = AdapterFactory.create(hostActivity, recyclerView,
                    1, R.layout.item_recently, new RecentlyItemListener(), 0);
            recyclerView.setAdapter(adapter);
            adapter.setPageSize(pageSize);
            adapter.setDeadlineEnabled(true);
            adapter.setItemBinder(new ItemBinder<GoodsBrowsingHistoryBean>() {
                @Override
                public void onBind(GoodsBrowsingHistoryBean item, int position, ViewDataBinding binding) {
                    // Each row binds its own position, which it needs when reporting clicks back
                    // to RecentlyItemListener.
                    binding.setVariable(BR.position, position);
                }
            });
            adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Load-more continues from the offset in itemCount.
                    loadHistory(false);
                }
            });
        }
    }

    /**
     * 获取dao对象
     */
    private void initDao() {
        historyDao = CollectDbManager.getInstance().getDaoSession().getGoodsBrowsingHistoryBeanDao();
        historyQueryBuilder = historyDao.queryBuilder();
    }

    /**
     * 分页查询数据库的数据
     *
     * @param isFresh 是否是初次加载状态；
     */
    private void loadHistory(boolean isFresh) {
        // Only a first or refresh load is tracked as a page view; load-more pages are not.
        if (isFresh) {
            AppsFlyerTracker.trackPageView("recentlyList");
        }
        //分页查询
        historyQuery = historyQueryBuilder.limit(pageSize)
                .offset(itemCount.get() == -1 ? 0 : itemCount.get())
                .orderDesc(new org.greenrobot.greendao.Property[]{GoodsBrowsingHistoryBeanDao.Properties.SortKey})//排序
                .build();
        // The offset maps -1 to 0. After a first page of 20 rows, itemCount is 20, so the next
        // page reads rows 20 to 39. Results are delivered on the main thread. A failed query still
        // calls showHistory(null), which just refreshes the current rows.
        CollectDbManager.getInstance().list(historyQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GoodsBrowsingHistoryBean>>() {
                    @Override
                    public void accept(List<GoodsBrowsingHistoryBean> beanList) {
                        LogUtils.logDebug("最近浏览 。。请求列表成功。。。Consumer。。accept()。。。。11111.。。。");
                        showHistory(beanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.logDebug("最近浏览。。。请求列表成功。。。Throwable。。accept()。。。。22222.。。。");
                        showHistory(null);
                    }
                });
    }

    public void deleteSelected() {
        // Nothing happens with an empty list or no selection.
        if (adapter.getDataCount() == 0 || checkedIds.size() == 0) {
            return;
        }
        LogUtils.logDebugWithTag(this, "删除前集合大小：" + adapter.getDataCount());
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        selectedIds.clear();
        if (selectedPositions == null) {
            selectedPositions = new ArrayList<>();
        }
        selectedPositions.clear();
        // Splits the selection into the ids to delete from the database and the positions to
        // remove from the adapter.
        for (int i = 0; i < checkedIds.size(); i++) {
            selectedIds.add(checkedIds.get(checkedIds.keyAt(i)));
            selectedPositions.add(checkedIds.keyAt(i));
        }
        // Positions are removed from largest to smallest so earlier removals don't shift the
        // indexes still waiting. With 2 and 5 selected, 5 goes first, then 2. In ascending order,
        // removing 2 first would make the second removal hit the row that was at 6.
        Collections.sort(selectedPositions, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return compareDescending(o1, o2); // 降序排列
            }

            public int compareDescending(Integer left, Integer right) {
                // SparseArray keys are unique, so the comparator never sees two equal positions.
                return left > right ? -1 : 1;
            }
        });
        // This size is taken before any removal. With descending order, each remaining position
        // stays below the shrinking size, since the larger ones are already gone.
        int size = adapter.getItems().size();
        for (int i = 0; i < selectedPositions.size(); i++) {
            int position = selectedPositions.get(i);
            if (size > position) {
                adapter.getItems().remove(position);
            }
            LogUtils.logDebugWithTag(this, "222移除的位置是: "
                    + selectedPositions.get(i) + "  " + adapter.getDataCount());
        }
        // The selection is cleared now because the rows have already left the adapter, whatever
        // the database result.
        checkedIds.clear();
        // Success only refreshes the view. Failure marks reloadOnFail, so showHistory reloads from
        // the database when few rows are left.
        CollectDbManager.getInstance().deleteHistory(selectedIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Long>>() {
                    @Override
                    public void accept(List<Long> deletedIds) {
                        showHistory(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        reloadOnFail = true;
                        showHistory(null);
                    }
                });
    }

    private void showHistory(final List<GoodsBrowsingHistoryBean> newList) {
        // The update is posted to the list's queue, so it always runs later on the main thread
        // rather than inside the caller.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //数据重新加载；
                if (newList != null) {
                    // Rows arriving while selecting show an unchecked box (2) instead of no box.
                    if (editMode.get()) {//编辑模式下，新数据显示为未选中状态
                        setCheckedIndex(2, newList);
                    }
                    // A null list means "no new rows": the adapter just redraws after deletions or
                    // a failed query.
                    adapter.appendData(newList, true);
                    SensorsEvents.trackCategoryListView(true, "recentlyList");
                } else {
                    adapter.notifyDataSetChanged();
                }
                LogUtils.logDebugWithTag(this, "mCheckedId111: " + checkedIds + "  " + adapter.getItems().size());
                // Refreshing itemCount here keeps the offset of the next load in step with what is
                // actually shown.
                itemCount.set(adapter.getDataCount());
                if (reloadOnFail) {
                    // After a failed delete, fewer than 7 visible rows triggers one more page load
                    // from the current offset. The flag is then reset whether or not a load ran.
                    if (itemCount.get() < 7) {
                        loadHistory(false);
                    }
                    reloadOnFail = false;
                }
                // An empty result also leaves edit mode and resets the delete icon.
                if (itemCount.get() == 0) {//如果加载到0条了，那么就恢复默认状态；
                    clearSelection();
                }
                showEmptyView();
            }
        }, 0);
    }

    /**
     * 显示没有数据。。。
     */
    public void showEmptyView() {
        if (itemCount.get() == 0) {
            // The data-binding stub proxy returns null once the stub has been inflated, so the
            // empty message is inflated at most once.
            ViewStub stub = binding.emptyStub.getViewStub();
            if (stub != null) {
                EmptyListBinding emptyBinding = (EmptyListBinding) android.databinding.DataBindingUtil.bind(stub.inflate());
                emptyBinding.setMessage(AppUtil.getStringSafe(R.string.it_is_empty_here_k512));
            }
        }
    }

    private void requestProduct(String productId) {
        // The request is disposed when the fragment stops, so no result arrives after that.
        ApiServiceProvider.getApiService().getGoodsDetails(productId, "recentlyList", 0, "0")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object data) {
                        GoodsDetailsBean bean = (GoodsDetailsBean) data;
                        handleDetails(bean);
                    }

                    protected void handleDetails(GoodsDetailsBean data) {
                        //可配置商品时关闭loading框
                        if (GoodsListHelper.isConfigurable(data)) {
                            showLoadingDialog(false);
                        }

                        data.clearShouldShowPriceSymbol();
                        addToCart(data);
                        // The cart helper is still given the bean before the missing-product toast
                        // is shown.
                        if (TextUtils.isEmpty(data.product_id)) {
                            AppUtil.showToastRes(R.string.sorry_the_product_not_exist_k776);
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // On failure only the dialog is closed; the user gets no message from this
                        // code.
                        showLoadingDialog(false);
                    }
                });
    }

    /**
     * 接口请求完成后的处理。
     *
     * @param goodsBean 商品数据
     */
    private void addToCart(GoodsDetailsBean goodsBean) {
        // One cart helper is created lazily and reused for every add-to-cart tap.
        if (cartHelper == null) {
            cartHelper = new AddCartManager((BaseUI) hostActivity, "recentlyList", true);
            // The helper's request lifecycle drives the shared loading dialog; selections reported
            // through onSelect are ignored.
            cartHelper.setRequestListener(new EmptyListener() {
                @Override
                public void onShow() {
                    showLoadingDialog(true);
                }

                @Override
                public void onReset() {
                    showLoadingDialog(false);
                }

                @Override
                public void onSelect(Object data) {

                }
            });
        }
        cartHelper.addWithOptions(goodsBean, "recently Viewed列表");
    }

    private void showLoadingDialog(boolean enabled) {
        // A single dialog instance is reused, so show and dismiss always act on the same fragment.
        if (loadingDialog == null) {
            loadingDialog = CustomerDialogFragment.newInstance();
        }
        if (enabled) {
            loadingDialog.show(hostActivity.getFragmentManager(), "custom_dialog");
        } else {
            loadingDialog.dismiss();
        }
    }

    public void toggleEditMode() {
        // A list known to be empty can't enter edit mode. The not-yet-loaded state (-1) is let
        // through.
        if (itemCount.get() == 0) {
            return;
        }
        editMode.set(!editMode.get());
        // deleteMenuItem is captured in onOptionsItemSelected, so this relies on being reached
        // from a menu tap.
        deleteMenuItem.setIcon(editMode.get() ?
                R.drawable.close_icon : R.drawable.delete_white_ic);
        // Entering edit mode shows an unchecked box on every loaded row.
        if (editMode.get()) {
            if (adapter != null) {
                setCheckedIndex(2, adapter.getItems());
            }
        } else {
            // Leaving resets rows to 0, the state used outside edit mode, and drops all
            // selections.
            if (adapter != null) {
                setCheckedIndex(0, adapter.getItems());
                checkedIds.clear();
            }
            clearSelection();
        }
        LogUtils.logDebug("点击了。。。。。111111111.。。。" + editMode.get());
    }

    /**
     * 清空选中的数据；
     */
    private void clearSelection() {
        editMode.set(false);
        // May run from showHistory before any menu item has been tapped, hence the null check.
        if (deleteMenuItem != null) {
            deleteMenuItem.setIcon(R.drawable.delete_white_ic);
        }
        if (adapter != null) {
            setCheckedIndex(0, adapter.getItems());
        }
        if (selectedIds != null) {
            selectedIds.clear();
        }
        if (selectedPositions != null) {
            selectedPositions.clear();
        }
        checkedIds.clear();
    }

    private void setCheckedIndex(int index, List<GoodsBrowsingHistoryBean> collectBeanList) {
        if (collectBeanList != null) {
            for (GoodsBrowsingHistoryBean bean : collectBeanList) {
                // 0 is used outside edit mode, 1 for checked and 2 for unchecked; the bean's
                // observable pushes the change to its row.
                bean.checkedIndex.set(index);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The first tapped item is kept as the delete toggle whose icon later switches between
        // delete and close.
        if (deleteMenuItem == null) {
            deleteMenuItem = item;
        }
        switch (item.getItemId()) {
            case R.id.action:
                toggleEditMode();
                break;
            default:
                break;
        }
        // Every item is reported as handled.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ic_p1, menu);
        // Forces the first menu item to start with the delete icon whatever the inflated menu
        // sets.
        if (menu.size() > 0) {
            menu.getItem(0).setIcon(R.drawable.delete_white_ic);
        }
    }

    /**
     * recently Viewed列表的点击、加车。。。
     */
    public class RecentlyItemListener implements Callback {

        public void onItemClick(GoodsBrowsingHistoryBean collectionBean, int position) {
            if (editMode.get()) {
                // A tap on an already selected position deselects it; the stored id is what
                // deleteSelected later passes to the database.
                int checkedIndex = checkedIds.indexOfKey(position);
                if (checkedIndex < 0) {
                    checkedIds.put(position, collectionBean.getId());
                    //1:代表checkbox选中、2：代表checkbox未选中
                    collectionBean.checkedIndex.set(1);
                } else {
                    checkedIds.remove(position);
                    collectionBean.checkedIndex.set(2);
                }
                return;
            }
            //点击商品进入详情；
            if (hostActivity instanceof MainActivity) {
                FirebaseTracker.logSelectContent("Favorite点击事件", "点击recently商品");
            }
            // fromType 0 maps to "recentlyList", 1 to "FavoritesRecentlyView" and any other value
            // to "add_item_recently_list".
            GoodsDetailsUI.startWithKeyword(hostActivity, collectionBean.getId(), "recentlyList",
                    fromType == 0 ? "recentlyList"
                            : fromType == 1 ? "FavoritesRecentlyView" : "add_item_recently_list", null);
        }


        public void onAddToCart(GoodsBrowsingHistoryBean collectionBean) {
            if (hostActivity instanceof MainActivity) {
                FirebaseTracker.logSelectContent("Favorite点击事件", "recently加车");
            }
            // The dialog is shown before the request so the user sees progress; requestProduct's
            // callbacks close it.
            showLoadingDialog(true);
            requestProduct(String.valueOf(collectionBean.id));
        }
    }

    /**
     * 退出编辑模式；
     */
    public boolean exitEditMode() {
        // Returns true when the back press was used to leave edit mode, so the caller should not
        // go on to close the screen.
        if (editMode.get()) {
            clearSelection();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Resets every loaded bean to state 0 so no selection state is left on them after this
        // fragment goes away.
        if (adapter != null && adapter.getItems() != null) {
            for (GoodsBrowsingHistoryBean bean : adapter.getItems()) {
                bean.checkedIndex.set(0);
            }
        }
        super.onDestroy();
    }
}
