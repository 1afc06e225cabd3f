/*
 * Lets the user pick or type a coupon during checkout and returns the applied code to the calling
 * screen. Coupons are fetched for the goodPrice and totalPrice intent extras and shown in a list.
 * Tapping a usable coupon fills couponCode and the discount fields and applies it at once, while a
 * typed code goes through onCouponClick directly. A successful apply request sets RESULT_OK with
 * the code and, when it came from a tapped coupon, its discount, then closes the screen.
 */
package com.dalsalor.maxnina.work.coupon;

import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.CheckoutCouponBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CheckoutCouponUI extends BaseUI<CheckoutCouponBinding> {
    /**
     * Bound to the layout through binding.setCoupon(this); onCouponClick sends this value, whether
     * typed or set from a tapped coupon.
     */
    public String couponCode = "";
    /**
     * Stays -1 until the first successful load, after which it holds the adapter's item count.
     */
    public ObservableInt selectedIndex = new ObservableInt(-1);

    private SimpleAdapter<CouponItemBean> adapter;
    /**
     * Top margin of the error view before its first shift, so repeated errors don't push it
     * further down.
     */
    private int baseTopMargin;
    
    /**
     * discountPrice and discountCode record the last tapped coupon, letting the result carry a
     * price only when the applied code is that coupon's.
     */
    private String discountPrice = "";
    private String discountCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.ui_checkout_coupon;
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);
        binding.setCoupon(this);

        RecyclerView couponList = binding.couponList;
        adapter = AdapterFactory.create(baseUi, couponList, 1, R.layout.item_coupon_manager, new CouponSelectListener(), 0);
        couponList.setAdapter(adapter);


        loadCoupons();
    }

    private void loadCoupons() {
        setLoadingVisible(true);
        String goodPrice = getIntent().getStringExtra("goodPrice");
        String totalPrice =getIntent().getStringExtra("totalPrice");
        ApiServiceProvider.getApiService().getCoupons(goodPrice,totalPrice)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext1(Object data) {
                        setLoadingVisible(false);
                        showCoupons((List<CouponItemBean>) data);
                    }

                    @Override
                    protected void onError1(Throwable error) {
                        setLoadingVisible(false);
                        View view = showDefaultNetworkError(() -> loadCoupons());

                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        if (lp instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lp;
                            // Captured on the first error only; each later error still sets the
                            // margin to the original value plus 75dp, e.g. 0 + 75dp, instead of
                            // adding another 75dp.
                            if (baseTopMargin == 0) {
                                baseTopMargin = layoutParams.topMargin;
                            }
                            layoutParams.topMargin = baseTopMargin + AppUtil.dpToPx(75.0F);
                            view.setLayoutParams(layoutParams);
                        }
                    }
                });
    }

    private void showCoupons(List<CouponItemBean> list) {
        if (list != null) {
            for (CouponItemBean bean : list) {
                if (bean.status == 1) {
                    bean.bgDrawableRes = 0;
                } else {
                    bean.bgDrawableRes = 2;
                }

                // The tip text is built only when a local-currency amount exists, combining
                // discount and local_discount into one string.
                if (!TextUtils.isEmpty(bean.local_discount)) {
                    bean.tipsText = getString(R.string.tips_place_760, getString(R.string.of_equal_place_k1007, bean.discount, bean.local_discount));
                }
            }

            adapter.replaceItems(list);
        }
        // Runs even when the list is null, so selectedIndex leaves -1 and reflects whatever the
        // adapter holds.
        selectedIndex.set(adapter.getDataCount());
    }

    public void onCouponClick(View view) {
        // A code needs at least two characters after trimming, so " a " is rejected, though the
        // untrimmed text is what gets sent.
        if (TextUtils.isEmpty(couponCode) || couponCode.trim().length() < 2) {
            AppUtil.showToast(AppUtil.getStringSafe(R.string.default_sort_k81));
            return;
        }

        setLoadingVisible(true);

        ApiServiceProvider.getApiService().applyCoupon(couponCode)
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object o) {
                        setLoadingVisible(false);
                        Intent intent = new Intent();
                        intent.putExtra("data",couponCode);
                        // A typed code that differs from the last tapped coupon returns an empty
                        // price.
                        intent.putExtra("price",couponCode.equals(discountCode) ? discountPrice : "");
                        setResult(RESULT_OK,intent);
                        finish();
                        AppUtil.showToast(AppUtil.getStringSafe(R.string.great_the_coupon_k140));
                    }

                    @Override
                    protected void onError1(Throwable error) {
                        setLoadingVisible(false);
                        // Only MyException errors with a nonzero code are shown to the user; other
                        // failures just hide the loader.
                        if (error instanceof MyException && ((MyException) error).getCode() != 0) {
                            AppUtil.showToast(error.toString());
                        }
                    }
                });
    }

    public class CouponSelectListener implements Callback {

        public void onCouponSelected(CouponItemBean item) {
            // Coupons with status 0 can't be selected; any other status is applied straight away
            // with a null view.
            if (item.status != 0) {
                couponCode = item.code;
                discountPrice = item.discount;
                discountCode = item.code;
                onCouponClick(null);
            }
        }
    }
}
