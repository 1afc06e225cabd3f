package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.order.domain.OrderDetailBean;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.pay.ui.CreditCardUI;
import com.dalsalor.maxnina.work.pay.ui.ShipMethodListUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J11: checkout from the bag, switch the shipping method, pick the card and place the order; it waits unpaid for the card. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPlaceOrderTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void placeOrderByCardWithExpressShipping() {
        CheckOutUI checkout = CheckoutFlow.checkout(CheckoutFlow.signedInWithBag(1009));
        assertTrue(AppHost.visibleTexts(checkout).contains("Standard Shipping"));

        CheckoutFlow.view(checkout.binding, "relativeLayoutAddress").performClick();
        Intent pick = CheckoutFlow.startedForResult(checkout);
        ShipMethodListUI methods = AppHost.launch(pick);
        RecyclerView list = methods.binding.recyclerView;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(methods.isFinishing());
        Shadows.shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(methods).getResultIntent());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(checkout).contains("Express Shipping")));

        checkout.binding.includedPayWay.creditLayout.performClick();
        CheckoutFlow.answered(checkout);
        CheckoutFlow.view(checkout.binding, "buttonSubmit").performClick();
        assertTrue(AppHost.waitFor(() -> checkout.isFinishing()));
        Intent next = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(CreditCardUI.class.getName(), next.getComponent().getClassName());

        OrderDetailBean order = ApiServiceProvider.getApiService().getOrderDetail(next.getStringExtra("id")).blockingFirst();
        assertEquals("oceanpayment_csecreditcard", order.payment_method_code);
        assertEquals("Unpaid", order.status);
        assertTrue(order.delivery.startsWith("Express Shipping"));
    }
}
