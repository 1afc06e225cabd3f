package com.dalsalor.maxnina.work.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.view.bottombar.BottomBar;
import com.dalsalor.maxnina.databinding.ThreeFragmentBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.home.ThreeFragment;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;

import org.robolectric.Shadows;

import java.util.HashMap;

/** The user's way to checkout for the pay and order tests: start, sign in, add a product, bag tab, Checkout. */
public final class CheckoutFlow {

    private CheckoutFlow() {
    }

    /** Starts the app, signs the demo customer in and adds the given product (one without options) to the bag. */
    public static Activity signedInWithBag(long productId) {
        // The bag count compared later starts from whatever this sign-in restores.
        Activity main = AppHost.startApp();
        AppHost.signIn((BaseUI) main);
        addToBag(main, productId);
        return main;
    }

    /** Opens the product from the main screen, taps Add to bag once the product has loaded, and waits for the bag count. */
    public static void addToBag(Activity main, long productId) {
        Intent open = new Intent(main, GoodsDetailsUI.class).putExtra("goods id", productId);
        GoodsDetailsUI details = AppHost.launch(open);
        Object presenter = AppHost.field(details, "presenter");
        AppHost.waitFor(() -> AppHost.field(presenter, "goodsDetails") != null);
        AppHost.settle(400); // the buy button ignores taps within 300 ms of the last one
        // Read before the tap, so the wait below only ends once this tap has been counted.
        int before = GlobalStore.cartCount.get();
        details.binding.buyButton.performClick();
        AppHost.waitFor(() -> GlobalStore.cartCount.get() > before);
        details.finish();
    }

    /** Opens the bag tab of the main screen and taps Checkout; returns the checkout screen once it has loaded. */
    public static CheckOutUI checkout(Activity main) {
        BottomBar bar = ((MainActivity) main).binding.bottomBar;
        // Position 2 is the bag tab.
        bar.selectTabAtPosition(2);
        AppHost.settle(500);
        // get() throws if the bag fragment is not attached yet; the settle above gives it time.
        ThreeFragment bag = (ThreeFragment) main.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThreeFragment).findFirst().get();
        // The bag loads asynchronously; tapping Checkout while it is empty would not start the
        // checkout.
        AppHost.waitFor(() -> bag.cartItemCount.get() > 0);
        AppHost.<ThreeFragmentBinding>field(bag, "binding").checkoutButton.performClick();
        Intent intent = startedForResult(main);
        CheckOutUI checkout = AppHost.launch(intent);
        // The checkout refreshes as soon as it opens. Until that answer arrives, taps are ignored.
        answered(checkout);
        return checkout;
    }

    /**
     * Saves a new default address for the signed-in customer through the app's own address call (as the address
     * form does) and answers its id; a null national ID leaves it out, as the form may.
     */
    public static String addAddress(String country, String region, String city, String nationId) {
        HashMap<String, String> form = new HashMap<>();
        form.put("firstname", "Sam");
        form.put("lastname", "Lee");
        form.put("country_id", country);
        form.put("region_id", region);
        form.put("city_id", city);
        form.put("address1", "Main Street 1");
        form.put("telephone", "501112233");
        // Makes this the default shipping address, which the checkout picks on its own.
        form.put("is_default_shipping", "1");
        // Leaving the key out, rather than sending it with an empty value, matches a form without
        // a national ID.
        if (nationId != null) {
            form.put("nation_id", nationId);
        }
        // Blocks until the server answers with the new address id.
        return ApiServiceProvider.getApiService().createAddress(form).blockingFirst();
    }

    /** Picks the address on the checkout as the address list hands it back (tap on the address row, choice, result). */
    public static void chooseAddress(CheckOutUI checkout, String addressId) {
        view(checkout.binding, "constraintLayoutPayWay").performClick();
        Intent list = startedForResult(checkout);
        AddressInfoBean chosen = new AddressInfoBean();
        chosen.address_id = addressId;
        // Robolectric delivers no result by itself, so the address list's answer is handed back
        // here.
        Shadows.shadowOf(checkout).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("data", chosen));
        answered(checkout);
    }

    /** The screen that the given one started for a result (taken off both of Robolectric's lists of started screens). */
    public static Intent startedForResult(Activity from) {
        // Robolectric records a start-for-result in both its plain and its for-result list. Taking
        // it off both keeps a later getNextStartedActivity from answering this screen again.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(from).getNextStartedActivity();
        return intent;
    }

    /** Forgets the screens started so far (Robolectric keeps one list for the whole app). */
    public static void forgetStarted(Activity any) {
        // Drains both lists together for the same reason.
        while (Shadows.shadowOf(any).getNextStartedActivity() != null) {
            Shadows.shadowOf(any).getNextStartedActivityForResult();
        }
    }

    /** Checks out the bag as it is with the given pay way (its layout in the pay way list) and places the order. */
    public static Intent placeOrder(Activity main, java.util.function.Function<CheckOutUI, View> payWay) {
        return submit(checkout(main), payWay);
    }

    /** On the open checkout: taps the pay way, then "Place order"; answers the screen that the app starts next. */
    public static Intent submit(CheckOutUI checkout, java.util.function.Function<CheckOutUI, View> payWay) {
        payWay.apply(checkout).performClick();
        answered(checkout);
        // Clears earlier starts (bag, address list), so the start read below is the one Place
        // order caused.
        forgetStarted(checkout);
        view(checkout.binding, "buttonSubmit").performClick();
        // The checkout finishes only once the order is placed; a refused order would time out
        // here.
        AppHost.waitFor(() -> checkout.isFinishing());
        return Shadows.shadowOf(checkout).getNextStartedActivity();
    }

    /** The stand-in's record of the order, one field of it by name (e.g. the logged COD code). */
    public static <T> T standInOrder(String orderId, String name) {
        // Reads the server's private state by its field names, so renaming those fields breaks
        // every caller.
        Object state = AppHost.field(AppHost.backend, "st");
        Object order = ((java.util.Map<?, ?>) AppHost.field(state, "orders")).get(orderId);
        return AppHost.field(order, name);
    }

    /** Waits until the checkout has its answer to the last refresh (taps made meanwhile are dropped, as behind its loading dialog). */
    public static void answered(CheckOutUI checkout) {
        Object presenter = AppHost.field(checkout, "presenter");
        // "requesting" is the presenter's own busy flag. The short settle after it lets the answer
        // reach the views.
        AppHost.waitFor(() -> !AppHost.<Boolean>field(presenter, "requesting"));
        AppHost.settle(100);
    }

    /** Types the text key by key, as the keyboard would. */
    public static void type(android.widget.EditText edit, String text) {
        // One append per key fires the text watchers once per key, as typing does. A single
        // setText would skip formatting such as the card number's dashes.
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
    }

    /** A view that the binding keeps in a private field (the screen shows it; the test taps it). */
    public static <V extends View> V view(Object binding, String name) {
        return AppHost.field(binding, name);
    }
}
