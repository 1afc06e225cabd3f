package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for Crashlytics' Answers (Crashlytics/Fabric is not served), not the real thing. Its log methods
 * record each predefined event in order and log it; nothing is sent anywhere.
 */
public class Answers {
    static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    private final List<PredefinedEvent<?>> loggedEvents = new ArrayList<>();

    /**
     * Always this one object; the real one needs Fabric.with first.
     */
    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logAddToCart(AddToCartEvent event) {
        log(event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        log(event);
    }

    public void logPurchase(PurchaseEvent event) {
        log(event);
    }

    private synchronized void log(PredefinedEvent<?> event) {
        loggedEvents.add(event);
        Log.d(TAG, "Logged predefined event: " + event);
    }

    /** The events logged so far, oldest first (what a test reads). */
    public synchronized List<PredefinedEvent<?>> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }
}
