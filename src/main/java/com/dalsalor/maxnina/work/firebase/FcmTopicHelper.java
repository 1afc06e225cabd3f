/*
 * Static helpers around Google Play services and Firebase Cloud Messaging topics, with no state of
 * their own. One reports whether Play services are usable on the device, one keeps the device
 * subscribed to one of the two topics "New" and "General", and one subscribes to any topic named
 * by the caller. Each messaging call goes straight to the FirebaseMessaging singleton.
 */
package com.dalsalor.maxnina.work.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalsalor.maxnina.tools.LogUtils;

/**
 * 推送消息帮助类
 */

public class FcmTopicHelper {
    /**
     * 检查谷歌服务可用性的方法。
     */

    public static boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Only ConnectionResult.SUCCESS gives true; any other code logs the error text and whether
        // the user can resolve it, but returns false in both cases and shows no dialog.
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        boolean isPlayServicesAvailable = false;
        if (result != ConnectionResult.SUCCESS) {
            LogUtils.logDebug("\u8c37\u6b4c\u670d\u52a1\u4e0d\u53ef\u4ee5\u7528-----Google Services Availability Error: " + googleAPI.getErrorString(result) + " ("
                    + result + ")");
            if (googleAPI.isUserResolvableError(result)) {
                LogUtils.logDebug("Google Services Error is user resolvable.");
            } else {
                LogUtils.logDebug("Google Services Error is NOT user resolvable.");

            }

        } else {
            LogUtils.logDebug("\u8c37\u6b4c\u670d\u52a1\u53ef\u4ee5\u7528\u3002\u3002\u3002\u3002\u3002\u3002666666.\u3002\u3002\u3002\u3002\u3002\u3002");
            isPlayServicesAvailable = true;
        }
        return isPlayServicesAvailable;
    }

    /**
     * After the call the device is asked to be in exactly one of the two topics: true subscribes
     * to "New" and leaves "General", false does the reverse; repeating a call just sends the same
     * two requests again.
     */
    public static void updateTopicSubscription(boolean supportIam) {
        if (supportIam) {
            FirebaseMessaging.getInstance().subscribeToTopic("New");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("General");
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("General");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("New");
        }

    }

    /**
     * 订阅推送消息的主题
     */
    public static void subscribeTopic(String topic) {
        // A null or empty topic is skipped without calling Firebase; an IllegalArgumentException,
        // such as one for a name the library rejects, is caught and its stack trace printed, so
        // callers never see it.
        if (!TextUtils.isEmpty(topic)) {
            try {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            } catch (IllegalArgumentException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }
}
