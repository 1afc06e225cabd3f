/*
 * Drives the message list's row click listener directly with three messages and checks, through
 * Robolectric's record of started activities, which screen each tap opens. Each
 * getNextStartedActivity call takes one recorded intent off the queue, so the checks must follow
 * the taps in the same order.
 */
package com.dalsalor.maxnina.work.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.notification.domain.MessageBean;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Rules: a message row's tap routes by action: order messages to the order with its id, coupons to the coupon list, notices nowhere. */
@RunWith(RobolectricTestRunner.class)
public class MessageRoutingTest {

    @BeforeClass
    public static void host() {
        // Runs once, before any test in the class launches a screen.
        AppHost.init();
    }

    @Test
    public void tapRoutesByAction() {
        MessageListUI list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MessageListUI.class)
                .putExtra("group", "order").putExtra("title", "Orders"));
        // The listener is built around the launched list, so its taps start activities from that
        // activity, which is the one whose shadow is read below.
        MessageListUI.MessageItemClickListener row = new MessageListUI.MessageItemClickListener(list);

        // The fifth constructor argument is the id that the order route must pass on as the "id"
        // extra.
        row.onItemClick(new MessageBean("order_ship", "Shipped", "On its way", null, "100001004", null));
        Intent order = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailUI.class.getName(), order.getComponent().getClassName());
        assertEquals("100001004", order.getStringExtra("id"));

        row.onItemClick(new MessageBean("coupon_expire", "Expiring", "Use it soon", null, "WELCOME10", null));
        assertEquals(CouponManagerUI.class.getName(), Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The notice has neither an id nor a route. Because the two earlier intents were already
        // taken off the queue, a null here shows that this tap started nothing.
        row.onItemClick(new MessageBean("system_notice", "Notice", "Maintenance tonight", null, null, null));
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
    }
}
