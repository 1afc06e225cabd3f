/*
 * Pays for an order sent to an Indian address through the paytmLayout option and checks that it
 * opens the same PayPalUI screen. The first launch is left with Back and a confirmed dialog, which
 * finishes the screen and opens the order's detail. After the backend marks the order paid, a
 * second launch of the same intent gets the page's order/payment link and shows success. Back from
 * there starts MainActivity.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.pay.ui.PayPalUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** Rules: Paytm for an Indian address uses the same pay page; Back before the page ends asks, then shows the order; a paid order's success link shows success, and Back then goes shopping. */
@RunWith(RobolectricTestRunner.class)
public class PayPalRulesTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void paytmBackAndSuccess() throws Exception {
        android.app.Activity main = CheckoutFlow.signedInWithBag(1009);
        CheckOutUI checkout = CheckoutFlow.checkout(main);
        // The address is chosen before submitting, so the order goes to it.
        CheckoutFlow.chooseAddress(checkout, CheckoutFlow.addAddress("IN", "IN-MH", "401", null));
        Intent pay = CheckoutFlow.submit(checkout, c -> c.binding.includedPayWay.paytmLayout);
        assertEquals(PayPalUI.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringExtra("orderId");

        PayPalUI first = AppHost.launch(pay);
        first.onBackPressed();
        // Back alone only asks; the screen finishes once the dialog tagged are_you_dialog is
        // confirmed.
        AppHost.confirm(first, "are_you_dialog");
        assertTrue(first.isFinishing());
        Intent detail = Shadows.shadowOf(first).getNextStartedActivity();
        assertEquals(OrderDetailUI.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("id"));

        // Marks the order paid on the backend only, so no screen learns of it, and the next screen
        // is launched from the same intent.
        AppHost.backend.markOrderPaid(orderId); // as the provider's callback would
        PayPalUI again = AppHost.launch(pay);
        WebView web = again.getWebView();
        ShadowWebView shadow = Shadows.shadowOf(web);
        // This is the same first order/payment link that PayPalPayTest uses, but it is now fetched
        // for a paid order and leads to the success view.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, PayPalPayTest.pageLink(pay.getStringExtra("url")));
        AppHost.settle(100);
        assertTrue(AppHost.visibleTexts(again).contains("Payment successful"));
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
