package com.dalsalor.maxnina.work.analytics;

import android.util.Log;

/**
 * Firebase Analytics events; only recorded in the log here.
 */
public class FirebaseTracker {
    private static final String TAG = "FirebaseTracker";

    public static void logSelectContent(String contentType, Object itemId) {
        Log.d(TAG, "select_content " + contentType + ": " + itemId);
    }

    public static void logViewItemList(String category, String list) {
        Log.d(TAG, "view_item_list " + category + ": " + list);
    }

    public static void logPurchase(String value) {
        Log.d(TAG, "purchase " + value);
    }
}
