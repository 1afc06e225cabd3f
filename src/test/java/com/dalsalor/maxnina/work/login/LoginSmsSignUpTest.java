/*
 * Signs up a new number directly on the login screen, starting from MainActivity's fifth bottom
 * tab. The test sends an SMS code through btnSubmit, reads it back from the backend under country
 * code 966, types it into codeInput and submits. It then checks that the login screen finished
 * with RESULT_OK, that the logged-in flag is set, and that login type "7" and the bare number are
 * stored. It also checks that the Me tab shows the number once MainActivity receives the result.
 */
package com.dalsalor.maxnina.work.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.ui.LoginUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** From the "Me" tab to the login screen, signing up with a phone number and the SMS code it sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsSignUpTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void signUpWithPhoneAndSmsCodeFromMeTab() {
        MainActivity main = (MainActivity) AppHost.startApp();
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        LoginUI login = AppHost.next(main);
        // On this first visit the screen starts in sign-up mode, so the same button registers the
        // number.
        assertTrue("first visit opens sign-up", login.signUpMode.get());

        login.binding.phoneInput.setText("551112233");
        AppHost.<View>field(login.binding, "btnSubmit").performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.backend.lastSmsCode("966", "551112233") != null));
        // The code has to be read after the wait, because it only exists once the send request has
        // reached the backend.
        AppHost.<EditText>field(login.binding, "codeInput").setText(AppHost.backend.lastSmsCode("966", "551112233"));
        login.binding.loginOrRegisterButton.performClick();

        assertTrue(AppHost.waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(GlobalStore.loggedInFlag.get());
        assertEquals("7", PreferenceUtil.getValue("login_type", ""));
        // The stored user name is the number as typed, without the country code.
        assertEquals("551112233", PreferenceUtil.getValue("user_name", ""));

        Shadows.shadowOf(main).receiveResult(new Intent(main, LoginUI.class), Activity.RESULT_OK, null);
        // MainActivity only refreshes the Me tab after receiving the login result, which is
        // delivered by hand on the previous line.
        assertTrue("Me tab shows the new account", AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("551112233")));
    }
}
