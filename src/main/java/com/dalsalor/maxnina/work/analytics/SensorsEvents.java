package com.dalsalor.maxnina.work.analytics;

import android.util.Log;

/**
 * SensorsData event properties of the screens (one add method per screen's event); only recorded
 * in the log here.
 */
public class SensorsEvents {
    private static final String TAG = "SensorsEvents";

    private static void record(String event, String key, Object value) {
        Log.d(TAG, event + " " + key + "=" + value);
    }

    public static void addCode(String key, Object value) {
        record("creditCard", key, value);
    }

    public static void addExtra(String key, Object value) {
        record("goods", key, value);
    }

    public static void addFlag(String channel) {
        record("login", "channel", channel);
    }

    public static void addToggle(String channel) {
        record("signUp", "channel", channel);
    }

    public static void addId(String key, Object value) {
        record("codSms", key, value);
    }

    public static void addLabel(String key, Object value) {
        record("checkout", key, value);
    }

    public static void addLocal(String position) {
        record("faq", "rowColumn", position);
    }

    public static void addName(String key, Object value) {
        record("setting", key, value);
    }

    public static void addPrice(String key, Object value) {
        record("me", key, value);
    }

    public static void addProperty(String key, Object value) {
        record("goodsList", key, value);
    }

    public static void addTitle(String key, Object value) {
        record("address", key, value);
    }

    public static void addUrl(String key, Object value) {
        record("addressList", key, value);
    }

    public static void addValue(String key, Object value) {
        record("cart", key, value);
    }

    public static void trackCategoryListView(Object value, String list) {
        record("listView", list, value);
    }
}
