/*
 * Fragment base that publishes START, RESUME, PAUSE, STOP and DESTROY into a BehaviorSubject, so
 * bindUntilEvent can cut subscriptions at a chosen event.
 */
package com.dalsalor.maxnina.rxlifecycle2.components;

import android.app.Fragment;
import android.support.annotation.NonNull;

import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.rxlifecycle2.transformer.LifecycleTransformer;
import com.dalsalor.maxnina.rxlifecycle2.transformer.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment that emits its lifecycle events, so streams composed with bindUntilEvent end when the
 * fragment reaches that event.
 */
public abstract class RxFragment extends Fragment {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound late
     * still sees the fragment's current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE, STOP and DESTROY are sent before the super call, while START and RESUME are sent
        // after it. Streams therefore end before the fragment's teardown and see START only once
        // the fragment is up.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }
}
