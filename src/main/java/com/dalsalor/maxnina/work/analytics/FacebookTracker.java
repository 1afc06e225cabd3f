package com.dalsalor.maxnina.work.analytics;

import android.util.Log;

/**
 * Facebook app events; only recorded in the log here.
 */
public class FacebookTracker {
    private static final String TAG = "FacebookTracker";
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
        Log.d(TAG, "user " + id);
    }

    public static void logCompleteRegistration(String method) {
        Log.d(TAG, "fb_mobile_complete_registration " + method + " user " + userId);
    }

    public static void logViewContent(String contentId, String contentType) {
        Log.d(TAG, "fb_mobile_content_view " + contentId + " " + contentType);
    }

    public static void logAddToCart(String contentId, String price) {
        Log.d(TAG, "fb_mobile_add_to_cart " + contentId + " " + price);
    }

    public static void logAddToWishlist(String contentId, float price) {
        Log.d(TAG, "fb_mobile_add_to_wishlist " + contentId + " " + price);
    }

    public static void logInitiateCheckout(String content) {
        Log.d(TAG, "fb_mobile_initiated_checkout " + content);
    }

    public static void logPurchase(String price, String orderNo) {
        Log.d(TAG, "fb_mobile_purchase " + price + " order " + orderNo);
    }

    public static void logSearch(String keyword) {
        Log.d(TAG, "fb_mobile_search " + keyword);
    }
}
