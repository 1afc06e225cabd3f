package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * A stand-in for Fabric (not served), not the real thing. with() keeps the one Fabric instance and
 * logs which kits were started; nothing is sent anywhere.
 */
public class Fabric {
    static final String TAG = "Fabric";
    private static Fabric singleton;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            for (Kit kit : kits) {
                Log.d(TAG, "Initializing " + kit.getClass().getName());
            }
        }
        return singleton;
    }
}
