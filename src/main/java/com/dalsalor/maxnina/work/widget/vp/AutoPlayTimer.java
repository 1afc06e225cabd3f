/*
 * Wraps one Handler on the main looper, so every posted or delayed Runnable runs on the main
 * thread. cancel removes that same Runnable instance's pending posts.
 */
package com.dalsalor.maxnina.work.widget.vp;

import android.os.Handler;
import android.os.Looper;

/**
 * 轮播的定时器：在主线程上执行、延时执行和取消任务。
 */
public class AutoPlayTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
