/*
 * Tests the two password-reset routes from the login screen. Both start at the forgot-password
 * dialog that openForgotDialog opens in sign-in mode. Each route walks its screens with
 * AppHost.next and fills in codes taken from the backend. Each child's result code and data are
 * passed back to its parent by hand with receiveResult, because Robolectric does not return
 * results across activities itself. The phone route ends by signing in with the new password.
 */
package com.dalsalor.maxnina.work.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.databinding.DialogForgotPwBinding;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.ui.ForgetPasswordUI;
import com.dalsalor.maxnina.work.login.ui.ForgetPwSuccessUI;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.login.ui.Tel1RegisterUI;
import com.dalsalor.maxnina.work.login.ui.Tel2RegisterUI;
import com.dalsalor.maxnina.databinding.ViewstubPwConfirmBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * "Forgot password" on the login screen, by e-mail (ForgetPasswordUI → ForgetPwSuccessUI) and by phone
 * (Tel1RegisterUI → Tel2RegisterUI, type 1; the two-step phone screens are reachable only this way and for
 * binding a phone from withdraw).
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** The login screen in sign-in mode (from the app's start: main screen → "Me") → "Forgot password" dialog. */
    private static DialogForgotPwBinding openForgotDialog(LoginUI[] loginOut, boolean fromStart) {
        // Must be stored before LoginUI is created, because the test relies on the screen reading
        // it when it starts.
        PreferenceUtil.putValue("login_type", "5");             // a returning user: sign-in mode
        LoginUI login;
        if (fromStart) {
            MainActivity main = (MainActivity) AppHost.startApp();
            main.binding.bottomBar.getTabAtPosition(4).performClick();
            // Clicking Me as a guest starts LoginUI from main.
            login = AppHost.next(main);
        } else {
            login = AppHost.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginUI.class));
        }
        // The array serves as an out-parameter, because the caller needs the login activity as
        // well as the dialog binding.
        loginOut[0] = login;
        AppHost.<View>field(login.binding, "tvForgotPw").performClick();
        AppHost.settle(100);
        // The settle above lets the dialog's show transaction run, so the fragment tagged
        // pw_dialog can be found.
        DialogFragment dialog = (DialogFragment) login.getFragmentManager().findFragmentByTag("pw_dialog");
        return android.databinding.DataBindingUtil.getBinding(dialog.getView());
    }

    @Test
    public void resetByEmail() {
        LoginUI[] login = new LoginUI[1];
        AppHost.<View>field(openForgotDialog(login, true), "cancelText").performClick();              // "Reset with my e-mail"
        ForgetPasswordUI forget = AppHost.next(login[0]);
        forget.binding.textInput.getEditText().setText(AppHost.DEMO_EMAIL);
        // Clears what forget started earlier, so the peek below sees only the success screen.
        Shadows.shadowOf(forget).clearNextStartedActivities();
        forget.binding.btSubmit.performClick();
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(forget).peekNextStartedActivity() != null));
        ForgetPwSuccessUI sent = AppHost.next(forget);
        assertTrue(AppHost.visibleTexts(sent).contains(AppHost.DEMO_EMAIL));
        sent.binding.gotoLoginButton.performClick();
        // Delivers ForgetPwSuccessUI's result code to forget as onActivityResult would; forget
        // must then finish, going back to login.
        Shadows.shadowOf(forget).receiveResult(new Intent(forget, ForgetPwSuccessUI.class), Shadows.shadowOf(sent).getResultCode(), null);
        assertTrue("back to the login screen", forget.isFinishing());
    }

    @Test
    public void resetByPhoneThenSignInWithNewPassword() {
        LoginUI[] login = new LoginUI[1];
        AppHost.<View>field(openForgotDialog(login, false), "submitText").performClick();              // "Reset with my mobile number"
        Tel1RegisterUI step1 = AppHost.next(login[0]);
        step1.binding.etPhone.setText("501234567");
        Shadows.shadowOf(step1).clearNextStartedActivities();
        step1.binding.btnNext.performClick();
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(step1).peekNextStartedActivity() != null));
        Tel2RegisterUI step2 = AppHost.next(step1);
        // Fills the code the backend issued for prefix 966 and this number.
        step2.binding.etPhone.setText(AppHost.backend.lastSmsCode("966", "501234567"));   // the code field
        step2.binding.etPassword.setText("newpass1");
        ((ViewstubPwConfirmBinding) step2.binding.viewStubPwConfirm.getBinding()).confirmPassword.setText("newpass1");
        step2.binding.btnRegister.performClick();
        // The success dialog is added only after the server answers, so the test polls for it.
        assertTrue(AppHost.waitFor(() -> step2.getFragmentManager().findFragmentByTag("msg") != null));
        DialogFragment done = (DialogFragment) step2.getFragmentManager().findFragmentByTag("msg");
        ((AlertDialog) done.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(step2::isFinishing));

        // Passes step2's result up to step1, which must then set result code 99 itself.
        Shadows.shadowOf(step1).receiveResult(new Intent(step1, Tel2RegisterUI.class), Shadows.shadowOf(step2).getResultCode(),
                Shadows.shadowOf(step2).getResultIntent());
        assertEquals(99, Shadows.shadowOf(step1).getResultCode());
        // Passing 99 on to login must switch it to sign-in mode.
        Shadows.shadowOf(login[0]).receiveResult(new Intent(login[0], Tel1RegisterUI.class), 99, Shadows.shadowOf(step1).getResultIntent());
        assertFalse("login screen in sign-in mode", login[0].signUpMode.get());

        login[0].binding.phoneInput.setText("501234567");
        // In sign-in mode the password is entered through emailInput.
        login[0].binding.emailInput.setText("newpass1");
        login[0].binding.loginOrRegisterButton.performClick();
        assertTrue(AppHost.waitFor(login[0]::isFinishing));
        // Finishing with RESULT_OK shows the new password was accepted.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login[0]).getResultCode());
    }
}
