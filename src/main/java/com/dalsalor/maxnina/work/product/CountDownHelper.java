/*
 * Drives a days/hours/minutes/seconds countdown shown through data binding. The constructor binds
 * one CountDownBean into the layout. onHide works out the seconds left from the target time and
 * starts a one-second interval that updates the bean on the main thread; onShow disposes that
 * interval. When the count runs out, the fields are set to zero and a FlashSaleListUI host is
 * reloaded. The isCounting flag stops repeated onHide calls from starting a second timer.
 */
package com.dalsalor.maxnina.work.product;

import android.databinding.ViewDataBinding;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.other.provider.StatusCallback;
import com.dalsalor.maxnina.work.product.list.FlashSaleListUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 首页模块倒计时
 */
public class CountDownHelper implements StatusCallback {
    
    private CountDownBean countDown = new CountDownBean();
    private BaseUI baseUi;
    private ViewDataBinding dataBinder;
    private Disposable subscription;
    private long remainingSeconds;
    /**
     * Each start passes targetTime to FormatUtil.toRemainingSeconds. After a pause the countdown
     * therefore resumes from the real time left, not from where the timer stopped.
     */
    private long targetTime;
    private boolean isCounting;

    /**
     * The remainingSeconds argument is overwritten with a fresh value every time onHide starts the
     * timer.
     */
    public CountDownHelper(BaseUI baseUi, ViewDataBinding binder, long remainingSeconds, long targetTim) {
        this.baseUi = baseUi;
        this.dataBinder = binder;
        this.remainingSeconds = remainingSeconds;
        this.targetTime = targetTim;
        bindCountDown();
    }

    private void bindCountDown() {
        dataBinder.setVariable(BR.countDownBean, countDown);
    }

    @Override
    public void onHide() {
        LogUtils.logDebugWithTag(this, "开始倒计时了。1111。。startAction()。。isDoCountDownRunnable=" + isCounting);
        if (!isCounting) {
            // this statement avoid start runnable many times if activity is hide and show repeatedly
            remainingSeconds = FormatUtil.toRemainingSeconds(targetTime);
            // If zero or fewer seconds remain, nothing starts and the bean keeps its current
            // values.
            if (remainingSeconds > 0) {
                isCounting = true;
                subscription = Observable
                        .interval(0L, 1L, TimeUnit.SECONDS)
                        .take(remainingSeconds + 2L)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long count) {
                                if (count != null && count < remainingSeconds) {
                                    // The bean that updateCountDownDays returns becomes countDown,
                                    // so later ticks update that same object.
                                    countDown = FormatUtil.updateCountDownDays(remainingSeconds - count, countDown);
                                } else {
                                    LogUtils.logDebug("首页倒计时结束了。。。55555555。。");
                                    countDown.days.set("0");
                                    countDown.second.set("00");
                                    countDown.minute.set("00");
                                    countDown.hour.set("00");
                                    // Clearing the flag lets a later onHide start a new timer.
                                    isCounting = false;
                                    if (baseUi instanceof FlashSaleListUI) {
                                        ((FlashSaleListUI) baseUi).reload();
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onShow() {
        if (subscription != null) {
            LogUtils.logDebugWithTag(this, "停止倒计时了。22222。。stopAction()。。mSubscribe=" + subscription.isDisposed());
        } else {
            LogUtils.logDebugWithTag(this, "停止倒计时了。22222。。stopAction()。。mSubscribeeee=");
        }
        // Disposing stops the ticks, and clearing isCounting lets the next onHide restart from the
        // current remaining time.
        if (subscription != null) {
            isCounting = false;
            subscription.dispose();
        }
    }
}
