package com.dalsalor.maxnina.rxlifecycle2.transformer;

import com.dalsalor.maxnina.rxlifecycle2.transformer.util.NullChecks;

import io.reactivex.j;
import io.reactivex.m;
import io.reactivex.n;

/**
 * Ends the upstream when the given observable emits, through upstream.b(observable).
 */
public final class LifecycleTransformer<T> implements n<T, T> {
    final j<?> observable;

    LifecycleTransformer(j<?> observable) {
        NullChecks.checkNotNull(observable, "observable == null");
        this.observable = observable;
    }

    @Override
    public m<T> a(j<T> upstream) {
        return upstream.b(observable);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

       LifecycleTransformer<?> that = (LifecycleTransformer<?>) o;

        // Transformers are equal when they wrap equal observables, which keeps equals consistent
        // with hashCode.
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
