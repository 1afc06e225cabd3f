package com.dalsalor.maxnina.tools;

public class DimenConstants {
    /**
     * Set once at class load, at 12.8% of the cached screen width.
     */
    public static final int bannerHeight = (int) (AppUtil.getScreenWidth() * 0.128);
}
