/*
 * Signs in and confirms receipt of each shipped order through the API service, which leaves a
 * review request in the "Orders" message group. The test opens the message centre from the Me
 * tab's left icon. The tap helper clicks shown text, and visibleTexts joins a screen's texts with
 * " | ", which lets the test match a whole row at once. Opening the group must drop its unread
 * count from the group list and zero GlobalStore.messageCount. Opening the message must then start
 * MyRatingUI.
 */
package com.dalsalor.maxnina.work.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.FragFourBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.order.domain.OrderItemBean;
import com.dalsalor.maxnina.work.personal.ratting.MyRatingUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

/** The "Me" tab's message icon opens the message centre; a group lists its messages, clears its unread count, and a message opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    /** Taps the shown text through its nearest clickable parent. */
    static void tap(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches by case-insensitive containment, so the loop below keeps
        // only a shown view whose text is exactly equal, and the last such view wins.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = null;
        for (View f : found) {
            if (f.isShown() && text.equals(((TextView) f).getText().toString())) {
                v = f;
            }
        }
        // If no view matched, v is null here and the test fails with a NullPointerException.
        // Otherwise the loop climbs to the first ancestor that has a click listener, usually the
        // row around the label.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void groupListsItsMessagesAndMessageOpensItsScreen() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn(main);
        // the customer confirms receipt of the shipped order, which leaves a review request in the "Orders" group
        for (OrderItemBean o : ApiServiceProvider.getApiService().getOrderList(1, "").blockingFirst().list) {
            if ("shipped".equals(o.status_id)) {
                // blockingFirst waits for the response, so the review request exists before the Me
                // tab is opened.
                ApiServiceProvider.getApiService().confirmOrder(o.order_id).blockingFirst();
            }
        }
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        AppHost.settle(300);
        // The Me tab's binding is found by scanning the window, and its ivLeft view is the message
        // icon.
        AppHost.bindings(main.getWindow().getDecorView(), FragFourBinding.class).get(0).ivLeft.performClick();
        NotificationThemeListUI themes = AppHost.next(main);
        // The "1" in this row is the group's unread count.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(themes).contains("Orders | How was your order? | 1 | My account")));

        tap(themes, "Orders");
        MessageListUI messages = AppHost.next(themes);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(messages).contains("How was your order? | Review your items to earn points")));
        assertTrue(AppHost.visibleTexts(messages).startsWith("Orders"));
        // Back in the group list, the same row no longer shows a count once the group has been
        // opened.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(themes).contains("Orders | How was your order? | My account")));
        assertEquals(0, GlobalStore.messageCount.get());

        tap(messages, "How was your order?");
        Intent opened = Shadows.shadowOf(messages).getNextStartedActivity();
        // The review message opens the rating screen, which the test identifies by the started
        // intent's class name.
        assertEquals(MyRatingUI.class.getName(), opened.getComponent().getClassName());
    }
}
