/*
 * Robolectric test of a guest's wishlist. Hearting the first feed cell without a session stores
 * the item in CollectDbManager, and tab 3 lists it. signIn then empties the local store and
 * uploads the item, after which the server holds three items and tab 3 lists them.
 */
package com.dalsalor.maxnina.work.personal.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.databinding.GoodsGridItemBinding;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A guest's heart is kept in the local wishlist (tab 3), uploaded on sign-in, and the tab then lists the server's wishlist. */
@RunWith(RobolectricTestRunner.class)
public class WishlistTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void guestHeartIsListedLocallyThenUploadedOnSignIn() {
        MainActivity main = (MainActivity) AppHost.startApp();
        GoodsGridItemBinding cell = AppHost.feedRow(main, GoodsGridItemBinding.class);
        cell.wishlistText.performClick();
        // With no session the heart goes only to the local store.
        assertEquals(1, CollectDbManager.getInstance().getCount());
        String name = CollectDbManager.getInstance().queryAll().blockingFirst().get(0).product_name;

        main.binding.bottomBar.getTabAtPosition(3).performClick();
        // A single item uses the singular "1 product".
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("1 product | " + name)));

        AppHost.signIn(main);
        // The local store becoming empty shows that the upload after signIn has run.
        assertTrue(AppHost.waitFor(() -> CollectDbManager.getInstance().getCount() == 0));
        assertEquals(3, ApiServiceProvider.getApiService().getWishlistAggregate().blockingFirst().size());
        // Switching to tab 0 and back makes tab 3 show the signed-in list.
        main.binding.bottomBar.getTabAtPosition(0).performClick();
        main.binding.bottomBar.getTabAtPosition(3).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("3 products | " + name)));
        assertTrue(AppHost.visibleTexts(main).contains("Running Sneakers"));
        // The guest list's "1 product |" header must be gone.
        assertFalse(AppHost.visibleTexts(main).contains("1 product |"));
    }
}
