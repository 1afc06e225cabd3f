/*
 * Checks a first launch: AppHost.startApp runs the start path and returns the activity it ends on.
 * After that, the first-open flag must be stored as false and the home feed must load more than
 * three rows.
 */
package com.dalsalor.maxnina.work.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.tools.PreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the launcher through the splash and the first-launch gender choice to the main screen's home feed. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void firstLaunchReachesHomeFeedFromStandIn() {
        Activity main = AppHost.startApp();
        assertTrue(main instanceof MainActivity);
        // With a default of true, getValue gives false only if the start path stored the flag as
        // false.
        assertEquals(false, PreferenceUtil.getValue("isFirstOpen", true));
        final RecyclerView feed = main.findViewById(com.dalsalor.maxnina.R.id.recyclerView);
        // The adapter may not be set yet, so the null check comes before the count in the polled
        // condition.
        assertTrue("home feed loaded", AppHost.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3));
    }
}
