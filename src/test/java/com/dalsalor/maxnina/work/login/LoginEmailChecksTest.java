/*
 * Drives the e-mail sign-in screen under Robolectric. Each test opens LoginEmailUI with an
 * isRegister extra, fills the e-mail and password fields and clicks the login button. It then
 * reads the outcome from the input layouts' errors, the latest toast, whether the screen is
 * finishing, and the stored preferences. The submit helper clears the recorded toasts before each
 * click, so a toast left over from an earlier attempt cannot end its wait early.
 */
package com.dalsalor.maxnina.work.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.login.ui.LoginEmailUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Checks: field errors before any request, the server's refusals, Arabic digits, and e-mail sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginEmailChecksTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static LoginEmailUI open(boolean register) {
        // The boolean travels as the "isRegister" extra, so true opens the screen in register
        // mode.
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginEmailUI.class).putExtra("isRegister", register));
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /**
     * Returns the toast text, or null when the screen finished without showing a toast; a caller
     * that expects success may ignore the result and check isFinishing instead.
     */
    private static String submit(LoginEmailUI ui, String email, String pwd) {
        ShadowToast.reset();
        ui.binding.emailEdit.setText(email);
        ui.binding.pwEdit.setText(pwd);
        ui.binding.loginButton.performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || ui.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void fieldErrorsAndServerRefusals() {
        LoginEmailUI ui = open(true);
        ui.binding.emailEdit.setText(" ab ");
        ui.binding.pwEdit.setText("secret12");
        ui.binding.loginButton.performClick();
        // " ab " has no at-sign, so the error is set on the e-mail layout before any request.
        // String.valueOf turns a missing error into "null", so the assertion fails instead of
        // throwing.
        assertEquals(text(R.string.please_enter_a_valid_k752), String.valueOf(ui.binding.emailInputLayout.getError()));
        ui.binding.emailEdit.setText("abc@example.com");
        ui.binding.pwEdit.setText(" 12345 ");
        ui.binding.loginButton.performClick();
        // The e-mail now passes, and the padded five-digit password is the next value to be
        // refused.
        assertEquals(text(R.string.enter_a_password_between_k755), String.valueOf(ui.binding.pwInputLayout.getError()));
        // Nothing must be in flight: after the pause the screen is still open, so neither bad
        // input reached the server.
        AppHost.settle(300);
        assertFalse(ui.isFinishing());

        // The demo account already exists, so registering it comes back as a server refusal shown
        // as a toast.
        assertTrue(submit(ui, AppHost.DEMO_EMAIL, "secret12").contains("already registered"));
        ui.binding.loginRegisterSwitchView.performClick();
        assertFalse(ui.isRegister.get());
        assertTrue(submit(ui, AppHost.DEMO_EMAIL, "wrong-pass").contains("Incorrect e-mail or password"));
        // The demo address padded with spaces still signs in, so the e-mail is trimmed before it
        // is sent.
        submit(ui, " " + AppHost.DEMO_EMAIL + " ", AppHost.DEMO_PASSWORD);
        assertTrue(ui.isFinishing());
        // An e-mail sign-in stores login type "1".
        assertEquals("1", PreferenceUtil.getValue("login_type", ""));
        assertEquals("Dana", GlobalStore.greeting.get());
    }

    @Test
    public void arabicDigitsAreSentAsLatinDigits() {
        LoginEmailUI ui = open(true);
        // The Arabic-Indic digits one, two and nine must reach the server and the stored user name
        // as "129".
        submit(ui, "user\u0661\u0662\u0669@example.com", "secret12");
        assertTrue(ui.isFinishing());
        assertEquals("user129@example.com", PreferenceUtil.getValue("user_name", ""));
    }
}
