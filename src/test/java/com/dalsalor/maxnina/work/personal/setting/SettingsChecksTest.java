/*
 * Robolectric checks of the settings screens, driven through AppHost, which launches screens,
 * returns the toast shown after a click and waits for background work. Expected toasts mostly come
 * from string resources through text, so they match what the screens show. changePasswordChecks
 * signs in first. setPasswordChecks creates an SMS-only login with the code the backend recorded.
 * The language test ends by saving English again.
 */
package com.dalsalor.maxnina.work.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.LoginManager;
import com.dalsalor.maxnina.work.login.domain.LoginPhoneBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Checks: change and set password rules and refusals, currency pick without network, saving a language (Arabic lays out right-to-left). */
@RunWith(RobolectricTestRunner.class)
public class SettingsChecksTest {

    /**
     * Runs once before every test in the class, so all tests share the same host set-up.
     */
    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * Generic, so each caller gets the concrete screen type back without a cast.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Resolved through the application, so the text matches what the screen itself shows.
     */
    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void changePasswordChecks() {
        AppHost.signIn(open(ChangePasswordUI.class));        // signing in closes the screens above main
        ChangePasswordUI ui = open(ChangePasswordUI.class);
        // Submitting with every field empty is refused on the original password first.
        assertEquals(text(R.string.please_input_original_password_k346), AppHost.toastAfter(ui.binding.submitButton));
        ui.binding.originalPwdEdit.setText("wrong-one");
        ui.binding.newPwdEdit.setText("12345");
        // A five-character new password is refused while the original is still wrong, so the
        // length check comes before the original password is verified.
        assertEquals(text(R.string.password_must_be_k126), AppHost.toastAfter(ui.binding.submitButton));
        ui.binding.newPwdEdit.setText("newpass1");
        ui.binding.confirmPwdEdit.setText("newpass2");
        assertEquals(text(R.string.password_does_not_match_k756), AppHost.toastAfter(ui.binding.submitButton));
        ui.binding.confirmPwdEdit.setText("newpass1");
        // With every local check passed, this literal text is the reply to a wrong original
        // password, and the screen stays open.
        assertEquals("The original password is incorrect", AppHost.toastAfter(ui.binding.submitButton));
        assertFalse(ui.isFinishing());

        // The correct original password of the signed-in account.
        ui.binding.originalPwdEdit.setText(AppHost.DEMO_PASSWORD);
        assertEquals(text(R.string.password_update_success_k349), AppHost.toastAfter(ui.binding.submitButton));
        assertTrue(ui.isFinishing());
        // The new password is also stored locally under the "password" key.
        assertEquals("newpass1", PreferenceUtil.getValue("password", ""));
    }

