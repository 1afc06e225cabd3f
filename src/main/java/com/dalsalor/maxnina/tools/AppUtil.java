/*
 * Gathers app-wide helpers, most of which work through the application context from MyApp: one
 * reused toast, dp/sp/px conversions based on the system display metrics, cached screen size,
 * resource, theme, network, clipboard and keyboard access, and list cell widths. Screen width and
 * height are read once and kept in static fields. The first width read also sends a one-time
 * resolution report through FirebaseTracker, guarded by a preference flag. Locale checks read
 * GlobalStore or the default Locale, and isFastClick keeps the time of the last call so it can
 * throttle taps.
 */
package com.dalsalor.maxnina.tools;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Dimension;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.MyApp;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * 描    述：App辅助类
 */
public class AppUtil {
    private static int count = 0;
    /**
     * 当前屏幕宽度
     */
    private static int screenWidth = 0;
    /**
     * 当前屏幕高度
     */
    private static int screenHeight = 0;
    /**
     * One Toast is created on first use and then reused, so a new message replaces the text of the
     * toast already showing instead of queueing another.
     */
    public static Toast toast = null;

    public static void showToastRes(@StringRes int resId) {
        AppUtil.showToast(getAppContext().getString(resId));
    }

    @SuppressLint("ShowToast")
    public static void showToast(String text) {
		if (toast == null) {
			// Created with empty text. The padding below is applied only at this first creation,
			// and only when the toast view is a LinearLayout whose first child is a TextView;
			// otherwise the default layout stays.
			toast = Toast.makeText(getAppContext(), "", Toast.LENGTH_SHORT);
			View v = toast.getView();
			if (v instanceof LinearLayout) {
				LinearLayout vg = (LinearLayout)v;
				if (vg.getChildCount() > 0) {
					View c = vg.getChildAt(0);
					if (c instanceof TextView) {
						// 8dp horizontal and 5dp vertical padding; at density 2 that is 16 and 10
						// pixels.
						int pl = AppUtil.dpToPx(8);
						int pv = AppUtil.dpToPx(5);
						c.setPadding(pl, pv, pl, pv);
                    }
                }
            }
        }

        // Null or empty text shows nothing, although the toast is still created on the first call.
        if (!TextUtils.isEmpty(text)) {
			toast.setText(text);
			toast.show();
        }
    }

    /**
     * Return the context of Application object.
     *
     * @return Context
     */
    public static Context getAppContext() {
        return MyApp.getAppContext();
    }

    public static int dpToPx(@Dimension(unit = Dimension.DP) float dp) {
        // Reads the system display metrics, not the app's own configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int px;
        try {
            // The cast truncates: 8dp at density 2.75 is 22.0, giving 22, and 5dp is 13.75, giving
            // 13.
            px = (int) (dp * metrics.density);
        } catch (NoSuchFieldError e) {
            // 出现NoSuchFieldError时改用TypedValue换算
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        }
        return px;
    }

    public static int pxToDp(int px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value: 45px at density 2 is 22.5, plus
        // 0.5 is 23.
        return (int) (px / scale + 0.5f);
    }

    public static int spToPx(float sp){
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // sp uses scaledDensity, which follows the user's font size; the result is rounded with
        // +0.5, unlike dpToPx, which truncates.
        return (int) (sp * fontScale + 0.5f);
    }

