/*
 * Binds the flash-sale cell, which holds a header with a countdown, a horizontal product list with
 * a "more" footer, and a status layout whose show and hide callbacks stop and start the countdown.
 * onBindItem captures the binding and bean and builds the list adapter once through setupAdapter.
 * bindList then fills the list and starts the timer by calling onHide. The countdown is an Rx
 * interval delivered on the main thread that rewrites the bean's countdown fields each second. It
 * ends on fragment destruction, when its ticks run out, or when isDoingCountDown is cleared.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.SimpleFootAdapter;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.FootViewMoreBinding;
import com.dalsalor.maxnina.databinding.ItemFunFlashSale2Binding;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.home.FirstFragment;
import com.dalsalor.maxnina.work.home.fundomain.Fun3FlashSaleBean;
import com.dalsalor.maxnina.work.other.provider.StatusCallback;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.product.list.FlashSaleListUI;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.img.ImageViewFunHorizontalItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FunFlashSaleBinder extends MultiItemAdapter<Fun3FlashSaleBean> implements StatusCallback {

    private FirstFragment firstFragment;
    private Fun3FlashSaleBean bean;
    private ItemFunFlashSale2Binding binding;
    private String catId;
    private RxAppCompatActivity activity;
    /**
     * Only one countdown is live at a time; it is disposed before a new one starts and in onShow.
     */
    private Disposable countdownSubscription;

    private WishlistItemPresenter wishlistPresenter;
    private RecyclerView recyclerView;
    private SimpleFootAdapter<BaseListItemBean> footAdapter;
    /**
     * bindList seeds this from bean.mSurplusTime, but onHide recomputes it from
     * bean.mCurrentTimestamp before each timer starts.
     */
    private long remainingSeconds;

    /**
     * Shared by all instances; in this class it is read only for the bind log.
     */
    public static String backgroundColor = null;

    public FunFlashSaleBinder(FirstFragment fragment, RxAppCompatActivity activity, int layoutType) {
        this.activity = activity;
        this.firstFragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fun_flash_sale_2;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Fun3FlashSaleBean flashSaleBean, int position) {
        LogUtils.logDebugWithTag(this,
                "onBindViewHolder()。。。。Flash Sale。。。111111。。。pos=" + position + "  "
                        + Fun3FlashSaleBean.isNeedStopRefresh + "  lable="
                        + (flashSaleBean == null ? null : flashSaleBean.mLabelTextOb.get())
                        + "  bg=" + backgroundColor + "  ap=" + footAdapter);

        // The cell rebinds only while the static flag is clear or the adapter is not yet built.
        // Because the flag is set to true just below, a later bind with an existing adapter is
        // skipped until the flag is cleared.
        if (flashSaleBean != null && (!Fun3FlashSaleBean.isNeedStopRefresh || footAdapter == null)) {
            if (binding instanceof ItemFunFlashSale2Binding) {
                this.bean = flashSaleBean;
                // The binding must be stored before setupAdapter, because setupClickListeners
                // reads its headerView.
                this.binding = ((ItemFunFlashSale2Binding) binding);
                this.recyclerView = this.binding.recyclerView;
                Fun3FlashSaleBean.isNeedStopRefresh = true;
                // The status layout reports visibility changes to this binder's onShow and onHide.
                this.binding.statusLayout.setListener(this);

                // The adapter is built only once per RecyclerView, and a recycled list that
                // already has an adapter keeps it.
                if (recyclerView.getAdapter() == null) {
                    setupAdapter();
                }

                binding.setVariable(BR.item, this.bean);
                binding.setVariable(BR.countDownBean, this.bean.mCountDownBean);

                bindList();
            }
        }
    }

    private void bindList() {
        if (bean != null) {
            ArrayList<BaseListItemBean> list = bean.flashList;
            // An empty or null list leaves the previous items, category id and countdown
            // untouched.
            if (ListUtils.isNotEmpty(list)) {
                catId = bean.catId;
                footAdapter.replaceItems(list);
                if (wishlistPresenter != null) {
                    // The presenter was created before catId was known, so the page tag is brought
                    // up to date here.
                    wishlistPresenter.setPageTag(catId);
                }
                remainingSeconds = bean.mSurplusTime;
                // Calling onHide starts the countdown, but only when the bean is not already
                // counting down.
                onHide();
            }
        }
    }

    /**
     * Clearing isDoingCountDown makes a running timer's takeUntil end it at its next tick, and
     * dispose stops it at once.
     */
    @Override
    public void onShow() {
        if (bean != null) {
            bean.isDoingCountDown = false;
        }
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
    }

    @Override
    public void onHide() {
        // This guard keeps a second timer from starting while one is already running for this
        // bean.
        if (bean != null && !bean.isDoingCountDown) {
            remainingSeconds = FormatUtil.toRemainingSeconds(bean.mCurrentTimestamp);
            // With fewer than 10 seconds left no timer starts, and the countdown fields keep their
            // current values; for example, 7 seconds remaining goes straight to onShow.
            if (remainingSeconds < 10) {
                onShow();
            } else {
                bean.isDoingCountDown = true;
                if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
                    countdownSubscription.dispose();
                }
                // The interval emits 0, 1, 2 and so on, starting immediately, and take caps it at
                // remainingSeconds ticks; for example, with 3600 remaining the last tick is 3599.
                countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .take(remainingSeconds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(firstFragment.bindUntilEvent(FragmentEvent.DESTROY))
                        .takeUntil(new Predicate<Long>() {
                            @Override public boolean test(Long aLong) throws Exception {
                                return !bean.isDoingCountDown;
                            }
                        })
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                onTick(aLong);
                            }

                            public void onTick(Long time) {
                                // The last tick shows zeros instead of 1 second and clears the
                                // running flag. Any other tick shows remainingSeconds - time; for
                                // example, with 3600 remaining, tick 0 shows one hour and tick
                                // 3599 shows 0 days 00:00:00.
                                if (time == null
                                        || time == remainingSeconds - 1) {
                                    LogUtils.logDebug(
                                            "首页倒计时结束了。。。。55555555。。isShowFirstList=");
                                    bean.mCountDownBean.days.set("0");
                                    bean.mCountDownBean.second.set("00");
                                    bean.mCountDownBean.minute.set("00");
                                    bean.mCountDownBean.hour.set("00");
                                    bean.isDoingCountDown = false;
                                } else {
                                    bean.mCountDownBean =
                                            FormatUtil.updateCountDownDays(
                                                    remainingSeconds - time,
                                                    bean.mCountDownBean);
                                }
                            }
                        });
            }
        }
    }

    private void setupAdapter() {
        // catId is still unset on the first build, and bindList pushes it in later through
        // setPageTag.
        wishlistPresenter = new WishlistItemPresenter(activity, catId, 1);
        footAdapter = AdapterFactory.createFootAdapter(activity, recyclerView, 0, R.layout.item_img_horizontal_list,
                wishlistPresenter, 0);

        // Each product row receives its position as a layout variable.
        footAdapter.setItemBinder(
                (item, position, binding) -> {
                    binding.setVariable(BR.position, position);
                });
        FootViewMoreBinding footBinding =
                FootViewMoreBinding.inflate(activity.getLayoutInflater(), recyclerView, false);

        setupClickListeners(footBinding);

        // The footer is attached before the adapter is set on the list.
        footAdapter.setFooterView(footBinding.getRoot());
        recyclerView.setAdapter(footAdapter);
    }

    /**
     * Sizes the "more" text into a square of ImageViewFunHorizontalItem.itemSize and makes both it
     * and the header open the full flash-sale list.
     */
    private void setupClickListeners(FootViewMoreBinding footBinding) {
        TextView view = footBinding.moreText;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ImageViewFunHorizontalItem.itemSize,
                    ImageViewFunHorizontalItem.itemSize);
            view.setLayoutParams(params);
        } else {
            params.width = ImageViewFunHorizontalItem.itemSize;
            params.height = ImageViewFunHorizontalItem.itemSize;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFlashSaleList();
            }
        });
        binding.headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFlashSaleList();
            }
        });
    }

    /**
     * Opens the list for the catId from the last bindList that had a non-empty list, and tracks
     * the click under the fixed position "5".
     */
    private void openFlashSaleList() {
        FlashSaleListUI.start(activity, catId, AppUtil.getStringSafe(R.string.flash_sale_k112), 0);
        SensorsTracker.trackScreenClick("5", "FlashSale", "flashSale");
    }
}
