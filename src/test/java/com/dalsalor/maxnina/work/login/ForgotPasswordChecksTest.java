/*
 * Tests the input checks on the three password-reset screens, each launched directly with the
 * extras it reads. For each bad input the test enters it, clicks submit and compares the error on
 * the TextInputLayout with the expected string resource. Server refusals are read from toasts or
 * from a layout error. Each test also checks that no next screen, SMS code or success dialog
 * followed.
 */
package com.dalsalor.maxnina.work.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.ViewstubPwConfirmBinding;
import com.dalsalor.maxnina.work.login.ui.ForgetPasswordUI;
import com.dalsalor.maxnina.work.login.ui.Tel1RegisterUI;
import com.dalsalor.maxnina.work.login.ui.Tel2RegisterUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Checks: the e-mail format rule, the phone and code/password/confirm checks, and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordChecksTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static String text(int res) {
        // Expected texts come from resources, so the checks follow the app's strings rather than
        // fixed English.
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private static String error(TextInputLayout layout) {
        // String.valueOf turns a missing (null) error into the text "null" instead of throwing, so
        // the comparisons still run.
        return String.valueOf(layout.getError());
    }

    @Test
    public void emailFormatAndUnknownAddress() {
        ForgetPasswordUI ui = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordUI.class));
        // Each address breaks a different part of the format: no @, a leading hyphen, a one-letter
        // last part, an empty domain label. The address itself is the failure message.
        for (String bad : new String[]{"demo.example.com", "-demo@example.com", "demo@example.c", "demo@.com"}) {
            ui.binding.textInput.getEditText().setText(bad);
            ui.binding.btSubmit.performClick();
            assertEquals(bad, text(R.string.the_format_of_k120), error(ui.binding.textInput));
        }
        // Gives any request a wrong input might have started time to act before checking that no
        // screen opened.
        AppHost.settle(200);
        assertNull(Shadows.shadowOf(ui).peekNextStartedActivity());
        // A well-formed address with a plus sign and a sub-domain passes the local check, so the
        // server's refusal is what the test sees.
        ui.binding.textInput.getEditText().setText("nobody+shop@mail.example.com");
        ui.binding.btSubmit.performClick();
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not registered"));
        assertNull(Shadows.shadowOf(ui).peekNextStartedActivity());
    }

    @Test
    public void phoneStepChecks() {
        // type 1 selects the forgot-password use of the phone step.
        Tel1RegisterUI ui = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), Tel1RegisterUI.class).putExtra("type", 1));
        // The four-digit number is refused locally, before any request.
        ui.binding.etPhone.setText("5012");
        ui.binding.btnNext.performClick();
        assertEquals(text(R.string.the_mobile_numer_has_k737), error(ui.binding.tilInput));
        ui.binding.etPhone.setText("509999999");
        ui.binding.btnNext.performClick();
        // A well-formed number the backend does not know is refused by the server and shown as a
        // layout error.
        assertTrue(AppHost.waitFor(() -> error(ui.binding.tilInput).contains("not registered")));
        // No SMS code was issued for the refused number.
        assertNull(AppHost.backend.lastSmsCode("966", "509999999"));
    }

    @Test
    public void codeAndPasswordStepChecks() {
        // The extras name the phone a code would have gone to; no code request ran, so the server
        // holds no code for it.
        Tel2RegisterUI ui = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), Tel2RegisterUI.class)
                .putExtra("type", 1).putExtra("tel", "501234567").putExtra("prefix", "966").putExtra("telAll", "+966 501234567"));
        // The confirm field lives inside a ViewStub and is reached through the stub's binding.
        TextInputLayout confirmLayout = ((ViewstubPwConfirmBinding) ui.binding.viewStubPwConfirm.getBinding()).confirmPasswordLayout;
        android.widget.EditText confirm = ((ViewstubPwConfirmBinding) ui.binding.viewStubPwConfirm.getBinding()).confirmPassword;
        // On this screen etPhone is the code field: three digits fail the code check and four pass
        // it.
        ui.binding.etPhone.setText("123");
        ui.binding.btnRegister.performClick();
        assertEquals(text(R.string.incorrect_verification_code_k753), error(ui.binding.tilPhone));
        ui.binding.etPhone.setText("1234");
        ui.binding.btnRegister.performClick();
        assertEquals(text(R.string.password_can_not_be_empty_k754), error(ui.binding.tilPassword));
        // Padding with spaces does not satisfy the password length rule.
        ui.binding.etPassword.setText(" 12345 ");
        ui.binding.btnRegister.performClick();
        assertEquals(text(R.string.enter_a_password_between_k755), error(ui.binding.tilPassword));
        ui.binding.etPassword.setText("newpass1");
        // The confirm field has its own length check, which runs before the match check.
        confirm.setText("12345");
        ui.binding.btnRegister.performClick();
        assertEquals(text(R.string.enter_a_password_between_k755), error(confirmLayout));
        // A confirm value of the right length that differs from the password gives the mismatch
        // error.
        confirm.setText("newpass2");
        ui.binding.btnRegister.performClick();
        assertEquals(text(R.string.password_does_not_match_k756), error(confirmLayout));

        confirm.setText("newpass1");                       // all fine locally, but no code was ever sent
        ShadowToast.reset();
        ui.binding.btnRegister.performClick();
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // The server rejects the code, and the success dialog tagged msg is never added.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("expired"));
        assertNull(ui.getFragmentManager().findFragmentByTag("msg"));
    }
}
