/*
 * Places a cash-on-delivery order and follows the app to its SMS screen. The order is confirmed
 * with the code the backend logged for it. CheckoutFlow.standInOrder reads the backend's order
 * record by field name, both to wait for the send and to get the code to type.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.pay.ui.CodSmsUI;
import com.dalsalor.maxnina.work.pay.ui.success.PaySuccessUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A cash-on-delivery order goes to the SMS check; the code sent to the address's phone confirms the order. */
@RunWith(RobolectricTestRunner.class)
public class CodSmsTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void codOrderIsConfirmedWithTheTextedCode() {
        Intent sms = CheckoutFlow.placeOrder(CheckoutFlow.signedInWithBag(1009), c -> c.binding.includedPayWay.codLayout);
        assertEquals(CodSmsUI.class.getName(), sms.getComponent().getClassName());
        String orderId = sms.getStringExtra("order_id");
        CodSmsUI screen = AppHost.launch(sms);
        assertTrue(AppHost.waitFor(() -> CheckoutFlow.standInOrder(orderId, "codCode") != null)); // sent at once to the known phone
        // The code went to the address's phone, which is the number shown at checkout without its
        // leading 00.
        assertEquals("966501234567", CheckoutFlow.standInOrder(orderId, "codPhone"));
        // Send stays disabled because the countdown started with the first send.
        assertFalse(screen.binding.sendSmsButton.isEnabled());

        screen.binding.codEditText.setText(CheckoutFlow.<String>standInOrder(orderId, "codCode"));
        screen.binding.submitButton.performClick();
        assertTrue(AppHost.waitFor(() -> screen.isFinishing()));
        assertEquals(PaySuccessUI.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The confirmed order is read back through the API.
        assertEquals("Processing", ApiServiceProvider.getApiService().getOrderDetail(orderId).blockingFirst().status);
    }
}
