/*
 * Raises and then lowers the checkout total with the shipping insurance switch, then turns the
 * wallet on. The order is placed with no pay way picked and read back through the API. Each switch
 * tap is followed by CheckoutFlow.answered, because the checkout drops taps while its refresh
 * runs.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.pay.ui.success.PaySuccessUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Rule: shipping insurance adds to the total; when the wallet covers the total the order is placed as "free" without a pay way and goes straight to success. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutWalletTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void walletCoveredOrderIsPlacedFree() {
        CheckOutUI checkout = CheckoutFlow.checkout(CheckoutFlow.signedInWithBag(1009)); // $15.18, wallet $15.50
        CompoundButton insurance = CheckoutFlow.view(checkout.binding, "switchInvoice");
        insurance.performClick();
        CheckoutFlow.answered(checkout);
        assertTrue(insurance.isChecked());
        assertTrue(AppHost.visibleTexts(checkout).contains("$16.17")); // $0.99 more: more than the wallet holds
        // Insurance is switched off again, which brings the total back to $15.18 so the $15.50
        // wallet covers it.
        insurance.performClick();
        CheckoutFlow.answered(checkout);
        CompoundButton wallet = CheckoutFlow.view(checkout.binding, "switchAgree");
        wallet.performClick();
        CheckoutFlow.answered(checkout);
        assertTrue(wallet.isChecked());

        // Starts left over from opening checkout are cleared, so the next started screen is the
        // one the order leads to.
        CheckoutFlow.forgetStarted(checkout);
        CheckoutFlow.view(checkout.binding, "buttonSubmit").performClick(); // no pay way chosen
        assertTrue(AppHost.waitFor(() -> checkout.isFinishing()));
        Intent success = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(PaySuccessUI.class.getName(), success.getComponent().getClassName());
        com.dalsalor.maxnina.work.order.domain.OrderDetailBean order =
                ApiServiceProvider.getApiService().getOrderDetail(success.getStringExtra("id")).blockingFirst();
        assertEquals("free", order.payment_method_code);
        assertEquals("Processing", order.status);
        // The wallet paid the whole $15.18, leaving nothing for a pay way.
        assertEquals("$15.18", order.price_info.wallet);
    }
}
