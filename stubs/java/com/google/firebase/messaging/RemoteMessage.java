package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for Firebase Cloud Messaging's RemoteMessage (the API the code calls is not served), not the real thing.
 * It reads a message from the extras of a messaging intent the way the real one does: "from", the data payload (the
 * keys that are not reserved) and the notification part ("gcm.notification.*").
 */
public class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null && (bundle.containsKey("gcm.notification.body")
                || bundle.containsKey("gcm.notification.title") || "1".equals(bundle.getString("gcm.n.e")))) {
            notification = new Notification(bundle.getString("gcm.notification.body"));
        }
        return notification;
    }

    /**
     * Only the body is kept. The real Notification also gives the title, icon and other fields.
     */
    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
