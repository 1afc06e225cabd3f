package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A stand-in for Firebase's FirebaseInstanceIdService (the API the code calls is not served), not the real thing.
 * An intent with the action com.google.firebase.INSTANCE_ID_EVENT calls onTokenRefresh(), then the service stops.
 */
public class FirebaseInstanceIdService extends Service {
    static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    /**
     * Empty here. The real service calls this whenever the token changes, but this stub calls it
     * only on an INSTANCE_ID_EVENT intent.
     */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_INSTANCE_ID_EVENT.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
