package com.dalsalor.maxnina.rxlifecycle2.android;

/**
 * Fragment lifecycle events that a bound stream can end on; START and RESUME replace a PAUSE or
 * STOP of an earlier round, so a stream bound after them does not end at once.
 */
public enum FragmentEvent {
    /**
     * Listed in the order RxFragment emits them during one lifecycle.
     */
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
