/*
 * Robolectric test of three promotion lists opened from rows of the home feed: flash sale, the
 * under-15 list and the pick-N list. open and loaded wrap AppHost.next and a wait until a
 * RecyclerView shows enough items, and countdown takes the first hh:mm:ss text on a screen. The
 * under-15 screen is built through an ActivityController instead, so the test can pause, stop,
 * restart and resume it and check that its countdown keeps running.
 */
package com.dalsalor.maxnina.work.product.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FunIconItemBinding;
import com.dalsalor.maxnina.databinding.FunSimpleImg4Binding;
import com.dalsalor.maxnina.databinding.ItemFlashSaleListBinding;
import com.dalsalor.maxnina.databinding.ItemFunFlashSale2Binding;
import com.dalsalor.maxnina.work.product.active.ActiveNSelectNListUI;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The promotion lists reached from the home feed: flash sale, under $15 (one-buy) and N-select-N. */
@RunWith(RobolectricTestRunner.class)
public class PromotionListsTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * T comes from the caller's assignment, so a screen of the wrong type fails with a
     * ClassCastException at the caller.
     */
    static <T extends Activity> T open(Activity from) {
        T screen = AppHost.next(from);
        assertNotNull(screen);
        return screen;
    }

    /**
     * Both conditions are needed: children show the list was laid out, and the adapter count shows
     * enough items loaded.
     */
    static RecyclerView loaded(Activity screen, int atLeast) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(screen.getClass().getSimpleName() + " shows its goods",
                AppHost.waitFor(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() >= atLeast));
        return list;
    }

    /** The hh:mm:ss countdown that the list shows. */
    static String countdown(Activity screen) {
        // find takes the first match in all the visible texts joined together.
        Matcher time = Pattern.compile("\\d\\d:\\d\\d:\\d\\d").matcher(AppHost.visibleTexts(screen));
        assertTrue("a countdown is shown", time.find());
        return time.group();
    }

    @Test
    public void flashSaleUnderFifteenAndPickN() {
        Activity main = AppHost.openHome();

        AppHost.feedRow(main, ItemFunFlashSale2Binding.class).headerView.performClick();
        FlashSaleListUI flash = open(main);
        // This list uses the recycler_view id, not recyclerView, so loaded cannot be used here.
        RecyclerView flashList = flash.findViewById(R.id.recycler_view);
        assertTrue(AppHost.waitFor(() -> flashList.getChildCount() > 0 && flashList.getAdapter().getItemCount() == 3));
        ItemFlashSaleListBinding first = DataBindingUtil.findBinding(flashList.getChildAt(0));
        assertEquals("Floral Mini Dress", first.productName.getText().toString());
        first.getRoot().performClick();
        // Tapping the row starts product details; only the intent is checked, and that screen is
        // never built.
        Intent details = Shadows.shadowOf(flash).getNextStartedActivity();
        assertEquals(GoodsDetailsUI.class.getName(), details.getComponent().getClassName());
        // "Add to bag" fetches the product and offers its colours and sizes
        first.actionButton.performClick();
        assertTrue(AppHost.waitFor(() -> flash.getFragmentManager().findFragmentByTag("add_cart_dialog") != null));

        // the "Under $15" icon: the one-buy list
        FunIconItemBinding icons = AppHost.feedRow(main, FunIconItemBinding.class);
        ((View) icons.icon2.getParent()).performClick();
        // Built from the started intent so the controller can drive its lifecycle below.
        ActivityController<VirtualListUI> underFifteenScreen =
                Robolectric.buildActivity(VirtualListUI.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        VirtualListUI underFifteen = underFifteenScreen.get();
        RecyclerView underFifteenList = loaded(underFifteen, 3);
        // Visible texts are joined with " | ", and each part starting with "$ " is a price; for
        // example "$ 12.99" parses to 12.99, which must be at most 15.
        for (String price : AppHost.visibleTexts(underFifteen).split(" \\| ")) {
            if (price.startsWith("$ ")) {
                assertTrue(price, Double.parseDouble(price.substring(2)) <= 15);
            }
        }
        // the user scrolls to the flash item, leaves the list and comes back to it: its countdown goes on ticking
        underFifteenList.scrollToPosition(underFifteenList.getAdapter().getItemCount() - 1);
        AppHost.settle(300);
        // Pausing and stopping leaves the screen, and restart with resume brings it back.
        underFifteenScreen.pause().stop();
        AppHost.settle(500);
        underFifteenScreen.restart().resume();
        AppHost.settle(300);
        // Reading the countdown twice, with a wait in between, shows the timer still changes after
        // the screen comes back.
        String shown = countdown(underFifteen);
        assertTrue(AppHost.waitFor(() -> !countdown(underFifteen).equals(shown)));

        // the "Any 3 for $25" picture: the N-select-N list with its rule
        AppHost.feedRow(main, FunSimpleImg4Binding.class).getRoot().performClick();
        ActiveNSelectNListUI pickN = open(main);
        loaded(pickN, 3);
        // The pick-N rule text must appear on the screen.
        assertTrue(AppHost.visibleTexts(pickN).contains("Pick any 3 of these for $25"));
    }
}
