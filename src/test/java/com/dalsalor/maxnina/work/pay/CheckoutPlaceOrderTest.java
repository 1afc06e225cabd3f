package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.answers.Answers;
import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.order.domain.OrderDetailBean;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.pay.ui.CreditCardUI;
import com.dalsalor.maxnina.work.pay.ui.ShipMethodListUI;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Checkout from the bag, switch the shipping method, pick the card and place the order; it waits unpaid for the
 * card. The add to bag and the checkout reach the analytics SDKs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.appsflyer", shadows = CheckoutPlaceOrderTest.AppsFlyerEvents.class)
public class CheckoutPlaceOrderTest {

    /** Keeps the names of the events that the app hands to the AppsFlyer SDK, which sends none of them here. */
    @Implements(AppsFlyerLib.class)
    public static class AppsFlyerEvents {
        /**
         * Static and never cleared, so names recorded by any test in this class build up.
         */
        static final List<String> names = new ArrayList<>();

        @Implementation
        protected void trackEvent(Context context, String name, Map<String, Object> values) {
            names.add(name);
        }
    }

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void placeOrderByCardWithExpressShipping() {
        // This is set before the bag is filled, otherwise the add-to-cart event would not be
        // logged.
        FacebookSdk.setIsDebugEnabled(true); // the Facebook SDK then logs each app event that it is handed
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        CheckOutUI checkout = CheckoutFlow.checkout(CheckoutFlow.signedInWithBag(1009));
        assertTrue(AppHost.visibleTexts(checkout).contains("Standard Shipping"));
        assertEquals("00966501234567", checkout.binding.textViewShopName.getText().toString()); // the address rows
        assertTrue(checkout.binding.textViewNote.getText().toString().startsWith("King Fahd Road 12"));

        // This starts the shipping-method list for a result. The test launches that intent and
        // feeds its result back itself, because Robolectric does not pass results between
        // activities.
        CheckoutFlow.view(checkout.binding, "relativeLayoutAddress").performClick();
        Intent pick = CheckoutFlow.startedForResult(checkout);
        ShipMethodListUI methods = AppHost.launch(pick);
        RecyclerView list = methods.binding.recyclerView;
        // Position 1 is Express Shipping. Picking it finishes the list with a result.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(methods.isFinishing());
        Shadows.shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(methods).getResultIntent());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(checkout).contains("Express Shipping")));

        // Paying by card places the order and hands over to CreditCardUI, so the order stays
        // Unpaid.
        checkout.binding.includedPayWay.creditLayout.performClick();
        CheckoutFlow.answered(checkout);
        CheckoutFlow.view(checkout.binding, "buttonSubmit").performClick();
        assertTrue(AppHost.waitFor(() -> checkout.isFinishing()));
        Intent next = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(CreditCardUI.class.getName(), next.getComponent().getClassName());

        // The placed order's id reaches CreditCardUI as the "id" extra.
        OrderDetailBean order = ApiServiceProvider.getApiService().getOrderDetail(next.getStringExtra("id")).blockingFirst();
        assertEquals("oceanpayment_csecreditcard", order.payment_method_code);
        assertEquals("Unpaid", order.status);
        assertTrue(order.delivery.startsWith("Express Shipping"));

        // add to bag, then checkout, as each SDK recorded them: Facebook's app events (logged by the SDK), AppsFlyer's
        // events, Firebase's select_content of the add-to-bag entry and of the order's shipping insurance, Answers'
        // add to cart and purchase, and the checkout screen view that carries the details screen's add-to-bag tap to
        // SensorsData
        String facebook = ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream().map(l -> l.msg)
                .collect(Collectors.joining());
        // The SDK logs each event as JSON, so the event name is matched as a "_eventName" pair in
        // the joined log text.
        assertTrue(facebook.contains("\"_eventName\":\"fb_mobile_add_to_cart\""));
        assertTrue(facebook.contains("\"_eventName\":\"fb_mobile_initiated_checkout\""));
        assertTrue(AppsFlyerEvents.names.contains("af_add_to_cart") && AppsFlyerEvents.names.contains("af_initiated_checkout"));
        List<String> firebase = FirebaseAnalytics.getInstance(checkout).getLoggedEvents().stream()
                .map(e -> e.second.getString(FirebaseAnalytics.Param.CONTENT_TYPE)).collect(Collectors.toList());
        assertTrue(firebase.contains("加车入口") && firebase.contains("运费险"));
        String answers = Answers.getInstance().getLoggedEvents().toString();
        assertTrue(answers.contains("type:\"addToCart\"") && answers.contains("itemId=1009")
                && answers.contains("type:\"purchase\""));
        JSONObject checkoutView = SensorsDataAPI.sharedInstance().getTrackedEvents().stream()
                .map(e -> e.optJSONObject("properties"))
                .filter(p -> "checkout结算".equals(p.optString("$screen_name"))).findFirst().get();
        // isCart is true because this checkout was opened from the bag.
        assertTrue(checkoutView.optBoolean("isCart"));
    }
}
