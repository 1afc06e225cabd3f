/*
 * Drives BindPhoneUI and the Tel1RegisterUI/Tel2RegisterUI pair under Robolectric against the
 * backend reached through AppHost. The first test walks the send and submit buttons through the
 * local checks in order, then ends on refusals that come from the server. The second starts step
 * one with type 2 and fills step two with the SMS code the backend recorded. Robolectric does not
 * pass activity results between activities on its own, so step two's result code is handed back to
 * step one explicitly.
 */
package com.dalsalor.maxnina.work.personal.phone;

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
import com.dalsalor.maxnina.work.login.ui.Tel1RegisterUI;
import com.dalsalor.maxnina.work.login.ui.Tel2RegisterUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks: BindPhoneUI's send and submit checks and the server's refusals; and the two-step binding
 * (Tel1RegisterUI → Tel2RegisterUI, type 2, the way the withdraw screen opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneChecksTest {

    @BeforeClass
    public static void host() {
        // Runs once before both tests, and each test relies on the host it sets up.
        AppHost.init();
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void sendAndSubmitChecks() {
        // The first launch only supplies an activity for AppHost.signIn; the screen checked below
        // is a fresh instance launched after that.
        AppHost.signIn(AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BindPhoneUI.class)));
        BindPhoneUI ui = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BindPhoneUI.class));
        // The fields are looked up by their binding field names through AppHost.field; the send
        // button's binding name is walletButton.
        EditText phone = AppHost.field(ui.binding, "accountEdit");
        EditText code = AppHost.field(ui.binding, "codeEdit");
        View send = AppHost.field(ui.binding, "walletButton");

        // The checks come in order: an empty number is reported first, then the six-digit number
        // is refused as malformed by both send and submit.
        assertEquals(text(R.string.phone_nunber_can_not_empty_k386), AppHost.toastAfter(send));
        phone.setText("551234");
        assertEquals(text(R.string.incorrect_mobile_number_k729), AppHost.toastAfter(send));
        assertEquals(text(R.string.incorrect_mobile_number_k729), AppHost.toastAfter(ui.binding.submitButton));
        phone.setText("509876543");
        code.setText("123");
        // With a valid nine-digit number, a three-digit code fails the code check. Four digits
        // pass it and reach the server, which answers with an expired message because no code was
        // sent, so the screen must stay open.
        assertEquals(text(R.string.incorrect_verification_code_k753), AppHost.toastAfter(ui.binding.submitButton));
        code.setText("1234");
        assertTrue("no code sent yet", AppHost.toastAfter(ui.binding.submitButton).contains("expired"));
        assertFalse(ui.isFinishing());

        // A number that belongs to another account is refused on send, and the assertNull confirms
        // that the backend recorded no SMS code for it.
        phone.setText("501234567");                        // another customer's number
        assertTrue(AppHost.toastAfter(send).contains("already"));
        assertNull(AppHost.backend.lastSmsCode("966", "501234567"));
    }

    @Test
    public void twoStepBindingAsFromWithdraw() {
        AppHost.signIn(AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BindPhoneUI.class)));
        // Type 2 is the extra the withdraw flow passes. Clearing started activities first makes
        // the later peek see only the activity started by Next.
        Tel1RegisterUI step1 = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), Tel1RegisterUI.class).putExtra("type", 2));
        step1.binding.etPhone.setText("557778899");
        Shadows.shadowOf(step1).clearNextStartedActivities();
        step1.binding.btnNext.performClick();
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(step1).peekNextStartedActivity() != null));
        Tel2RegisterUI step2 = AppHost.next(step1);
        // Step two's code field is named etPhone, and it gets the code the backend recorded for
        // this number.
        step2.binding.etPhone.setText(AppHost.backend.lastSmsCode("966", "557778899"));
        step2.binding.btnRegister.performClick();
        assertTrue(AppHost.waitFor(step2::isFinishing));
        assertEquals(text(R.string.bind_success_k513), ShadowToast.getTextOfLatestToast());
        // Step two's result code is passed to step one by hand, and step one must then set
        // RESULT_OK itself and finish.
        Shadows.shadowOf(step1).receiveResult(new Intent(step1, Tel2RegisterUI.class), Shadows.shadowOf(step2).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(step1).getResultCode());
        assertTrue(step1.isFinishing());
    }
}
