/*
 * Opens the country list from the flag on the home feed and clicks one country row. It then checks
 * that the GlobalStore fields were updated. The picker's result is fed back to the home screen by
 * hand with receiveResult, since Robolectric does not deliver activity results itself. The test
 * then waits for the feed to show the new currency and checks which drawable the flag was set
 * from.
 */
package com.dalsalor.maxnina.work.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The flag on the home feed opens the country list; picking a country switches country and currency. */
@RunWith(RobolectricTestRunner.class)
public class CountrySwitchTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void pickedCountrySwitchesCurrencyAndReloadsFeed() {
        // openHome returns the main activity with the home feed shown.
        Activity main = AppHost.openHome();

        ((View) main.findViewById(R.id.iv_country).getParent()).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        CountryHomeUI countries = AppHost.launch(open);
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        // The list loads asynchronously; more than five items means the server's country list has
        // arrived.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 5));
        assertTrue(AppHost.visibleTexts(countries).contains("United Arab Emirates"));
        for (int i = 0; i < list.getChildCount(); i++) {
            // The second child of each row holds the country name; clicking the matching row
            // finishes the picker.
            if (((android.widget.TextView) ((android.view.ViewGroup) list.getChildAt(i)).getChildAt(1)).getText().toString().equals("United Arab Emirates")) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue(countries.isFinishing());
        // After the click, GlobalStore.subtitle holds the country code and GlobalStore.title the
        // currency code.
        assertEquals("AE", GlobalStore.subtitle.get());
        assertEquals("AED", GlobalStore.title.get());
        Intent picked = Shadows.shadowOf(countries).getResultIntent();
        // Hands the picker's result to main as onActivityResult would, which is what makes the
        // feed reload.
        Shadows.shadowOf(main).receiveResult(open, Activity.RESULT_OK, picked);
        assertTrue("feed shows prices in the new currency",
                AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("AED")));
        android.widget.ImageView flag = main.findViewById(R.id.iv_country);
        // getCreatedFromResId tells which drawable resource the flag image was set from.
        assertEquals(R.drawable.ae_country_ic, Shadows.shadowOf(flag.getDrawable()).getCreatedFromResId());
    }
}
