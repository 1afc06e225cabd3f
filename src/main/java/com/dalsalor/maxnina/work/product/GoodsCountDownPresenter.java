/*
 * Drives a countdown header for a goods detail page. The constructor inflates one of two
 * data-bound layouts, binds a new CountDownBean and adds the view to the parent, aligned with the
 * bottom of the banner. As a StatusCallback, onHide recomputes the remaining time and either
 * finishes at once or starts an Rx interval that writes into the shared CountDownBean on the main
 * thread. onShow stops that interval by clearing running and disposing the subscription. Mode 0
 * ticks once per second; mode 1 ticks every 100 ms and also shows a tenth-of-second digit.
 */
package com.dalsalor.maxnina.work.product;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.databinding.HeadCountDownGoodsDetailBinding;
import com.dalsalor.maxnina.databinding.HeadShareCountDownGoodsDetailBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.http.NetSubscribe;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;
import com.dalsalor.maxnina.work.other.provider.StatusCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GoodsCountDownPresenter implements StatusCallback {
	/**
	 * True while a timer subscription is live; onHide starts nothing while it is set, and each
	 * timer's takeUntil ends its stream once it reads false.
	 */
	private boolean running;
	private long totalSeconds;
	private long remainingSeconds; // 剩余秒数
	
	// 0：按秒计时的布局，1：按0.1秒计时的分享布局
	private int layoutMode = 0;
	
	private ViewDataBinding binding;
	private CountDownBean countDown;
	
	private Action listener;
	private BaseUI ui;
	
	/**
	 * Latest timer subscription, captured in onSubscribe so that onShow can dispose it.
	 */
	private Disposable disposable;
	
	/**
	 * Checked by the expiry path in onHide, so that path hides the view and notifies the listener
	 * at most once.
	 */
	private boolean finished = false;
	private boolean hidden = false;
	
	public GoodsCountDownPresenter(BaseUI ui, RelativeLayout parentView, long countdownTimeSeconds, long totalTime,
								   int mode, boolean hidden) {
		this.ui = ui;
		this.remainingSeconds = countdownTimeSeconds;
		this.totalSeconds = totalTime;
		this.layoutMode = mode;
		this.hidden = hidden;
		
		inflate(parentView);
	}
	
	private void inflate(RelativeLayout parentView) {
		if (layoutMode == 0) {
			binding = HeadCountDownGoodsDetailBinding.inflate(ui.getLayoutInflater(), parentView, false);
			HeadCountDownGoodsDetailBinding GoodsDetailBinding = (HeadCountDownGoodsDetailBinding)binding;
			// Only the per-second layout registers this presenter as the countdown view's
			// StatusCallback listener.
			GoodsDetailBinding.countDownView.setListener(this);
		} else if (layoutMode == 1) {
			final HeadShareCountDownGoodsDetailBinding GoodsDetailBinding =
					HeadShareCountDownGoodsDetailBinding.inflate(ui.getLayoutInflater(), parentView, false);
			binding = GoodsDetailBinding;
		}
		countDown = new CountDownBean();
		// Both layouts bind the same new CountDownBean; the timers change its observable fields to
		// update the text.
		binding.setVariable(BR.countDownBean, countDown);
		
		View view = binding.getRoot();
		// The hidden flag applies only to the per-second layout; the share layout is always added
		// visible.
		if (hidden && layoutMode == 0) {
			view.setVisibility(View.GONE);
		}
		
		parentView.addView(view);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)params;
			// Aligns the header's bottom edge with the view vp_banner, but only when the parent
			// gives RelativeLayout params.
			layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.vp_banner);
			view.setLayoutParams(layoutParams);
		}
	}
	
	public void setListener(Action listener) {
		this.listener = listener;
	}
	
	@Override
	public void onHide() {
		if (!running) {
			// The remaining time is recomputed from totalSeconds on every start, so a restart
			// after onShow does not reuse the value the last timer left.
			remainingSeconds = FormatUtil.toRemainingSeconds(totalSeconds);
			if (remainingSeconds < 1) {
				 running = false;
				//倒计时已经结束
				//隐藏界面
				//通知监听者
				if (binding != null && !finished) {
					binding.getRoot().setVisibility(View.GONE);
					if (listener != null) {
						listener.execute();
					}
					finished = true;
				}
			} else {
				
				if (layoutMode == 1) {
					startTenthSecondTimer();
				} else {
					startSecondTimer();
				}
			}
		}
	}
	
	private void startTenthSecondTimer() {
		running = true;
		// remainingSeconds drops by one here and is added back in endTick, so endTick is the
		// starting seconds times ten: with 3 seconds left, remainingSeconds becomes 2 and endTick
		// is 30 ticks of 100 ms.
		remainingSeconds -= 1;

        final long endTick = (remainingSeconds + 1) * 10;
		// take(endTick) emits ticks 0 to endTick-1; the last two ticks go to finishCountDown, and
		// the final one ends the countdown.
		Observable.interval(0, 100, TimeUnit.MILLISECONDS)
				.take(endTick)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(ui.bindUntilEvent(ActivityEvent.DESTROY))
				.takeUntil(new Predicate<Long>() {
					@Override
					public boolean test(Long aLong) throws Exception {
						// 停止运行时结束计时
						return !running;
					}
				})
				.subscribe(new NetSubscribe<Long>() {
					@Override
					protected void onError1(Throwable e) {
						LogUtils.logDebugWithTag(this, "接收到倒计时。。。。.onError1..8888." + e);
					}
					
					@Override
					public void onSubscribe(Disposable d) {
						disposable = d;
					}

					@Override
					protected void onNext1(Long aLong) {
						onTick(aLong);
					}

					void onTick(Long aLong) {
						// The tenth digit counts from 09 down to 00. Each time it reads 00, the
						// seconds are recomputed as remainingSeconds - aLong/10 and the digit
						// restarts at 09. For example, at tick 10 with remainingSeconds 2 it shows
						// 1 second.
						if (aLong != null && aLong < endTick - 2 ) {
							if (TextUtils.equals("00", countDown.tenthSecond.get())) {
								long valueOfRemaining = remainingSeconds - aLong / 10;
								if (valueOfRemaining >= 0) {
									countDown = FormatUtil.updateCountDownDays(valueOfRemaining, countDown);
								}
								countDown.tenthSecond.set("09");
							} else {
								int value = FormatUtil.parseIntSafe(countDown.tenthSecond.get());
								// The digit never goes below 0; a 0 is written back as "00", which
								// triggers the next seconds update.
								if (value != 0) {
                                    value -= 1;
                                }
								countDown.tenthSecond.set("0" + value);
							}
						} else {
							LogUtils.logDebug("tenthSecond :" + aLong);
							finishCountDown(aLong, endTick);
						}
					}
				});
	}
	
	private void startSecondTimer() {
		running = true;
		// Ticks run from 0 to remainingSeconds+1. With 3 seconds left, ticks 0 to 2 show 3, 2 and
		// 1, tick 3 zeroes the display and tick 4 (endTick-1) finishes.
		final long endTick = remainingSeconds + 2;
		Observable.interval(0, 1, TimeUnit.SECONDS)
				.take(endTick)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(ui.bindUntilEvent(ActivityEvent.DESTROY))
				.takeUntil(new Predicate<Long>() {
					@Override
					public boolean test(Long aLong) throws Exception {
						// 停止运行时结束计时
						return !running;
					}
				})
				.subscribe(new NetSubscribe<Long>() {
					@Override
					protected void onError1(Throwable e) {
						LogUtils.logDebugWithTag(this, "接收到倒计时。。。。.onError1..8888." + e);
					}
					
					@Override
					public void onSubscribe(Disposable d) {
						disposable = d;
					}

					@Override
					protected void onNext1(Long aLong) {
						onTick(aLong);
					}

					void onTick(Long aLong) {
						if (aLong != null && aLong < endTick - 2) {
							countDown = FormatUtil.updateCountDownDays(remainingSeconds - aLong, countDown);
						} else {
							finishCountDown(aLong, endTick);
						}
					}
				});
	}
	
	/**
	 * Zeroes every displayed field on each of the last ticks, but only tick endTick-1 stops the
	 * timer, runs the listener and hides the view; finished is set only when a listener exists.
	 */
	private void finishCountDown(Long aLong, long endTick) {
		countDown.days.set("0");
		countDown.second.set("00");
		countDown.minute.set("00");
		countDown.hour.set("00");
		countDown.tenthSecond.set("00");
		if (aLong == endTick - 1) {
			running = false;
			if (listener != null) {
				listener.execute();
				finished = true;
			}
			if (binding != null) {
				binding.getRoot().setVisibility(View.GONE);
			}

		}
	}
	
	@Override
	public void onShow() {
		// Clearing running ends any takeUntil stream and lets the next onHide start a new timer.
		running = false;
		if (disposable != null) {
			if (!disposable.isDisposed()) {
				disposable.dispose();
			}
		}
	}
	
}
