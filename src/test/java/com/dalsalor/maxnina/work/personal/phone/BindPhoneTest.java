/*
 * Runs the whole binding path for a customer registered by e-mail only. The Me tab shows the bind
 * row, tapping it opens BindPhoneUI, Send makes the backend record an SMS code, and submitting
 * that code finishes the screen with the full number as its "data" result. That result is then fed
 * back to MainActivity by hand, which must store it in GlobalStore.mobile.
 */
package com.dalsalor.maxnina.work.personal.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.LoginManager;
import com.dalsalor.maxnina.work.login.domain.UserRegisterBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** A customer without a phone taps "Bind cell phone number" on the "Me" tab and binds one with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void bindPhoneFromMeTab() {
        MainActivity main = (MainActivity) AppHost.startApp();
        UserRegisterBean user = new UserRegisterBean();      // registered by e-mail, as LoginEmailUI does
        user.email = "no.phone@example.com";
        user.pwd = "secret12";
        user.device_id = "d1";
        // An e-mail registration leaves the account without a phone, which is why the Me tab
        // offers the bind row. The wait below holds until the login flag turns true.
        new LoginManager(main, false).registerByEmail(user, false);
        assertTrue(AppHost.waitFor(() -> GlobalStore.loggedInFlag.get()));
        // Tab 4 is the Me tab, where the bind row is expected to appear.
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("Bind cell phone number")));
        // Cleared so that peekNextStartedActivity below returns the bind screen's request, which
        // is kept to pass back with the result.
        Shadows.shadowOf(main).clearNextStartedActivities();

        main.findViewById(R.id.ctl_item_member).performClick();
        Intent request = Shadows.shadowOf(main).peekNextStartedActivity();
        BindPhoneUI bind = AppHost.next(main);
        AppHost.<EditText>field(bind.binding, "accountEdit").setText("556667788");
        AppHost.<View>field(bind.binding, "walletButton").performClick();          // Send
        // Waits on the backend's record rather than on the UI, because the code can only be read
        // once the send request has reached the backend.
        assertTrue(AppHost.waitFor(() -> AppHost.backend.lastSmsCode("966", "556667788") != null));
        AppHost.<EditText>field(bind.binding, "codeEdit").setText(AppHost.backend.lastSmsCode("966", "556667788"));
        bind.binding.submitButton.performClick();

        assertTrue(AppHost.waitFor(bind::isFinishing));
        assertEquals(bind.getString(R.string.bind_success_k513), ShadowToast.getTextOfLatestToast());
        // The result is "+" followed by the 966 prefix used for the SMS lookup and the typed
        // number: "+" + "966" + "556667788".
        assertEquals("+966556667788", Shadows.shadowOf(bind).getResultIntent().getStringExtra("data"));
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(bind).getResultIntent());
        assertEquals("+966556667788", GlobalStore.mobile.get());
    }
}
