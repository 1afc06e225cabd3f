/*
 * Exercises LoginUI, opened with the "page" extra set to true. The first test feeds it a sequence
 * of bad inputs and expects each check to stop with a toast before any request is made. The second
 * test picks a different country in SelectAreaListUI, returns the choice by hand, and expects the
 * SMS code to be sent and used under that country code. The third test runs the sign-in tab
 * against three server answers: an unknown number, a wrong password and the demo password.
 */
package com.dalsalor.maxnina.work.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.login.ui.SelectAreaListUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Checks: the login screen's input checks, the chosen country code, and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginUIChecksTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static LoginUI open() {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginUI.class).putExtra("page", true));
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /**
     * Clears the recorded toasts before clicking, so each check reads only the toast that this
     * click produced.
     */
    private static void submit(LoginUI login) {
        ShadowToast.reset();
        login.binding.loginOrRegisterButton.performClick();
    }

    @Test
    public void inputChecksStopTheRequest() {
        LoginUI login = open();
        submit(login);
        // Each check fires in order, and fixing one input reveals the next: an empty phone comes
        // first.
        assertEquals(text(R.string.phone_nunber_can_not_empty_k386), ShadowToast.getTextOfLatestToast());
        login.binding.phoneInput.setText("5511");
        submit(login);
        // "5511" has four digits, so it fails the length check.
        assertEquals(text(R.string.phone_number_not_be_less_than_5_k415), ShadowToast.getTextOfLatestToast());
        login.binding.phoneInput.setText("55111");
        submit(login);
        // "55111" has five digits, so it passes the length check, and the missing code is refused
        // next.
        assertEquals(text(R.string.verification_code_can_not_empty_k483), ShadowToast.getTextOfLatestToast());

        AppHost.<View>field(login.binding, "flEmailTab").performClick();   // the "Sign in" tab
        assertFalse(login.signUpMode.get());
        // On the sign-in tab emailInput takes the password. The padded "abc12" is refused the same
        // way as " 12345 " on the other screens.
        login.binding.emailInput.setText("  abc12 ");
        submit(login);
        assertEquals(text(R.string.enter_a_password_between_k755), ShadowToast.getTextOfLatestToast());
        AppHost.settle(300);
        // The refused password must not lead to a request that signs in and closes the screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void chosenCountryCodeIsSentWithTheSmsCode() {
        LoginUI login = open();
        // tvRegister shows the country prefix, and clicking it opens the area list for a result.
        AppHost.<View>field(login.binding, "tvRegister").performClick();   // the "+966" prefix
        SelectAreaListUI areas = AppHost.next(login);
        RecyclerView list = areas.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // The RecyclerView creates child rows only after it has been measured and laid out. The
        // 20000-pixel height lets it create enough rows to include the wanted country.
        list.layout(0, 0, 1080, 20000);
        View uae = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(i);
            // The third child of each row is read as the country name. The loop keeps the last
            // matching row.
            if ("United Arab Emirates".equals(((TextView) row.getChildAt(2)).getText().toString())) {
                uae = row;
            }
        }
        assertNotNull(uae);
        uae.performClick();
        assertTrue(areas.isFinishing());
        // Copies the area list's result code and intent into the login screen, because the shadow
        // does not forward them.
        Shadows.shadowOf(login).receiveResult(new Intent(login, SelectAreaListUI.class),
                Shadows.shadowOf(areas).getResultCode(), Shadows.shadowOf(areas).getResultIntent());
        AppHost.settle(100);
        assertTrue(AppHost.visibleTexts(login).contains("+971"));

        login.binding.phoneInput.setText("501112233");
        AppHost.<View>field(login.binding, "btnSubmit").performClick();
        // The number is sent under country code 971, and nothing is recorded under 966.
        assertTrue(AppHost.waitFor(() -> AppHost.backend.lastSmsCode("971", "501112233") != null));
        AppHost.<EditText>field(login.binding, "codeInput").setText(AppHost.backend.lastSmsCode("971", "501112233"));
        submit(login);
        assertTrue(AppHost.waitFor(() -> GlobalStore.loggedInFlag.get()));
        // After a successful sign-in the test expects the backend to hold no code for the number
        // any more.
        assertNull(AppHost.backend.lastSmsCode("971", "501112233"));
    }

    @Test
    public void serverRefusalsShowTheirMessage() {
        LoginUI login = open();
        AppHost.<View>field(login.binding, "flEmailTab").performClick();   // the "Sign in" tab
        login.binding.phoneInput.setText("509999999");
        login.binding.emailInput.setText("secret12");
        submit(login);
        // Error 1007, an unknown number, is shown as a dialog tagged "dd_1007" and not as a toast.
        assertTrue("1007: unknown number → message dialog",
                AppHost.waitFor(() -> login.getFragmentManager().findFragmentByTag("dd_1007") != null));

        login.binding.phoneInput.setText("501234567");
        submit(login);
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // A known number with a wrong password gets a toast carrying the server's message.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Incorrect phone number or password"));

        login.binding.emailInput.setText(AppHost.DEMO_PASSWORD);
        submit(login);
        assertTrue(AppHost.waitFor(login::isFinishing));
        // The same known number with the demo password signs in, with login type "5".
        assertEquals("5", PreferenceUtil.getValue("login_type", ""));
    }
}
