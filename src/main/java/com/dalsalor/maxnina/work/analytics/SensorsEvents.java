package com.dalsalor.maxnina.work.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * SensorsData properties that the screens collect (one add method per screen) about what the user did there. They
 * go with the next screen view that BaseUI tracks, which is mostly the screen that the tap opened; list loads are
 * tracked as events of their own.
 */
public class SensorsEvents {
    /**
     * Shared by all screens. Both collect and moveCollectedTo are static synchronized, so they
     * guard it with the class lock.
     */
    private static JSONObject collected = new JSONObject();

    /**
     * A later value for the same name overwrites the earlier one. On Android, putting a null value
     * removes the name. A JSONException, for example from a NaN number, drops the property and
     * only logs it.
     */
    private static synchronized void collect(String name, Object value) {
        try {
            collected.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Moves the properties collected since the last screen view into this screen view's properties. */
    public static synchronized void moveCollectedTo(JSONObject properties) throws JSONException {
        // A collected property replaces a screen-view property that has the same name. If a get
        // throws, collected is not replaced, so everything stays for the next screen view.
        for (Iterator<String> names = collected.keys(); names.hasNext(); ) {
            String name = names.next();
            properties.put(name, collected.get(name));
        }
        // Starts over, so what one screen collected never goes along with a later screen view.
        collected = new JSONObject();
    }

    /** Card payment screen */
    public static void addCode(String name, Object value) {
        collect(name, value);
    }

    /** Product details */
    public static void addExtra(String name, Object value) {
        collect(name, value);
    }

    /** Login form: what the user did (google, facebook, isSignUpview, isCancel) */
    public static void addFlag(String action) {
        // Every login action uses the same key, so only the last action before the next screen
        // view is sent.
        collect("login", action);
    }

    /** Sign-up form: what the user did (google, facebook, loginAction, isCancel) */
    public static void addToggle(String action) {
        // As with login: only the last sign-up action before the next screen view is kept.
        collect("signUp", action);
    }

    /** COD code screen */
    public static void addId(String name, Object value) {
        collect(name, value);
    }

    /** Checkout */
    public static void addLabel(String name, Object value) {
        collect(name, value);
    }

    /** FAQ tab: row and column of the opened entry */
    public static void addLocal(String rowColumn) {
        collect("rowColumn", rowColumn);
    }

    /** Settings */
    public static void addName(String name, Object value) {
        collect(name, value);
    }

    /** Me tab */
    public static void addPrice(String name, Object value) {
        collect(name, value);
    }

    /** Product list */
    public static void addProperty(String name, Object value) {
        collect(name, value);
    }

    /** Address form */
    public static void addTitle(String name, Object value) {
        collect(name, value);
    }

    /** Address list */
    public static void addUrl(String name, Object value) {
        collect(name, value);
    }

    /** Bag */
    public static void addValue(String name, Object value) {
        collect(name, value);
    }

    /** A list (category, wishlist, recently viewed, FAQ entries) loaded more or opened an entry. */
    public static void trackCategoryListView(Object value, String list) {
        // Sent right away instead of waiting for the next screen view.
        SensorsTracker.track("listView", "list", list, "value", value);
    }
}
