package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * A stand-in for Google Play services' InstanceID (play-services-iid, not served), not the real thing.
 * getId() makes an instance id once, keeps it in the app's preferences and returns the same id after that.
 * No service is reached.
 */
public class InstanceID {
    private static final String PREFS = "com.google.android.gms.appid";
    private static final String KEY_ID = "id";
    private static InstanceID instance;

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID(context);
        }
        return instance;
    }

    public synchronized String getId() {
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            // 8 random bytes, URL-safe base64 without padding: 11 characters like a real instance id
            byte[] bytes = new byte[8];
            // Random here; the real id is derived from the instance's key pair.
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
