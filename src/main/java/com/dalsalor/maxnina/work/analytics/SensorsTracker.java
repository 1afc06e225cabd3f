package com.dalsalor.maxnina.work.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SensorsData events of the screens, tracked through SensorsDataAPI.
 */
public class SensorsTracker {

    /** A tap on an element of a screen: its position (e.g. "3_1"), its name and what it shows or opens. */
    public static void trackScreenClick(String position, String element, String content) {
        track("$AppClick", "$element_position", position, "$element_id", element, "$element_content", content);
    }

    public static void trackSearch(String keyword, String total) {
        track("search", "keyword", keyword, "total", total);
    }

    /** A new account: the e-mail or phone number it was made with, and the way (email, facebook, google ...). */
    public static void trackSignUp(String account, String method) {
        track("signUp", "account", account, "method", method);
    }

    /** Tracks the event with its properties (given as name, value, name, value ...). */
    static void track(String event, Object... namesAndValues) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                // Needs an even count with a String at every even index. An odd count throws
                // ArrayIndexOutOfBoundsException and a non-String name throws ClassCastException,
                // and neither is caught here.
                properties.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // After a JSONException the event is still tracked, with the properties put before the
            // failure.
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
