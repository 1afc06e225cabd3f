/*
 * Places two orders, one by card and one by cash on delivery, presses the detail's right button
 * for each from the All page, and checks which screen starts and with which extras. A third pass
 * uses reflection to change the COD order's address country to US and expects a message dialog
 * instead of a screen. payAgain folds both outcomes into one Intent: either the started screen, or
 * an empty intent that carries the dialog's text as "msg".
 */
package com.dalsalor.maxnina.work.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.order.ui.OrderListUI;
import com.dalsalor.maxnina.work.pay.CheckoutFlow;
import com.dalsalor.maxnina.work.pay.ui.CodSmsUI;
import com.dalsalor.maxnina.work.pay.ui.CreditCardUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Rules: Pay now goes by the order's pay way (card → card form, COD → SMS check); COD no longer offered for the order's address shows the server's reason instead. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayAgainTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** Taps the row of the All page and opens the detail, once it shows its buttons; returns what its right button started. */
    private static Intent payAgain(OrderListUI list, int position) {
        // Page 0 is the All tab. Rows are newest first, so position 0 is the COD order and
        // position 1 is the card order.
        RecyclerView all = OrderListDetailTest.page(list, 0);
        all.findViewHolderForAdapterPosition(position).itemView.performClick();
        OrderDetailUI detail = AppHost.launch(CheckoutFlow.startedForResult(list));
        AppHost.waitFor(() -> AppHost.visibleTexts(detail).contains("Cancel"));
        // Clears the intents recorded on the detail so far, so the one read below comes only from
        // the right button.
        CheckoutFlow.forgetStarted(detail);
        CheckoutFlow.view(detail.binding, "rightButton").performClick();
        // The settle gives the pay step time to answer before the started screen or the dialog is
        // looked up.
        AppHost.settle(200);
        Intent started = Shadows.shadowOf(detail).getNextStartedActivity();
        // If no screen started, this is the refusal path; the dialog tagged dialog_msg keeps its
        // text in the "mri" argument.
        if (started == null) {
            DialogFragment reason = (DialogFragment) detail.getFragmentManager().findFragmentByTag("dialog_msg");
            started = new Intent().putExtra("msg", reason.getArguments().getString("mri"));
        }
        // The detail is finished so the next call opens a new one from the same list.
        detail.finish();
        return started;
    }

    @Test
    public void payAgainFollowsThePayWay() throws ReflectiveOperationException {
        Activity main = CheckoutFlow.signedInWithBag(1009);
        String card = CheckoutFlow.placeOrder(main, c -> c.binding.includedPayWay.creditLayout).getStringExtra("id");
        CheckoutFlow.addToBag(main, 1009);
        // The COD order's id comes back under "order_id", not under "id" as it does for the card
        // order.
        String cod = CheckoutFlow.placeOrder(main, c -> c.binding.includedPayWay.codLayout).getStringExtra("order_id");
        OrderListUI list = Orders.open(main, R.id.tv_all_orders); // newest first: COD, card

        Intent pay = payAgain(list, 1);
        assertEquals(CreditCardUI.class.getName(), pay.getComponent().getClassName());
        assertEquals(card, pay.getStringExtra("id"));

        Intent verify = payAgain(list, 0);
        assertEquals(CodSmsUI.class.getName(), verify.getComponent().getClassName());
        assertEquals(cod, verify.getStringExtra("order_id"));
        // The extra must be present with the value 1; the default of 0 would mean it was not set.
        assertEquals(1, verify.getIntExtra("order_detail", 0));

        Object address = CheckoutFlow.standInOrder(cod, "address"); // its country has since stopped offering COD
        // The field is reached by name through reflection, so renaming country_id on the address
        // type fails at run time with NoSuchFieldException, not at compile time.
        java.lang.reflect.Field country = address.getClass().getDeclaredField("country_id");
        country.setAccessible(true);
        country.set(address, "US");
        Intent refused = payAgain(list, 0);
        assertNull(refused.getComponent());
        // The refused intent has no component, and its "msg" holds the reason text taken from the
        // dialog.
        assertEquals("Cash on delivery is not available in United States", refused.getStringExtra("msg"));
    }
}
