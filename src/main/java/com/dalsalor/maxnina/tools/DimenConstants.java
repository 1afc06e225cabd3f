package com.dalsalor.maxnina.tools;

public class DimenConstants {
    /**
     * Set once at class load, at 12.8% of the cached screen width.
     */
    public static final int bannerHeight = (int) (AppUtil.getScreenWidth() * 0.128);

    /**
     * Gaps and sizes in pixels, worked out once at class load from the density: item gaps of 2, 4,
     * 6 and 10dp and a 50dp list item height.
     */
    public static final int QUARTER_UNIT = AppUtil.dpToPx(2);
    public static final int HALF_UNIT = AppUtil.dpToPx(4);
    public static final int SMALL_UNIT = AppUtil.dpToPx(6);
    public static final int LARGE_UNIT = AppUtil.dpToPx(10);
    public static final int ITEM_HEIGHT = AppUtil.dpToPx(50);
}
