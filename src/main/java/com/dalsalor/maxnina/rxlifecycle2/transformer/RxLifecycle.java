package com.dalsalor.maxnina.rxlifecycle2.transformer;

import android.support.annotation.NonNull;

import com.dalsalor.maxnina.rxlifecycle2.transformer.util.NullChecks;

import io.reactivex.b.h;
import io.reactivex.j;

public class RxLifecycle {

    @NonNull
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@NonNull j<R> lifecycle, @NonNull R event) {
        NullChecks.checkNotNull(lifecycle, "lifecycle == null");
        NullChecks.checkNotNull(event, "event == null");
        return bind(filterEvent(lifecycle, event));
    }

    private static <R> j<R> filterEvent(j<R> lifecycle, final R event) {
        return lifecycle.a(new h<R>() {
            @Override
            public boolean a(R lifecycleEvent) throws Exception {
                // Uses equals, so event values must implement equality consistently; the event is
                // never null because it was checked above.
                return lifecycleEvent.equals(event);
            }
        });
    }

    @NonNull
    public static <T, R> LifecycleTransformer<T> bind(@NonNull j<R> lifecycle) {
        return new LifecycleTransformer<>(lifecycle);
    }
}
