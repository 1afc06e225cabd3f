package com.sensorsdata.analytics.android.runtime;

import android.view.MenuItem;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in for the SensorsData AspectJ runtime's MenuItemSelectedAspectj (not served), not the real thing.
 * The woven onOptionsItemSelected calls its advice; it records an $AppClick event for the menu item through
 * SensorsDataAPI when click auto-tracking is on.
 */
public class MenuItemSelectedAspectj {
    private static final MenuItemSelectedAspectj INSTANCE = new MenuItemSelectedAspectj();

    public static MenuItemSelectedAspectj aspectOf() {
        return INSTANCE;
    }

    public void onOptionsItemSelectedAOP(JoinPoint joinPoint) {
        SensorsDataAPI sa = SensorsDataAPI.sharedInstance();
        Object[] args = joinPoint.getArgs();
        if (sa.isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType.APP_CLICK)
                || args == null || args.length == 0 || !(args[0] instanceof MenuItem)) {
            return;
        }
        MenuItem item = (MenuItem) args[0];
        JSONObject properties = new JSONObject();
        try {
            Object target = joinPoint.getTarget();
            if (target != null) {
                properties.put("$screen_name", target.getClass().getCanonicalName());
            }
            properties.put("$element_type", "MenuItem");
            if (item.getTitle() != null) {
                properties.put("$element_content", item.getTitle().toString());
            }
        } catch (JSONException e) {
            return;
        }
        sa.track("$AppClick", properties);
    }
}
