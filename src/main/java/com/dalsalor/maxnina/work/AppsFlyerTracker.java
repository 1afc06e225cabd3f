/*
 * Forwards attribution setup and in-app events to the AppsFlyer SDK singleton.
 * registerConversionListener passes the developer key and a listener to init, and startSdk then
 * starts tracking. Every event method funnels into track, which packs its alternating names and
 * values into a map and sends it with MyApp's application context. Currency comes from
 * GlobalStore.title for the cart, wishlist, checkout and purchase events, while the content view
 * fixes it to USD.
 */
package com.dalsalor.maxnina.work;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.MyApp;

import java.util.HashMap;
import java.util.Map;

/**
 * AppsFlyer attribution and in-app events, handed to the AppsFlyer SDK. Prices are in the app's currency, except
 * the content view's base price (USD).
 */
public class AppsFlyerTracker {
    private static final String TAG = "AppsFlyerTracker";

    /** Sets the SDK up with the developer key and a listener that receives the attribution data. */
    public static void registerConversionListener(Application application) {
        // The developer key comes from string resources; the listener's four callbacks only write
        // the attribution data or the error to logcat under TAG.
        AppsFlyerLib.getInstance().init(application.getString(R.string.appsflyer_dev_key),
                new AppsFlyerConversionListener() {
                    @Override
                    public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                        Log.d(TAG, "install conversion " + conversionData);
                    }

                    @Override
                    public void onInstallConversionFailure(String error) {
                        Log.d(TAG, "install conversion failed: " + error);
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> attributionData) {
                        Log.d(TAG, "app open attribution " + attributionData);
                    }

                    @Override
                    public void onAttributionFailure(String error) {
                        Log.d(TAG, "attribution failed: " + error);
                    }
                }, application);
    }

    public static void startSdk(Application application) {
        AppsFlyerLib.getInstance().startTracking(application);
    }

    /** 深度链接打开 */
    public static void logDeepLink(Activity activity) {
        AppsFlyerLib.getInstance().sendDeepLinkData(activity);
    }

    /** 推送打开 */
    public static void logPushOpened(Activity activity) {
        AppsFlyerLib.getInstance().sendPushNotificationData(activity);
    }

    public static void trackPageView(String page) {
        // page_view and af_list_view in the next method are custom event names, not
        // AFInAppEventType constants; the page goes in as the content type.
        track("page_view", AFInAppEventParameterName.CONTENT_TYPE, page);
    }

    public static void logListView(String list) {
        track("af_list_view", AFInAppEventParameterName.CONTENT_TYPE, list);
    }

    public static void logContentView(float price, String contentId, String contentType) {
        // The price goes in boxed as a Float, and the currency is the literal "USD" rather than
        // GlobalStore.title.
        track(AFInAppEventType.CONTENT_VIEW, AFInAppEventParameterName.PRICE, price,
                AFInAppEventParameterName.CONTENT_ID, contentId, AFInAppEventParameterName.CONTENT_TYPE, contentType,
                AFInAppEventParameterName.CURRENCY, "USD");
    }

    public static void logAddToCart(String contentId, String contentType, String name, float price, int quantity) {
        track(AFInAppEventType.ADD_TO_CART, AFInAppEventParameterName.CONTENT_ID, contentId,
                AFInAppEventParameterName.CONTENT_TYPE, contentType, AFInAppEventParameterName.DESCRIPTION, name,
                AFInAppEventParameterName.PRICE, price, AFInAppEventParameterName.QUANTITY, quantity,
                AFInAppEventParameterName.CURRENCY, GlobalStore.title.get());
    }

    public static void logAddToWishlist(String contentId, String contentType, String name, float price) {
        track(AFInAppEventType.ADD_TO_WISH_LIST, AFInAppEventParameterName.CONTENT_ID, contentId,
                AFInAppEventParameterName.CONTENT_TYPE, contentType, AFInAppEventParameterName.DESCRIPTION, name,
                AFInAppEventParameterName.PRICE, price, AFInAppEventParameterName.CURRENCY, GlobalStore.title.get());
    }

    /** The item prices give the quantity; the total is the price. */
    public static void logInitiatedCheckout(Float[] prices, Float total) {
        // Only prices.length is read, as the quantity, so prices must not be null; e.g. three item
        // prices with total 30.0 send quantity 3 and price 30.0.
        track(AFInAppEventType.INITIATED_CHECKOUT, AFInAppEventParameterName.PRICE, total,
                AFInAppEventParameterName.QUANTITY, prices.length,
                AFInAppEventParameterName.CURRENCY, GlobalStore.title.get());
    }

    public static void logPurchase(float revenue, int quantity, String orderId) {
        // Revenue rather than price carries the amount for a purchase.
        track(AFInAppEventType.PURCHASE, AFInAppEventParameterName.REVENUE, revenue,
                AFInAppEventParameterName.QUANTITY, quantity, AFInAppEventType.ORDER_ID, orderId,
                AFInAppEventParameterName.CURRENCY, GlobalStore.title.get());
    }

    public static void logRegistration(String method) {
        track(AFInAppEventType.COMPLETE_REGISTRATION, AFInAppEventParameterName.REGSITRATION_METHOD, method);
    }

    public static void logLogin(String method) {
        // login_method is a plain string key, not an SDK constant.
        track(AFInAppEventType.LOGIN, "login_method", method);
    }

    public static void logSearch(String keyword) {
        track(AFInAppEventType.SEARCH, AFInAppEventParameterName.SEARCH_STRING, keyword);
    }

    public static void logShare(String channel) {
        track(AFInAppEventType.SHARE, AFInAppEventParameterName.AF_CHANNEL, channel);
    }

    /** Hands the event with its values (given as name, value, name, value ...) to the SDK. */
    private static void track(String event, Object... namesAndValues) {
        // A fresh map per event; a repeated name keeps the later value because HashMap.put
        // overwrites.
        Map<String, Object> values = new HashMap<>();
        // Steps two at a time: even indexes are names, cast to String, and odd ones are their
        // values. An odd count overruns the array at i + 1, and a non-String name throws
        // ClassCastException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            values.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        // The application context from MyApp lets every public method work without a context
        // argument.
        AppsFlyerLib.getInstance().trackEvent(MyApp.getAppContext(), event, values);
    }
}
