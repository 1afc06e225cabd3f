package com.sensorsdata.analytics.android.runtime;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in for the SensorsData AspectJ runtime's FragmentAspectj (not served), not the real thing.
 * Its onCreateView advice runs the woven onCreateView body and returns the view; onResumeMethod records an
 * $AppViewScreen event for the resumed fragment through SensorsDataAPI when screen auto-tracking is on.
 */
public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    /** Around a fragment's onCreateView: runs it and returns its view. */
    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) {
        return proceed(joinPoint);
    }

    /** Around a fragment's onCreateView (the second pointcut of the real aspect): runs it and returns its view. */
    public Object fragmentOnCreateViewMethod2(ProceedingJoinPoint joinPoint) {
        return proceed(joinPoint);
    }

    private static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public void onResumeMethod(JoinPoint joinPoint) {
        SensorsDataAPI sa = SensorsDataAPI.sharedInstance();
        Object fragment = joinPoint.getTarget();
        if (sa.isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN) || fragment == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", fragment.getClass().getCanonicalName());
        } catch (JSONException e) {
            return;
        }
        sa.track("$AppViewScreen", properties);
    }
}
