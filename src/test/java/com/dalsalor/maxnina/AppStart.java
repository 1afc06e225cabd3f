package com.dalsalor.maxnina;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app in Robolectric as a phone would, against the shop backend
 * stand-in, follows its routing from the launcher and prints the screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void run() {
        Activity screen = AppHost.startApp();
        final RecyclerView feed = screen.findViewById(R.id.recyclerView);
        // The feed is null when the reached screen has none, and the wait then ends at once.
        // Otherwise, one item is enough.
        AppHost.waitFor(() -> feed == null || (feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0));
        // Extra time lets delayed posts and late answers fill the screen before its texts are
        // printed.
        AppHost.settle(500);
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Visible texts: " + AppHost.visibleTexts(screen));
    }
}
