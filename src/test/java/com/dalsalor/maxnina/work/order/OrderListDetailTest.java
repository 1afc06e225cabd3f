/*
 * Places a fresh order paid by card, finds it on the Unpaid page of the order list, opens its
 * detail, cancels it with a reason from the cancel dialog, and checks the detail, the server-side
 * status and the list. It also holds page(), which the other order tests share: it finds an order
 * page fragment by its "pos" argument and lays its list out by hand so row view holders exist. The
 * list is expected to drop the order only after the test passes the detail's result back to it
 * through the list's shadow.
 */
package com.dalsalor.maxnina.work.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.dialog.ListDialog;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.order.ui.OrderListFragment;
import com.dalsalor.maxnina.work.order.ui.OrderListUI;
import com.dalsalor.maxnina.work.pay.CheckoutFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The new unpaid order is under "Me" → Unpaid; its detail offers Cancel and Pay now; cancelling with a reason closes it and the list drops it. */
@RunWith(RobolectricTestRunner.class)
public class OrderListDetailTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** The list of the order page at the given tab, once it has loaded. */
    static RecyclerView page(OrderListUI list, int tab) {
        // Only fragments whose view already exists can match; a page that is not yet created falls
        // through to the exception below.
        for (Fragment f : list.getFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.getArguments().getInt("pos") == tab && f.getView() != null) {
                RecyclerView rows = f.getView().findViewById(R.id.recyclerView);
                // The result of the wait is not checked, so the list is returned even if the
                // loaded condition never held within the wait.
                AppHost.waitFor(() -> ((OrderListFragment) f).itemCount.get() >= 0);
                // Without a measure and a fixed 1080 by 4000 layout, the RecyclerView binds no
                // rows and findViewHolderForAdapterPosition can return null.
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 4000);
                return rows;
            }
        }
        throw new IllegalStateException("no page " + tab);
    }

    @Test
    public void unpaidOrderIsCancelledWithAReason() {
        Activity main = CheckoutFlow.signedInWithBag(1009);
        // The pay-way picker chooses the credit layout; the "id" extra of the returned intent is
        // the new order's id.
        String orderId = CheckoutFlow.placeOrder(main, c -> c.binding.includedPayWay.creditLayout).getStringExtra("id");

        OrderListUI list = Orders.open(main, R.id.fl_unpaid);
        // Tab 1 is the page the Unpaid row opens, and the new order is expected at position 0.
        RecyclerView unpaid = page(list, 1);
        assertTrue(AppHost.visibleTexts(list).contains("Order No.: " + orderId));
        unpaid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is kept as open so that the same request can be matched when the result is
        // handed back to the list at the end.
        Intent open = CheckoutFlow.startedForResult(list);
        OrderDetailUI detail = AppHost.launch(open);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(detail).contains("Pay now")));
        assertTrue(AppHost.visibleTexts(detail).contains("Unpaid"));
        assertEquals(View.VISIBLE, detail.binding.hideStatusLayout.getVisibility()); // time left to pay

        CheckoutFlow.view(detail.binding, "leftButton").performClick(); // Cancel
        // Runs the pending fragment transaction so the cancel dialog can be found by its tag right
        // after the click.
        detail.getFragmentManager().executePendingTransactions();
        ListDialog reasons = (ListDialog) detail.getFragmentManager().findFragmentByTag("cancel");
        RecyclerView choices = reasons.getView().findViewById(R.id.recyclerView);
        // The reason list is laid out by hand, as the pages are, so that position 2 has a view
        // holder to click.
        choices.measure(0, 0);
        choices.layout(0, 0, 1080, 2000);
        choices.findViewHolderForAdapterPosition(2).itemView.performClick(); // "I ordered by mistake"
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(detail).contains("Closed")));
        assertFalse(AppHost.visibleTexts(detail).contains("Pay now"));
        // The order's status on the server side must also read canceled, not just the label on
        // screen.
        assertEquals("canceled", CheckoutFlow.standInOrder(orderId, "status"));

        detail.finish();
        // Feeds the detail's result code and data to the list as if the detail had returned; the
        // list is then expected to reload without the order.
        Shadows.shadowOf(list).receiveResult(open, Shadows.shadowOf(detail).getResultCode(), Shadows.shadowOf(detail).getResultIntent());
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(list).contains("Order No.: " + orderId)));
    }
}
