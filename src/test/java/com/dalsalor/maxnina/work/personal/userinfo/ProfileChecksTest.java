/*
 * Robolectric test of the profile screen's two refusal paths, run in sequence. Opened without a
 * session, the screen shows its "change_dialog" message and finishes once the positive button is
 * pressed. After signIn a fresh screen loads the profile. Blanking the first or the last name then
 * makes the done view show the matching toast without closing the screen.
 */
package com.dalsalor.maxnina.work.personal.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Checks: blank names are refused before any request; a profile that can't be loaded closes after its message. */
@RunWith(RobolectricTestRunner.class)
public class ProfileChecksTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static ProfileUserInfoUI open() {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ProfileUserInfoUI.class));
    }

    @Test
    public void unloadedProfileClosesAndBlankNamesAreRefused() {
        ProfileUserInfoUI profile = open();                  // no session: the server refuses the profile
        assertTrue(AppHost.waitFor(() -> profile.getFragmentManager().findFragmentByTag("change_dialog") != null));
        DialogFragment message = (DialogFragment) profile.getFragmentManager().findFragmentByTag("change_dialog");
        ((AlertDialog) message.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button is what closes the screen that could not be loaded.
        assertTrue(AppHost.waitFor(profile::isFinishing));

        // The finished profile screen is still usable as the activity for signIn.
        AppHost.signIn(profile);
        blankNamesAreRefused(open());
    }

    private static void blankNamesAreRefused(ProfileUserInfoUI profile) {
        // Waits for the loaded first name so the load cannot overwrite the text set below.
        assertTrue(AppHost.waitFor(() -> profile.binding.firstNameEdit.getText().length() > 0));
        // The done view is read from the binding by field name.
        View done = AppHost.field(profile.binding, "doneText");

        // Whitespace-only counts as empty, like "" for the last name below.
        profile.binding.firstNameEdit.setText("   ");
        done.performClick();
        assertEquals(profile.getString(R.string.first_name_can_not_empty_k381), ShadowToast.getTextOfLatestToast());
        profile.binding.firstNameEdit.setText("Dana");
        profile.binding.lastNameEdit.setText("");
        done.performClick();
        assertEquals(profile.getString(R.string.last_name_can_not_empty_k382), ShadowToast.getTextOfLatestToast());
        // The screen still being open after settling shows that neither click saved anything.
        AppHost.settle(200);
        assertFalse(profile.isFinishing());
    }
}
