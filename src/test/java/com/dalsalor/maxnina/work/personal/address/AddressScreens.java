package com.dalsalor.maxnina.work.personal.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Drives the address screens the way a user does: taps by visible text, pickers and their results. */
final class AddressScreens {

    private AddressScreens() {
    }

    /** Starts the app, signs the demo customer in, opens the "Me" tab and taps its Address row. */
    static AddressListUI openFromMe() {
        return openFromMe(signedIn());
    }

    /** The main screen after the app's start, with the demo customer signed in. */
    static MainActivity signedIn() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn(main);
        return main;
    }

    static AddressListUI openFromMe(MainActivity main) {
        // Tab 4 is the "Me" tab.
        main.binding.bottomBar.getTabAtPosition(4).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.tv_item_address).performClick();
        AddressListUI list = AppHost.next(main);
        // Waits for the list's add text and for the address holder to be bound; the settle after
        // gives its rows time to show.
        AppHost.waitFor(() -> find(list, "Add an address") != null && list.binding.holderAddressList.binding != null);
        AppHost.settle(300);
        return list;
    }

    static View find(Activity a, String text) {
        return find(a, text, 0);
    }

    /** The n-th (0-based) shown view with the text, or null. */
    static View find(Activity a, String text, int n) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), text, found);
        // n counts matches in depth-first order over the whole window.
        return found.size() > n ? found.get(n) : null;
    }

    private static void collect(View v, String text, List<View> found) {
        // A hidden view hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // The whole text must match exactly, with no trimming or case folding.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    static void tap(Activity a, String text) {
        tap(a, text, 0);
    }

    /** Taps the n-th shown text (scrolling a picker list to it) through its clickable view. */
    static void tap(Activity a, String text, int n) {
        View v = find(a, text, n);
        RecyclerView rv = a.findViewById(R.id.rv_country_list);
        // A RecyclerView binds only rows near the screen, so the picker list is walked one
        // position at a time until the text appears.
        for (int i = 0; v == null && rv != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppHost.settle(30);
            v = find(a, text, n);
        }
        if (v == null) {
            throw new AssertionError("no '" + text + "' in " + AppHost.visibleTexts(a));
        }
        // The text view itself often has no listener, so the tap goes to the nearest ancestor that
        // has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.settle(100);
    }

    /** Runs the picker that the form started, taps the row and hands the picker's result back to the form. */
    static void pick(Activity form, String row) {
        Intent request = Shadows.shadowOf(form).getNextStartedActivity();
        Activity picker = AppHost.launch(request);
        // Waits until either the row is shown or the list has rows to scroll through. tap fails
        // with the shown texts if the row is never found.
        AppHost.waitFor(() -> find(picker, row) != null || picker.findViewById(R.id.rv_country_list) != null
                && ((RecyclerView) picker.findViewById(R.id.rv_country_list)).getAdapter().getItemCount() > 0);
        tap(picker, row);
        AppHost.waitFor(picker::isFinishing);
        returnResult(form, request, picker);
    }

    /** Picks the country, region and city of the address form, each through its own picker. */
    static void pickPlace(AddAddressUI form, String country, String region, String city) {
        form.findViewById(R.id.llo_country).performClick();
        pick(form, country);
        form.binding.rlRegionPicker.performClick();
        pick(form, region);
        form.binding.rlDistrictPicker.performClick();
        pick(form, city);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnResult(Activity to, Intent request, Activity from) {
        ShadowActivity s = Shadows.shadowOf(from);
        Shadows.shadowOf(to).receiveResult(request, s.getResultCode(), s.getResultIntent());
        AppHost.settle(200);
    }

    /** The signed-in customer's addresses as the backend holds them, read through the app's own API. */
    static List<AddressInfoBean> stored() {
        // Asserts read the server's state, not the screen's.
        return ApiServiceProvider.getApiService().getAddressList().blockingFirst();
    }
}
