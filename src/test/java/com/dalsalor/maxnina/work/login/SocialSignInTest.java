/*
 * Uses one ShadowActivity on the login screen to capture each activity that the Facebook and
 * Google buttons start. It then replays hand-made answers through receiveResult and checks the
 * toasts, the logged-in flag, whether the screen is finishing and the stored preferences. The
 * steps depend on their order. The toast record is reset before the Facebook cancel so that the
 * Google toast does not linger. The last Google intent is answered twice: first with an account
 * that has an empty id, then with one whose id is set.
 */
package com.dalsalor.maxnina.work.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.json.JSONException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen's Facebook and Google buttons open the SDKs' sign-in screens (never completed here); the
 * app's handling of their answers: Google backed out → "oops" toast, Facebook failure → its error as a toast,
 * Facebook cancelled → nothing; a Google account without an id is dropped, one with an id signs in (login type 3).
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void socialButtonsAndTheSdkAnswers() {
        MainActivity main = (MainActivity) AppHost.startApp();
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        LoginUI login = AppHost.next(main);
        ShadowActivity shadow = Shadows.shadowOf(login);

        AppHost.<View>field(login.binding, "ivGoogle").performClick();
        ShadowActivity.IntentForResult google = shadow.getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), google.intent.getComponent().getClassName());
        // The Google sign-in screen is started with request code 11, which is the code the login
        // screen's onActivityResult has to recognise.
        assertEquals(11, google.requestCode);
        shadow.receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        // A cancelled Google answer still produces the generic "oops" toast.
        assertEquals(login.getString(R.string.oops_something_k10), ShadowToast.getTextOfLatestToast());

        AppHost.<View>field(login.binding, "ivFacebook").performClick();
        ShadowActivity.IntentForResult facebook = shadow.getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        ShadowToast.reset();
        shadow.receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        // A cancelled Facebook answer must show no toast at all.
        assertNull("cancel: no message", ShadowToast.getTextOfLatestToast());
        shadow.receiveResult(facebook.intent, Activity.RESULT_OK, null);      // an answer without a result: an error
        // RESULT_OK with no data makes the Facebook SDK report an error, and that error's text is
        // shown as the toast.
        assertEquals("Unexpected call to LoginManager.onActivityResult", ShadowToast.getTextOfLatestToast());

        AppHost.<View>field(login.binding, "ivGoogle").performClick();
        google = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(google.intent, Activity.RESULT_OK, account(""));
        AppHost.settle(200);
        assertFalse(GlobalStore.loggedInFlag.get());
        // An account with an empty id is dropped without signing in, so after the pause the screen
        // is still open.
        assertFalse(login.isFinishing());

        // The same request is answered again without a new click. This works because receiveResult
        // calls onActivityResult directly.
        shadow.receiveResult(google.intent, Activity.RESULT_OK, account("g-4711"));
        assertTrue(AppHost.waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("3", PreferenceUtil.getValue("login_type", ""));
        // A Google sign-in stores login type "3" and keeps the account id under the "password"
        // key.
        assertEquals("g-4711", PreferenceUtil.getValue("password", ""));
        assertEquals("Gia", GlobalStore.greeting.get());
    }

    /** The answer Google's sign-in screen gives for an account (built the way the SDK restores a stored one). */
    private static Intent account(String id) {
        try {
            // The id is placed into the JSON as it is, so ids used here must not contain a quote.
            // The result goes in the "googleSignInAccount" extra of the returned intent.
            return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"email\":\"gia@example.com\","
                    + "\"givenName\":\"Gia\",\"familyName\":\"Green\",\"expirationTime\":\"9999999999\",\"grantedScopes\":[],"
                    + "\"obfuscatedIdentifier\":\"x\"}"));
        } catch (JSONException e) {
            // The JSON is fixed, so a parse failure means the test itself is broken, and it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
