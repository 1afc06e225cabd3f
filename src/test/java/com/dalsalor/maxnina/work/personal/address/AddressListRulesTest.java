/*
 * Creates a second address through the app's API before the list opens, then works the list.
 * Deleting the default address is refused with a dialog. Once the second address is made default,
 * the first can be deleted after a confirming dialog, and the backend and the list are checked
 * after each step. Last, saving a form for a city the server refuses leaves the form open.
 */
package com.dalsalor.maxnina.work.personal.address;

import static com.dalsalor.maxnina.work.personal.address.AddressScreens.pickPlace;
import static com.dalsalor.maxnina.work.personal.address.AddressScreens.stored;
import static com.dalsalor.maxnina.work.personal.address.AddressScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** Rules: the default address can't be deleted while others exist, set default, delete, and the 1102 answer. */
@RunWith(RobolectricTestRunner.class)
public class AddressListRulesTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Casts the latest dialog to AlertDialog, so any other kind of dialog fails here with a cast
     * error.
     */
    private static String messageOf(android.app.Dialog dialog) {
        return Shadows.shadowOf((AlertDialog) dialog).getMessage().toString();
    }

    @Test
    public void defaultStaysUntilAnotherIsSetAndUnservedCityIsRefused() {
        MainActivity main = AddressScreens.signedIn();
        HashMap<String, String> second = new HashMap<>();
        second.put("firstname", "Omar");
        second.put("lastname", "Saleh");
        second.put("country_id", "AE");
        second.put("region_id", "AE-AZ");
        second.put("city_id", "202");
        second.put("address1", "Corniche 5");
        second.put("telephone", "501112223");
        // blockingFirst waits for the server's id, so the address exists before the list is opened
        // and loads.
        String secondId = ApiServiceProvider.getApiService().createAddress(second).blockingFirst();
        AddressListUI list = AddressScreens.openFromMe(main);

        // Index 0 is the first shown Delete, which belongs to the default address, so the app
        // refuses without asking.
        tap(list, "Delete", 0);
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The default address can not be deleted", messageOf(refused));
        refused.dismiss();
        assertEquals(2, stored().size());

        // Index 1 is the second shown Set as default label; the backend marks the default with the
        // string "1", which is what the next wait polls for.
        tap(list, "Set as default", 1);
        assertTrue(AppHost.waitFor(() -> "1".equals(stored().get(1).is_default_shipping)));
        // The backend keeps the created address at index 1, so this confirms that the flag moved
        // to secondId.
        assertEquals(secondId, stored().get(1).address_id);

        // The index-0 Delete now belongs to a non-default address, so it asks for confirmation
        // instead of refusing.
        tap(list, "Delete", 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to delete this address?", messageOf(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> stored().size() == 1));
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(list).contains("Dana Al Demo")));
        assertTrue(AppHost.visibleTexts(list).contains("Omar Saleh"));

        // a city the shop does not serve: the server's 1102 becomes a dialog and nothing is stored
        tap(list, "Add an address");
        Intent addRequest = Shadows.shadowOf(list).getNextStartedActivity();
        AddAddressUI form = AppHost.launch(addRequest);
        pickPlace(form, "Saudi Arabia", "Makkah Region", "Taif");
        form.binding.etFirstName.setText("Sara");
        form.binding.etLastName.setText("Qasim");
        form.binding.etStreet2.setText("King Faisal Rd");
        form.binding.etStreetName.setText("Villa 3");
        form.binding.etTelephone.setText("551234567");
        tap(form, "Save");
        assertTrue(AppHost.waitFor(() -> "Delivery to this city is not supported yet".equals(messageOf(ShadowDialog.getLatestDialog()))));
        // The form stays open, and the count below is still the single address left by the delete
        // above.
        assertFalse(form.isFinishing());
        assertEquals(1, stored().size());
    }
}
