/*
 * Adapts RxJava's Observer to optional hooks: each callback forwards to its matching *1 method,
 * and only onNext1 is required. Before onError1 runs, network errors toast a fixed message,
 * MyException toasts its text when getIsShowError returns 0, and every error is logged.
 */
package com.dalsalor.maxnina.http;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

  protected void onSubscribe1(Disposable d) {
  }

  protected abstract void onNext1(T t);

  protected void onError1(Throwable e) {
  }

  /**
   * Return nonzero to silence the MyException toast; the network-error toast still shows.
   */
  protected int getIsShowError() {
    return 0;
  }

  protected void onComplete1() {
  }

  @Override public void onSubscribe(Disposable d) {
    onSubscribe1(d);
  }

  @Override public void onNext(T t) {
    onNext1(t);
  }

  @Override public void onError(Throwable e) {
    if (AppUtil.isNetworkError(e)) {
      AppUtil.showToast(AppUtil.getStringSafe(R.string.please_check_your_network_k4));
    } else if (e instanceof MyException && getIsShowError() == 0) {
      AppUtil.showToast(e.toString());
    }
    LogUtils.logDebug(
        getClass().getSimpleName() + "。。MyObserver。。onError。。。" + (e instanceof MyException) + "  "
            + e);
    onError1(e);
  }

  @Override public void onComplete() {
    onComplete1();
  }
}
