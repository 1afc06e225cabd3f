package com.dalsalor.maxnina.work.personal.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

/** J35: the wallet balance from the "Me" tab, a PayPal withdrawal confirmed by SMS code, its record and the new balance. */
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
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(wallet).contains("$15.50")));

        // nothing in the app starts the withdraw screen (WalletUI keeps withdraw_limit but has no handler): open it
        WithdrawUI withdraw = AppHost.launch(new Intent(wallet, WithdrawUI.class).putExtra("limitPrice", "$10.00"));
        withdraw.binding.accountInput.setText("dana@example.com");
        withdraw.binding.amountInput.setText("12");
        AppHost.settle(50);
        ((ViewGroup) withdraw.binding.getRoot()).getChildAt(4).performClick();
        assertTrue(AppHost.waitFor(() -> withdraw.getFragmentManager().findFragmentByTag("verify_dialog") != null));
        DialogVerifyWithdraw verify = (DialogVerifyWithdraw) withdraw.getFragmentManager().findFragmentByTag("verify_dialog");
        DialogVerifyWithdrawBinding code = DataBindingUtil.getBinding(verify.getView());
        assertTrue(AppHost.waitFor(() -> AppHost.backend.lastSmsCode("966", "501234567") != null));
        code.inputEdit.setText(AppHost.backend.lastSmsCode("966", "501234567"));
        code.confirmButton.performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your withdrawal request has been submitted", Shadows.shadowOf(done).getMessage());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(50);
        Activity records = AppHost.next(withdraw);
        assertTrue(String.valueOf(records), records instanceof WithdrawRecordUI);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(records).contains("PayPal dana@example.com | ")));

        WalletUI after = MeTab.tap(main, R.id.tv_item_wallet);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(after).contains("$3.50")));
        assertTrue(AppHost.visibleTexts(after).contains("Withdrawal to PayPal dana@example.com"));
    }
}
