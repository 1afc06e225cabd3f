/*
 * Shows a paged, pull-to-refresh goods grid filtered by one of up to three category tags passed in
 * the "data" argument. initData reads the tags, then sets up the adapter, the tab buttons and the
 * first page. Tab clicks, refresh and load-more all end in loadGoods, which sends the shared
 * requestParams with the current pageIndex. requestSerial grows on each tab switch, so responses
 * meant for an earlier tab are dropped. If the tag list is missing or empty, nothing is set up and
 * no request is made.
 */
package com.dalsalor.maxnina.work.pay;

import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.CartMakeItemBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.pay.domain.CartMakeItemTagBean;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CartMakeItemFragment extends BaseFragment<CartMakeItemBinding> {

    /**
     * Page of the latest request, starting at 1. Load-more raises it before requesting, and
     * refresh and tab switch reset it to 1. A failed page above 1 rolls it back.
     */
    private int pageIndex = 1;
    /**
     * Generation counter. Each loadGoods captures it, and its callbacks do nothing if a tab switch
     * changed it while the request was in flight.
     */
    private int requestSerial;
    private ArrayList<CartMakeItemTagBean> tags;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Only the first three tags ever get a tab button.
     */
    private int tagCount;

    @Override
    public int getLayoutId() {
        return R.layout.frag_cart_make_item;
    }

    private SimpleAdapter<GoodsListItemBean> adapter;
    private WishlistItemPresenter itemCache;

    /**
     * Shared query map. category_id and page_index are overwritten in place, so each request sends
     * the latest values.
     */
    private ArrayMap<String, Object> requestParams = new ArrayMap<>();

    /**
     * Bound to the layout through setSelectedIndex. It starts at 0, which matches the first tag's
     * category_id put into the map in initData.
     */
    public ObservableInt selectedIndex = new ObservableInt(0);

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;

        Bundle bundle = getArguments();
        if (bundle != null) {
            tags = bundle.getParcelableArrayList("data");
        }

        if (ListUtils.isNotEmpty(tags)) {
            tagCount = tags.size();
            // The first tag is the initial filter, so the request, the selected tab and the
            // adapter's page tag all refer to the same category.
            requestParams.put("category_id", tags.get(0).cat_id);

            // The adapter must exist before loadGoods, because showGoods appends to it and the
            // refresh listener is registered there.
            initAdapter();
            setupTagTabs();
            loadGoods();
        }
    }

    private void setupTagTabs() {
        binding.setSelectedIndex(selectedIndex);

        // Each visible tab shows its tag's cat_name and routes clicks to selectTab with its
        // position.
        if (tagCount > 0) {
            binding.firstTab.setVisibility(View.VISIBLE);
            binding.firstTab.setText(tags.get(0).cat_name);
            binding.firstTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(0);
                }
            });

            if (tagCount > 1) {
                binding.secondTab.setVisibility(View.VISIBLE);
                binding.secondTab.setText(tags.get(1).cat_name);
                binding.secondTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTab(1);
                    }
                });
            }

            if (tagCount > 2) {
                binding.thirdTab.setVisibility(View.VISIBLE);
                binding.thirdTab.setText(tags.get(2).cat_name);
                binding.thirdTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTab(2);
                    }
                });
            }
        } else {
            binding.listContainer.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        if (adapter == null) {
            // The page tag combines a fixed prefix with the category id, and selectTab updates it
            // on each switch.
            itemCache = new WishlistItemPresenter(hostActivity, "add_item_" + tags.get(0).cat_id, 0);
            adapter = AdapterFactory.createAdapter(hostActivity, recyclerView, 22,
                    R.layout.item_grid2_home_list, itemCache, 1);

            adapter.setDeadlineEnabled(true);
            // Load-more requests the next page. If that page fails, onError1 undoes the increment.
            adapter.setOnLoadMoreListener(() -> {
                pageIndex++;
                loadGoods();
            });

            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at page 1. showGoods then passes false as appendData's
                    // second argument instead of true.
                    pageIndex = 1;
                    loadGoods();
                }
            });

            recyclerView.setAdapter(adapter);
        }
    }

    private void selectTab(int index) {
        // Tapping the tab that is already selected does nothing.
        if (index != selectedIndex.get()) {
            this.adapter.clearItems();

            requestParams.put("category_id", tags.get(index).cat_id);
            pageIndex = 1;
            // Bumping the serial discards in-flight responses for the old tab. Example: page 3 of
            // tab 0 is loading with serial 0 when tab 1 is tapped. The serial becomes 1, so the
            // late page-3 response returns early without touching the list or pageIndex.
            requestSerial++;

            selectedIndex.set(index);

            itemCache.setPageTag("add_item_" + tags.get(index).cat_id);
            // Sends an analytics label for the chosen tab position.
            if (index == 0) {
                FirebaseTracker.logSelectContent("凑单", "Best");
            } else if (index == 1) {
                FirebaseTracker.logSelectContent("凑单", "第2个名称");
            } else if (index == 2) {
                FirebaseTracker.logSelectContent("凑单", "第3个名称");
            }
            loadGoods();
        }
    }

    private void loadGoods() {
        // Clamps page_index to at least 1 before it is sent.
        requestParams.put("page_index", pageIndex < 1 ? 1 : pageIndex);
        // The refresh spinner is shown only for first-page loads, not for load-more.
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(true);
        }
        // Captured per request, so the callbacks can tell whether a tab switch happened in the
        // meantime.
        final int serial = requestSerial;

        ApiServiceProvider.getApiService()
                .getGoodsList(requestParams, "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object t) {
                        onGoodsLoaded((List<GoodsListItemBean>) t);
                    }

                    protected void onGoodsLoaded(List<GoodsListItemBean> rootData) {
                        if (serial != requestSerial) {
                            return;
                        }
                        refreshLayout.setRefreshing(false);

                        showGoods(rootData);
                        // The list-view event is logged once per category load, on its first page
                        // only.
                        if (pageIndex == 1) {
                            AppsFlyerTracker.logListView(String.valueOf(requestParams.get("category_id")));
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        if (serial != requestSerial) {
                            return;
                        }
                        refreshLayout.setRefreshing(false);
                        // Rolls back so the next load-more retries the same page. For example, if
                        // page 3 fails, pageIndex returns to 2, and the next load-more asks for 3
                        // again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }

                        if (tagCount < 1) {
                            showNetworkError(CartMakeItemFragment.this::loadGoods);
                        }
                    }
                });
    }

    private void showGoods(List<GoodsListItemBean> goods) {
        // A null result is ignored. Otherwise the collect states are refreshed before the items
        // reach the adapter.
        if (goods != null) {
            GoodsListHelper.refreshCollectStates(goods);
            adapter.appendData(goods, pageIndex > 1);
        }
    }

}
