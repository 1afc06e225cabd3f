/*
 * One Robolectric test walks the wallet flow from the Me tab. It checks the balance and history,
 * makes a withdrawal confirmed by an SMS code, checks its record, and then reopens the wallet to
 * see the lower balance. AppHost opens the next screen, collects visible texts and waits for
 * background replies, and the code is read from the backend's record for the account's phone. The
 * amounts follow each other: 15.50 less the 12 withdrawn leaves 3.50.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.DialogVerifyWithdrawBinding;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.personal.MeTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The wallet balance and history from the "Me" tab, its Withdraw: a PayPal withdrawal confirmed by SMS code, its record and the new balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void withdrawToPayPal() {
        MainActivity main = MeTab.open();
        WalletUI wallet = MeTab.tap(main, R.id.tv_item_wallet);
        // Waits for the balance before the history rows are read.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(wallet).contains("$15.50")));
        // the stand-in's seeded records: five rows, and "View all" opens the full history
        assertTrue(AppHost.visibleTexts(wallet).contains("Refund for order"));
        AppHost.textView(wallet.getWindow().getDecorView(), "View all").performClick();
        // The screen started from the wallet must be the full history.
        Activity history = AppHost.next(wallet);
        assertTrue(String.valueOf(history), history instanceof WalletHistoryUI);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(history).contains("Withdrawal to PayPal dana.demo@example.com")));

        AppHost.textView(wallet.getWindow().getDecorView(), "Withdraw").performClick();
        WithdrawUI withdraw = AppHost.next(wallet);
        // The tip shows the minimum and the current balance; 12 lies between the 10.00 minimum and
        // 15.50.
        assertTrue(AppHost.visibleTexts(withdraw).contains("Tips: each withdrawal must be at least $10.00 | $15.50"));
        withdraw.binding.accountInput.setText("dana@example.com");
        withdraw.binding.amountInput.setText("12");
        // Lets the typed values take effect before the submit button, the root's child at index 4,
        // is clicked.
        AppHost.settle(50);
        ((ViewGroup) withdraw.binding.getRoot()).getChildAt(4).performClick();
        // Submitting opens the code dialog as a fragment tagged verify_dialog.
        assertTrue(AppHost.waitFor(() -> withdraw.getFragmentManager().findFragmentByTag("verify_dialog") != null));
        DialogVerifyWithdraw verify = (DialogVerifyWithdraw) withdraw.getFragmentManager().findFragmentByTag("verify_dialog");
        DialogVerifyWithdrawBinding code = DataBindingUtil.getBinding(verify.getView());
        // Zone 966 and number 501234567 are the account's phone, and the wait ends once a code has
        // been recorded for it.
        assertTrue(AppHost.waitFor(() -> AppHost.backend.lastSmsCode("966", "501234567") != null));
        code.inputEdit.setText(AppHost.backend.lastSmsCode("966", "501234567"));
        code.confirmButton.performClick();
        // the code-sent message may still be the latest dialog when the confirm is tapped
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "Your withdrawal request has been submitted".equals(
                        String.valueOf(Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the success message moves on to the withdrawal records.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(50);
        Activity records = AppHost.next(withdraw);
        assertTrue(String.valueOf(records), records instanceof WithdrawRecordUI);
        // Only the text up to the separator is checked.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(records).contains("PayPal dana@example.com | ")));

        // Reopening the wallet from the same main screen loads the balance again: 15.50 minus 12
        // is 3.50.
        WalletUI after = MeTab.tap(main, R.id.tv_item_wallet);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(after).contains("$3.50")));
        assertTrue(AppHost.visibleTexts(after).contains("Withdrawal to PayPal dana@example.com"));
    }
}
