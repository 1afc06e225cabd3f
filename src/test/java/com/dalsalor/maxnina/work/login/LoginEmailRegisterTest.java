/*
 * Follows a new user from MainActivity's fifth bottom tab to the login screen, then through its
 * tvSendCode view to LoginEmailUI in register mode. Registering there closes both the e-mail
 * screen and the login screen, and the login screen reports RESULT_OK. The test checks the
 * logged-in flag and the stored login type and user name. Robolectric does not return activity
 * results by itself, so the test hands MainActivity the login result and waits for the Me tab to
 * prompt for a phone binding.
 */
package com.dalsalor.maxnina.work.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.ui.LoginEmailUI;
import com.dalsalor.maxnina.work.login.ui.LoginUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** From the "Me" tab through the login screen's "use your e-mail" link to registering by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class LoginEmailRegisterTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void registerByEmailFromMeTab() {
        MainActivity main = (MainActivity) AppHost.startApp();
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        LoginUI login = AppHost.next(main);
        // The binding field is looked up by its name through AppHost.field, so renaming the view
        // in the layout breaks this line.
        AppHost.<android.view.View>field(login.binding, "tvSendCode").performClick();
        LoginEmailUI email = AppHost.next(login);
        assertTrue(email.isRegister.get());

        email.binding.emailEdit.setText("new.user@example.com");
        email.binding.pwEdit.setText("secret12");
        email.binding.loginButton.performClick();

        assertTrue(AppHost.waitFor(email::isFinishing));
        // Success on the e-mail screen must also close the login screen beneath it with RESULT_OK,
        // which the next line checks.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(GlobalStore.loggedInFlag.get());
        // Registering by e-mail stores login type "4", whereas signing in by e-mail stores "1".
        assertEquals("4", PreferenceUtil.getValue("login_type", ""));
        assertEquals("new.user@example.com", PreferenceUtil.getValue("user_name", ""));
        // Passes the login result on to MainActivity by hand, because the shadow only records it.
        Shadows.shadowOf(main).receiveResult(new Intent(main, LoginUI.class), Activity.RESULT_OK, null);
        assertTrue("Me tab asks the new account to bind a phone", AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("Go binding")));
    }
}
