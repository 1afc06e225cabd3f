/*
 * Follows a product share that starts from the home feed's share block. The test first registers
 * one messaging app for plain-text sends, then scrolls the feed until it finds a share button and
 * starts the details screen from the intent that button's tap made. On that screen a guest is sent
 * to sign in; once signed in, the share sheet opens, a buy tap asks for a share first, and picking
 * the messaging app sends the product link. shareTargets and find locate the sheet's RecyclerView,
 * and ShareChecksTest reuses shareTargets.
 */
package com.dalsalor.maxnina.work.product.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.databinding.FunShareImg9Binding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.details.widget.CustomShareDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Share a product from the home share block — sign in first, share before buying, then buy at the share price. */
@RunWith(RobolectricTestRunner.class)
public class ShareProductTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void shareBlockSignInShareThenBuy() {
        // one messaging app on the device takes plain-text shares
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.ContactPicker";
        whatsApp.nonLocalizedLabel = "WhatsApp";
        // Robolectric's package manager now resolves a plain-text ACTION_SEND to this one app, so
        // the share sheet has an app entry between its fixed targets.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsApp);

        Activity main = AppHost.startApp();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // More than three items are awaited so that the feed's later blocks exist; the result is
        // not asserted.
        AppHost.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        View shareButton = null;
        // The loop stops at the first position whose holder contains an iv_share view, or after
        // the last item.
        for (int i = 0; shareButton == null && i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            // Each scroll needs the short settle so that the holder for that position is bound
            // before it is looked up.
            AppHost.settle(30);
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(i);
            // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
            // that position is skipped.
            shareButton = holder == null ? null : holder.itemView.findViewById(R.id.iv_share);
        }
        ((FunShareImg9Binding) DataBindingUtil.findBinding(shareButton)).ivShare.performClick();
        // The screen is built from the intent the share tap started and kept as an
        // ActivityController, so that its lifecycle can be stepped at the end of the test.
        ActivityController<GoodsDetailsUI> screen = Robolectric.buildActivity(GoodsDetailsUI.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup();
        GoodsDetailsUI details = screen.get();
        AppHost.waitFor(() -> AppHost.visibleTexts(details).contains("Silk Blouse"));

        // a guest is sent to sign in first; signed in, the share sheet opens
        AppHost.settle(400);
        details.binding.shopButton.performClick();
        Intent login = Shadows.shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(LoginUI.class.getName(), login.getComponent().getClassName());
        AppHost.signIn(details);
        // After sign-in, a RESULT_OK with null data is delivered as the answer to the login
        // request, and this reopens the share flow.
        Shadows.shadowOf(details).receiveResult(login, Activity.RESULT_OK, null);
        RecyclerView targets = shareTargets(details);
        // Three targets: one fixed target first, the messaging app registered above at index 1,
        // and copy last.
        assertEquals(3, targets.getAdapter().getItemCount());

        // buying before sharing asks to share
        AppHost.settle(400);
        details.binding.buyButton.performClick();
        AppHost.settle(200);
        // A buy tap before any share shows a confirm dialog instead of the bag sheet.
        assertNotNull(details.getFragmentManager().findFragmentByTag("dialog_share_goods_confrim"));
        ((ConfirmDialogFragment) details.getFragmentManager().findFragmentByTag("dialog_share_goods_confrim")).dismiss();

        targets.getChildAt(1).performClick();
        Intent sent = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The send goes straight to the messaging app's package, and its text ends with the
        // product's link.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/product/1003"));

        // back from the messaging app the share is reported, and buying opens the bag sheet
        screen.pause().stop().restart().start().resume();
        assertTrue(AppHost.waitFor(() -> details.getFragmentManager().findFragmentByTag("share_success_dialog") != null));
        // The product details now carry share status "1", so the buy tap below opens the bag
        // sheet.
        assertEquals("1", ApiServiceProvider.getApiService().getGoodsDetails("1003", "fun", 0, "0").blockingFirst().share_status);
        AppHost.settle(400);
        details.binding.buyButton.performClick();
        AppHost.settle(300);
        assertNotNull(details.getFragmentManager().findFragmentByTag("add_cart_dialog"));
    }

    /** The share sheet's list of apps (facebook first, copy last). */
    static RecyclerView shareTargets(GoodsDetailsUI details) {
        // The sheet is added through the support fragment manager under "share", and the 300 ms
        // settle lets it appear before the lookup.
        AppHost.settle(300);
        CustomShareDialog sheet = (CustomShareDialog) details.getSupportFragmentManager().findFragmentByTag("share");
        return find(sheet.getDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first RecyclerView found, the view itself included, or
     * null if there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
