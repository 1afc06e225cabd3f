/*
 * Places a cash-on-delivery order and opens its SMS screen on a TestScheduler, whose clock is
 * moved by hand to step through the resend countdown. The scheduler handler is set before the
 * screen launches and is reset after the test. The wrong code is derived from the code the backend
 * logged, so it can never match by chance.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.work.pay.ui.CodSmsUI;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Rules: a wrong code shows the server's error, Send waits out its 120 s, the third send offers help, an empty phone is refused. */
@RunWith(RobolectricTestRunner.class)
public class CodSmsRulesTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @After
    public void realClock() {
        // Runs even when the test fails, so the test clock never reaches later tests in the same
        // JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void wrongCodeCountdownHelpAndEmptyPhone() {
        Intent sms = CheckoutFlow.placeOrder(CheckoutFlow.signedInWithBag(1009), c -> c.binding.includedPayWay.codLayout);
        String orderId = sms.getStringExtra("order_id");
        TestScheduler clock = new TestScheduler(); // the resend countdown ticks on the computation scheduler
        // Set before the screen launches, so the countdown started on launch already runs on the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        CodSmsUI screen = AppHost.launch(sms);
        AppHost.waitFor(() -> CheckoutFlow.standInOrder(orderId, "codCode") != null);

        String code = CheckoutFlow.standInOrder(orderId, "codCode");
        // Types any code other than the logged one: if the backend sent 1111 the test types 2222,
        // otherwise it types 1111.
        screen.binding.codEditText.setText(code.equals("1111") ? "2222" : "1111");
        screen.binding.submitButton.performClick();
        assertTrue(AppHost.waitFor(() -> "Incorrect verification code".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());

        // The first SMS went out at launch, so this loop makes sends 2 and 3. Each waits 60 s to
        // see the halfway label, then 60 s more until Send is enabled.
        for (int send = 2; send <= 3; send++) {
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            AppHost.settle(100);
            assertEquals("60s Resend", screen.binding.sendSmsButton.getText().toString());
            assertFalse(screen.binding.sendSmsButton.isEnabled());
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            AppHost.settle(100);
            assertTrue(screen.binding.sendSmsButton.isEnabled());
            screen.binding.sendSmsButton.performClick();
            AppHost.settle(500);
        }
        assertNotNull(screen.getFragmentManager().findFragmentByTag("msg_rece"));

        // The clock moves past the third countdown so that Send is tappable and only the empty
        // phone can stop it.
        clock.advanceTimeBy(120, TimeUnit.SECONDS);
        AppHost.settle(100);
        screen.binding.phoneEditText.setText("");
        screen.binding.sendSmsButton.performClick();
        assertEquals("Phone number can not be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Send SMS", screen.binding.sendSmsButton.getText().toString());
    }
}
