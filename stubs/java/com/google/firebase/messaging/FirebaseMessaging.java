package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A stand-in for Firebase Cloud Messaging's FirebaseMessaging (the API the code calls is not served), not the real
 * thing. Topic subscriptions are checked like the real ones and kept in the app's preferences; no service is reached.
 */
public class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOPICS = "topics";
    private static final String TOPICS_PREFIX = "/topics/";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    private final SharedPreferences prefs;

    private FirebaseMessaging(FirebaseApp app) {
        prefs = app.getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance());
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        update(checkTopic(topic), true);
    }

    public void unsubscribeFromTopic(String topic) {
        update(checkTopic(topic), false);
    }

    private static String checkTopic(String topic) {
        if (topic != null && topic.startsWith(TOPICS_PREFIX)) {
            topic = topic.substring(TOPICS_PREFIX.length());
        }
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}");
        }
        return topic;
    }

    private synchronized void update(String topic, boolean subscribe) {
        Set<String> topics = new HashSet<>(prefs.getStringSet(KEY_TOPICS, new HashSet<String>()));
        // A repeated subscribe or unsubscribe leaves the stored set unchanged and writes nothing;
        // the real class instead queues each topic change for its server to apply.
        if (subscribe ? topics.add(topic) : topics.remove(topic)) {
            prefs.edit().putStringSet(KEY_TOPICS, topics).apply();
        }
    }
}
