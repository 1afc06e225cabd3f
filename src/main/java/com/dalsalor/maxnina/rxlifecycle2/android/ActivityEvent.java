package com.dalsalor.maxnina.rxlifecycle2.android;

/**
 * Activity lifecycle events that a bound stream can end on.
 */
public enum ActivityEvent {
    /**
     * RxAppCompatActivity emits it at the start of onDestroy.
     */
    DESTROY
}
