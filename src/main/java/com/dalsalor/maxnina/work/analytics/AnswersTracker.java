package com.dalsalor.maxnina.work.analytics;

import android.util.Log;

import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;

/**
 * Answers (Crashlytics) events; only recorded in the log here.
 */
public class AnswersTracker {
    private static final String TAG = "AnswersTracker";

    public static void logAddToCartEvent(GoodsDetailsBean goods) {
        Log.d(TAG, "add_to_cart " + goods.product_id + " " + goods.product_name + " " + goods.final_price);
    }

    public static void logCheckoutEvent(String price, int itemCount) {
        Log.d(TAG, "start_checkout " + price + " x" + itemCount);
    }

    public static void logPurchaseEvent(String price, int itemCount) {
        Log.d(TAG, "purchase " + price + " x" + itemCount);
    }
}
