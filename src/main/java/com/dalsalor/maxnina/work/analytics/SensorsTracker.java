package com.dalsalor.maxnina.work.analytics;

import android.util.Log;

/**
 * SensorsData events; only recorded in the log here.
 */
public class SensorsTracker {
    private static final String TAG = "SensorsTracker";

    public static void trackScreenClick(String screen, String element, String content) {
        Log.d(TAG, "click " + screen + " / " + element + " / " + content);
    }

    public static void trackSearch(String keyword, String source) {
        Log.d(TAG, "search " + keyword + " from " + source);
    }

    public static void trackSignUp(String method, String userId) {
        Log.d(TAG, "sign_up " + method + " " + userId);
    }
}
