package com.dalsalor.maxnina.base.rxbus.thread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The thread a subscriber method is called on.
 */
public enum EventThread {
    /** Android's main (UI) thread. */
    MAIN_THREAD;

    /**
     * Every constant maps to the main-thread scheduler.
     */
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
