/*
 * Robolectric test of editing the profile from the Me tab. After signIn it opens tab 4 of the
 * bottom bar, then settings through the fragment's ivRight view, then the profile screen through
 * tvEditProfile. It sets a padded first name, switches the gender to male, saves, and checks the
 * toast, GlobalStore.greeting and the profile the API now returns.
 */
package com.dalsalor.maxnina.work.personal.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.FragFourBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.personal.setting.SettingUI;
import com.dalsalor.maxnina.work.personal.userinfo.domain.UserInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Me" → settings → edit profile: the server's profile is shown, edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void editNameAndGenderFromSettings() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn(main);
        // Tab 4 puts a FourFragment into fl_container, which the next line casts.
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        FourFragment me = (FourFragment) main.getFragmentManager().findFragmentById(R.id.fl_container);
        // The fragment's binding is read by field name.
        AppHost.<FragFourBinding>field(me, "binding").ivRight.performClick();
        SettingUI settings = AppHost.next(main);
        AppHost.<View>field(settings.binding, "tvEditProfile").performClick();
        ProfileUserInfoUI profile = AppHost.next(settings);

        // Waits for the server's profile ("Dana") to load before editing, so the load cannot
        // replace the new text.
        assertTrue(AppHost.waitFor(() -> "Dana".equals(profile.binding.firstNameEdit.getText().toString())));
        assertTrue("seeded as female", ((RadioButton) profile.findViewById(R.id.rb_female)).isChecked());
        // The padding is expected to be trimmed: both the greeting and the saved first_name must
        // be "Dina".
        profile.binding.firstNameEdit.setText("  Dina ");
        profile.findViewById(R.id.rb_male).performClick();
        AppHost.<View>field(profile.binding, "doneText").performClick();

        assertTrue(AppHost.waitFor(profile::isFinishing));
        assertEquals(profile.getString(R.string.submit_success_k337), ShadowToast.getTextOfLatestToast());
        assertEquals("Dina", GlobalStore.greeting.get());
        UserInfoBean saved = ApiServiceProvider.getApiService().getCustomerInformation().blockingFirst();
        assertEquals("Dina", saved.first_name);
        // Choosing rb_male is saved as gender "1".
        assertEquals("1", saved.gender);
    }
}
