/*
 * Walks one checkout through the cases where placing an order is refused, and asserts each time
 * that the checkout stays open. Addresses are saved through the app's API call, and one is then
 * altered directly in the backend's stored state by moveToCity. Finally every address is deleted
 * before a fresh checkout is opened. The message helper reads a dialog's text by tag. The
 * placeOrder helper taps the button and waits a fixed time, because a refusal changes nothing that
 * could be waited for.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.personal.address.AddAddressUI;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** Rules: no pay way chosen, COD where it is not offered, a city no longer served (1102), no address at all. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Answers the dialog's "mri" argument, or null when no fragment has that tag, so a missing
     * dialog fails the equality check instead of throwing.
     */
    private static String message(CheckOutUI checkout, String tag) {
        DialogFragment dialog = (DialogFragment) checkout.getFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getArguments().getString("mri");
    }

    private static void placeOrder(CheckOutUI checkout) {
        CheckoutFlow.view(checkout.binding, "buttonSubmit").performClick();
        AppHost.settle(800);
    }

    @Test
    public void placeOrderIsRefusedWithoutPayWayCodUnservedCityOrAddress() throws ReflectiveOperationException {
        Activity main = CheckoutFlow.signedInWithBag(1009);
        CheckOutUI checkout = CheckoutFlow.checkout(main);
        // no pay way chosen: the hint shows, nothing is placed
        placeOrder(checkout);
        assertEquals(View.VISIBLE, checkout.binding.textViewLabel.getVisibility());
        assertFalse(checkout.isFinishing());

        // COD tapped where it is not offered: the server's reason, the choice stays empty
        CheckoutFlow.chooseAddress(checkout, CheckoutFlow.addAddress("US", "US-CA", "301", null));
        // The chosen address is in the US and has no national ID; for it the server refuses COD.
        checkout.binding.includedPayWay.codLayout.performClick();
        CheckoutFlow.answered(checkout);
        assertEquals("Cash on delivery is not available in United States", message(checkout, "msg_dialog"));
        assertFalse(checkout.binding.includedPayWay.codRadio.isChecked());

        // 1102: the address's city is no longer served
        String taif = CheckoutFlow.addAddress("SA", "SA-02", "104", "1234567890");
        // The city is changed only after the address is saved, so the app still offers the address
        // while the server now holds city 105 for it.
        moveToCity(taif, "105");
        CheckoutFlow.chooseAddress(checkout, taif);
        checkout.binding.includedPayWay.payPalLayout.performClick();
        CheckoutFlow.answered(checkout);
        // Earlier starts are cleared so that the null check below sees only what the refused order
        // would start.
        CheckoutFlow.forgetStarted(checkout);
        placeOrder(checkout);
        assertEquals("Sorry, we do not deliver to Taif yet", message(checkout, "1102_msg_dialog"));
        assertFalse(checkout.isFinishing());
        assertNull(Shadows.shadowOf(checkout).getNextStartedActivity());
        // This checkout is closed so that the next one is opened fresh from the bag.
        checkout.finish();

        // no address at all: checkout asks for one, Place order only tells
        for (int round = 0; round < 2; round++) { // the default address goes last
            // Round 0 deletes every address not marked as default shipping. Round 1 deletes
            // whatever the refetched list still holds.
            for (AddressInfoBean address : ApiServiceProvider.getApiService().getAddressList().blockingFirst()) {
                if (round == 1 || !"1".equals(address.is_default_shipping)) {
                    ApiServiceProvider.getApiService().deleteAddress(address.address_id).blockingFirst();
                }
            }
        }
        checkout = CheckoutFlow.checkout(main);
        // CheckoutFlow.checkout has already taken the checkout's own start off the list, so the
        // next start is the one the empty checkout makes.
        Intent add = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(AddAddressUI.class.getName(), add.getComponent().getClassName());
        checkout.binding.includedPayWay.creditLayout.performClick();
        placeOrder(checkout);
        assertEquals(checkout.getString(R.string.filter_k108), ShadowToast.getTextOfLatestToast());
        assertFalse(checkout.isFinishing());
    }

    /** Moves the stand-in's stored address to another city, as when a city stops being served after it was saved. */
    private static void moveToCity(String addressId, String cityId) throws ReflectiveOperationException {
        Object state = AppHost.field(AppHost.backend, "st");
        for (Object customer : AppHost.<Map<?, ?>>field(state, "customers").values()) {
            for (Object address : AppHost.<List<?>>field(customer, "addresses")) {
                if (addressId.equals(AppHost.field(address, "address_id"))) {
                    // Every customer in the backend's state is searched, and city_id is rewritten
                    // by reflection on each address with that id. getDeclaredField throws when the
                    // address class itself does not declare city_id.
                    Field city = address.getClass().getDeclaredField("city_id");
                    city.setAccessible(true);
                    city.set(address, cityId);
                }
            }
        }
    }
}
