package com.dalsalor.maxnina.tools;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceIdUtils {

    /**
     * Stores the device's ANDROID_ID under "android_id" the first time it is read.
     */
    public static void cacheDeviceId(Context context) {
        // The id is read only while nothing is stored. A null id is stored as empty, so it is read
        // again on the next call.
        if (TextUtils.isEmpty((String) PreferenceUtil.getValue("android_id", ""))) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            PreferenceUtil.putValue("android_id", androidId == null ? "" : androidId);
        }
    }
}
