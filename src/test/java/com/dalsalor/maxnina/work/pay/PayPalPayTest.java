/*
 * Places an order for a signed-in customer's bag, paying through the payPalLayout option, and
 * checks that the pay screen loads the intent's url with a User-Token header. The test then
 * fetches that page itself and hands its first order/payment link to the web view's client as a
 * tapped link. It expects the failure view, a hidden web view, the order list on the next button,
 * and an order the backend still reports as Unpaid.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.order.ui.OrderListUI;
import com.dalsalor.maxnina.work.pay.ui.PayPalUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A PayPal order opens the server's pay page; leaving it by its cancel link shows the failure view, and "My orders" goes to the orders. */
@RunWith(RobolectricTestRunner.class)
public class PayPalPayTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** The link the pay page offers (the page is fetched as the web view would). */
    static String pageLink(String url) throws Exception {
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // Captures the quoted href value that holds order/payment/ and stops at the closing quote:
        // for href="/x/order/payment/back" the group is /x/order/payment/back. Only the first
        // match is used.
        Matcher link = Pattern.compile("href=\"([^\"]*order/payment/[^\"]*)\"").matcher(page);
        // The page body is the failure message, so a missing link shows what the server sent.
        assertTrue(page, link.find());
        return link.group(1);
    }

    @Test
    public void payPageCancelShowsFailure() throws Exception {
        Intent pay = CheckoutFlow.placeOrder(CheckoutFlow.signedInWithBag(1009), c -> c.binding.includedPayWay.payPalLayout);
        assertEquals(PayPalUI.class.getName(), pay.getComponent().getClassName());
        PayPalUI screen = AppHost.launch(pay);
        WebView web = screen.getWebView();
        ShadowWebView shadow = Shadows.shadowOf(web);
        String url = pay.getStringExtra("url");
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastAdditionalHttpHeaders().containsKey("User-Token"));

        WebViewClient client = shadow.getWebViewClient();
        // Calls the client directly, as a tap on the link inside the page would.
        client.shouldOverrideUrlLoading(web, pageLink(url));
        AppHost.settle(100);
        assertTrue(AppHost.visibleTexts(screen).contains("Payment failed"));
        assertEquals(View.GONE, web.getVisibility());

        CheckoutFlow.view(screen.binding, "orderListButton").performClick();
        assertEquals(OrderListUI.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Reads the order back through the app's own API and blocks for the first answer, because
        // leaving by that link must not mark the order paid.
        assertEquals("Unpaid", ApiServiceProvider.getApiService().getOrderDetail(pay.getStringExtra("orderId")).blockingFirst().status);
    }
}
