/*
 * Robolectric tests of the withdraw screen's refusals: an empty account or amount, a balance
 * message from the server, and a prompt to bind a phone when GlobalStore.mobile is empty. Each
 * test builds its form with the form helper, which launches WithdrawUI with a "limitPrice" extra,
 * signs in through a separate wallet history screen and fills both inputs. None of the three cases
 * may reach the "verify_dialog" fragment.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.login.ui.Tel1RegisterUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checks: the withdraw form's empty fields, a refusal by the shop, and the bind-phone prompt. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawChecksTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static WithdrawUI form(String account, String amount) {
        // WithdrawUI is launched before signIn, which runs on the wallet history screen.
        WithdrawUI withdraw = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), WithdrawUI.class).putExtra("limitPrice", "$10.00"));
        AppHost.signIn(AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), WalletHistoryUI.class)));
        withdraw.binding.accountInput.setText(account);
        withdraw.binding.amountInput.setText(amount);
        // Lets the submit view's enabled state follow the new input before the test clicks it.
        AppHost.settle(50);
        return withdraw;
    }

    private static View submit(WithdrawUI withdraw) {
        // The submit view has no binding field, so it is reached as root child 4.
        return ((ViewGroup) withdraw.binding.getRoot()).getChildAt(4);
    }

    @Test
    public void emptyAccountOrAmountSendsNothing() {
        WithdrawUI withdraw = form("", "12");
        // With the amount filled the view is enabled, so the click reaches the empty-account
        // check.
        submit(withdraw).performClick();
        AppHost.settle(100);
        assertEquals(withdraw.getString(R.string.paypal_account_cannot_be_k526), ShadowToast.getTextOfLatestToast());
        withdraw.binding.accountInput.setText("dana@example.com");
        withdraw.binding.amountInput.setText("");
        AppHost.settle(50);
        // An empty amount disables the view, so performClick would do nothing. onSubmitClick is
        // called directly to reach the amount check.
        assertFalse(submit(withdraw).isEnabled());
        withdraw.onSubmitClick(submit(withdraw));
        AppHost.settle(100);
        assertEquals(withdraw.getString(R.string.withdraw_amount_cannot_be_k527), ShadowToast.getTextOfLatestToast());
        assertNull(withdraw.getFragmentManager().findFragmentByTag("verify_dialog"));
    }

    @Test
    public void refusalByTheShopShowsItsMessage() {
        WithdrawUI withdraw = form("dana@example.com", "50");
        submit(withdraw).performClick();
        assertTrue(AppHost.waitFor(() -> withdraw.getFragmentManager().findFragmentByTag("msg_dialog") != null));
        // Asking for 50 is refused with the server's balance text in the "msg_dialog" alert.
        assertEquals("Your balance is 15.50 USD", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertNull(withdraw.getFragmentManager().findFragmentByTag("verify_dialog"));
    }

    @Test
    public void withoutBoundPhoneAsksToBindFirst() {
        WithdrawUI withdraw = form("dana@example.com", "12");
        // Cleared after form() has signed in, so the number is empty when the click is handled.
        GlobalStore.mobile.set("");
        submit(withdraw).performClick();
        assertTrue(AppHost.waitFor(() -> withdraw.getFragmentManager().findFragmentByTag("cf_d3") != null));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(withdraw.getString(R.string.need_to_bind_k552), Shadows.shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(50);
        Intent bind = Shadows.shadowOf(withdraw).getNextStartedActivity();
        // Skips other started intents until the one for Tel1RegisterUI.
        while (bind != null && !Tel1RegisterUI.class.getName().equals(bind.getComponent().getClassName())) {
            bind = Shadows.shadowOf(withdraw).getNextStartedActivity();
        }
        // The bind screen is opened with type 2 and the entered amount "12" as its "price" extra.
        assertEquals(2, bind.getIntExtra("type", 0));
        assertEquals("12", bind.getStringExtra("price"));
        assertNull(withdraw.getFragmentManager().findFragmentByTag("verify_dialog"));
    }
}
