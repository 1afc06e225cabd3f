/*
 * Checks the order in which the add form validates on Save, where each failed check leaves a toast
 * and keeps the form open. It also checks that each place picker needs the level above it chosen
 * first. The first test walks a Saudi address field by field, fixing one failure to reach the
 * next; the second shows how the same fields are worded on the US and Indian forms. openForm sets
 * the shared form field that toastOf and save read, so it must run first in each test.
 */
package com.dalsalor.maxnina.work.personal.address;

import static com.dalsalor.maxnina.work.personal.address.AddressScreens.pick;
import static com.dalsalor.maxnina.work.personal.address.AddressScreens.pickPlace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rules: the add form's ordered checks (toast, focus, no request) and the pickers' order. */
@RunWith(RobolectricTestRunner.class)
public class AddressRulesTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Set by openForm; JUnit gives each test a new instance, so the value does not carry over
     * between tests.
     */
    private AddAddressUI form;

    /** The add form as the address list opens it when one address exists. */
    private AddAddressUI openForm() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAddressUI.class);
        intent.putExtra("a_list_count", 1);
        form = AppHost.launch(intent);
        return form;
    }

    /** Taps Save (or the given view) and returns the toast it left, asserting the form stays open. */
    private String toastOf(View view) {
        // Clears earlier toasts so that the text read back is this tap's.
        ShadowToast.reset();
        view.performClick();
        AppHost.settle(50);
        assertFalse(form.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    private String save() {
        return toastOf(AddressScreens.find(form, "Save"));
    }

    @Test
    public void gulfFormChecksFieldsInOrderAndPickersNeedTheLevelAbove() {
        openForm();
        // Country is checked first, ahead of the names, which are still empty.
        assertEquals("Country can not be empty", save());
        assertEquals("Please choose the country first", toastOf(form.binding.rlRegionPicker));
        assertEquals("Please choose the country first", toastOf(form.findViewById(R.id.llo_district)));
        form.findViewById(R.id.llo_country).performClick();
        pick(form, "Saudi Arabia");
        // rlDistrictPicker chooses the city, as pickPlace also uses it, so it asks for the region
        // first; llo_district is the district row.
        assertEquals("Please choose the region first", toastOf(form.binding.rlDistrictPicker));
        // A first name of only spaces counts as empty, and the failing field takes focus.
        form.binding.etFirstName.setText("  ");
        assertEquals("First name can not be empty", save());
        assertTrue(form.binding.etFirstName.isFocused());
        form.binding.etFirstName.setText("Sara");
        assertEquals("Last name can not be empty", save());
        form.binding.etLastName.setText("Qasim");
        assertEquals("State / province can not be empty", save());
        form.binding.rlRegionPicker.performClick();
        pick(form, "Makkah Region");
        assertEquals("Please choose the city first", toastOf(form.findViewById(R.id.llo_district)));
        assertEquals("City can not be empty", save());
        form.binding.rlDistrictPicker.performClick();
        pick(form, "Jeddah");
        assertEquals("District can not be empty", save());
        form.findViewById(R.id.llo_district).performClick();
        pick(form, "Al Hamra");
        assertEquals("Street can not be empty", save());
        form.binding.etStreet2.setText("Palestine St");
        assertEquals("Detailed address can not be empty", save());
        form.binding.etStreetName.setText("Building 4");
        form.binding.etTelephone.setText("5512");
        // "5512" has 4 digits, one below the minimum; the 9-digit number set next passes.
        assertEquals("Phone number can not be less than 5 digits", save());
        assertTrue(form.binding.etTelephone.isFocused());
        form.binding.etTelephone.setText("551234567");
        // Nine digits inside spaces make 11 characters, yet the ID still fails the 10-character
        // rule, so the form trims it before counting.
        form.binding.etNationId.setText(" 123456789 ");
        assertEquals("Your ID number must be at least 10 characters", save());
    }

    @Test
    public void standardAndIndianFormsWordTheirAddressAndPostcodeChecks() {
        openForm();
        form.binding.etFirstName.setText("Sam");
        form.binding.etLastName.setText("Lee");
        pickPlace(form, "United States", "California", "Los Angeles");
        assertEquals("Address line 1 can not be empty", save());
        form.binding.etStreetName.setText("1 Main St");
        assertEquals("Zip / postal code can not be empty", save());

        // After the same form switches to India, the Street check is expected until etStreetName
        // is set again, and etStreet2 is then worded Address.
        pickPlace(form, "India", "Maharashtra", "Mumbai");
        assertEquals("Street can not be empty", save());
        form.binding.etStreetName.setText("MG Road");
        assertEquals("Address can not be empty", save());
        form.binding.etStreet2.setText("Flat 2");
        assertEquals("Pincode can not be empty", save());
    }
}
