/*
 * Adds an address for the signed-in demo customer from the Me tab. The country, region and city
 * come through their pickers, the district through its own row, and the text fields are filled
 * before Save. Once the form finishes, its result is handed back to the list, and the test checks
 * the backend's copy and the name shown in the list.
 */
package com.dalsalor.maxnina.work.personal.address;

import static com.dalsalor.maxnina.work.personal.address.AddressScreens.pick;
import static com.dalsalor.maxnina.work.personal.address.AddressScreens.pickPlace;
import static com.dalsalor.maxnina.work.personal.address.AddressScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** From the "Me" tab's Address row, add an address (country, region, city, district pickers) and see it listed. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void addedAddressIsStoredAndListed() {
        AddressListUI list = AddressScreens.openFromMe();
        tap(list, "Add an address");
        // Kept so that the form's result can be handed back to the list with this same request.
        Intent addRequest = Shadows.shadowOf(list).getNextStartedActivity();
        AddAddressUI form = AppHost.launch(addRequest);
        pickPlace(form, "Saudi Arabia", "Makkah Region", "Jeddah");
        form.findViewById(R.id.llo_district).performClick();
        pick(form, "Al Hamra");
        form.binding.etFirstName.setText("Sara");
        form.binding.etLastName.setText("Qasim");
        form.binding.etStreet2.setText("Palestine St");
        form.binding.etStreetName.setText("Building 4");
        form.binding.etTelephone.setText("551234567");
        tap(form, "Save");
        assertTrue(AppHost.waitFor(form::isFinishing));
        AddressScreens.returnResult(list, addRequest, form);

        // Index 1 because the demo customer already holds one address, and the new one is expected
        // after it.
        AddressInfoBean added = AddressScreens.stored().get(1);
        assertEquals("Al Hamra", added.district);
        assertEquals("Jeddah", added.city);
        assertEquals("Palestine St", added.street2);
        // The list shows the first and last name joined by a space.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(list).contains("Sara Qasim")));
    }
}
