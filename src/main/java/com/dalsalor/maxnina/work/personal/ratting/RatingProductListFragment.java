/*
 * Shows one page of the user's product reviews, with listMode 0 for unreviewed and 1 for reviewed
 * as the field comment says, loaded page by page from getMyReviews into a SimpleAdapter. The first
 * load and each pull-to-refresh restart at page 1 and bump a generation counter, so replies to
 * older loads are dropped; load-more asks for the next page. After a review, MyRatingUI calls
 * onReviewResult: the unreviewed list removes the item and the reviewed list adds it at the top.
 * Tapping an unreviewed item opens SubmitProductRatingUI for a result, with the product and its
 * list position.
 */
package com.dalsalor.maxnina.work.personal.ratting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FragmentRatingProductListBinding;
import com.dalsalor.maxnina.databinding.ViewEmptyBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.personal.ratting.domain.MyRatingBean;
import com.dalsalor.maxnina.work.widget.CustomSwipeRefreshLayout;

import java.lang.ref.WeakReference;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 已评论  待评论 页面
 */
public class RatingProductListFragment extends BaseFragment<FragmentRatingProductListBinding> {

    private CustomSwipeRefreshLayout refreshLayout;
    private SimpleAdapter<MyRatingBean.ProductsBean> adapter;
    private View emptyView;
    /**
     * Next page to request; reset to 1 on refresh and advanced after every reply except an empty
     * first page.
     */
    public int currentPage = 1;
    private RecyclerView recyclerView;
    /**
     * Bumped by each refresh; a reply whose captured generation differs is ignored. Example: a
     * refresh takes generation 1, a second refresh takes 2 before the first reply arrives, and the
     * generation-1 reply is dropped so it cannot put stale rows on screen.
     */
    private int loadGeneration = 0;

    public int listMode = 0;//列表模式 0：未评论 1：已评论

    /**
     * id is the pager position, stored as the flag argument and read back as listMode, so tab 0 is
     * the unreviewed list.
     */
    public static RatingProductListFragment newInstance(int id) {
        RatingProductListFragment fragment = new RatingProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rating_product_list;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        recyclerView = binding.productList;
        refreshLayout = binding.swipeRefresh;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProducts(true);
            }
        });
        // Read here so loadProducts can send it as the list type.
        listMode = getArguments().getInt("flag");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = AdapterFactory.createAdapter(hostActivity, recyclerView, 1, R.layout.item_rating_product,
                new ProductItemClickListener(hostActivity), 0);
        // Binds each row's index as the position variable of the item layout.
        adapter.setItemBinder((item, position, binding) -> {
            binding.setVariable(BR.position, position);
        });
        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadProducts(false);
            }
        });
        recyclerView.setAdapter(adapter);

        // First load takes the refresh path: new generation, page 1, spinner on.
        loadProducts(true);
    }

    public void onReviewResult(int position, MyRatingBean.ProductsBean product) {
        // -1 is the default MyRatingUI uses when the result had no item_position; nothing changes
        // then.
        if (position != -1) {
            if (listMode == 0) {
                if (ListUtils.isNotEmpty(adapter.getItems())) {
                    LogUtils.logDebug("ratingproduct position:" + position);
                    // Removes by the index the row had when it was opened; MyRatingUI sends the
                    // same position to every page, but only mode 0 removes by it.
                    adapter.getItems().remove(position);
                    adapter.notifyDataSetChanged();
                    if (adapter.getDataCount() == 0) {
                        // When the last row goes, the empty view is shown 100 ms later instead of
                        // at once.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getErrorView();
                            }
                        }, 100);
                    }
                }
            } else {
                // Reviewed page: the empty view is hidden because a row is about to be added.
                if (emptyView != null && emptyView.getVisibility() == View.VISIBLE)
                    emptyView.setVisibility(View.GONE);
                int count = adapter.getItems().size();
                // The newly reviewed product goes to the top of the reviewed list.
                adapter.getItems().add(0, product);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inflates the empty-state stub on the first call and binds its image and text; later calls
     * only make it visible again.
     */
    public void getErrorView() {
        if (emptyView == null) {
            emptyView = binding.emptyView.getViewStub().inflate();
            ViewEmptyBinding viewEmptyBinding = (ViewEmptyBinding) android.databinding.DataBindingUtil.bind(emptyView);
            viewEmptyBinding.setImageUrl("no_rating_icon");
            viewEmptyBinding.setText(AppUtil.getStringSafe(R.string.no_record_k373));
        }
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取数据
     *
     * @param clearOldData 是否清除旧数据
     */
    private void loadProducts(boolean clearOldData) {
        if (clearOldData) {
            // Invalidates any load still in flight; see loadGeneration.
            loadGeneration++;
            currentPage = 1;
            refreshLayout.setRefreshing(true);
        }
        // Load-more keeps the current generation, so a later refresh discards its reply too.
        final int generation = loadGeneration;
        ApiServiceProvider.getApiService().getMyReviews(listMode, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<MyRatingBean>() {
                    @Override
                    protected void onNext1(MyRatingBean result) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        onProductsLoaded(result);
                    }

                    protected void onProductsLoaded(MyRatingBean result) {
                        refreshLayout.setRefreshing(false);
                        // Empty first page: shows the empty view and passes the empty list with
                        // the same false flag a first page gets below, without advancing
                        // currentPage.
                        if (!ListUtils.isNotEmpty(result.products) && currentPage == 1) {
                            getErrorView();
                            adapter.appendData(result.products, false);
                        } else {
                            //消除 缺省图片
                            if (clearOldData && emptyView != null && emptyView.getVisibility() == View.VISIBLE)
                                emptyView.setVisibility(View.GONE);

                            // The flag is false for page 1 and true after. Example: a refresh
                            // loads page 1 with false and currentPage becomes 2; the next
                            // load-more requests page 2 with true.
                            adapter.appendData(result.products, currentPage > 1);
                            currentPage++;
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        refreshLayout.setRefreshing(false);
                        // The full-page network error with retry appears only when no rows are
                        // shown; a failed load-more keeps the rows on screen.
                        if (currentPage == 1 && adapter.getDataCount() < 1) {
                            if (emptyView != null)
                                emptyView.setVisibility(View.GONE);
                            showNetworkError(() -> loadProducts(true));
                        }
                        // Only MyException messages are toasted; other errors show the network
                        // error view or nothing.
                        if (e instanceof MyException) {
                            AppUtil.showToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Item callback built in initData with the host activity as its context.
     */
    public class ProductItemClickListener implements Callback {
        private Context context;

        public ProductItemClickListener(Context context) {
            WeakReference weakReference = new WeakReference(context);
            this.context = (Context) weakReference.get();
        }

        /**
         * 进入评论界面
         */
        public void openReviewPage(MyRatingBean.ProductsBean product, int position) {
            // Only the unreviewed list opens the review screen; MyRatingUI does not check request
            // code 202 and acts on any RESULT_OK.
            if (listMode == 0 && context != null) {
                Intent intent = new Intent(context, SubmitProductRatingUI.class);
                intent.putExtra("data", product);
                // item_position tells each page of MyRatingUI which row was reviewed.
                intent.putExtra("item_position", position);
                ((Activity) context).startActivityForResult(intent, 202);
            }
        }
    }
}
