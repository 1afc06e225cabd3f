/*
 * Factory for LifecycleTransformer: bind ends streams on any lifecycle emission, while
 * bindUntilEvent first filters the lifecycle down to one event.
 */
package com.dalsalor.maxnina.rxlifecycle2.transformer;

import android.support.annotation.NonNull;

import com.dalsalor.maxnina.rxlifecycle2.transformer.util.NullChecks;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public class RxLifecycle {

    @NonNull
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@NonNull Observable<R> lifecycle, @NonNull R event) {
        NullChecks.checkNotNull(lifecycle, "lifecycle == null");
        NullChecks.checkNotNull(event, "event == null");
        return bind(filterEvent(lifecycle, event));
    }

    /**
     * Matching uses equals on each emitted value. For a lifecycle emitting A, B, then C, bound to
     * C, A and B are dropped and C ends the stream.
     */
    private static <R> Observable<R> filterEvent(Observable<R> lifecycle, final R event) {
        return lifecycle.filter(new Predicate<R>() {
            @Override
            public boolean test(R lifecycleEvent) throws Exception {
                return lifecycleEvent.equals(event);
            }
        });
    }

    @NonNull
    public static <T, R> LifecycleTransformer<T> bind(@NonNull Observable<R> lifecycle) {
        return new LifecycleTransformer<>(lifecycle);
    }
}
