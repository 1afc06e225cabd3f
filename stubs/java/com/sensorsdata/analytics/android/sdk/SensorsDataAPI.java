package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A stand-in for the SensorsData analytics SDK's SensorsDataAPI (SensorsAnalyticsSDK is served only from 4.3.6 on,
 * which no longer has the API the code calls), not the real thing. Events are recorded in order and logged, with
 * the super properties and the distinct id the real SDK adds; nothing is sent to a server. The anonymous id, the
 * login id and the installation flag are kept in the app's preferences like the real ones.
 */
public class SensorsDataAPI {
    private static final String TAG = "SA.SensorsDataAPI";
    private static final String PREFS = "com.sensorsdata.analytics.android.sdk.SensorsDataAPI";
    private static SensorsDataAPI instance;

    public enum DebugMode {
        DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK
    }

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN
    }

    /** null for the empty instance handed out before the SDK is set up, which records nothing */
    private final SharedPreferences prefs;
    private final JSONObject superProperties = new JSONObject();
    private final Set<AutoTrackEventType> autoTrackEventTypes = EnumSet.noneOf(AutoTrackEventType.class);
    private final List<JSONObject> trackedEvents = new ArrayList<>();

    private SensorsDataAPI(Context context) {
        prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * serverURL, configureURL and debugMode are ignored here. The real SDK sends events to
     * serverURL.
     */
    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverURL, String configureURL,
                                                             DebugMode debugMode) {
        if (instance == null) {
            instance = new SensorsDataAPI(context.getApplicationContext());
        }
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return sharedInstance();
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        // As in the real SDK: before sharedInstance(context, serverURL, ...) an empty instance is handed out
        return instance != null ? instance : new SensorsDataAPI(null);
    }

    public synchronized void registerSuperProperties(JSONObject superProperties) {
        merge(superProperties, this.superProperties);
    }

    public synchronized void trackInstallation(String eventName, JSONObject properties) {
        if (prefs != null && !prefs.getBoolean("first_track_installation", false)) {
            track(eventName, properties);
            prefs.edit().putBoolean("first_track_installation", true).apply();
        }
    }

    public synchronized void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        autoTrackEventTypes.addAll(eventTypeList);
    }

    public boolean isAutoTrackEventTypeIgnored(AutoTrackEventType eventType) {
        return prefs == null || !autoTrackEventTypes.contains(eventType);
    }

    /**
     * Only logs. The real SDK turns heat-map reporting on.
     */
    public void enableHeatMap() {
        Log.d(TAG, "heat map enabled (not connected)");
    }

    public void enableAppHeatMapConfirmDialog(boolean enable) {
        Log.d(TAG, "heat map confirm dialog " + enable);
    }

    public void trackViewScreen(String url, JSONObject properties) {
        JSONObject event = new JSONObject();
        put(event, "$url", url);
        merge(properties, event);
        track("$AppViewScreen", event);
    }

    public synchronized void login(String loginId) {
        if (prefs != null && loginId != null && !loginId.equals(prefs.getString("login_id", null))) {
            prefs.edit().putString("login_id", loginId).apply();
            JSONObject event = new JSONObject();
            put(event, "original_id", getAnonymousId());
            track("$SignUp", event);
        }
    }

    public synchronized String getAnonymousId() {
        if (prefs == null) {
            return null;
        }
        String anonymousId = prefs.getString("events_distinct_id", null);
        if (anonymousId == null) {
            anonymousId = UUID.randomUUID().toString();
            prefs.edit().putString("events_distinct_id", anonymousId).apply();
        }
        return anonymousId;
    }

    /**
     * Records one event: the super properties, then the event's own properties, with the login id (else the
     * anonymous id) as distinct_id.
     */
    public synchronized void track(String eventName, JSONObject properties) {
        if (prefs == null) {
            return;
        }
        JSONObject event = new JSONObject();
        merge(superProperties, event);
        merge(properties, event);
        String distinctId = prefs.getString("login_id", null);
        put(event, "distinct_id", distinctId != null ? distinctId : getAnonymousId());
        JSONObject record = new JSONObject();
        put(record, "event", eventName);
        put(record, "properties", event);
        trackedEvents.add(record);
        Log.d(TAG, "track " + eventName + " " + event);
    }

    /** The events tracked so far, oldest first, each as {"event": name, "properties": {...}} (what a test reads). */
    public synchronized List<JSONObject> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    private static void merge(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(to, key, from.opt(key));
        }
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }
}