    public static int pxToSp(float pxValue){
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     *
     * @return Width in pixels
     */
    public static int getScreenWidth() {
        // Zero means the width has not been read yet. The first read is cached for the life of the
        // process and also triggers reportScreenResolution.
        if (screenWidth != 0) {
            return screenWidth;
        } else {
            if (null != getAppContext()) {
                screenWidth = getAppContext().getResources().getDisplayMetrics().widthPixels;
                reportScreenResolution(screenWidth);
                return screenWidth;
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                screenWidth = metrics.widthPixels;
                reportScreenResolution(screenWidth);
                return screenWidth;
            }
        }
    }

    /**
     * 获取屏幕高度
     *
     * @return Height in pixels
     */
    public static int getScreenHeight() {
        // Cached like the width, but without the resolution report.
        if (screenHeight != 0) {
            return screenHeight;
        } else {
            if (null != getAppContext()) {
                screenHeight = getAppContext().getResources().getDisplayMetrics().heightPixels;
                return screenHeight;
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                screenHeight = metrics.heightPixels;
                return screenHeight;
            }
        }
    }

    private static void reportScreenResolution(int screenWidth) {
        // The flag is kept in the default preferences file, so the report is sent once per
        // install. The height comes from getScreenHeight, which reads and caches it if needed.
        boolean isLogScreenResolution = (boolean) PreferenceUtil.getValue("isStatisticalScreenResolution", false);
        if (!isLogScreenResolution) {
            FirebaseTracker.logSelectContent("屏幕分辨率", screenWidth + "*" + getScreenHeight());
            LogUtils.logDebug("屏幕分辨率 : " + screenWidth + "*" + getScreenHeight());
            PreferenceUtil.putValue("isStatisticalScreenResolution", true);
        }
    }

    /**
     * 软键盘显示隐藏
     *
     * @param edit       要编辑的编辑框
     * @param hidden     true 隐藏，false显示
     */
    public static void setSoftInputHidden(View edit, boolean hidden) {
        if(null == edit){
            return;
        }
        // Uses the application context. When hiding, the view's window token selects the window
        // whose keyboard closes.
        InputMethodManager m = (InputMethodManager) getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == m) {
            return;
        }
        if (hidden) {
            m.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        } else {
            m.showSoftInput(edit, 0);
        }

    }

