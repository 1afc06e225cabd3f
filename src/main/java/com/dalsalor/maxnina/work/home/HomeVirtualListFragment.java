/*
 * Shows the paged flash-sale list under a header that holds a banner image and a per-second
 * countdown. initData builds the adapter with that header. Pull-to-refresh and load-more both call
 * getErrorView, which fetches a page through getFlashSale and appends its goods. On page 1 the
 * header is sized from the banner. startCountDown then runs only if time remains, goods exist and
 * a banner is present. It updates countDown every second until time runs out, isCountingDown
 * becomes false, or the fragment is destroyed.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.HomeVirtualListBinding;
import com.dalsalor.maxnina.databinding.HeadVirtualCountDownBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.home.domain.FlashSaleListBean;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HomeVirtualListFragment extends BaseFragment<HomeVirtualListBinding> {

    private int position;
    /**
     * 1-based page; incremented before load-more requests and rolled back when they fail.
     */
    private int page = 1;
    private SimpleAdapter<HomeItemBean> adapter;
    /**
     * -1 until the first response. After each page it becomes the adapter's total count.
     */
    public ObservableInt itemCount = new ObservableInt(-1);
    private HeadVirtualCountDownBinding headerBinding;
    public CountDownBean countDown = new CountDownBean();
    /**
     * True while the timer runs. Setting it to false ends the timer stream through takeUntil.
     */
    public ObservableBoolean isCountingDown = new ObservableBoolean();
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_virtual_list;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        refreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        binding.setFragment(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //允许刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getErrorView();
            }
        });
        // A new adapter is built on each initData. The header is inflated against the RecyclerView
        // without attaching, so the adapter places it.
        adapter = AdapterFactory.createAdapter(hostActivity,recyclerView, 22, R.layout.item_grid2_home_list, null, 4);
        headerBinding = HeadVirtualCountDownBinding.inflate(hostActivity.getLayoutInflater(), recyclerView, false);
        headerBinding.setFragment(this);
        headerBinding.setCountDown(countDown);
        adapter.setHeaderView(headerBinding.getRoot());
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, and onError1 steps it back if the request
                // fails.
                HomeVirtualListFragment.this.page++;
                getErrorView();
            }
        });
    }

    /**
     * interval emits 0, 1, 2 and so on, and take caps the count at totalTime. Example totalTime 3:
     * tick 0 shows 3 seconds, tick 1 shows 2, and tick 2 equals totalTime - 1, so counting stops.
     */
    private void startCountDown(long totalTime) {
        isCountingDown.set(true);
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(totalTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .takeUntil(aLong -> !isCountingDown.get())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext1(Object o) {
                        handleTick((Long) o);
                    }

                    public void handleTick(Long integer) {
                        if (integer == null || integer == totalTime - 1) {
                            isCountingDown.set(false);
                        } else {
                            long current = totalTime - integer;
                            countDown = FormatUtil.updateCountDownHms(current, countDown);
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        LogUtils.logDebugWithTag(this, "接收到倒计时。。。。.onError1..." + e);
                    }
                });
    }

    public void getErrorView() {
        // The spinner is on only for page 1, so a later page also clears any leftover spinner.
        refreshLayout.setRefreshing(page == 1);
        ApiServiceProvider.getApiService().getFlashSale(page, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object o) {
                        handleFlashSale((FlashSaleListBean) o);
                    }

                    protected void handleFlashSale(FlashSaleListBean data) {
                        // Logs an analytics event on every successful response, whatever the page.
                        FirebaseTracker.logSelectContent("首页分类请求率","Flash Sale");
                        refreshLayout.setRefreshing(false);
                        if (page == 1) {
                            boolean hasImage = !TextUtils.isEmpty(data.banner_image);
                            if (hasImage) {
                                ViewGroup.LayoutParams params = headerBinding.iconView.getLayoutParams();
                                int ww = AppUtil.getScreenWidth();
                                // The banner is full screen width with a 7:15 height ratio.
                                // Example: width 1080 gives height 504, and the image is loaded at
                                // that size.
                                params.height = (int) (ww * 7 / 15d);
                                params.width = ww;
                                ImageLoadHelper.loadImageSized(headerBinding.iconView, data.banner_image, ww, (int) (ww * 7 / 15d));
                            } else {
                                ViewGroup.LayoutParams params = headerBinding.frameLayout.getLayoutParams();
                                // Without a banner, the header's frame gets zero height, which
                                // collapses it.
                                params.height = 0;
                            }
                            long totalTime = FormatUtil.toRemainingSeconds(data.activity_surplustime);
                            // The countdown needs remaining time, goods and a banner all at once.
                            if (totalTime > 0 && ListUtils.isNotEmpty(data.goods_list) && hasImage) {
                                startCountDown(totalTime);
                            }
                        }
                        showFlashSale(data);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    /**
     * A null goods_list appends nothing, but itemCount is still refreshed from the adapter.
     */
    private void showFlashSale(FlashSaleListBean data) {
        if (data.goods_list != null) {
            adapter.appendData(data.goods_list, page > 1);
        }
        itemCount.set(adapter.getDataCount());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        // Arguments must be set before attach, since they are read without a null check.
        position = args.getInt("pos_key");
    }

    @Override
    public void onDetach() {
        if (adapter != null) {
            // Empties the adapter's items when the fragment detaches.
            adapter.clearItems();
        }
        super.onDetach();
    }
}
