/*
 * Checks that a post from a background thread reaches a MAIN_THREAD subscriber on the main
 * looper's thread, and that an event on another tag leaves it alone. It also checks that nothing
 * arrives after unregister.
 */
package com.dalsalor.maxnina.base.rxbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalsalor.maxnina.base.rxbus.annotation.Subscribe;
import com.dalsalor.maxnina.base.rxbus.annotation.Tag;
import com.dalsalor.maxnina.base.rxbus.thread.EventThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxBusTest {

    /**
     * Records the last payload and the thread it came on, so the test can check both the delivery
     * and its thread.
     */
    public static class CurrencyListener {
        String received;
        Thread thread;

        @Subscribe(tags = {@Tag("currency_change")}, thread = EventThread.MAIN_THREAD)
        public void onCurrencyChange(String event) {
            received = event;
            thread = Thread.currentThread();
        }
    }

    @Test
    public void postFromBackgroundReachesSubscriberOnMainThreadUntilUnregistered() throws Exception {
        CurrencyListener listener = new CurrencyListener();
        RxBus.get().register(listener);

        // Posts through getDefault and getInstance while the listener registered through get. The
        // later assertions expect the currency post to reach it.
        Thread poster = new Thread(() -> {
            RxBus.getDefault().post("deepLink", "/goods/1");
            RxBus.getInstance().post("currency_change", "SAR");
        });
        poster.start();
        // join makes sure both posts were made. Main-thread delivery is queued on the main looper,
        // so idle must run it before the asserts.
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("SAR", listener.received);
        assertEquals(Looper.getMainLooper().getThread(), listener.thread);

        RxBus.get().unregister(listener);
        // Reset to null, so that assertNull proves the USD post was not delivered and does not
        // just see the old value.
        listener.received = null;
        RxBus.get().post("currency_change", "USD");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(listener.received);
    }
}