    /**
     * 检查网络连接状态
     *
     * @return true:网络可用，false:网络不可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) AppUtil.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null and the method returns false; otherwise the
        // network's isAvailable result is returned.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (null != info) {
            return info.isAvailable();
        } else {
            return false;
        }
    }

    /**
     * Compares GlobalStore.subtitle case-insensitively with each argument and stops at the first
     * match; no arguments or a null array give false.
     */
    public static boolean isCurrentCountry(String... country) {
        if (country != null) {
            for (int i = 0; i < country.length; i++) {
                if (GlobalStore.subtitle.get().equalsIgnoreCase(country[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Resources getResources() {
        return AppUtil.getAppContext().getResources();
    }

    public static int getColor(@ColorRes int resId) {
        return getResources().getColor(resId);
    }

    public static String getStringSafe(@StringRes int resId) {
        // An id of 0 or below, or an id that is not found, gives an empty string instead of an
        // exception.
        String result = "";

        try {
            if (resId > 0) {
                result = getAppContext().getResources().getString(resId);
            }
        } catch (Resources.NotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return result;
    }

    /**
     * 按列数计算列表单元格宽度
     */
    public static int getProductGridWidth(int columns) {
        // Subtracts the gaps around and between cells plus an extra of columns dp, then splits the
        // rest evenly. At density 2 on a 1080px screen, 2 columns give space 16, allSpace 3×16 + 4
        // = 52, and (1080 − 52) / 2 = 514; 3 columns use 9dp gaps, giving 4×18 + 6 = 78 and a
        // width of 334.
        int space = dpToPx(columns == 3 ? 9 : 8);
        int allSpace = space * (columns + 1) + dpToPx(columns);
        return (getScreenWidth() - allSpace) / columns;
    }

    /**
     * 按列数计算列表单元格宽度
     */
    public static int getHalfGridWidth(int columns) {
        // Uses a flat 10dp gap at both edges and between cells: 2 columns at density 2 on 1080px
        // give (1080 − 60) / 2 = 510.
        int space = dpToPx(10);
        int allSpace = space * (columns + 1);
        return (getScreenWidth() - allSpace) / columns;
    }

    /**
     * 按列数计算小单元格宽度
     */
    public static int getSmallGridWidth(int columns) {
        // Same shape as getProductGridWidth, but with 5dp gaps unless there are three columns: 2
        // columns at density 2 on 1080px give (1080 − 4 − 30) / 2 = 523.
        int space = dpToPx(columns == 3 ? 9 : 5);
        int lGap = dpToPx(columns);
        return (getScreenWidth() - lGap - space * (columns + 1)) / columns;
    }

    public static boolean isNetworkError(Throwable e) {
        // Host lookup failures, socket errors and socket timeouts count as network errors; any
        // other throwable, including null, does not.
        return e instanceof UnknownHostException || e instanceof SocketException || e instanceof SocketTimeoutException;
    }

    public static void setVisibleOrGone(View controllerView, boolean isVisible) {
        if (isVisible) {
            if (controllerView.getVisibility() != View.VISIBLE) {
                controllerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (controllerView.getVisibility() != View.GONE) {
                controllerView.setVisibility(View.GONE);
            }
        }
    }

    public static PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;

        try {
            // Any failure, including an unknown package name, is printed and yields null, so
            // callers must check the result.
            packageInfo = AppUtil.getAppContext().getPackageManager()
                            .getPackageInfo(AppUtil.getAppContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return packageInfo;
    }

    public static boolean isArabicLocale() {
        // Reads the language stored in GlobalStore, not the device locale that isRtlLocale uses.
        return "ar".equalsIgnoreCase(GlobalStore.language);
    }

    public static boolean isRtlLocale() {
        int dir = 0;

        try {
            // 0 is the left-to-right direction, so any other value counts as right-to-left. If the
            // lookup throws, dir stays 0 and the answer is false.
            dir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        } catch (NoSuchMethodError e) {
            ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return dir != 0 ;
    }

    /**
     * 上次点击时间
     */
    private static long lastClickTime = System.currentTimeMillis();

    /**
     * 防止快速重复点击
     *
     * @return  true 正常 false 快速重复操作
     */
    public static boolean isFastClick() {
        long clickTime = System.currentTimeMillis();
        // Returns false when called within 300ms of the previous call, and true otherwise. Both
        // paths record the time, so a steady stream of taps less than 300ms apart keeps returning
        // false. The field is set at class load, so a call within 300ms of that also returns
        // false.
        if ((clickTime - lastClickTime) < 300) {
            lastClickTime = clickTime;
            return false;
        }

        lastClickTime = clickTime;
        return true;
    }

    public static void copyToClipboard(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Empty text copies nothing. The text is trimmed before copying, and the confirmation
            // toast appears only when the clipboard service exists.
            ClipboardManager cmb = (ClipboardManager) getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);

            if (null != cmb) {
                cmb.setPrimaryClip(ClipData.newPlainText(null, content.trim()));
                showToastRes(R.string.copy_sku_success_k402);
            }
        }
    }

    @DrawableRes
    public static int getThemeResourceId(@NonNull Context context, @AttrRes int attr) {
        // resourceId is 0 when the attribute resolves to a plain value rather than a resource.
        TypedValue a = resolveThemeAttr(context, attr);
        return a.resourceId;
    }



    @ColorInt
    public static int getThemeData(@NonNull Context context, @AttrRes int attr) {
        TypedValue a = resolveThemeAttr(context, attr);
        return a.data;
    }

    @NonNull
    protected static TypedValue resolveThemeAttr(@NonNull Context context, @AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, references are followed to their final value; an attribute
        // missing from the theme leaves the TypedValue at its defaults.
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue;
    }


    public static int getScreenWidthDp(@NonNull Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates the float quotient: 1080px at density 2.75 is 392.7, giving 392.
        return (int) (metrics.widthPixels / metrics.density);
    }

    public static int getActionBarHeight() {
        return dpToPx(48);
    }

    public static boolean isViewVisible(View itemView) {
        // getLocalVisibleRect overwrites the rect passed in. The result is true only for a
        // non-null view that has some part visible.
        Rect rect = new Rect(0, 0, getScreenWidth(), getScreenHeight());
        return itemView != null && itemView.getLocalVisibleRect(rect);
    }
}
