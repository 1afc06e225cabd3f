/*
 * Exercises the bag. The first test fills a signed-out device's bag through the app's API client,
 * then on the bag tab raises a quantity, removes a line with "−" and its confirm dialog, moves a
 * line to the wishlist from the long-press menu, opens the add-on items screen from a promotion
 * header, and checks that checkout asks for sign-in. The second test lowers stock by placing
 * orders as the demo customer over raw HTTP with a separate token, then checks that the "+" and
 * "−" buttons follow the stock. The helpers find rows by product name, scrolling one position at a
 * time, and answer the dialog tagged cart_dialog.
 */
package com.dalsalor.maxnina.work.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.CartItemBinding;
import com.dalsalor.maxnina.databinding.HeadCartActiveBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.home.ThreeFragment;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The bag tab — quantities, delete, move to wishlist, add-on items, checkout asks for sign-in. */
@RunWith(RobolectricTestRunner.class)
public class CartEditTest {

    @BeforeClass
    public static void host() {
        AppHost.init();
    }

    @Test
    public void editBagFromTheBagTab() {
        // The app is started without signing in, which is why checkout at the end is expected to
        // open LoginUI.
        MainActivity main = (MainActivity) AppHost.startApp();
        add("1004", "1", "12", 1);
        // Product 1009 is added with no colour or size, and it is the only line with quantity 2.
        add("1009", null, null, 2);
        add("1002", "3", "11", 1);
        add("1006", "2", "12", 1);
        main.binding.bottomBar.getTabAtPosition(2).performClick();
        RecyclerView list = bagList(main);
        // More than five items are awaited because header rows, such as the promotion header used
        // below, sit in the adapter beside the four product lines.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 5);

        // The mug is expected to read 3 after one "+", which matches the line added with quantity
        // 2.
        row(list, "Ceramic Mug").increaseButton.performClick();
        assertTrue(AppHost.waitFor(() -> "3".contentEquals(row(list, "Ceramic Mug").countText.getText())));

        // This "−" opens the cart_dialog confirm, and answering yes removes the line entirely.
        row(list, "Basic Cotton Tee").decreaseButton.performClick();
        confirm(main, true);
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(main).contains("Basic Cotton Tee")));

        row(list, "Floral Mini Dress").getRoot().performLongClick();
        // The long-press menu is a PopupWindow, and its first child is the entry expected to move
        // the line to the wishlist.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(main).contains("Floral Mini Dress")));
        // The wishlist is checked by the numeric id 1002, the product added above as "1002".
        assertTrue(CollectManager.isCollected(1002L));
        // With 4 pieces left (the mug's 3 plus the one remaining line of 1), the label shows that
        // it counts quantities, not lines.
        assertTrue(AppHost.visibleTexts(main).contains("Checkout (4)"));

        // Each position is scrolled to and settled so its holder is bound before its binding type
        // and text are read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.settle(30);
            android.view.View item = list.findViewHolderForAdapterPosition(i).itemView;
            // texts() joins all the nested text of the header, so the match holds whichever child
            // shows the phrase.
            if (DataBindingUtil.getBinding(item) instanceof HeadCartActiveBinding && texts(item).contains("free standard shipping")) {
                item.performClick();
                break;
            }
        }
        CartMakeItemUI addOns = AppHost.next(main);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(addOns).contains("Kitchen")));

        // With nobody signed in, checkout on the bag fragment must start LoginUI.
        bag(main).getView().findViewById(R.id.btn_cart_checkout).performClick();
        assertEquals(LoginUI.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** "+" on a sold-out line or at the stock, "−" on a sold-out line or above the stock, after another shopper bought pieces. */
    @Test
    public void quantityChecksFollowTheStock() {
        // Nobody is signed in here either; the three lines go into this device's bag through the
        // same helper.
        add("1007", "1", "21", 2);
        add("1008", "1", "22", 5);
        add("1002", "4", "12", 5);
        // These purchases lower the stock of the same colour and size the bag holds, so the bag's
        // lines run into the sold-out and above-stock checks.
        otherShopperBuys("1007", "1", "21", 4);
        otherShopperBuys("1008", "1", "22", 3);
        // The cart screen is launched on its own with a "source" extra, not through the main tab.
        ShopCartUI ui = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ShopCartUI.class).putExtra("source", "test"));
        RecyclerView list = bagList(ui);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 4);

        row(list, "Canvas Sneakers").increaseButton.performClick();
        assertEquals(ui.getString(R.string.sorry_this_item_k722), ShadowToast.getTextOfLatestToast());
        row(list, "Floral Mini Dress").increaseButton.performClick();
        assertEquals(ui.getString(R.string.out_of_stock_k131), ShadowToast.getTextOfLatestToast());
        AppHost.settle(300);
        // The dress still reading 5 shows that the refused "+" left the quantity unchanged.
        assertEquals("5", row(list, "Floral Mini Dress").countText.getText().toString());

        row(list, "Canvas Sneakers").decreaseButton.performClick();
        // The dialog is declined, and the line must still be there afterwards.
        confirm(ui, false);
        AppHost.settle(300);
        assertNotNull(row(list, "Canvas Sneakers"));

        row(list, "Running Sneakers").decreaseButton.performClick();
        // No dialog may appear for this "−"; the count goes straight to 3 and the screen stays
        // open.
        assertNull(ui.getFragmentManager().findFragmentByTag("cart_dialog"));
        assertTrue(AppHost.waitFor(() -> "3".contentEquals(row(list, "Running Sneakers").countText.getText())));
        assertFalse(ui.isFinishing());
    }

    /** Puts a line in this device's bag through the app's own API client, once the app holds its session token. */
    private static void add(String productId, String color, String size, int qty) {
        // Waits until GlobalStore.userId is non-empty, so the add does not go out before the app
        // has a user id.
        AppHost.waitFor(() -> !TextUtils.isEmpty(GlobalStore.userId));
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        // Colour and size are sent only together, decided by colour; a line with a null colour
        // gets neither.
        if (color != null) {
            params.put("color", color);
            params.put("size", size);
        }
        params.put("qty", String.valueOf(qty));
        // blockingFirst waits for the reply, so each line exists before the next add or before the
        // bag is opened.
        ApiServiceProvider.getApiService().addToCart(params, "0", 0, "0").blockingFirst();
    }

    /** The demo customer, on a device of their own, buys pieces of one colour/size (the stand-in lowers the stock). */
    private static void otherShopperBuys(String productId, String color, String size, int qty) {
        OkHttpClient http = new OkHttpClient();
        // A new token is generated, then replaced by the one customer/authenticate returns; each
        // later call sends that token as User-Token.
        String token = call(http, null, "token/generate", new FormBody.Builder().build())
                .getAsJsonObject("data").get("token").getAsString();
        token = call(http, token, "customer/authenticate", new FormBody.Builder()
                .add("email", AppHost.DEMO_EMAIL).add("pwd", AppHost.DEMO_PASSWORD).build())
                .getAsJsonObject("data").get("token").getAsString();
        call(http, token, "cart/add", new FormBody.Builder()
                .add("product_id", productId).add("color", color).add("size", size).add("qty", String.valueOf(qty)).build());
        // The order of calls is add, view, then place; checkout/view is sent without a form.
        call(http, token, "checkout/view", null);
        call(http, token, "checkout/place", new FormBody.Builder().add("pay_code", "paypal_standard").build());
    }

    private static com.google.gson.JsonObject call(OkHttpClient http, String token, String path, FormBody form) {
        // Each path is joined under "v31/" on the backend host.
        Request.Builder request = new Request.Builder().url(AppHost.backend.host() + "v31/" + path);
        if (token != null) {
            request.header("User-Token", token);
        }
        // A null form leaves the request as a GET.
        if (form != null) {
            request.post(form);
        }
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            com.google.gson.JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
            // Any code other than 0 fails the test, with the path and the whole body in the
            // message; callers read their data from the returned "info" object.
            assertEquals(path + ": " + body, 0, body.get("code").getAsInt());
            return body.getAsJsonObject("info");
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so the calling test fails with the cause
            // attached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joins, depth first and without separators, the text of every TextView under the view,
     * including the view itself.
     */
    private static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText());
        }
        // The ViewGroup check sits in the loop condition, so a leaf view ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static ThreeFragment bag(android.app.Activity host) {
        // Returns the first ThreeFragment found, or null; callers use the result without a null
        // check.
        for (Fragment f : host.getFragmentManager().getFragments()) {
            if (f instanceof ThreeFragment) {
                return (ThreeFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView bagList(android.app.Activity host) {
        // The settle runs before the lookup so the bag fragment's view is in place.
        AppHost.settle(300);
        return bag(host).getView().findViewById(R.id.recyclerView);
    }

    private static CartItemBinding row(RecyclerView list, String name) {
        // Each position is scrolled to and settled for 30 ms so rows off screen get a holder.
        // Unbound positions and rows that are not product rows are skipped, and null means no row
        // has that name.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.settle(30);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            Object row = holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
            if (row instanceof CartItemBinding && name.contentEquals(((CartItemBinding) row).productNameText.getText())) {
                return (CartItemBinding) row;
            }
        }
        return null;
    }

    private static void confirm(android.app.Activity host, boolean yes) {
        // The settle lets the dialog tagged cart_dialog be added before it is looked up; the flag
        // picks its positive or negative button.
        AppHost.settle(100);
        DialogFragment dialog = (DialogFragment) host.getFragmentManager().findFragmentByTag("cart_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
    }
}
