package com.dalsalor.maxnina.work.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.home.SplashUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** A push with an action raises the unread flag, and a tap on its tray notification opens the launcher, which routes to the action's screen. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** The push as Firebase delivers it to the app's messaging service: its data payload as extras. */
    static void deliverPush(String action, String referenceId) {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/General").putExtra("action", action).putExtra("reference_id", referenceId)
                .putExtra("gcm.notification.body", "A message for you");
        // Flags 0, start id 1. The test reads the effects right after this call with no wait, so
        // the push must be handled within it.
        Robolectric.buildService(MyFcmListenerService.class, push).create().startCommand(0, 1);
    }

    /** The tray notification's tap: the launcher activity with the push's data as extras. */
    static Activity tapTrayNotification(String action, String referenceId) {
        // The extras use the same keys the push carried, so the splash can forward them to the
        // main screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashUI.class.getName())
                .putExtra("action", action).putExtra("reference_id", referenceId);
        Activity splash = AppHost.launch(launcher);
        // Gives the splash time to route and finish before its state is checked.
        AppHost.settle(400);
        return splash;
    }

    /** Every screen the app asked to start since the last call. */
    static List<Intent> started(Activity any) {
        List<Intent> out = new ArrayList<>();
        // Each call pops one recorded start until null. A call drains the queue, so a later call
        // sees only newer starts.
        for (Intent i; (i = Shadows.shadowOf(any).getNextStartedActivity()) != null; ) {
            out.add(i);
        }
        return out;
    }

    @Test
    public void pushRaisesUnreadFlagAndTrayTapOpensItsScreen() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn(main);
        // Reset so that the expected 1 counts only this push, whatever sign-in left behind.
        GlobalStore.messageCount.set(0);

        deliverPush("coupon_acquire", "WELCOME10");
        assertEquals(1, GlobalStore.messageCount.get());

        // Drains the starts made by start-up and sign-in, so the later check of main holds only
        // what the forwarded intent causes.
        started(main);
        Activity splash = tapTrayNotification("coupon_acquire", "WELCOME10");
        assertTrue(splash.isFinishing());
        // The splash's first start is the forward to the main screen.
        Intent forwarded = started(splash).get(0);
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("coupon_acquire", forwarded.getStringExtra("action"));

        // the open main screen (single task) gets the forwarded intent
        new Instrumentation().callActivityOnNewIntent(main, forwarded);
        // Other screens may start as well, so any start of the coupons screen counts, in any
        // order.
        boolean couponsOpened = false;
        for (Intent i : started(main)) {
                couponsOpened |= CouponManagerUI.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(couponsOpened);
    }
}
