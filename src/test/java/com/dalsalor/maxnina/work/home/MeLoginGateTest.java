/*
 * Tests the login gate on the Me tab without a session. Each entry is clicked and the class of the
 * screen it started is compared, where LoginUI means the entry asked for sign-in. In the wallet
 * case the test signs in and returns RESULT_OK for the login intent by hand, after which main must
 * open the wallet.
 */
package com.dalsalor.maxnina.work.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.personal.recently.RecentlyUI;
import com.dalsalor.maxnina.work.personal.ticket.FaqUI;
import com.dalsalor.maxnina.work.personal.wallet.WalletUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Checks: on the "Me" tab without a session, only recently viewed and support open; the rest ask for login first. */
@RunWith(RobolectricTestRunner.class)
public class MeLoginGateTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static String tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // Returns null instead of failing when nothing was started, so assertEquals reports the
        // missing screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void entriesAskForLoginExceptRecentlyAndSupport() {
        MainActivity main = (MainActivity) AppHost.startApp();
        // Selects the tab in code rather than by a user click.
        main.binding.bottomBar.selectTabAtPosition(4);      // the tab as it stays when the session is gone
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("Sign in / Sign up")));

        assertEquals(RecentlyUI.class.getName(), tap(main, R.id.tv_item_recently));
        assertEquals(FaqUI.class.getName(), tap(main, R.id.tv_item_support));
        // Each of these five entries must start LoginUI, not its own screen.
        for (int id : new int[]{R.id.tv_coupon, R.id.tv_item_address, R.id.tv_item_reviews, R.id.tv_item_tickets, R.id.tv_completed}) {
            assertEquals(LoginUI.class.getName(), tap(main, id));
        }

        main.findViewById(R.id.tv_item_wallet).performClick();
        Intent login = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginUI.class.getName(), login.getComponent().getClassName());
        // Signs in before returning the result, so when main gets RESULT_OK the session already
        // exists.
        AppHost.signIn(main);
        // Robolectric does not deliver results itself; no data is passed, as the test expects the
        // result code alone to be enough.
        Shadows.shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("after login the wallet opens", WalletUI.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
