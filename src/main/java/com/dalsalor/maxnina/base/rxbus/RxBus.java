/*
 * Keeps one bus per process that carries each post, as a two-element array of tag and event, to
 * the subscriber methods that match it. register scans a target's public methods for @Subscribe,
 * builds one filtered subscription per method and keeps them together under the target; unregister
 * disposes them all. The subject forwards only to current subscribers, so a post made before
 * register or after unregister reaches nothing.
 */
package com.dalsalor.maxnina.base.rxbus;

import com.dalsalor.maxnina.base.rxbus.annotation.Subscribe;
import com.dalsalor.maxnina.base.rxbus.annotation.Tag;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: post(tag, event) reaches every @Subscribe method, of the objects registered
 * now, that names the tag and takes the event's type; the call runs on the method's EventThread.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * Serialized so post may be called from several threads without overlapping onNext calls; a
     * PublishSubject replays nothing to later subscribers.
     */
    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
    /**
     * Keyed by the target's equals and hashCode, and used only under the instance lock of register
     * and unregister.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus get() {
        return INSTANCE;
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public synchronized void register(final Object target) {
        // A second register of the same target is ignored, so each method gets one subscription
        // and is not called twice per post.
        if (subscriptions.containsKey(target)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        for (final Method method : target.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // getMethods returns only public methods, inherited ones included; a method with any
            // other parameter count is skipped without notice.
            if (subscribe == null || method.getParameterTypes().length != 1) {
                continue;
            }
            final List<String> tags = new ArrayList<>();
            for (Tag tag : subscribe.tags()) {
                tags.add(tag.value());
            }
            // With no tags and the default tag the list stays empty and the method matches no
            // post; with tags = {@Tag("a")} and tag = @Tag("b") it matches both.
            if (!Tag.DEFAULT.equals(subscribe.tag().value())) {
                tags.add(subscribe.tag().value());
            }
            final Class<?> eventType = method.getParameterTypes()[0];
            disposables.add(bus
                    .filter(new Predicate<Object[]>() {
                        @Override
                        public boolean test(Object[] post) {
                            // isInstance is false for a null event, so null is never delivered,
                            // while a subclass of the parameter type is.
                            return tags.contains(post[0]) && eventType.isInstance(post[1]);
                        }
                    })
                    .observeOn(subscribe.thread().getScheduler())
                    .subscribe(new Consumer<Object[]>() {
                        @Override
                        public void accept(Object[] post) throws Exception {
                            // If invoke throws, RxJava disposes this method's subscription and
                            // reports the error to its global error handler.
                            method.invoke(target, post[1]);
                        }
                    }));
        }
        subscriptions.put(target, disposables);
    }

    public synchronized void unregister(Object target) {
        CompositeDisposable disposables = subscriptions.remove(target);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void post(String tag, Object event) {
        bus.onNext(new Object[]{tag, event});
    }

    /**
     * Same as post.
     */
    public void send(String tag, Object event) {
        post(tag, event);
    }
}
