package com.dalsalor.maxnina.http;

import com.dalsalor.maxnina.tools.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Plain observer for timers and quiet requests: unlike BaseObserver it shows no toast, it only
 * logs an error and hands each value and error on to onNext1 / onError1.
 */
public abstract class NetSubscribe<T> implements Observer<T> {

  protected abstract void onNext1(T t);

  /**
   * Empty by default, so errors are only logged unless overridden.
   */
  protected void onError1(Throwable e) {
  }

  /**
   * The Disposable is not kept, so this observer cannot cancel the stream.
   */
  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(T t) {
    onNext1(t);
  }

  @Override public void onError(Throwable e) {
    LogUtils.logDebug(getClass().getSimpleName() + " onError " + e);
    onError1(e);
  }

  @Override public void onComplete() {
  }
}
