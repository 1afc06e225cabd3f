/*
 * Runs an SMS sign-up for a new number, reaching LoginPhoneUI from the login screen's sign-in tab,
 * and sets a password in the "set_pw" dialog that follows. Confirming the dialog finishes the
 * phone screen with RESULT_OK and login type "7". The test then hands that result to the login
 * screen by hand, which closes it. Finally it signs in again through LoginManager with the new
 * password.
 */
package com.dalsalor.maxnina.work.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.databinding.DialogRegisterSetPwBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Login screen → "log in via phone number" → SMS code sign-up → set a password in the dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneSetPasswordTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void smsSignUpThenSetPassword() {
        MainActivity main = (MainActivity) AppHost.startApp();
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        LoginUI login = AppHost.next(main);
        // flEmailTab has to be clicked first so that tvPhoneLogin, used on the next line, applies
        // to sign-in.
        AppHost.<View>field(login.binding, "flEmailTab").performClick();     // "Sign in" tab
        login.binding.tvPhoneLogin.performClick();
        LoginPhoneUI phone = AppHost.next(login);

        phone.binding.codeEdit.setText("552223344");                       // the phone number field
        AppHost.<View>field(phone.binding, "mboundView7").performClick();    // Send
        assertTrue(AppHost.waitFor(() -> AppHost.backend.lastSmsCode("966", "552223344") != null));
        // The code is read from the backend under country code 966 and typed into mboundView6.
        AppHost.<EditText>field(phone.binding, "mboundView6").setText(AppHost.backend.lastSmsCode("966", "552223344"));
        phone.binding.loginButton.performClick();

        assertTrue("new number: set-password dialog",
                AppHost.waitFor(() -> phone.getFragmentManager().findFragmentByTag("set_pw") != null));
        RegisterSuccessSetPwDialog dialog = (RegisterSuccessSetPwDialog) phone.getFragmentManager().findFragmentByTag("set_pw");
        DialogRegisterSetPwBinding pw = AppHost.field(dialog, "binding");
        pw.passwordEdit.setText("phone123");
        pw.confirmButton.performClick();                                  // wired to "set password"
        assertTrue(AppHost.waitFor(phone::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(phone).getResultCode());
        // An SMS sign-up stores login type "7", even though a password was set afterwards.
        assertEquals("7", PreferenceUtil.getValue("login_type", ""));

        Shadows.shadowOf(login).receiveResult(new Intent(login, LoginPhoneUI.class), Activity.RESULT_OK, null);
        // Once it receives the phone screen's RESULT_OK, the login screen closes itself.
        assertTrue(login.isFinishing());

        // the password now signs the number in
        new LoginManager(main, false).loginByPhone("552223344", "phone123", 5, null, false);
        // The call above passes type 5 directly. The stored type changing from "7" to "5" shows
        // that the password set in the dialog is accepted for this number.
        assertTrue(AppHost.waitFor(() -> "5".equals(PreferenceUtil.getValue("login_type", ""))));
    }
}
