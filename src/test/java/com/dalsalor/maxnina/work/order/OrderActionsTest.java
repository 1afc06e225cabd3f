/*
 * Takes one shipped order through three actions. The list row's right button opens tracking.
 * Tapping the row opens the detail, where delivery is confirmed. The detail header's button then
 * repurchases the order into the bag. The row binding and the detail screen are reused across the
 * steps, and the order matters: receipt is confirmed and checked on the server-side order record
 * before the repurchase, which is then checked by the bag screen that starts and the cart's goods
 * count.
 */
package com.dalsalor.maxnina.work.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.HeadOrderDetailBinding;
import com.dalsalor.maxnina.databinding.OrderListItemBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.order.ui.OrderListUI;
import com.dalsalor.maxnina.work.pay.CheckoutFlow;
import com.dalsalor.maxnina.work.pay.ship.ShippingUI;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Actions on the shipped order: track it from the list, confirm receipt in its detail, then repurchase it into the bag. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void trackConfirmReceiptAndRepurchase() {
        MainActivity main = Orders.signedIn();
        OrderListUI list = Orders.open(main, R.id.tv_shipped);
        // Page index 3 is the tab the shipped row opens, and position 0 is its first order; both
        // the track button and the row tap below use this one row binding.
        RecyclerView shipped = OrderListDetailTest.page(list, 3);
        OrderListItemBinding row = DataBindingUtil.getBinding(shipped.findViewHolderForAdapterPosition(0).itemView);
        Button track = CheckoutFlow.view(row, "rightButton");
        assertEquals("Track order", track.getText().toString());
        track.performClick();
        // AppHost.next takes the screen the track tap started from the list; waitFor then polls
        // until the tracking screen shows a non-empty first text.
        ShippingUI shipping = AppHost.next(list);
        assertTrue(AppHost.waitFor(() -> shipping.binding.firstText.getText().length() > 0)); // tracking number
        assertTrue(shipping.binding.logisticsView.getHeight() > 0);

        // The row tap only records an intent for a result; startedForResult recovers it so the
        // detail can actually be launched.
        CheckoutFlow.view(row, "itemLayout").performClick();
        OrderDetailUI detail = AppHost.launch(CheckoutFlow.startedForResult(list));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(detail).contains("Confirm delivery")));
        String orderId = detail.getIntent().getStringExtra("id");
        // The left button is pressed only after "Confirm delivery" is visible; the status changes
        // only after the dialog tagged confirm_dialog is accepted.
        CheckoutFlow.view(detail.binding, "leftButton").performClick();
        AppHost.confirm(detail, "confirm_dialog");
        // Polls the order record on the server side until its status reads complete, not just the
        // screen.
        assertTrue(AppHost.waitFor(() -> "complete".equals(CheckoutFlow.standInOrder(orderId, "status"))));

        // Position 0 of the detail's list is the header whose binding holds the repurchase button.
        HeadOrderDetailBinding head = DataBindingUtil.getBinding(detail.binding.recyclerView.getLayoutManager().findViewByPosition(0));
        CheckoutFlow.view(head, "button").performClick(); // Repurchase
        AppHost.confirm(detail, "action1");
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // The toast is awaited first, so the bag intent is read only after the repurchase call has
        // answered.
        Intent bag = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopCartUI.class.getName(), bag.getComponent().getClassName());
        // The cart is read back through the app's own API client; 3 is the goods total expected
        // once the order's pieces are back in the bag.
        assertEquals(3, ApiServiceProvider.getApiService().getCartView().blockingFirst().goods_total); // 2 tees and a cushion
    }
}
