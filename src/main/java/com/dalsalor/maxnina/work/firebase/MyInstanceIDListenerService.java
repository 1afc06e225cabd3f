/*
 * Reacts to a refreshed Firebase instance token by reading the current token and saving it in
 * preferences under "push_token".
 */
package com.dalsalor.maxnina.work.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;

/**
 * 令牌刷新服务
 */

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        LogUtils.logDebugWithTag(this, "\u5237\u65b0\u4e86Google Token: " + refreshedToken);

        storeToken(refreshedToken);

        // This preference write is where the token is kept; code that needs the token must read
        // the same "push_token" key.
        PreferenceUtil.putValue("push_token", refreshedToken);

        LogUtils.logDebug("\u6d4b\u8bd5\u4e00\u4e0b\uff1a\uff1a\uff1aonTokenRefresh \uff1a\uff1a\uff1a" + refreshedToken);
    }

    /**
     * 持久化token的预留方法，当前为空实现
     */
    private void storeToken(String token) {

    }
}
