package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A stand-in for Fabric (not served), not the real thing. with() keeps the one Fabric instance and its kits and
 * logs which kits were started; nothing is sent anywhere.
 */
public class Fabric {
    static final String TAG = "Fabric";
    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(Collections.unmodifiableList(Arrays.asList(kits)));
            for (Kit kit : kits) {
                Log.d(TAG, "Initializing " + kit.getClass().getName());
            }
        }
        return singleton;
    }
}
