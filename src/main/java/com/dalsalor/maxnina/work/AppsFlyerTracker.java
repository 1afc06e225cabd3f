package com.dalsalor.maxnina.work;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Arrays;

/**
 * AppsFlyer attribution events; only recorded in the log here.
 */
public class AppsFlyerTracker {
    private static final String TAG = "AppsFlyerTracker";

    public static void registerConversionListener(Application application) {
        Log.d(TAG, "conversion listener " + application.getPackageName());
    }

    public static void startSdk(Application application) {
        Log.d(TAG, "start " + application.getPackageName());
    }

    /** 深度链接打开 */
    public static void logDeepLink(Activity activity) {
        Log.d(TAG, "deep link " + activity.getIntent().getData());
    }

    /** 推送打开 */
    public static void logPushOpened(Activity activity) {
        Log.d(TAG, "push opened " + activity.getIntent().getStringExtra("action"));
    }

    public static void trackPageView(String page) {
        Log.d(TAG, "page view " + page);
    }

    public static void logListView(String list) {
        Log.d(TAG, "af_list_view " + list);
    }

    public static void logContentView(float price, String contentId, String contentType) {
        Log.d(TAG, "af_content_view " + contentId + " " + contentType + " " + price);
    }

    public static void logAddToCart(String contentId, String contentType, String name, float price, int quantity) {
        Log.d(TAG, "af_add_to_cart " + contentId + " " + contentType + " " + name + " " + price + " x" + quantity);
    }

    public static void logAddToWishlist(String contentId, String contentType, String name, float price) {
        Log.d(TAG, "af_add_to_wishlist " + contentId + " " + contentType + " " + name + " " + price);
    }

    public static void logInitiatedCheckout(Float[] prices, Float total) {
        Log.d(TAG, "af_initiated_checkout " + Arrays.toString(prices) + " " + total);
    }

    public static void logPurchase(float revenue, int quantity, String orderId) {
        Log.d(TAG, "af_purchase " + orderId + " " + revenue + " x" + quantity);
    }

    public static void logRegistration(String method) {
        Log.d(TAG, "af_complete_registration " + method);
    }

    public static void logLogin(String method) {
        Log.d(TAG, "af_login " + method);
    }

    public static void logSearch(String keyword) {
        Log.d(TAG, "af_search " + keyword);
    }

    public static void logShare(String channel) {
        Log.d(TAG, "af_share " + channel);
    }
}
