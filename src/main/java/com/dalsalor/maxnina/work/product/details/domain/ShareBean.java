/*
 * Holds one share target: icon, display name and package name, all fixed when the object is built.
 */
package com.dalsalor.maxnina.work.product.details.domain;

import android.graphics.drawable.Drawable;

/**
 * 分享渠道：图标、名称和应用包名（固定的 facebook、copy 项包名为空）。
 */
public class ShareBean {
    private Drawable icon;
    private String appName;
    private String packageName;

    public ShareBean(Drawable icon, String appName, String packageName) {
        this.icon = icon;
        this.appName = appName;
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
