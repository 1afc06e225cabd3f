package com.google.firebase.iid;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

/**
 * A stand-in for Firebase's FirebaseInstanceId (the API the code calls is not served), not the real thing.
 * getToken() makes a push token once, keeps it in the app's preferences and returns the same token after that.
 * No service is reached, so no message is ever pushed to it.
 */
public class FirebaseInstanceId {
    private static final String PREFS = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "fcm_token";
    private static FirebaseInstanceId instance;

    private final SharedPreferences prefs;

    private FirebaseInstanceId(FirebaseApp app) {
        prefs = app.getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(FirebaseApp.getInstance());
        }
        return instance;
    }

    /**
     * Unlike the real getToken, which asks the Instance ID service and can return null until a
     * token arrives, this stub never returns null.
     */
    public synchronized String getToken() {
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            // "<instance id>:<random part>", the shape of a real registration token
            token = random(8) + ":" + random(105);
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    private static String random(int byteCount) {
        byte[] bytes = new byte[byteCount];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
