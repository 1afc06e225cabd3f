/*
 * Adapts a lifecycle observable into an Observable and Single transformer that cuts a stream off
 * on the lifecycle's first emission. Instances are built by RxLifecycle and compare equal when
 * they wrap the same observable.
 */
package com.dalsalor.maxnina.rxlifecycle2.transformer;

import com.dalsalor.maxnina.rxlifecycle2.transformer.util.NullChecks;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.concurrent.CancellationException;

/**
 * Ends the upstream when the given observable emits, through upstream.takeUntil(observable); a
 * Single ended so signals nothing, as an Observable only completes.
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {
    final Observable<?> observable;

    LifecycleTransformer(Observable<?> observable) {
        NullChecks.checkNotNull(observable, "observable == null");
        this.observable = observable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(observable);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        // takeUntil on a Single fails with CancellationException when the lifecycle emits. Turning
        // exactly that error into never() hides the cut-off from subscribers, while other errors
        // still reach them. A CancellationException coming from upstream itself is swallowed the
        // same way.
        return upstream.takeUntil(observable.firstOrError())
                .onErrorResumeNext(e -> e instanceof CancellationException ? Single.<T>never() : Single.<T>error(e));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

       LifecycleTransformer<?> that = (LifecycleTransformer<?>) o;

        return observable.equals(that.observable);
    }

    @Override
    public int hashCode() {
        return observable.hashCode();
    }

    @Override
    public String toString() {
        return "LifecycleTransformer{" +
                "observable=" + observable +
                '}';
    }
}
