/*
 * Places a card order and retypes one field at a time on its card screen. After each tap on Pay it
 * checks whether the request went out and which field turned red. Expiry and CVV start valid, so
 * each round isolates the field being changed. The last round fills all three fields correctly,
 * and the request is sent.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.CreditCardBinding;
import com.dalsalor.maxnina.work.pay.ui.CreditCardUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules: only Visa and MasterCard numbers pass, MM/YY must be complete (month over 12 and past years refused while typing), CVV exactly 3; a failing field turns red and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardRulesTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static void retype(EditText edit, String text) {
        // The field is cleared first so that the keys are not appended to the old text.
        edit.setText("");
        CheckoutFlow.type(edit, text);
    }

    /** Taps Pay and tells whether the payment request went out (its loading dialog). */
    private static boolean pay(CreditCardUI screen) {
        CheckoutFlow.view(screen.binding, "payButton").performClick();
        // The loading dialog is added by a transaction, so pending transactions are run before its
        // tag is looked up. The 300 ms afterwards lets the request or its dialog finish before the
        // next round.
        screen.getFragmentManager().executePendingTransactions();
        boolean sent = screen.getFragmentManager().findFragmentByTag("requestCreditCardPay") != null;
        AppHost.settle(300);
        return sent;
    }

    private static boolean red(CreditCardUI screen, EditText edit) {
        return edit.getCurrentTextColor() == ContextCompat.getColor(screen, R.color.red_error);
    }

    @Test
    public void fieldChecksStopThePayment() {
        Intent card = CheckoutFlow.placeOrder(CheckoutFlow.signedInWithBag(1009), c -> c.binding.includedPayWay.creditLayout);
        CreditCardUI screen = AppHost.launch(card);
        CreditCardBinding form = screen.binding;
        String year = CreditCardPayTest.nextYear();
        CheckoutFlow.type(form.monthYearEdit, "12" + year);
        CheckoutFlow.type(form.cvvEdit, "123");

        // Each number is refused. A 50 prefix lies outside MasterCard's 51 to 55. The Visa-like
        // number has only 15 digits. A 6011 prefix belongs to neither brand. A 2721 prefix is just
        // past the MasterCard 2-series range, which ends at 2720.
        for (String number : new String[]{"5011111111111111", "411111111111111", "6011111111111117", "2721001111111111"}) {
            retype(form.cardNumberEdit, number);
            assertFalse(number, pay(screen));
            assertTrue(number, red(screen, form.cardNumberEdit));
        }

        retype(form.cardNumberEdit, "2221000000000009"); // MasterCard 2-series
        retype(form.monthYearEdit, "13");
        // The 3 would make month 13, so it is refused and only 1 remains.
        assertEquals("1", form.monthYearEdit.getText().toString());
        retype(form.monthYearEdit, "1220");
        // The assertion shows the final 0 was refused, so the expiry is left incomplete and turns
        // red while the card number passes.
        assertEquals("12/2", form.monthYearEdit.getText().toString());
        assertFalse(pay(screen));
        assertFalse(red(screen, form.cardNumberEdit));
        assertTrue(red(screen, form.monthYearEdit));

        retype(form.monthYearEdit, "5" + year);
        // A first digit over 1 cannot start a two-digit month, so 5 is shown as 05 with the slash
        // added.
        assertEquals("05/" + year, form.monthYearEdit.getText().toString());
        retype(form.cvvEdit, "12");
        assertFalse(pay(screen));
        assertTrue(red(screen, form.cvvEdit));

        // Four digits also fail the exactly-3 rule.
        retype(form.cvvEdit, "1234");
        assertFalse(pay(screen));
        retype(form.cvvEdit, "123");
        assertTrue(pay(screen));
        // The sent payment ends in the same error dialog as in CreditCardPayTest.
        assertNotNull(screen.getFragmentManager().findFragmentByTag("dialog_error"));
    }
}
