/*
 * Tests the home feed in MainActivity. Rows are found by their data-binding class with
 * AppHost.feedRow and clicked. The screen each click starts is read from main's started-activity
 * queue through started, which fails if nothing was started. The second test edits the backend's
 * stored home JSON, once before launch and once before a refresh, so what the feed shows comes
 * from those edits. Pull to refresh is triggered by calling the layout's private listener, because
 * no swipe gesture is simulated.
 */
package com.dalsalor.maxnina.work.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FunIconItemBinding;
import com.dalsalor.maxnina.databinding.GoodsGridItemBinding;
import com.dalsalor.maxnina.databinding.ItemFunCategory4Binding;
import com.dalsalor.maxnina.databinding.ItemFunBanner7Binding;
import com.dalsalor.maxnina.databinding.ItemFunFlashSale2Binding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.personal.search.SearchUI;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.list.FlashSaleListUI;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Browse the home feed: banner, icons, flash sale, goods grid, top bar, heart, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedBrowseTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static Intent started(Activity main) {
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        // Fails here with a message, instead of with a NullPointerException on the caller's next
        // line, when a click started nothing.
        assertNotNull("a screen was started", intent);
        return intent;
    }

    @Test
    public void feedRowsOpenTheirScreensHeartAndRefresh() throws Exception {
        MainActivity main = AppHost.openHome();

        ItemFunBanner7Binding banner = AppHost.feedRow(main, ItemFunBanner7Binding.class);
        // A zero height would mean the banner pager was never laid out, so clicking its page would
        // prove nothing.
        assertTrue("banner shows", banner.viewPager.getViewPager().getHeight() > 0);
        banner.viewPager.getViewPager().getChildAt(0).performClick();
        assertEquals(GoodsListUI.class.getName(), started(main).getComponent().getClassName());

        FunIconItemBinding icons = AppHost.feedRow(main, FunIconItemBinding.class);
        // The third icon in the icon row is expected to be New In; its parent view takes the
        // click.
        assertEquals("New In", icons.label3.getText().toString());
        ((View) icons.icon3.getParent()).performClick();
        Intent newIn = started(main);
        assertEquals(VirtualTabListUI.class.getName(), newIn.getComponent().getClassName());
        assertEquals("new", newIn.getStringExtra("cat_type"));

        // Clicking the flash-sale header, not a product in it, opens the full flash-sale list.
        AppHost.feedRow(main, ItemFunFlashSale2Binding.class).headerView.performClick();
        assertEquals(FlashSaleListUI.class.getName(), started(main).getComponent().getClassName());

        // This first goods cell is used both for the details intent and, further down, for the
        // heart, so the heart's goods id comes from that intent.
        GoodsGridItemBinding cell = AppHost.feedRow(main, GoodsGridItemBinding.class);
        cell.getRoot().performClick();
        Intent details = started(main);
        assertEquals(GoodsDetailsUI.class.getName(), details.getComponent().getClassName());

        // the top bar: the flag opens the country picker, the search bar the search screen, messages need sign-in
        View flag = (View) main.findViewById(R.id.iv_country).getParent();
        // The search bar and the messages button are the flag's siblings at positions 1 and 2 of
        // the top bar; a layout change there breaks these indexes.
        ViewGroup topBar = (ViewGroup) flag.getParent();
        flag.performClick();
        assertEquals(CountryHomeUI.class.getName(), started(main).getComponent().getClassName());
        topBar.getChildAt(1).performClick();
        assertEquals(SearchUI.class.getName(), started(main).getComponent().getClassName());
        topBar.getChildAt(2).performClick();
        // As a guest, the messages button starts LoginUI.
        assertEquals(LoginUI.class.getName(), started(main).getComponent().getClassName());

        // the heart: a guest's hearts are kept on the phone and go to the account's wishlist on sign-in
        String id = String.valueOf(details.getLongExtra("goods id", 0));
        // wishlistText shows the heart count; the click must raise it by exactly one, for example
        // 12 becomes 13. parseInt fails if the text is not a plain number.
        String before = cell.wishlistText.getText().toString();
        cell.wishlistText.performClick();
        // Lets the heart's update run before the count is read.
        AppHost.settle(100);
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), cell.wishlistText.getText().toString());
        // CollectManager holds the guest's heart on the phone under the goods id.
        assertTrue(CollectManager.isCollected(Long.valueOf(id)));

        AppHost.signIn(main);
        // After sign-in the kept heart must reach the account, so the server's wishlist eventually
        // contains the id; the test polls because the upload is asynchronous.
        assertTrue(AppHost.waitFor(() -> ApiServiceProvider.getApiService().getWishlistAggregate().blockingFirst().contains(id)));

        // pull to refresh reloads the feed (the listener the swipe gesture calls)
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // The feed sits two levels inside the SwipeRefreshLayout.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) feed.getParent().getParent();
        // mListener is SwipeRefreshLayout's private listener field, called directly in place of
        // the gesture.
        AppHost.<SwipeRefreshLayout.OnRefreshListener>field(refresh, "mListener").onRefresh();
        // Refreshing must turn on at once, and turn off only when the reload has finished with
        // more than ten rows.
        assertTrue(refresh.isRefreshing());
        assertTrue(AppHost.waitFor(() -> !refresh.isRefreshing() && feed.getAdapter().getItemCount() > 10));
    }

    /** A double-image block of three ends in a row of one; banners changed by the shop show after a pull to refresh. */
    @Test
    public void oddDoubleImageAndRefreshedBannersShow() {
        // st.home.feed in the backend is the stored home feed; editing it before launch changes
        // what the app receives.
        JsonArray blocks = AppHost.<JsonObject>field(AppHost.field(AppHost.backend, "st"), "home").getAsJsonArray("feed");
        JsonArray slides = null;
        for (JsonElement block : blocks) {
            JsonArray items = block.getAsJsonObject().getAsJsonArray("items");
            if ("double_image".equals(block.getAsJsonObject().get("type").getAsString())) {
                // Appending a copy of the first item gives a double-image block an odd count, for
                // example two items become three, which leaves one image alone in the last row.
                items.add(items.get(0));
            } else if ("slides".equals(block.getAsJsonObject().get("type").getAsString())) {
                // Keeps the slides array so its items can be changed before the refresh.
                slides = items;
            }
        }
        MainActivity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // The row after the first ItemFunCategory4 row is the one holding the leftover image. It
        // is scrolled into view because only attached rows have view holders.
        int lone = feed.getChildAdapterPosition(AppHost.feedRow(main, ItemFunCategory4Binding.class).getRoot()) + 1;
        feed.scrollToPosition(lone);
        AppHost.settle(100);
        Shadows.shadowOf(main).clearNextStartedActivities();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the scroll and settle come first.
        DataBindingUtil.<ItemFunCategory4Binding>findBinding(feed.findViewHolderForAdapterPosition(lone).itemView).leftImage.performClick();
        assertEquals(GoodsListUI.class.getName(), started(main).getComponent().getClassName());

        for (JsonElement slide : slides) {
            // Every slide now names the same image, so the refreshed banner can be recognised.
            slide.getAsJsonObject().addProperty("image", "slide-summer-sale");
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) feed.getParent().getParent();
        AppHost.<SwipeRefreshLayout.OnRefreshListener>field(refresh, "mListener").onRefresh();
        assertTrue(AppHost.waitFor(() -> !refresh.isRefreshing()));
        View page = AppHost.feedRow(main, ItemFunBanner7Binding.class).viewPager.getViewPager().getChildAt(0);
        // The page's tag carries the slide model; its string form must mention the new image,
        // showing the banner was rebuilt from the refreshed data.
        assertTrue(String.valueOf(AppHost.<Object>field(page.getTag(), "model")).contains("slide-summer-sale"));
    }
}
