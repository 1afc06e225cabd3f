/*
 * Runs one shared one-second timer for the share activity list. Each tick decrements the countdown
 * of every goods item in all groups after the first and writes the formatted time into its
 * CountDownBean. Expired items are zeroed and reported to the ShareCountDownCallback. The callback
 * is also asked whether counting is needed, and is told when a tick saw any expiry. onHide starts
 * the timer and onShow stops it; setShareGroups and setCallback must come before onHide, because
 * onHide and tick use both.
 */
package com.dalsalor.maxnina.work.product;

import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.http.NetSubscribe;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.other.provider.StatusCallback;
import com.dalsalor.maxnina.work.product.share.domain.ShareActivitesGoodsGroupBean;
import com.dalsalor.maxnina.work.product.share.domain.ShareGoodsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时管理，用于分享列表页面
 */

public class ShareCountDownPresenter implements StatusCallback {
    private BaseUI ui;

    private boolean running;

    private Disposable countDownSubscription;

    private List<ShareActivitesGoodsGroupBean> shareGroups;

    private ShareCountDownCallback callback;

    public ShareCountDownPresenter(BaseUI ui) {
        this.ui = ui;
    }

    public void setShareGroups(List<ShareActivitesGoodsGroupBean> shareGroups) {
        this.shareGroups = shareGroups;
    }

    public void tick() {
        // 只有当前页存在
        if (shareGroups.size() == 1) {
            onShow();
        } else {
            boolean isFinished = false;
            //注意，从第 1 个开始，第一个不需要倒计时
            for (int j = 1; j < shareGroups.size(); j++) {
                ShareActivitesGoodsGroupBean goodsGroupBean = shareGroups.get(j);
                //每一组，数据倒计时
                for (int i = 0; i < goodsGroupBean.shareGoodsItemList.size(); i++) {
                    //当前商品 数据
                    ShareGoodsBean shareGoodsBean = goodsGroupBean.shareGoodsItemList.get(i);
                    CountDownBean mCountDownBean = shareGoodsBean.mCountDownBean;
                    //当前商品剩余时间
                    if (mCountDownBean.countDowntime <= 0) {

                        mCountDownBean.days.set("0");
                        mCountDownBean.second.set("00");
                        mCountDownBean.minute.set("00");
                        mCountDownBean.hour.set("00");

                        //倒计时完毕，通知回调
                        callback.onGoodsExpired(shareGoodsBean, goodsGroupBean.type);
                        // Stepping i back makes the loop read index i again, so if onGoodsExpired
                        // removes the expired item, the item that moves into index i is not
                        // skipped.
                        i = i - 1;
                        isFinished = true;
                    } else {
                        // One second is taken off per tick: an item at 3 shows 2, then 1, then 0,
                        // and on the next tick it is zeroed and reported.
                        mCountDownBean.countDowntime = mCountDownBean.countDowntime - 1;

                        shareGoodsBean.mCountDownBean = FormatUtil.updateCountDownDays(mCountDownBean.countDowntime, mCountDownBean);
                    }
                }
            }

            // onCountDownFinished runs at most once per tick, after all groups are processed,
            // however many items expired.
            if (isFinished) {
                callback.onCountDownFinished();
            }

        }


    }

    @Override
    public void onHide() {
        // Starts only when no timer is running, the groups are set and the callback says counting
        // is needed.
        if (!running && shareGroups != null && callback.isCountingDown()) {
            running = true;
            // take(1073741823) bounds the stream at that many ticks; it also ends through
            // takeUntil once running is false, and at activity destroy.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(1073741823L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ui.bindUntilEvent(ActivityEvent.DESTROY))
                    .takeUntil(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) {
                            // 停止运行时结束计时
                            return !running;
                        }
                    })
                    .subscribe(new NetSubscribe<Long>() {
                        @Override
                        protected void onNext1(Long aLong) {
                            onTick(aLong);
                        }

                        @Override
                        protected void onError1(Throwable e) {
                            LogUtils.logDebugWithTag(this, "接收到倒计时。。。。.onError1..8888." + e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            countDownSubscription = d;
                        }

                        public void onTick(Long aLong) {
                            tick();
                            LogUtils.logDebug("f分享活动列表页，倒计时 " + aLong);
                        }
                    });


        }
    }

    @Override
    public void onShow() {
        // Clearing running lets a later onHide start a new timer.
        running = false;
        if (countDownSubscription != null && !countDownSubscription.isDisposed()) {
            countDownSubscription.dispose();
            LogUtils.logDebug(" 这里执行了， 强制结束 倒计时 分享列表：" + countDownSubscription.isDisposed());
        }

    }

    public void setCallback(ShareCountDownCallback callback) {
        this.callback = callback;
    }

    public interface ShareCountDownCallback {
        //商品过期回调
        void onGoodsExpired(ShareGoodsBean bean, int type);

        //返回否，则不需要倒计时
        boolean isCountingDown();

        //有商品倒计时完毕
        void onCountDownFinished();
    }


}
