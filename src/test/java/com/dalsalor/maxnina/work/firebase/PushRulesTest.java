/*
 * Checks how pushes follow the session. A guest is subscribed to New and the locale's language
 * topic, and signing in swaps New for General. A push with an empty action leaves the unread count
 * at 0, and tray taps route only for a signed-in user. The instance-ID service stores the
 * refreshed token. One app instance is driven through guest then signed-in state, so the order of
 * steps matters.
 */
package com.dalsalor.maxnina.work.firebase;

import static com.dalsalor.maxnina.work.firebase.PushNotificationTest.deliverPush;
import static com.dalsalor.maxnina.work.firebase.PushNotificationTest.started;
import static com.dalsalor.maxnina.work.firebase.PushNotificationTest.tapTrayNotification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

/** Rules: topics New/General by order count, a push without action raises nothing, routing only when signed in, the refreshed token is stored. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /**
     * The subscribed topics as the Firebase messaging preferences hold them. The stored set is
     * null when nothing was saved.
     */
    private static Set<String> topics() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.google.firebase.messaging", 0)
                .getStringSet("topics", null);
    }

    /** Taps a tray notification while the main screen is open: the splash forwards it to the (single-task) main screen. */
    private static java.util.List<Intent> routeTrayTap(MainActivity main, String action, String referenceId) {
        // Drains earlier starts first, so the returned list holds only what the forwarded intent
        // triggered.
        started(main);
        // The splash's first started intent is the one that is forwarded to the main screen.
        Intent forwarded = started(tapTrayNotification(action, referenceId)).get(0);
        // Delivers the forwarded intent to the already open main screen, as a single-task activity
        // would receive it.
        new Instrumentation().callActivityOnNewIntent(main, forwarded);
        return started(main);
    }

    @Test
    public void topicsTokenAndRoutingFollowTheSession() {
        MainActivity main = (MainActivity) AppHost.startApp();
        assertTrue(topics().contains("New"));
        assertFalse(topics().contains("General"));
        assertTrue(topics().contains(java.util.Locale.getDefault().getLanguage()));

        GlobalStore.messageCount.set(0);
        // A push with an empty action must not raise the unread count.
        deliverPush("", null);
        assertEquals(0, GlobalStore.messageCount.get());

        // As a guest the forwarded tap starts no screen at all.
        assertTrue(routeTrayTap(main, "coupon_acquire", "WELCOME10").isEmpty());

        // Emptying the stored token first makes the equality below show that the service wrote it.
        PreferenceUtil.putValue("push_token", "");
        Robolectric.buildService(MyInstanceIDListenerService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), PreferenceUtil.getValue("push_token", ""));

        AppHost.signIn(main);
        // waitFor is used because the topic swap only happens once sign-in completes.
        assertTrue(AppHost.waitFor(() -> topics().contains("General")));
        assertFalse(topics().contains("New"));

        // Signed in, order_ship routes to order details and carries the reference id as the id
        // extra.
        Intent order = routeTrayTap(main, "order_ship", "100001004").get(0);
        assertEquals(OrderDetailUI.class.getName(), order.getComponent().getClassName());
        assertEquals("100001004", order.getStringExtra("id"));
    }
}
