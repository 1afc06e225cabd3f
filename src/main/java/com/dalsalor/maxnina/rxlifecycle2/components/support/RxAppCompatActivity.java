/*
 * Activity base whose BehaviorSubject receives only DESTROY, so bindUntilEvent can end a stream
 * when the activity is destroyed.
 */
package com.dalsalor.maxnina.rxlifecycle2.components.support;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.rxlifecycle2.transformer.LifecycleTransformer;
import com.dalsalor.maxnina.rxlifecycle2.transformer.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Activity that emits its lifecycle events, so streams composed with bindUntilEvent end when the
 * activity reaches that event.
 */
public abstract class RxAppCompatActivity extends AppCompatActivity {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Hands the shared subject and the target event to RxLifecycle, which builds the
        // transformer.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    protected void onDestroy() {
        // Sent before super.onDestroy, so streams bound to DESTROY end before the activity's own
        // teardown.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
