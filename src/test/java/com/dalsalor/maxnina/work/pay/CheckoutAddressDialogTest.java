/*
 * Checks out a bag with a Saudi address that lacks a middle name and a national ID; Submit then
 * opens the name and ID dialog. The dialog's field checks keep its submit view disabled until
 * every field passes. The test types failing values and then passing ones, submits, and reads the
 * address back through the API to confirm the values were saved and the order went on to the card
 * screen.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.pay.ui.CreditCardUI;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Rule 1103: a Saudi address without full name and national ID opens the name/ID dialog; its checks gate Submit, which saves and places the order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressDialogTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void missingNationalIdIsAskedForThenOrderIsPlaced() {
        CheckOutUI checkout = CheckoutFlow.checkout(CheckoutFlow.signedInWithBag(1009));
        // addAddress returns the new address's id, which is used both to choose the address and to
        // find it again at the end.
        String address = CheckoutFlow.addAddress("SA", "SA-01", "101", null);
        CheckoutFlow.chooseAddress(checkout, address);
        // Card payment is chosen so that, once placed, the order is expected to start
        // CreditCardUI.
        checkout.binding.includedPayWay.creditLayout.performClick();
        CheckoutFlow.answered(checkout);
        // Clears earlier recorded intents so the one read after Submit belongs to the placed
        // order.
        CheckoutFlow.forgetStarted(checkout);
        CheckoutFlow.view(checkout.binding, "buttonSubmit").performClick();
        assertTrue(AppHost.waitFor(() -> checkout.getFragmentManager().findFragmentByTag("middle_dialog") != null));
        CheckOutAddressDialog dialog = (CheckOutAddressDialog) checkout.getFragmentManager().findFragmentByTag("middle_dialog");
        // The dialog keeps its binding in a private field read through AppHost.field; the
        // mboundView views are generated fields reached by name.
        DialogCheckoutAddressBinding form = AppHost.field(dialog, "binding");
        View submit = CheckoutFlow.view(form, "mboundView11");
        assertEquals("Sam", form.editFirst.getText().toString());
        assertEquals(View.VISIBLE, CheckoutFlow.view(form, "mboundView5").getVisibility()); // middle name missing

        form.editThird.setText(" A ");                 // trimmed, one letter
        form.editFourth.setText("123456789 ");         // nine digits
        AppHost.settle(100);
        // Both values fail, so the hints mboundView5 and mboundView10 stay visible and submit
        // stays disabled.
        assertEquals(View.VISIBLE, CheckoutFlow.view(form, "mboundView5").getVisibility());
        assertEquals(View.VISIBLE, CheckoutFlow.view(form, "mboundView10").getVisibility());
        assertFalse(submit.isEnabled());

        // Two letters and ten digits pass, but a one-letter second name shows hint mboundView7, so
        // each field is checked on its own.
        form.editThird.setText("Al");
        form.editFourth.setText("1234567890");
        form.editSecond.setText("L");
        AppHost.settle(100);
        assertEquals(View.VISIBLE, CheckoutFlow.view(form, "mboundView7").getVisibility());
        assertFalse(submit.isEnabled());
        form.editSecond.setText("Lee");
        AppHost.settle(100);
        // Submit becomes enabled only once every field passes.
        assertTrue(submit.isEnabled());

        submit.performClick();
        // Submitting is expected to save the address and place the order, which finishes the
        // checkout screen.
        assertTrue(AppHost.waitFor(() -> checkout.isFinishing()));
        Intent next = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(CreditCardUI.class.getName(), next.getComponent().getClassName());
        // The saved address is found by its id; get() throws if the list no longer contains it.
        AddressInfoBean saved = ApiServiceProvider.getApiService().getAddressList().blockingFirst().stream()
                .filter(a -> a.address_id.equals(address)).findFirst().get();
        assertEquals("1234567890", saved.nation_id);
        assertEquals("Al", saved.middlename);
    }
}
