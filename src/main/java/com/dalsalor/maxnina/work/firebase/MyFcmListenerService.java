/*
 * Handles incoming Firebase messages by raising the shared unread-message marker when the data
 * payload carries an action, and logs what arrived.
 */
package com.dalsalor.maxnina.work.firebase;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.LogUtils;

import java.util.Map;

/**
 * 处理推送消息类
 */

public class MyFcmListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        String from = remoteMessage.getFrom();
        Map data = remoteMessage.getData();
        LogUtils.logDebug("\u63a5\u6536\u5230\u63a8\u9001\u6d88\u606f\u4e86   \u5f00\u59cb");

        // Only whether "action" is present and non-empty matters; its value is logged but not
        // parsed, and the count is set to 1 rather than incremented, so three such messages still
        // leave it at 1.
        if (data.get("action") != null && !TextUtils.isEmpty(data.get("action").toString())) {
            GlobalStore.messageCount.set(1);
            LogUtils.logDebug("\u63a5\u6536\u5230\u63a8\u9001\u6d88\u606f\u4e86" + data.get("action").toString());
        }

        // Data-only messages have no notification part, so for them only the earlier logging and
        // marker update run.
        if (remoteMessage.getNotification() != null) {
            LogUtils.logDebugWithTag(this, "\u63a5\u6536\u5230\u63a8\u9001\u6d88\u606f\u4e86\u3002\u3002\u3002\u3002\u3002\u3002111111.\u3002\u3002\u3002" + from
                    + "  body=" + remoteMessage.getNotification().getBody() + "  data=" + data);
        }


    }
}
