/*
 * Robolectric test of the signed-in wishlist. Hearting the first feed cell adds it to the server
 * wishlist, hearting it again removes it, and tab 3 follows each change. Every clickable child of
 * the first wishlist row is then clicked, WishlistScreens.addToBag picks the first colour and size
 * and adds the item, and the server cart count must read 1. Counts come from the API through
 * serverWishlist, so the assertions check what was stored, not only what is shown.
 */
package com.dalsalor.maxnina.work.personal.wishlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.GoodsGridItemBinding;
import com.dalsalor.maxnina.databinding.WishlistItemBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed in: a heart goes to the server wishlist and off again, and a wishlist row's bag icon adds it to the bag. */
@RunWith(RobolectricTestRunner.class)
public class WishlistActionsTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    private static int serverWishlist() {
        // The number of items in the server's wishlist aggregate.
        return ApiServiceProvider.getApiService().getWishlistAggregate().blockingFirst().size();
    }

    @Test
    public void heartOnAndOffFollowsServerAndRowAddsToBag() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn(main);
        GoodsGridItemBinding cell = AppHost.feedRow(main, GoodsGridItemBinding.class);
        cell.wishlistText.performClick();
        // One heart takes the server count to 3; removing it below takes it to 2, so the account
        // starts with 2.
        assertTrue(AppHost.waitFor(() -> serverWishlist() == 3));
        // The first server wishlist item is expected to be the hearted product, and tab 3 must
        // list it next to the count.
        String name = ApiServiceProvider.getApiService().getWishList(20, 1).blockingFirst().get(0).product_name;
        main.binding.bottomBar.getTabAtPosition(3).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("3 products | " + name)));

        main.binding.bottomBar.getTabAtPosition(0).performClick();
        // Gives the home tab time after switching before the same cell binding is clicked again to
        // remove the heart.
        AppHost.settle(700);
        cell.wishlistText.performClick();
        assertTrue(AppHost.waitFor(() -> serverWishlist() == 2));
        main.binding.bottomBar.getTabAtPosition(3).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("2 products")));
        // After removal the product's name must be gone from the tab.
        assertFalse(AppHost.visibleTexts(main).contains(name));

        WishlistItemBinding row = AppHost.bindings(main.findViewById(R.id.rv_wishlist), WishlistItemBinding.class).get(0);
        ViewGroup rowView = (ViewGroup) row.getRoot();
        // The row's controls are not reached through the binding, so every child with a click
        // listener is clicked; one of them opens the add-to-bag dialog that addToBag waits for.
        for (int i = 0; i < rowView.getChildCount(); i++) {
            View child = rowView.getChildAt(i);
            if (child.hasOnClickListeners()) {
                child.performClick();
            }
        }
        WishlistScreens.addToBag(main);
        // cart_nums is compared as the string "1".
        assertTrue(AppHost.waitFor(() -> "1".equals(ApiServiceProvider.getApiService().getCartQuantity(GlobalStore.userId).blockingFirst().cart_nums)));
    }
}
