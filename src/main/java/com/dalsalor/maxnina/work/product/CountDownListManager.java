/*
 * Runs a countdown for each item in a goods list, using one shared one-second timer. setItems
 * keeps only GoodsListItemBean entries that have countDownText, and indexes those texts in a
 * SparseArray by their position in the filtered list. Each tick lowers every item's countTime and
 * refreshes its text. Once an item's countTime is under two, the tick instead hides its countdown
 * and switches it to the plain price. onHide (or resume) starts the timer when
 * GoodsListHelper.updateCountDowns returns true, and otherwise runs a single tick. onShow (or
 * pause) stops the timer.
 */
package com.dalsalor.maxnina.work.product;

import android.util.SparseArray;

import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.other.provider.StatusCallback;
import com.dalsalor.maxnina.work.product.domain.CountDownListBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 处理列表页的倒计时
 */
public class CountDownListManager implements StatusCallback {
    private List<GoodsListItemBean> items = new ArrayList<>();
    private BaseUI baseUi;
    private Disposable subscription;
    /**
     * Keys are indexes into the filtered items list, not into the list given to setItems, so tick
     * reads both with the same index.
     */
    private SparseArray<CountDownListBean> countDownViews;
    private boolean isCounting;

    public CountDownListManager(BaseUI baseUi) {
        this.baseUi = baseUi;
    }

    /**
     * Both collections are cleared before refilling. A running timer picks up the new list on its
     * next tick, because tick reads the items field each time.
     */
    public void setItems(List<?> items) {
        this.items.clear();
        if (countDownViews != null) {
            countDownViews.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof GoodsListItemBean) {
                GoodsListItemBean exist = (GoodsListItemBean) obj;
                if (exist.countDownText != null) {
                    this.items.add(exist);
                }
            }
        }
        if (this.items.size() > 0) {
            if (countDownViews == null) {
                countDownViews = new SparseArray<>();
            }
            for (int i = 0; i < this.items.size(); i++) {
                countDownViews.put(i, this.items.get(i).countDownText);
            }
        }
    }

    public void tick() {
        for (int i = 0; i < items.size(); i++) {
            GoodsListItemBean exist = items.get(i);
            if (exist.countDownText != null) {
                // Below two counts as finished. For example, a countTime of 2 is lowered to 1 and
                // shown; on the next tick, 1 hides the layout and sets the plain price, and every
                // later tick repeats that.
                if (exist.countTime < 2) {
                    exist.countDownText.isHideLayout.set(true);
                    exist.setMostPrice(exist.without_currency_price);
                } else {
                    exist.countTime--;
                    FormatUtil.updateCountDownList(exist.countTime, countDownViews.get(i));
                }
            }
        }
    }

    public void pause() {
        onShow();
    }

    public void resume() {
        onHide();
    }

    @Override
    public void onHide() {
        if (!isCounting) {
            // When updateCountDowns returns false, only one tick runs and no timer is started.
            if (!GoodsListHelper.updateCountDowns(items)) {
                tick();
            } else {
                isCounting = true;
                Observable
                        .interval(0L, 1L, TimeUnit.SECONDS)
                        .take(Integer.MAX_VALUE / 2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                        .takeUntil(new Predicate<Long>() {
                            @Override
                            public boolean test(Long aLong) {
                                return !isCounting;
                            }
                        })
                        .subscribe(new BaseObserver<Long>() {
                            @Override
                            public void onNext1(Long aLong) {
                                tick();
                            }

                            @Override
                            protected void onError1(Throwable e) {
                                LogUtils.logDebugWithTag(this, "接收到倒计时。。。。.onError1..8888." + e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Keeps the disposable so that onShow can cancel the timer.
                                subscription = d;
                            }
                        });
            }
        }
    }

    @Override
    public void onShow() {
        // The flag is cleared first, so the takeUntil check also ends the stream even if the
        // disposable is missing.
        isCounting = false;
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
