package com.dalsalor.maxnina.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.http.HttpHeaders;

import java.util.Locale;

/**
 * Applies the app's chosen language (GlobalStore.tabIndex: 0 follows the system, 2 Arabic, else
 * English) to the app resources and to the request headers.
 */
public class LocaleUtils {
    /**
     * Null until the first applyLanguage, and rebuilt on every call.
     */
    private static Context localizedContext;

    public static void applyLanguage() {
        // Works out GlobalStore.language ("ar" or "en") from tabIndex and sends it as User-Lan.
        HttpHeaders.updateLanguage();
        // GlobalStore.language must already be set by updateLanguage above.
        Locale locale = new Locale(GlobalStore.language);
        // The default locale changes too, so formatting elsewhere follows the chosen language.
        Locale.setDefault(locale);
        Context context = AppUtil.getAppContext();
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Arabic lays the screens out right-to-left.
            config.setLayoutDirection(locale);
        }
        // Changes the app context's resources in place.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        // Newer systems give each activity its own resources, so activities attach this context
        // when the chosen language is not the system's.
        boolean systemLanguage = locale.getLanguage().equals(
                Resources.getSystem().getConfiguration().locale.getLanguage());
        // Below Android 4.2 no context is made, since createConfigurationContext needs API 17.
        localizedContext = systemLanguage || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                ? null : context.createConfigurationContext(config);
    }

    /**
     * The app context in the chosen language, or null when the system language is the chosen one.
     */
    public static Context getLocalizedContext() {
        return localizedContext;
    }
}
