/*
 * Fills one shared map of HTTP headers from saved preferences, the device locale and build info,
 * saving any value it had to derive so later launches reuse it. init fills the map once, and the
 * update methods later overwrite single entries. The request interceptor reads the map at send
 * time, so changes reach the next request. With no stored token, requests carry an empty
 * User-Token until the asynchronous token call succeeds and its callback installs the token.
 */
package com.dalsalor.maxnina.http;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.MyApp;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.login.domain.LoginSuccessBean;
import com.google.android.gms.iid.InstanceID;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class HttpHeaders {
    /**
     * One static map, written here and read per request; getHeaders returns this live map, so a
     * caller's changes show up in every later request.
     */
    private static HashMap<String, String> headers = new HashMap<>();

    static void init() {
        initDefaultHeaders();
    }

    public static HashMap<String, String> getHeaders() {
        return headers;
    }

    private static void initDefaultHeaders() {

        //获取 国家的缩写
        String country = (String) PreferenceUtil.getValue("c_short", "");
        // A stored country wins. Otherwise the locale country is kept only if it matches an entry
        // of the country_short_name array exactly; a locale country missing from it becomes US.
        // The result is saved so this lookup runs only once.
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
            String[] countryShortNames = AppUtil.getAppContext().getResources().getStringArray(R.array.country_short_name);
            boolean exist = false;
            //判断是否存在了
            for (String name : countryShortNames) {
                if (TextUtils.equals(country, name)) {
                    exist = true;
                    break;
                }
            }
            //如果不存在，默认美国
            if (!exist) {
                country = "US";
            }
            PreferenceUtil.putValue("c_short", country);
        }

        //国家简称赋值
        GlobalStore.subtitle.set(country);
        headers.put("User-Country", country);

        //货币设置
        String currency = (String) PreferenceUtil.getValue("currencyText", "");
        // Currency is derived only when none is stored: SA, KW, AE, QA, OM and BH map
        // case-insensitively to their own codes, e.g. KW gives KWD, and every other country gives
        // USD.
        if (TextUtils.isEmpty(currency)) {
            if ("SA".equalsIgnoreCase(country)) {
                currency = "SAR";
            } else if ("KW".equalsIgnoreCase(country)) {
                currency = "KWD";
            } else if ("AE".equalsIgnoreCase(country)) {
                currency = "AED";
            } else if ("QA".equalsIgnoreCase(country)) {
                currency = "QAR";
            } else if ("OM".equalsIgnoreCase(country)) {
                currency = "OMR";
            } else if ("BH".equalsIgnoreCase(country)) {
                currency = "BHD";
            } else {
                currency = "USD";
            }
            PreferenceUtil.putValue("currencyText", currency);
        }
        //货币赋值
        GlobalStore.title.set(currency);

        //设备码
        String deviceId = (String) PreferenceUtil.getValue("deviceId", "");
        // Device id order is the stored value, then the analytics SDK's anonymous id, then a
        // name-based UUID from the InstanceID id or Build.SERIAL, then a random UUID; whichever is
        // used gets saved.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SensorsDataAPI.sharedInstance(MyApp.getAppContext()).getAnonymousId();
            if (TextUtils.isEmpty(deviceId)) {
                String instanceId = InstanceID.getInstance(AppUtil.getAppContext()).getId();
                // An empty id or this one listed value falls back to Build.SERIAL.
                if (TextUtils.isEmpty(instanceId) || "9774d56d682e549c".equals(instanceId)) {
                    instanceId = Build.SERIAL;
                }

                UUID uuid = null;
                try {
                    if (!TextUtils.isEmpty(instanceId)) {
                        // nameUUIDFromBytes is deterministic, so the same source id always yields
                        // the same UUID; an empty source or a thrown exception leaves uuid null.
                        uuid = UUID.nameUUIDFromBytes(instanceId.getBytes("utf8"));
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }

                if (uuid == null)
                    uuid = UUID.randomUUID();
                deviceId = uuid.toString();
            }
            PreferenceUtil.putValue("deviceId", deviceId);

        }


        //语言赋值
        headers.put("User-Lan", GlobalStore.language);
        //货币赋值
        headers.put("User-Currency", currency);
        //设备平台赋值
        headers.put("Platform", "Android_ExampleShop");
        //设备码赋值
        headers.put("Device-Id", deviceId);
        //时区
        headers.put("Time-Zone", Calendar.getInstance().getTimeZone().getID());
        //版本号
        PackageInfo packageInfo = AppUtil.getPackageInfo();
        if (null != packageInfo) {
            String versionName = packageInfo.versionName;
        }
        String userAgent = "ExampleShop;3.1.2;" + country + ";" + Build.MODEL + ";" + Build.VERSION.RELEASE;
        //header-版本
        headers.put("User-Agent", userAgent);

        //用户token
        String userToken = (String) PreferenceUtil.getValue("token_user", "");
        // The key is put even when the saved token is empty, so it exists before the asynchronous
        // token arrives.
        GlobalStore.userId = userToken;
        headers.put("User-Token", userToken);

        //如果为空，获取token
        if (TextUtils.isEmpty(userToken)) {


            // The response is observed on the main thread; saveToken persists the token and passes
            // an empty currency so only the token entries change.
            ApiServiceProvider.getApiService().generateToken()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<LoginSuccessBean>() {
                        @Override
                        protected void onNext1(LoginSuccessBean loginSuccessBean) {
                            saveToken(loginSuccessBean);
                        }

                        protected void saveToken(LoginSuccessBean bean) {
                            PreferenceUtil.putValue("token_user", bean.token);
                            HttpHeaders.updateCurrencyAndToken("", bean.token);

                        }

                    });
        }

    }

    /**
     * 更新货币以及token
     */
    public static void updateCurrencyAndToken(String currency, String token) {
        // Empty or null arguments leave the matching entry as it is, and neither value is saved to
        // preferences here.
        if (!TextUtils.isEmpty(currency))
            headers.put("User-Currency", currency);
        if (!TextUtils.isEmpty(token)) {
            GlobalStore.userId = token;
            headers.put("User-Token", token);
        }
    }

    /**
     * 更新国家缩写
     */
    public static void updateCountry() {
        // Copies GlobalStore.subtitle, so callers must set that first; the saved c_short
        // preference is not touched.
        headers.put("User-Country", GlobalStore.subtitle.get());
    }

    /**
     * 更新语言
     */
    public static void updateLanguage() {
        String vittelLanguage;


        // tabIndex 2 always means Arabic; tabIndex 0 follows the system locale, giving Arabic only
        // when it is right-to-left; any other index gives English.
        if (GlobalStore.tabIndex == 2) {
            vittelLanguage = "ar";
        } else {
            //如果手机系统语言是阿语，设定为阿语
            if (GlobalStore.tabIndex == 0 && AppUtil.isRtlLocale()) {
                vittelLanguage = "ar";
            } else {
                vittelLanguage = "en";
            }
        }


        GlobalStore.language = vittelLanguage;


        // rightToLeft is true exactly when the chosen language is "ar".
        GlobalStore.rightToLeft = TextUtils.equals("ar", vittelLanguage);


        headers.put("User-Lan", GlobalStore.language);
    }
}
