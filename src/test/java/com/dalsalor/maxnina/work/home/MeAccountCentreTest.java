/*
 * Tests the Me tab for a signed-in customer. It signs in through AppHost and opens the fifth
 * bottom-bar tab. It then waits for the account data the server returns and clicks entries through
 * tap, which returns the intent main started for that click.
 */
package com.dalsalor.maxnina.work.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FragFourBinding;
import com.dalsalor.maxnina.work.order.ui.OrderListUI;
import com.dalsalor.maxnina.work.personal.address.AddressListUI;
import com.dalsalor.maxnina.work.personal.setting.SettingUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A signed-in customer opens the "Me" tab: account counts from the server, and its entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MeAccountCentreTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Returns null when the click started nothing, so a caller that calls getComponent on it
        // fails there.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void meTabShowsAccountAndOpensEntries() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn(main);
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        // Waiting for this text means the account request has answered and the tab is filled.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("Verified member")));
        String texts = AppHost.visibleTexts(main);
        // The visible texts are passed as the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(texts, texts.contains("Dana") && texts.contains("Fun points | 120"));

        assertEquals(AddressListUI.class.getName(), tap(main, R.id.tv_item_address).getComponent().getClassName());
        Intent orders = tap(main, R.id.tv_shipped);
        assertEquals(OrderListUI.class.getName(), orders.getComponent().getClassName());
        // The shipped counter opens the order list at tab index 3.
        assertEquals(3, orders.getIntExtra("pos", -1));
        // The Me tab is the FourFragment hosted in fl_container; its binding is private, so
        // AppHost.field reads it.
        FourFragment me = (FourFragment) main.getFragmentManager().findFragmentById(R.id.fl_container);
        AppHost.<FragFourBinding>field(me, "binding").ivRight.performClick();             // settings icon
        assertEquals(SettingUI.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
