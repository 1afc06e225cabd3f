/*
 * Shows the catalog's categories in a list built by AdapterFactory, each row with a square icon
 * sized to a third of the screen width minus spacing. Data comes from getCategoryList, requested
 * by getErrorView on pull-to-refresh or a network-error retry. getErrorView drops one fixed
 * category before handing the list to the adapter. Clicks only log an analytics event.
 */
package com.dalsalor.maxnina.work.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.CategoryBinding;
import com.dalsalor.maxnina.databinding.ItemSearchCategoryBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.domain.HomeCatalogBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment<CategoryBinding> {

    // Width of one of three columns across the screen, minus 32dp of spacing
    private static final int spanWidth = (AppUtil.getScreenWidth() - AppUtil.dpToPx(32.0F)) / 3;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private SimpleAdapter<HomeCatalogBean> categoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_category;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefreshLayout;
        categoryAdapter = AdapterFactory.create(hostActivity,recyclerView, 32,
                R.layout.item_search_category, new CategoryItemListener(), 8);
        recyclerView.setAdapter(categoryAdapter);
        // Each icon's layout params are set to a spanWidth square, and position and spanWidth are
        // passed to the row binding as variables.
        categoryAdapter.setItemBinder(new ItemBinder<HomeCatalogBean>() {
            @Override
            public void onBind(HomeCatalogBean item, int position, android.databinding.ViewDataBinding binding) {
                binding.setVariable(BR.position,position);
                binding.setVariable(BR.placeholderRes,spanWidth);
                ItemSearchCategoryBinding binding1 = (ItemSearchCategoryBinding) binding;
                ViewGroup.LayoutParams lp = binding1.icon.getLayoutParams();
                lp.width = spanWidth;
                lp.height = spanWidth;
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses getErrorView, which turns the spinner on itself.
                getErrorView();
            }
        });
    }

    /**
     * Fetches the category list; in this file it runs only from pull-to-refresh and the
     * network-error retry. On success the adapter's items are replaced, unless the list is null or
     * empty, in which case the old rows stay.
     */
    public void getErrorView() {
        refreshLayout.setRefreshing(true);
        ApiServiceProvider.getApiService().getCategoryList()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<HomeCatalogBean>>() {
                    @Override
                    protected void onNext1(ArrayList<HomeCatalogBean> categoryBeans) {
                        refreshLayout.setRefreshing(false);
                        if (ListUtils.isNotEmpty(categoryBeans)) {
                            for (HomeCatalogBean item: categoryBeans) {
                                // Removes the first entry whose cat_id is "452". Breaking right
                                // after the removal stops the for-each iterator from advancing
                                // over the changed list, which would throw
                                // ConcurrentModificationException.
                                if ("452".equals(item.cat_id)) {
                                    categoryBeans.remove(item);
                                    break;
                                }
                            }
                            categoryAdapter.replaceItems(categoryBeans);
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        // The error screen with retry appears only when nothing is listed yet; a
                        // failed refresh over existing rows just stops the spinner.
                        if (categoryAdapter != null && categoryAdapter.getDataCount() == 0) {
                            showNetworkError(()->{
                                getErrorView();
                            });
                        }
                    }
                });
    }

    public class CategoryItemListener implements Callback {
        public CategoryItemListener() {

        }

        /**
         * Only logs a Firebase select-content event with the category id and name; no navigation
         * happens here.
         */
        public void onItemClick(HomeCatalogBean item, int position) {
            FirebaseTracker.logSelectContent("搜索一级分类点击率",
                    item.cat_id + " " + item.cat_name);
        }
    }
}
