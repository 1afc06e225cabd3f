/*
 * Sends registration, content, cart, wishlist, checkout, purchase and search events to Facebook
 * through one lazily created AppEventsLogger bound to MyApp's application context. Price text is
 * reduced to its first number with FormatUtil.parseFirstFloat before logging. product builds the
 * shared content id, type and currency parameters used by the content view, cart and wishlist
 * events.
 */
package com.dalsalor.maxnina.work.analytics;

import android.os.Bundle;

import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.MyApp;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Facebook app events, handed to the Facebook SDK's AppEventsLogger. The content view and add to cart carry the
 * base price (USD); the other prices are in the app's currency.
 */
public class FacebookTracker {
    /**
     * Created on first use by logger() and reused afterwards.
     */
    private static AppEventsLogger logger;

    /**
     * Lazy creation means the application context is needed only when the first event is logged.
     */
    private static AppEventsLogger logger() {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(MyApp.getAppContext());
        }
        return logger;
    }

    public static void setUserId(String id) {
        // A static SDK call, so no logger instance is created for it.
        AppEventsLogger.setUserID(id);
    }

    public static void logCompleteRegistration(String method) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
        logger().logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    public static void logViewContent(String contentId, String price) {
        // The parsed price is the event's value to sum, and the currency parameter is fixed to
        // USD.
        logger().logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, FormatUtil.parseFirstFloat(price),
                product(contentId, "USD"));
    }

    public static void logAddToCart(String contentId, String price) {
        logger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, FormatUtil.parseFirstFloat(price),
                product(contentId, "USD"));
    }

    public static void logAddToWishlist(String contentId, float price) {
        // Here the price is already numeric, and the currency comes from GlobalStore.title.
        logger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, price,
                product(contentId, GlobalStore.title.get()));
    }

    public static void logInitiateCheckout(String total) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, GlobalStore.title.get());
        logger().logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, FormatUtil.parseFirstFloat(total), params);
    }

    /** The content is the goods' JSON array (id, quantity, item_price of each). */
    public static void logPurchase(String price, String content) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content);
        // The amount goes through String.valueOf for the short decimal form. Currency.getInstance
        // throws IllegalArgumentException when GlobalStore.title is not an ISO 4217 code.
        logger().logPurchase(new BigDecimal(String.valueOf(FormatUtil.parseFirstFloat(price))),
                Currency.getInstance(GlobalStore.title.get()), params);
    }

    public static void logSearch(String keyword) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, keyword);
        logger().logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
    }

    private static Bundle product(String contentId, String currency) {
        // The content type is always "product" for these events.
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        return params;
    }
}
