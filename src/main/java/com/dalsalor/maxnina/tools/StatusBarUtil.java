package com.dalsalor.maxnina.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.maxnina.R;

/**
 * Status bar helpers. setLightStatusBarMode answers the mode the screens switch on: 0 when the
 * status bar cannot take dark icons, 3 when it can (Android 6+) and the content may draw under a
 * transparent status bar.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    /**
     * Looked up by name in the system's resources. The result is 0 when the device has no such
     * dimension.
     */
    private static int getSystemDimen(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int setLightStatusBarMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORed in, so visibility flags set earlier stay.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Dark icons exist only from Android 6. Older versions leave the bar as it is and
            // answer 0.
            return 3;
        }
        return 0;
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void makeTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // While the translucent flag is set, setStatusBarColor has no effect, so the flag is
            // cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The window draws the status bar background only with this flag, which the colour
            // needs.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN starts the content at the top of the screen. LAYOUT_STABLE keeps
            // the insets fixed when bars show or hide.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4 has no status bar colour, so the translucent flag is the only way to
            // draw under the bar.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Colours the status bar and keeps the content below it.
     */
    public static void setStatusBarColorAndFit(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        // Below Android 5 no colour is set, but the root still fits.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            // fitsSystemWindows pads the root by the status bar height. clipToPadding keeps
            // children out of that padding.
            root.setFitsSystemWindows(true);
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).setClipToPadding(true);
            }
        }
    }

    /**
     * A view of the status bar's height and the given colour, to put on top of a layout that
     * draws under the status bar.
     */
    public static View createStatusBarView(Activity activity, int color) {
        View statusBarView = new View(activity);
        // The height is 0 when the system has no status_bar_height.
        statusBarView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        statusBarView.setBackgroundColor(color);
        // A fixed id, so the view can be found again in the layout.
        statusBarView.setId(R.id.statusbarutil_color_view);
        return statusBarView;
    }
}
