/*
 * Application entry point that keeps a static application context. Only in the process whose name
 * matches the package, it starts analytics, crash reporting, Firebase, networking, the collection
 * database and remote configuration. onCreate runs these setup steps in a fixed order. fetchConfig
 * writes two flags to preferences when its response arrives, initDeepLink posts a deferred link
 * path on RxBus, and a lifecycle callback counts started activities to notice when none is
 * visible. Static getters expose the context and the memory sizes.
 */
package com.dalsalor.maxnina.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.webkit.WebView;

import com.crashlytics.android.Crashlytics;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.RetrofitClient;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.DeviceIdUtils;
import com.dalsalor.maxnina.tools.LocaleUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.firebase.FcmTopicHelper;
import com.dalsalor.maxnina.work.home.domain.ConfigBean;
import com.dalsalor.maxnina.work.other.config.GlobalConfigLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.fabric.sdk.android.Fabric;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends MultiDexApplication {
    /**
     * Assigned at the very start of onCreate, so getAppContext works for every setup step after
     * it.
     */
    private static Context appContext;
    /**
     * Both sizes stay 0 until registerLifecycleCallbacks runs, which happens only in the main
     * process.
     */
    private static long maxMemory;
    private static long cacheSize;
    private static boolean initialized = true;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Runs before the process check, so every process of the app caches the device id.
        DeviceIdUtils.cacheDeviceId(this);
        String packageName = getPackageName();
        String processName =
                readProcessName(android.os.Process.myPid());
        // A null name, which readProcessName returns when /proc cannot be read, counts as the main
        // process, so setup is not skipped.
        boolean isMainProcess = processName == null || processName
                .equals(packageName);
        if (isMainProcess) {
            initWebViewAndSettings();
            initSensorsData();
            Fabric.with(this, new Crashlytics());
            FirebaseApp.initializeApp(this);
            initWorkManager();
            RetrofitClient.getInstance().init();
            CollectDbManager.init(this);
            String token =
                    FirebaseInstanceId.getInstance().getToken();
            // The token is stored exactly as returned; it may be null if no token has been
            // generated yet.
            PreferenceUtil.putValue("push_token", token);
            LogUtils.logDebug("获取第一次 push_token ::: " + token);
            registerLifecycleCallbacks();
            // Runs after RetrofitClient is initialised above; the response arrives asynchronously
            // and is written to preferences later.
            fetchConfig();
            GlobalConfigLoader.loadGlobalConfig();
            initFirebaseLocale();
            initDeepLink();
        }
    }

    private void initDeepLink() {
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData data) {
                // The handler gets null when there is no deferred link; only a non-null target URI
                // causes its path to be posted under the "deepLink" event.
                if (data != null) {
                    Uri targetUri = data.getTargetUri();
                    if (targetUri != null) {
                        RxBus.getInstance().post("deepLink",
                                targetUri.getPath());
                    }
                }
            }
        });
    }


    private void initWorkManager() {
        // The conversion listener is registered before the SDK starts.
        AppsFlyerTracker.registerConversionListener(this);
        AppsFlyerTracker.startSdk(this);
    }

    private void initFirebaseLocale() {
        // Subscribes to two topics taken from the default locale; for example, an en_US locale
        // subscribes to "US" and "en".
        FcmTopicHelper.subscribeTopic(Locale.getDefault().getCountry());
        FcmTopicHelper.subscribeTopic(Locale.getDefault().getLanguage());
    }

    private void fetchConfig() {
        // The host comes from the "shop.host" system property and falls back to the built-in
        // default; "config.json" is appended to either.
        String url = System.getProperty("shop.host", "http://api.shop.example/") + "config.json";
        ApiServiceProvider.getApiService().getConfigByUrl(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConfigBean>() {
                    @Override
                    protected void onNext1(ConfigBean data) {
                        saveConfig(data);
                    }

                    protected void saveConfig(ConfigBean bean) {
                        // An empty or null showMagicStick is stored as "0", while showCategoryTab
                        // is stored as received, even if null.
                        if (TextUtils.isEmpty(bean.showMagicStick)) {
                            bean.showMagicStick = "0";
                        }
                        // Both keys go into one apply, which persists asynchronously.
                        PreferenceUtil.getEditor(0)
                                .putString("show_category", bean.showCategoryTab)
                                .putString("show_magic_stick",
                                        bean.showMagicStick)
                                .apply();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void initSensorsData() {
        final SensorsDataAPI sa =
                SensorsDataAPI.sharedInstance(this,
                        "http://data.shop.example:8106/sa?project=production",
                        "http://data.shop.example:8106/config/?project=production"
                        , SensorsDataAPI.DebugMode.DEBUG_OFF);
        if (sa != null) {
            try {
                // Super properties are attached to every later event sent through this SDK
                // instance.
                JSONObject properties = new JSONObject();
                properties.put("platformType", "Android_MaxNina");
                properties.put("characterType", "online");
                sa.registerSuperProperties(properties);

                JSONObject installEventProperties = new JSONObject();
                // The install time is recorded as year-month-day hour:minute:second in the
                // device's time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String currentDate = simpleDateFormat.
                        format(new Date());

                installEventProperties.put("FirstUseTime2" , currentDate);
                installEventProperties.put("DownloadSource" , "GooglePlay");
                sa.trackInstallation("AppInstall", installEventProperties);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 需要采集的 AutoTrack 事件类型
            List<SensorsDataAPI.AutoTrackEventType> events =
                    new ArrayList<>(4);
            // Four event types are collected, which matches the list's initial capacity of 4.
            events.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            events.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            events.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            events.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            sa.enableAutoTrack(events);
            //开启点击图
            sa.enableHeatMap();
            // The no-argument sharedInstance returns the instance configured above.
            SensorsDataAPI.sharedInstance().enableAppHeatMapConfirmDialog(false);
            LogUtils.logDebug("初始化 SDK 之后，开启点击图。。。111111111.。。。。");
        }
    }

    /**
     * Counts activities that have started and not yet stopped. It drops to 0 when no activity is
     * visible and rises to 1 when one starts again.
     */
    private int startedActivityCount;

    private void registerLifecycleCallbacks() {
        maxMemory = Runtime.getRuntime().maxMemory();// 获取系统分配的最大内存
        // One eighth of the heap limit; for example, a 256 MB limit gives 32 MB.
        cacheSize = maxMemory / 8;
        registerActivityLifecycleCallbacks(
                new ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity,
                                                  Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        startedActivityCount++;
                        if (startedActivityCount == 1) {

                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        startedActivityCount--;
                        // When the last activity stops, any pending toast is cancelled, but only
                        // if AppUtil.isFastClick() returns true at that moment.
                        if (startedActivityCount == 0) {
                            if (AppUtil.isFastClick()) {
                                if (AppUtil.toast != null) {
                                    AppUtil.toast.cancel();
                                }
                            }
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity,
                                                            Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                }
        );
    }

    private void initWebViewAndSettings() {
        // Android 7.0 及以上在启动时创建并销毁一个 WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The throwaway WebView is created and destroyed before LocaleUtils.applyLanguage runs
            // below, so anything its creation changes happens before the language is applied.
            WebView webView = new WebView(this);
            webView.destroy();
        }
        //初始化首页选项值
        GlobalStore.tabIndex = (Integer) PreferenceUtil.getValue(
                "l_index_type", 0);
        // Runs after the saved tab index (default 0) is loaded into GlobalStore.
        LocaleUtils.applyLanguage();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.logDebugWithTag(this, "MyApp。。。onConfigurationChanged()。。。。11111111111.。。。。。。。");
        // A configuration change can bring a different system locale, so the app language is
        // applied again each time.
        LocaleUtils.applyLanguage();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static long getMaxMemory() {
        return maxMemory;
    }

    public static long getCacheSize() {
        return cacheSize;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims it. trim also strips trailing NUL
     * characters, since it removes every character at or below space. Any Throwable, such as a
     * missing file, makes the method return null.
     */
    private String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid +
                    "/" +
                    "cmdline"));
            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The reader is closed in every case, and a failure while closing is only printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }
}