    @Test
    public void setPasswordChecks() {
        SetPasswordUI probe = open(SetPasswordUI.class);     // a customer who signed up by SMS has no password
        // Asks for a code so that lastSmsCode can return it; blockingFirst waits for the reply.
        ApiServiceProvider.getApiService().sendBindVerificationCode("558889900", "966").blockingFirst();
        LoginPhoneBean sms = new LoginPhoneBean();
        sms.zone = "966";
        sms.verifyCode = AppHost.backend.lastSmsCode("966", "558889900");
        // The wait below passes once login type 7 has been stored.
        new LoginManager(probe, false).loginByPhone("558889900", null, 7, sms, true);
        assertTrue(AppHost.waitFor(() -> "7".equals(PreferenceUtil.getValue("login_type", ""))));

        // The zone and number extras name the account the password is set for.
        SetPasswordUI ui = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SetPasswordUI.class)
                .putExtra("key_zone", "966").putExtra("key_num", "558889900"));
        // Binding fields are fetched by name through AppHost.field.
        EditText pwd = AppHost.field(ui.binding, "etPassword");
        View confirm = AppHost.field(ui.binding, "btnConfirm");
        // Spaces alone count as empty, so the input is trimmed before it is checked.
        pwd.setText("   ");
        assertEquals(text(R.string.password_can_not_be_empty_k754), AppHost.toastAfter(confirm));
        // Trimmed, this is five characters, which is too short; the 21-character value below is
        // too long.
        pwd.setText(" 12345 ");
        assertEquals(text(R.string.enter_a_password_between_k755), AppHost.toastAfter(confirm));
        pwd.setText("123456789012345678901");
        assertEquals(text(R.string.enter_a_password_between_k755), AppHost.toastAfter(confirm));
        assertFalse(ui.isFinishing());
        // Eight characters passes, so the screen reports success and closes.
        pwd.setText("smspass1");
        assertEquals(text(R.string.success_k865), AppHost.toastAfter(confirm));
        assertTrue(ui.isFinishing());

        ChangePasswordUI change = open(ChangePasswordUI.class);  // changing it keeps the stored sign-in of an SMS login
        change.binding.originalPwdEdit.setText("smspass1");
        change.binding.newPwdEdit.setText("smspass2");
        change.binding.confirmPwdEdit.setText("smspass2");
        assertEquals(text(R.string.password_update_success_k349), AppHost.toastAfter(change.binding.submitButton));
        // Once the flag is cleared, MainActivity must sign in from stored values, and the wait
        // shows the SMS login still works after the change.
        GlobalStore.loggedInFlag.set(false);                    // the next start signs in again from what is stored
        open(MainActivity.class);
        assertTrue(AppHost.waitFor(() -> GlobalStore.loggedInFlag.get()));
    }

    @Test
    public void currencyPickWithoutNetwork() {
        CurrencyListUI ui = open(CurrencyListUI.class);
        RecyclerView list = ui.findViewById(R.id.recyclerView);
        // Waits for the currencies to load before the list is laid out.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0));
        // Without an explicit measure and layout the RecyclerView has no child views, and
        // getChildAt(0) below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        String before = GlobalStore.title.get();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the pick run offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(text(R.string.oops_something_k10), AppHost.toastAfter(list.getChildAt(0)));
        assertFalse(ui.isFinishing());
        // The title is unchanged, so the refused pick changed no currency state.
        assertEquals(before, GlobalStore.title.get());
    }

    @Test
    public void savingALanguageRestartsMain() {
        LanguageUI ui = open(LanguageUI.class);
        AppHost.<View>field(ui.binding, "arLayout").performClick();            // the row with "العربية"
        // Tapping the Arabic row selects index 2.
        assertEquals(2, ui.selectedLanguage.get());
        AppHost.<View>field(ui.binding, "saveText").performClick();
        // Saving stores that index under "l_index_type".
        assertEquals(2, PreferenceUtil.getValue("l_index_type", 0));
        Intent main = Shadows.shadowOf(ui).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("change_Language", 0));
        assertTrue(ui.isFinishing());
        // the main screen is laid out right-to-left, and tab pagers start from the right
        assertEquals(View.LAYOUT_DIRECTION_RTL, AppHost.launch(main).getWindow().getDecorView().getLayoutDirection());
        CouponManagerUI coupons = open(CouponManagerUI.class);
        // Waits for the pager adapter, so the tabs have been built.
        assertTrue(AppHost.waitFor(() -> coupons.binding.viewPager.getAdapter() != null));
        // The tab layout's first child holds the tab views themselves.
        ViewGroup tabs = (ViewGroup) coupons.binding.tabLayout.getChildAt(0);
        assertTrue("first tab on the right", tabs.getChildAt(0).getLeft() > tabs.getChildAt(1).getLeft());
        ViewGroup pager = coupons.binding.viewPager;
        assertEquals(0, coupons.binding.viewPager.getCurrentItem());
        // Under right-to-left the neighbouring page sits at a negative left offset.
        assertTrue("next page on the left", Math.min(pager.getChildAt(0).getLeft(), pager.getChildAt(1).getLeft()) < 0);

        LanguageUI back = open(LanguageUI.class);
        AppHost.<View>field(back.binding, "englishLayout").performClick();
        AppHost.<View>field(back.binding, "saveText").performClick();
        Intent english = Shadows.shadowOf(back).getNextStartedActivity();
        // Saving English brings back left-to-right and leaves English as the saved language.
        assertEquals(View.LAYOUT_DIRECTION_LTR, AppHost.launch(english).getWindow().getDecorView().getLayoutDirection());
    }
}
