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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The promotion lists reached from the home feed: flash sale, under $15 (one-buy) and N-select-N. */
@RunWith(RobolectricTestRunner.class)
public class PromotionListsTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * T comes from the caller's assignment. A different screen causes a ClassCastException there,
     * not here.
     */
    static <T extends Activity> T open(Activity from) {
        T screen = AppHost.next(from);
        assertNotNull(screen);
        return screen;
    }

    static RecyclerView loaded(Activity screen, int atLeast) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits both for drawn rows and for at least atLeast items. The message names the screen
        // that failed.
        assertTrue(screen.getClass().getSimpleName() + " shows its goods",
                AppHost.waitFor(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() >= atLeast));
        return list;
    }

    @Test
    public void flashSaleUnderFifteenAndPickN() {
        Activity main = AppHost.openHome();

        AppHost.feedRow(main, ItemFunFlashSale2Binding.class).headerView.performClick();
        FlashSaleListUI flash = open(main);
        // This list uses the id recycler_view, not recyclerView, so loaded() cannot be used for
        // it.
        RecyclerView flashList = flash.findViewById(R.id.recycler_view);
        assertTrue(AppHost.waitFor(() -> flashList.getChildCount() > 0 && flashList.getAdapter().getItemCount() == 3));
        ItemFlashSaleListBinding first = DataBindingUtil.findBinding(flashList.getChildAt(0));
        assertEquals("Floral Mini Dress", first.productName.getText().toString());
        first.getRoot().performClick();
        // The row tap's intent is consumed before the action button is tried.
        Intent details = Shadows.shadowOf(flash).getNextStartedActivity();
        assertEquals(GoodsDetailsUI.class.getName(), details.getComponent().getClassName());
        // "Add to bag" fetches the product and offers its colours and sizes
        first.actionButton.performClick();
        // Because the action button fetches the product first, the sheet can only be waited for.
        assertTrue(AppHost.waitFor(() -> flash.getFragmentManager().findFragmentByTag("add_cart_dialog") != null));

        // the "Under $15" icon: the one-buy list
        FunIconItemBinding icons = AppHost.feedRow(main, FunIconItemBinding.class);
        ((View) icons.icon2.getParent()).performClick();
        VirtualListUI underFifteen = open(main);
        loaded(underFifteen, 3);
        // visibleTexts joins texts with " | ". Only pieces starting with "$ " are parsed as
        // prices.
        for (String price : AppHost.visibleTexts(underFifteen).split(" \\| ")) {
            if (price.startsWith("$ ")) {
                assertTrue(price, Double.parseDouble(price.substring(2)) <= 15);
            }
        }

        // the "Any 3 for $25" picture: the N-select-N list with its rule
        AppHost.feedRow(main, FunSimpleImg4Binding.class).getRoot().performClick();
        ActiveNSelectNListUI pickN = open(main);
        loaded(pickN, 3);
        assertTrue(AppHost.visibleTexts(pickN).contains("Pick any 3 of these for $25"));
    }
}
