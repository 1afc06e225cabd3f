/*
 * Fetches the app-wide configuration from the API and spreads it into shared static state.
 * GlobalStore.initialized acts as an in-flight guard: it is set true before the request and reset
 * to false on both success and error, so overlapping calls send only one request. configLoaded
 * records a completed load, which loadGlobalConfigIfNeeded checks; setConfigLoaded(false) makes
 * its next call fetch again. Results are observed on the main thread, where applyGlobalConfig sets
 * feed colours, stores the bean, posts an "update_global_config" event and saves the hot
 * categories as JSON in preferences.
 */
package com.dalsalor.maxnina.work.other.config;

import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.RetrofitClient;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.feed.FunFlashSaleBinder;
import com.dalsalor.maxnina.work.home.feed.FunIconBinder;
import com.dalsalor.maxnina.work.other.domain.GlobalConfigBean;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GlobalConfigLoader {
    /**
     * True only after a successful load; cleared on error.
     */
    private static boolean configLoaded = false;

    public static void loadGlobalConfig() {
        // A second call while a request is pending skips the fetch, even through loadGlobalConfig
        // directly.
        if (!GlobalStore.initialized) {
            LogUtils.logDebug("请求了全局配置接口：：： ");
            GlobalStore.initialized = true;
            ApiServiceProvider.getApiService().getGlobalConfig()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<GlobalConfigBean>() {
                        @Override
                        protected void onNext1(GlobalConfigBean result) {
                            applyGlobalConfig(result);
                        }

                        protected void applyGlobalConfig(GlobalConfigBean result) {
                            FunFlashSaleBinder.backgroundColor = result.flash_background_color;
                            FunIconBinder.iconTitle = result.icon_background_color;
                            GlobalStore.initialized = false;
                            GlobalStore.globalConfig = result;
                            GlobalStore.globalConfig.setSearchPlaceHolder(result.search_placeholder);
                            // Set before the event is posted, so subscribers reacting to it
                            // already see the config as loaded.
                            GlobalConfigLoader.configLoaded = true;
                            RxBus.getInstance().post("update_global_config", "");
                            //update hot search words here
                            if (RetrofitClient.getInstance().getGson() != null && ListUtils.isNotEmpty(result.hot_category)) {
                                PreferenceUtil.putValue("hot_search", RetrofitClient.getInstance().getGson().toJson(result.hot_category), 1);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both flags are cleared before the base handling so a later call can
                            // retry the request.
                            GlobalStore.initialized = false;
                            GlobalConfigLoader.configLoaded = false;
                            super.onError(e);
                        }
                    });
        }
    }

    public static void loadGlobalConfigIfNeeded() {
        if (!configLoaded) {
            loadGlobalConfig();
        }
    }

    public static void setConfigLoaded(boolean configLoaded) {
        GlobalConfigLoader.configLoaded = configLoaded;
    }
}
