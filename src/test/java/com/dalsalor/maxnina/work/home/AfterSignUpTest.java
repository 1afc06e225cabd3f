/*
 * Drives a guest through phone sign-up, the register-success screen and the profile-labels screen,
 * checking each step against the backend that AppHost exposes. AppHost.init runs once for the
 * class. Each screen is reached with AppHost.next, which takes the activity the given one started
 * next. Asynchronous results, such as the SMS code, the screens finishing and the saved profile,
 * are polled with AppHost.waitFor before they are read.
 */
package com.dalsalor.maxnina.work.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.ui.CouponHintUI;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.login.ui.UserInfoUI;
import com.dalsalor.maxnina.work.personal.userinfo.domain.UserInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The coupon hint shown at start leads to sign-up; after it the register-success screen opens over the main
 * screen; the profile-labels screen (UserInfoUI, which nothing starts) sends gender and the default birthday.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSignUpTest {

    @BeforeClass
    public static void host() {
        // Runs once before the class's tests, so every test here shares whatever AppHost.init sets
        // up.
        AppHost.init();
    }

    @Test
    public void couponHintSignUpRegisterSuccessAndLabels() {
        MainActivity main = (MainActivity) AppHost.startApp();
        // The guest start queues the coupon hint on the main screen, so it is the first activity
        // taken from there.
        CouponHintUI hint = AppHost.next(main);
        hint.binding.imageView.performClick();
        assertTrue(hint.isFinishing());
        LoginUI login = AppHost.next(hint);
        assertTrue("opens in sign-up mode", login.signUpMode.get());

        login.binding.phoneInput.setText("554445566");
        AppHost.<View>field(login.binding, "btnSubmit").performClick();
        // The code request is asynchronous, so the test polls until the backend holds an SMS code
        // for prefix 966 and this number before reading it.
        assertTrue(AppHost.waitFor(() -> AppHost.backend.lastSmsCode("966", "554445566") != null));
        AppHost.<EditText>field(login.binding, "codeInput").setText(AppHost.backend.lastSmsCode("966", "554445566"));
        // Empties the login screen's started-activity queue before the submit, so anything it
        // starts from here on is not mixed with earlier starts.
        Shadows.shadowOf(login).clearNextStartedActivities();
        login.binding.loginOrRegisterButton.performClick();
        assertTrue(AppHost.waitFor(login::isFinishing));

        // The register-success screen is started from the main screen, not from login, so the test
        // waits on main's queue.
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null));
        RegisterSuccessUI success = AppHost.next(main);
        AppHost.<View>field(success.binding, "btnGoShopping").performClick();
        assertTrue(success.isFinishing());

        UserInfoUI labels = AppHost.launch(new Intent(main, UserInfoUI.class));
        AppHost.<View>field(labels.binding, "maleView").performClick();
        AppHost.<View>field(labels.binding, "createAccountButton").performClick();
        assertTrue(AppHost.waitFor(labels::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(labels).getResultCode());
        // Reads the profile back through the same API service the app uses; blockingFirst waits
        // for the first emission.
        UserInfoBean info = ApiServiceProvider.getApiService().getCustomerInformation().blockingFirst();
        assertEquals("1", info.gender);                                   // the profile's code for male
        // No birthday was picked on the labels screen, so the value sent is the screen's default
        // date.
        assertEquals("1995-12-12", info.birthday);
    }
}
