/*
 * Shows one tab of the user's coupons, loaded page by page and filtered by a status chosen from
 * the tab position passed through newInstance. Scrolling to the end increments pageNumber and
 * fetches the next page, and a failed later page rolls the number back so it is requested again.
 * itemCount is -1 until data arrives or after a first-page failure. hideErrorView uses that value
 * to reload, which is how tabs other than the first get their first load.
 */
package com.dalsalor.maxnina.work.coupon;

import android.app.Activity;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.BaseClipRecyclerviewBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CouponManagerFrag extends BaseFragment<BaseClipRecyclerviewBinding> {

    /**
     * -1 means nothing loaded yet or the first page failed; otherwise it holds the adapter's item
     * count. The hosting screen reads it through getErrorView.
     */
    public ObservableInt itemCount = new ObservableInt(-1);
    private SimpleAdapter<CouponItemBean> adapter;
    private   int pageNumber = 1;
    private   int position;
    private String couponStatus = "";


    @Override
    protected int getLayoutId() {
        return R.layout.base_clip_recyclerview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle bundle = getArguments();
        // Without arguments position stays 0, so the tab loads enabled coupons.
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
        if (position == 0) {
            couponStatus = "enable";

        } else if (position == 1) {
            couponStatus = "used";

        } else {
            couponStatus = "expired";
        }
    }

    public int getErrorView() {
        return itemCount.get();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(BR.fragment, this);

        RecyclerView recyclerView = binding.recyclerView;
        adapter = AdapterFactory.create(hostActivity, recyclerView, 1, R.layout.item_coupon_manager, null, 0);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNumber++;
                loadCoupons();
            }
        });

        // Only the first tab loads here; the others wait for hideErrorView.
        if (position == 0) {
            loadCoupons();
        }
    }

    private void loadCoupons() {
        // Only page 1 shows the full-screen loader.
        if (pageNumber == 1) {
            setLoadingVisible(true);
        }
        ApiServiceProvider.getApiService().getCouponList( pageNumber,couponStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext1(Object data) {
                        setLoadingVisible(false);
                        showCoupons((List<CouponItemBean>) data);
                    }

                    @Override
                    protected void onError1(Throwable error) {
                        setLoadingVisible(false);
                        boolean firstPage = pageNumber == 1;
                        // Stepping back means the next load-more asks for the same page again: a
                        // failed page 3 leaves pageNumber at 2, and the next scroll requests 3
                        // once more.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }

                        if (firstPage) {
                            itemCount.set(-1);
                            showNetworkError(() -> loadCoupons());
                        }

                    }
                });
    }

    @Override
    public void hideErrorView(boolean changed) {
        super.hideErrorView(changed);
        // Reloads only when nothing has loaded; a null binding means the views aren't created yet.
        if (binding != null && itemCount.get() == -1) {
            loadCoupons();
        }
    }

    private void showCoupons(List<CouponItemBean> list) {
        if (adapter == null) {
            return;
        }

        if (list != null) {
            for (CouponItemBean bean : list) {
                // The background index follows the tab: 1 for used, 2 for expired, 0 for the
                // enabled tab.
                if (position == 1) {
                    bean.bgDrawableRes = 1;
                } else if (position == 2) {
                    bean.bgDrawableRes = 2;
                } else {
                    bean.bgDrawableRes = 0;
                }

                if (!TextUtils.isEmpty(bean.local_discount)) {
                    bean.tipsText = getString(R.string.tips_place_760, getString(R.string.of_equal_place_k1007, bean.discount, bean.local_discount));
                }
            }

            // The second argument tells the adapter whether this is a later page rather than the
            // first.
            adapter.appendData(list, pageNumber > 1);
        }
        itemCount.set(adapter.getDataCount());
    }

    /**
     * Positions 0, 1 and 2 select enabled, used and expired coupons; any other value also gives
     * expired.
     */
    public static CouponManagerFrag newInstance(int position) {
        CouponManagerFrag couponManagerFrag = new CouponManagerFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        couponManagerFrag.setArguments(bundle);
        return couponManagerFrag;
    }
}
