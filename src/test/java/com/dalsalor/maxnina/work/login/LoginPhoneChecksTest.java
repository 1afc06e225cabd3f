/*
 * Drives LoginPhoneUI, which has two modes. In SMS mode codeEdit holds the phone number. After
 * loginWithPwText is clicked, password mode uses the nickname field for the password. Input checks
 * are read as toasts through AppHost.toastAfter. Successful sign-ins are judged by finishing, the
 * result code, the stored login type and whether a dialog tagged "set_pw" appears. SMS codes are
 * read back from AppHost.backend, keyed by country code and number, after the send view is
 * clicked.
 */
package com.dalsalor.maxnina.work.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.DialogRegisterSetPwBinding;
import com.dalsalor.maxnina.tools.PreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Checks: SMS and password mode input checks, password sign-in, and the set-password dialog's check and skip. */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneChecksTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static LoginPhoneUI open() {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginPhoneUI.class));
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void passwordModeChecksThenSignsIn() {
        LoginPhoneUI ui = open();
        ui.binding.codeEdit.setText("501234567");
        // With a number but no code typed, SMS mode refuses with the empty-code toast.
        assertEquals(text(R.string.verification_code_can_not_empty_k483), AppHost.toastAfter(ui.binding.loginButton));
        ui.binding.loginWithPwText.performClick();
        // The click switches the screen to password mode, which the test reads from
        // usePasswordLogin.
        assertTrue(ui.usePasswordLogin.get());
        ui.binding.nickname.setText(" 12345 ");
        assertEquals(text(R.string.enter_a_password_between_k755), AppHost.toastAfter(ui.binding.loginButton));
        AppHost.settle(200);
        // The padded five-digit password was stopped locally, so the screen must still be open
        // after the pause.
        assertFalse(ui.isFinishing());

        ui.binding.nickname.setText(AppHost.DEMO_PASSWORD);
        ui.binding.loginButton.performClick();
        assertTrue(AppHost.waitFor(ui::isFinishing));
        // An account that already has a password skips the set-password dialog, so the screen
        // finishes directly.
        assertNull("a customer with a password gets no set-password dialog", ui.getFragmentManager().findFragmentByTag("set_pw"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(ui).getResultCode());
        // A phone and password sign-in stores login type "5".
        assertEquals("5", PreferenceUtil.getValue("login_type", ""));
    }

    @Test
    public void backingOutOfForgotPasswordKeepsTheScreen() {
        LoginPhoneUI ui = open();
        ui.binding.loginWithPwText.performClick();
        AppHost.<View>field(ui.binding, "mboundView12").performClick();         // "Forgot password?"
        // The forgot-password screen is started for a result, and the test replays it as
        // cancelled.
        Intent forgot = Shadows.shadowOf(ui).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(ui).receiveResult(forgot, Activity.RESULT_CANCELED, null);
        assertFalse("not signed in: the login screen stays", ui.isFinishing());
    }

    @Test
    public void setPasswordDialogChecksAndSkip() {
        LoginPhoneUI ui = open();
        ui.binding.codeEdit.setText("553334455");
        // Clicking mboundView7 asks for an SMS code for this number, and the test then polls the
        // backend until a code exists for country code 966.
        AppHost.<View>field(ui.binding, "mboundView7").performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.backend.lastSmsCode("966", "553334455") != null));
        // The received code goes into mboundView6 before the login button is pressed.
        AppHost.<EditText>field(ui.binding, "mboundView6").setText(AppHost.backend.lastSmsCode("966", "553334455"));
        ui.binding.loginButton.performClick();
        // A number that has never signed in leads to the set-password dialog instead of closing
        // the screen.
        assertTrue(AppHost.waitFor(() -> ui.getFragmentManager().findFragmentByTag("set_pw") != null));
        DialogRegisterSetPwBinding pw = AppHost.field(ui.getFragmentManager().findFragmentByTag("set_pw"), "binding");

        pw.passwordEdit.setText(" 12345 ");
        // The dialog checks the password itself, refusing the padded five-digit value with the
        // same toast as the login screen.
        assertEquals(text(R.string.enter_a_password_between_k755), AppHost.toastAfter(pw.confirmButton));  // "Set password"
        AppHost.settle(200);
        assertFalse(ui.isFinishing());
        pw.cancelButton.performClick();                                                           // "Skip"
        // Skipping still completes the sign-in: the screen finishes with RESULT_OK and the account
        // simply has no password.
        assertTrue(ui.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(ui).getResultCode());
    }
}
