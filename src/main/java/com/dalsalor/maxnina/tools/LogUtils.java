package com.dalsalor.maxnina.tools;

import android.util.Log;

/**
 * Debug logging to logcat; a tag object that is not a String is named by its class.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void logDebug(String msg) {
        // A null message is logged as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebugWithTag(Object tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void logDebugWithObject(Object object, String msg) {
        // The object's toString is put in front of the message.
        Log.d(tagOf(object), object + " " + msg);
    }

    /**
     * Logs the message under the name of the method that called this one.
     */
    public static void LogDebugMethod(String msg) {
        Log.d(TAG, callerMethod() + ": " + msg);
    }

    public static void LogDebugMethod(Object tag, String msg) {
        Log.d(tagOf(tag), callerMethod() + ": " + msg);
    }

    private static String tagOf(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        // A null tag falls back to TAG.
        return tag == null ? TAG : tag.getClass().getSimpleName();
    }

    private static String callerMethod() {
        // [0] getStackTrace, [1] callerMethod, [2] LogDebugMethod, [3] its caller
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // These indices hold only when called straight from LogDebugMethod. Another wrapper in
        // between shifts them.
        return trace.length > 3 ? trace[3].getMethodName() : "";
    }
}
