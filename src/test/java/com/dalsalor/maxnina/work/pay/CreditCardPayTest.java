/*
 * Places a card order and opens the card screen it leads to. A Visa number, expiry and CVV are
 * typed key by key, then Pay is tapped. The answer is an error dialog, and the order read back
 * through the API is still unpaid.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.pay.ui.CreditCardUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** After a card order, enter a Visa card and pay; the stand-in never completes a payment, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardPayTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Answers the last two digits of next year as text, so the typed expiry lies in the future;
     * CreditCardRulesTest uses it too.
     */
    static String nextYear() {
        return String.valueOf((Calendar.getInstance().get(Calendar.YEAR) + 1) % 100);
    }

    @Test
    public void cardPaymentIsAnsweredNotCompleted() {
        Intent card = CheckoutFlow.placeOrder(CheckoutFlow.signedInWithBag(1009), c -> c.binding.includedPayWay.creditLayout);
        assertEquals(CreditCardUI.class.getName(), card.getComponent().getClassName());
        CreditCardUI screen = AppHost.launch(card);
        assertTrue(AppHost.visibleTexts(screen).contains("$15.18"));

        CheckoutFlow.type(screen.binding.cardNumberEdit, "4111111111111111");
        // The number field puts a dash after each group of four digits as they are typed.
        assertEquals("4111-1111-1111-1111", screen.binding.cardNumberEdit.getText().toString());
        CheckoutFlow.type(screen.binding.monthYearEdit, "12" + nextYear());
        CheckoutFlow.type(screen.binding.cvvEdit, "123");
        CheckoutFlow.view(screen.binding, "payButton").performClick();

        assertTrue(AppHost.waitFor(() -> screen.getFragmentManager().findFragmentByTag("dialog_error") != null));
        DialogFragment error = (DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog_error");
        // The message travels in the dialog's "mri" argument, and the card screen stays open for
        // another try.
        assertTrue(error.getArguments().getString("mri").contains("not completed"));
        assertFalse(screen.isFinishing());
        assertEquals("Unpaid", ApiServiceProvider.getApiService().getOrderDetail(card.getStringExtra("id")).blockingFirst().status);
    }
}
