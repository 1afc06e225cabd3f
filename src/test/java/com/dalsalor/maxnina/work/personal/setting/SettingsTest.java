/*
 * Signs in, opens settings from the Me tab's right icon, and checks four features in order:
 * picking SAR in the currency list, loading the About us page, clearing the image cache, and
 * signing out. Choosing a currency must update the screen, the stored preference and the
 * User-Currency request header together. Every result between activities is passed back by hand
 * with receiveResult, ending with MainActivity going back to the home tab.
 */
package com.dalsalor.maxnina.work.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.FragFourBinding;
import com.dalsalor.maxnina.http.HttpHeaders;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.ui.LoginUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** "Me" → settings: pick a currency, open an H5 help page, clear the image cache and sign out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void currencyHelpPageCacheAndSignOut() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn(main);
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        FourFragment me = (FourFragment) main.getFragmentManager().findFragmentById(R.id.fl_container);
        // The Me fragment's binding is read by field name through AppHost.field to reach its right
        // icon.
        AppHost.<FragFourBinding>field(me, "binding").ivRight.performClick();
        // The settings request is kept so the settings result can be passed back to main at the
        // end.
        Intent settingsRequest = Shadows.shadowOf(main).peekNextStartedActivity();
        SettingUI settings = AppHost.next(main);

        AppHost.<View>field(settings.binding, "rlCurrency").performClick();
        CurrencyListUI currencies = AppHost.next(settings);
        RecyclerView list = currencies.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 3));
        // Measuring and laying out the list in a 1080 by 5000 area creates its rows as children so
        // SAR can be found. Each row's first child holds the currency code.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        View sar = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("SAR".equals(((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText().toString())) {
                sar = row;
            }
        }
        // Picking a row must finish the currency list at once. Its result code is then passed to
        // settings, which applies the choice.
        sar.performClick();
        assertTrue(currencies.isFinishing());
        Shadows.shadowOf(settings).receiveResult(new Intent(settings, CurrencyListUI.class), Shadows.shadowOf(currencies).getResultCode(), null);
        assertEquals("SAR", settings.currencyText.get());
        assertEquals("SAR", PreferenceUtil.getValue("currencyText", ""));
        assertEquals("SAR", HttpHeaders.getHeaders().get("User-Currency"));

        AppHost.<View>field(settings.binding, "tvLanguageHint").performClick();    // "About us"
        SimpleWebViewUI page = AppHost.next(settings);
        // The page URL is the backend host followed by an English help path.
        assertEquals(AppHost.backend.host() + "h5/en/about_US.html",
                Shadows.shadowOf(page.getWebView()).getLastLoadedUrl());

        AppHost.<View>field(settings.binding, "rlClearCache").performClick();
        AppHost.confirm(settings, "setting_dialog");
        // The cache size text reads 0KB once clearing has finished, after being confirmed through
        // the setting_dialog tag.
        assertTrue(AppHost.waitFor(() -> "0KB".equals(settings.binding.tvCacheSize.getText().toString())));

        // Cleared so that the wait below sees only the login screen started by sign-out.
        Shadows.shadowOf(settings).clearNextStartedActivities();
        AppHost.<View>field(settings.binding, "btnLogout").performClick();
        AppHost.confirm(settings, "dialog_set");
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(settings).peekNextStartedActivity() != null));
        assertEquals(LoginUI.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Sign-out must have cleared the login flag and the stored user name by the time the login
        // screen is started.
        assertFalse(GlobalStore.loggedInFlag.get());
        assertEquals("", PreferenceUtil.getValue("user_name", ""));

        // Cancelling the login screen finishes settings. Passing that result on to main must bring
        // main back to tab 0.
        Shadows.shadowOf(settings).receiveResult(new Intent(settings, LoginUI.class), Activity.RESULT_CANCELED, null);
        assertTrue(settings.isFinishing());
        Shadows.shadowOf(main).receiveResult(settingsRequest, Shadows.shadowOf(settings).getResultCode(), null);
        assertTrue("back on the home tab", AppHost.waitFor(() -> main.binding.bottomBar.getTabAtPosition(0).isSelected()));
    }
}
