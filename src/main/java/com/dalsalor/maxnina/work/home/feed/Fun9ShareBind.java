/*
 * Binds the home feed's share row: the share image pulses with a scale animation, taps open goods
 * details, and a countdown runs to the bean's end_time. onHide starts two RxJava interval timers,
 * a per-second countdown written into countDown and a fast 9-to-0 digit cycle written into
 * countDownText, and onShow disposes them. The bean's isDoingCountDown flag stops a second onHide
 * from starting duplicate timers. The bound layout holds countDown and countDownText, so the
 * timers reach the view only through these shared objects. Both timers also end when the fragment
 * reaches DESTROY.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.databinding.FunShareImg9Binding;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.home.FirstFragment;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun9ShareBean;
import com.dalsalor.maxnina.work.other.ob.ObservableString;
import com.dalsalor.maxnina.work.other.provider.StatusCallback;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页 分享
 */
public class Fun9ShareBind extends MultiItemAdapter<Fun9ShareBean> implements StatusCallback {

    /**
     * Hour, minute and second values the layout binds to; refreshed once a second by the countdown
     * and set to "00" when it finishes.
     */
    public CountDownBean countDown = new CountDownBean();

    /**
     * 标题栏倒计时秒数
     */
    public ObservableString countDownText = new ObservableString();

    private Context context;
    private BaseFragment fragment;

    /**
     * Passed unchanged to GoodsDetailsUI on both taps.
     */
    private String source;

    /**
     * 动画是否已经开始
     */
    private boolean animationStarted;

    /**
     * Bean currently shown; compared by reference with the incoming bean to decide whether the old
     * timers must be stopped first.
     */
    private Fun9ShareBean shareBean;

    /**
     * Binding last bound; a different incoming binding forces the full bind even for the same
     * bean.
     */
    private ViewDataBinding boundBinding;

    /**
     * 剩余的时间
     */
    private long remainingSeconds;

    /**
     * 倒计时管理
     */
    private Disposable countDownDisposable, tickDisposable;

    /**
     * The fragment is kept for bindUntilEvent, which ties both timers to its DESTROY event.
     */
    public Fun9ShareBind(Context context, FirstFragment fragment, String source) {
        this.context = context;
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fun_share_img9;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Fun9ShareBean itemData, int pos) {
        // Binding is skipped only when the same flagged bean is bound again to the same view; the
        // countdown and animation are still set up once per bean.
        if (shareBean != itemData || binding != boundBinding || !shareBean.isNoBind) {
            if (binding instanceof FunShareImg9Binding) {
                // A different bean means any running timers belong to the old one, so onShow
                // disposes them before the new bean's countdown is started below.
                if (shareBean != itemData) {
                    onShow();
                }
                this.boundBinding = binding;
                this.shareBean = itemData;
                // Flags the bean so that binding it again into the same view skips all of this
                // work.
                shareBean.isNoBind = true;

                // onHide starts the countdown here; it returns at once if this bean's countdown is
                // already running or fewer than 10 seconds remain.
                onHide();

                FunShareImg9Binding shareBinding = (FunShareImg9Binding) binding;

                shareBinding.countDownLayout.setListener(this);

                shareBinding.setShareBean(shareBean);
                shareBinding.setCountDownBean(countDown);
                shareBinding.setTitleString(countDownText);

                shareBinding.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openShareGoods();
                    }
                });

                shareBinding.countDownLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGoodsDetails();
                    }
                });

                // Runs once per instance until resetAnimation clears the flag, so rebinding does
                // not restart the pulse.
                if (!animationStarted) {
                    animationStarted = true;

                    /**
                     * 添加缩放动画效果，以自身中心点缩放到 1.15 倍
                     */
                    ScaleAnimation scale = new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scale.setDuration(800); // 设置动画持续时间
                    // 11 reverse repeats give 12 runs of 800 ms, about 9.6 s of pulsing; with an
                    // even number of runs the last one shrinks the image back to 1.0.
                    scale.setRepeatCount(11);
                    scale.setRepeatMode(Animation.REVERSE);
                    ((FunShareImg9Binding) binding).ivShare.startAnimation(scale);
                }
            }
        }
    }

    private void openShareGoods() {
        // Passes true as the last argument where openGoodsDetails passes false; both send the same
        // tracking event.
        GoodsDetailsUI.startWithShareDialog(context, "fun", source, null, shareBean.product_id, true);
        SensorsTracker.trackScreenClick("4", "ShareActivity", "shareactivity");
    }

    private void openGoodsDetails() {
        GoodsDetailsUI.startWithShareDialog(context, "fun", source, null, shareBean.product_id, false);
        SensorsTracker.trackScreenClick("4", "ShareActivity", "shareactivity");
    }

    @Override
    public void onHide() {
        // With no bean or a countdown already running nothing starts, so one bean never drives two
        // pairs of timers.
        if (shareBean == null || shareBean.isDoingCountDown) {
            return;
        }

        // Whole seconds left until end_time, as computed by FormatUtil.
        remainingSeconds = FormatUtil.toRemainingSeconds(shareBean.end_time);
        LogUtils.logDebugWithTag(this, "Fun列表分享。。。开启倒计时了。。。6666666666。。。剩余时间=" + remainingSeconds);

        //只有倒计时大于10s，才进行倒计时。
        if (remainingSeconds < 10) {
            // With 7 s left this disposes any old timers and returns; with exactly 10 s the
            // countdown starts.
            onShow();
            return;
        }

        //update countDown state
        shareBean.isDoingCountDown = true;

        //长倒计时
        countDownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(remainingSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onCountDown(aLong);
                    }

                    public void onCountDown(Long aLong) {
                        // take(remainingSeconds) makes the interval emit 0 to remainingSeconds −
                        // 1. With 600 s left, tick 0 shows 600 and tick 598 shows 2. Tick 599
                        // zeroes the fields and calls onShow, which disposes both timers and
                        // clears isDoingCountDown.
                        if (aLong != null && aLong != remainingSeconds - 1) {
                            countDown = FormatUtil.updateCountDownDays(remainingSeconds - aLong, countDown);
                        } else {
                            LogUtils.logDebug("首页倒计时结束了。。。55555555。。isShowFirstList=");
                            countDown.second.set("00");
                            countDown.minute.set("00");
                            countDown.hour.set("00");
                            countDownText.set("00");

                            onShow();
                        }

                    }
                });

        //该计时器用于 title 的计时
        tickDisposable = Observable.interval(0L, 130L, TimeUnit.MILLISECONDS)
                .take((long) Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTick(aLong);
                    }

                    public void onTick(Long aLong) {
                        // The digit runs from 9 down to 0 and repeats every ten ticks, that is
                        // every 1.3 s. Tick 13 gives 9 − 3, so "6"; the subtraction is done before
                        // the string concatenation.
                        countDownText.set(9 - aLong % 10 + "");
                    }
                });
    }

    @Override
    public void onShow() {
        // isDoingCountDown is cleared only when a live countdown is disposed, so a later onHide
        // can start a new one for the same bean.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            if (shareBean != null) {
                shareBean.isDoingCountDown = false;
            }
        }

        if (tickDisposable != null && !tickDisposable.isDisposed()) {
            tickDisposable.dispose();
        }
    }

    public void resetAnimation() {
        // Lets the next bind start the pulse animation again.
        this.animationStarted = false;
    }
}
