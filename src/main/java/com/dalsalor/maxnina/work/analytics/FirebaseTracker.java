/*
 * Sends select-content, item-list and purchase events to Firebase Analytics, each as a Bundle of
 * standard Param keys passed through logEvent.
 */
package com.dalsalor.maxnina.work.analytics;

import android.os.Bundle;

import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.MyApp;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase Analytics events, handed to FirebaseAnalytics.
 */
public class FirebaseTracker {

    public static void logSelectContent(String contentType, Object itemId) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        // String.valueOf accepts any id type; a null id becomes the text "null".
        params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(itemId));
        logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    public static void logViewItemList(String category, String list) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        params.putString(FirebaseAnalytics.Param.ITEM_LIST, list);
        logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
    }

    /** The value is in the app's currency. */
    public static void logPurchase(String value) {
        Bundle params = new Bundle();
        // The first number in the text, stored as a double VALUE beside the currency.
        params.putDouble(FirebaseAnalytics.Param.VALUE, FormatUtil.parseFirstFloat(value));
        params.putString(FirebaseAnalytics.Param.CURRENCY, GlobalStore.title.get());
        logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);
    }

    private static void logEvent(String name, Bundle params) {
        // getInstance is called for each event with MyApp's application context instead of being
        // kept in a field.
        FirebaseAnalytics.getInstance(MyApp.getAppContext()).logEvent(name, params);
    }
}
