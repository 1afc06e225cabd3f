package com.sensorsdata.analytics.android.runtime;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in for the SensorsData AspectJ runtime's ViewOnClickListenerAspectj (not served), not the real thing.
 * The woven click listeners call its advice after each click; it records an $AppClick event for the clicked view
 * through SensorsDataAPI when click auto-tracking is on.
 */
public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    public void onViewClickAOP(JoinPoint joinPoint) {
        trackViewClick(joinPoint);
    }

    public void onViewLongClickAOP(JoinPoint joinPoint) {
        trackViewClick(joinPoint);
    }

    private static void trackViewClick(JoinPoint joinPoint) {
        SensorsDataAPI sa = SensorsDataAPI.sharedInstance();
        Object[] args = joinPoint.getArgs();
        if (sa.isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType.APP_CLICK)
                || args == null || args.length == 0 || !(args[0] instanceof View)) {
            return;
        }
        View view = (View) args[0];
        JSONObject properties = new JSONObject();
        try {
            if (view.getContext() instanceof Activity) {
                properties.put("$screen_name", view.getContext().getClass().getCanonicalName());
            }
            if (view.getId() != View.NO_ID) {
                try {
                    properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException e) {
                    // an id made at run time has no name
                }
            }
            properties.put("$element_type", view.getClass().getCanonicalName());
            if (view instanceof TextView) {
                properties.put("$element_content", ((TextView) view).getText().toString());
            }
        } catch (JSONException e) {
            return;
        }
        sa.track("$AppClick", properties);
    }
}
