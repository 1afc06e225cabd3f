package com.dalsalor.maxnina.work.order;

import android.app.Activity;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.view.bottombar.BottomBar;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.order.ui.OrderListUI;
import com.dalsalor.maxnina.work.pay.CheckoutFlow;
import com.dalsalor.maxnina.work.personal.MeTab;

/** The user's way to the orders for the order tests: start, sign in, "Me" tab, one of its order rows. */
final class Orders {

    private Orders() {
    }

    /** Starts the app and signs the demo customer in; returns the main screen. */
    static MainActivity signedIn() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn((BaseUI) main);
        return main;
    }

    /** Opens the "Me" tab and taps the order row with the given id; returns the order list once its page has loaded. */
    static OrderListUI open(Activity screen, int rowId) {
        MainActivity main = (MainActivity) screen;
        BottomBar bar = main.binding.bottomBar;
        // Position 4 of the bottom bar is the "Me" tab.
        bar.selectTabAtPosition(4);
        AppHost.settle(500);
        // Without this, startedForResult could return an earlier screen instead of the order list.
        CheckoutFlow.forgetStarted(main); // screens put up meanwhile (coupon hint)
        MeTab.row(main, rowId).performClick();
        OrderListUI list = AppHost.launch(CheckoutFlow.startedForResult(main));
        // Gives the list's first page time to load before callers look up its rows.
        AppHost.settle(800);
        return list;
    }
}
