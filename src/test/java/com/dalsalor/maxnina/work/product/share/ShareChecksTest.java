/*
 * Checks the copy target of the product share sheet, and the invites list reached from the wallet.
 * On a normal details screen a signed-in user opens the sheet with shopButton, and the last target
 * copies a product link. A details screen opened in share mode shows the sheet from its extras,
 * and there the same target leaves the clipboard unchanged, closes the sheet and keeps the screen
 * open. The wallet's invite handler is then called directly, and the test waits for a row of the
 * invites list to show.
 */
package com.dalsalor.maxnina.work.product.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.work.personal.wallet.WalletUI;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checks: copy puts the link on the clipboard except in share mode; the invites list opened from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class ShareChecksTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void copyLinkOutsideShareModeOnlyAndInvites() {
        GoodsDetailsUI normal = open(new Intent().putExtra("goods id", 1004L), "Basic Cotton Tee");
        AppHost.signIn(normal);
        // The 400 ms pause keeps the shopButton tap clear of the buttons' 300 ms repeat guard.
        AppHost.settle(400);
        normal.binding.shopButton.performClick();
        RecyclerView targets = ShareProductTest.shareTargets(normal);
        // The last target in the sheet is copy.
        targets.getChildAt(targets.getChildCount() - 1).performClick();
        ClipboardManager clipboard = (ClipboardManager) normal.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the product's path and id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/product/1004"));

        // The clipboard is cleared first, so a copy made in share mode would show up as a
        // non-empty text.
        clipboard.setText("");
        GoodsDetailsUI shareMode = open(new Intent().putExtra("goods id", 1003L).putExtra("share_type", true)
                .putExtra("is_show_share_dialog", true), "Silk Blouse");
        targets = ShareProductTest.shareTargets(shareMode);
        targets.getChildAt(targets.getChildCount() - 1).performClick();
        // In share mode the copy target writes nothing to the clipboard.
        assertEquals("", clipboard.getText().toString());
        AppHost.settle(200);
        // The sheet closes after the copy tap, but the details screen stays open.
        assertNull(shareMode.getSupportFragmentManager().findFragmentByTag("share"));
        assertFalse(shareMode.isFinishing());

        WalletUI wallet = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), WalletUI.class));
        // The handler is called directly with a null view.
        wallet.onInviteClick(null);
        Activity invites = AppHost.next(wallet);
        assertTrue(invites instanceof ShareInvitingRecordUI);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(invites).contains("Placed an order")));
    }

    private static GoodsDetailsUI open(Intent extras, String name) {
        // setClass keeps the extras already on the given intent. The result of waitFor is ignored,
        // so the screen is returned even if the name never appears.
        GoodsDetailsUI details = AppHost.launch(extras.setClass(RuntimeEnvironment.getApplication(), GoodsDetailsUI.class));
        AppHost.waitFor(() -> AppHost.visibleTexts(details).contains(name));
        return details;
    }
}
