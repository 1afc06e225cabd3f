/*
 * Drives the settings screen: it fills the bound fields and views on start, routes each click
 * handler to another screen, a web page or a confirm dialog, and reacts to the results that come
 * back. The cache size is shown from a stored value first, then measured on an IO thread from the
 * image cache directory and stored again. Clearing the cache wipes Glide's disk cache off the main
 * thread. Logout calls the server logout and then token generation, resets local login state and
 * opens login with request code 543, whose result onActivityResult passes back before finishing.
 */
package com.dalsalor.maxnina.work.personal.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.databinding.UiSettingBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.login.domain.LoginSuccessBean;
import com.dalsalor.maxnina.work.personal.userinfo.ProfileUserInfoUI;
import com.dalsalor.maxnina.work.product.collect.CollectManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;

/**
 * 功能: 设置
 */
public class SettingUI extends BaseUI<UiSettingBinding> {

    /**
     * Request code for the currency list screen; onActivityResult refreshes the currency only when
     * a result arrives with this code and RESULT_OK.
     */
    private final int currencyRequestCode = 87;
    /**
     * Bound currency label, seeded from GlobalStore.title and compared against it after the
     * currency list returns to decide whether anything changed.
     */
    public ObservableField<String> currencyText = new ObservableField<>();
    /**
     * Stays false unless initViews finds a logged-in user with one of the listed login types and a
     * show_change_password extra that is present and not "1".
     */
    public ObservableBoolean showChangePassword = new ObservableBoolean();

    @Override
    public int getLayoutId() {
        return R.layout.ui_setting;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        currencyText.set(GlobalStore.title.get());
        PackageInfo pkgInfo = AppUtil.getPackageInfo();
        // The version label keeps its layout default when package info or its version name is
        // missing; otherwise it shows the version string, a space and the version name.
        if (pkgInfo != null) {
            String versionName = pkgInfo.versionName;
            if (!TextUtils.isEmpty(versionName)) {
                String vText = getString(R.string.version_k155) + " " + versionName;
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(vText);
            }
        }
    }

    @Override
    public void initViews() {
        // Exposes this activity to the layout so its public click handlers and observable fields
        // can be bound.
        binding.setVariable(BR.fragment, this);
        if (GlobalStore.loggedInFlag.get()) {
            // A missing login_type preference counts as "1", so it falls into the group that may
            // show the change-password entry.
            String loginType = (String) PreferenceUtil.getValue("login_type", "1");
            switch (loginType) {
                case "1":
                case "4":
                case "5":
                case "6":
                case "7":
                    String showChangePasswordString = getIntent().getStringExtra("show_change_password");
                    // An absent or empty extra leaves the entry hidden, as does the value "1"; any
                    // other value, for example "0", shows it.
                    if (!TextUtils.isEmpty(showChangePasswordString) && !showChangePasswordString.equals("1")) {
                        showChangePassword.set(true);
                    }
                    break;
                default:
                    break;
            }
        }
        showCachedSize();
    }

    /**
     * ==== 初始化数据
     */
    private void showCachedSize() {
        // Shows the last measured size at once, or "0KB" when none is stored, so the label is not
        // blank while the directory is walked.
        final String cached_cacheSize = (String) PreferenceUtil.getValue("cache_size", "");
        String cacheSize = TextUtils.isEmpty(cached_cacheSize) ? "0KB" : cached_cacheSize;
        binding.tvCacheSize.setText(cacheSize);
        // The emitted "1" is only a trigger; map ignores it and returns the measured size string
        // on the IO scheduler, and the chain is bound to the activity's DESTROY event so no result
        // reaches the views afterwards.
        Observable.just("1")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String jsonObject) {
                        return measureCacheSize();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onNext1(String cacheSize) {
                        showCacheSize(cacheSize);
                    }

                    // Updates the label and stores the fresh value under cache_size, which the
                    // next opening of this screen shows first.
                    private void showCacheSize(String cacheSize) {
                        binding.tvCacheSize.setText(cacheSize);
                        PreferenceUtil.putValue("cache_size", cacheSize);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // On failure the stored or default value stays on screen.
                        LogUtils.logDebug("111缓存大小=查询出错了。。。。。" + e);
                    }
                });
    }

    /*币种设置*/
    public void onCurrencyClick(View v) {
        Intent intent = new Intent(this, CurrencyListUI.class);
        // The result comes back to onActivityResult under currencyRequestCode.
        startActivityForResult(intent, currencyRequestCode);
        overridePendingTransition(R.anim.enter_in, R.anim.enter_out);
        SensorsEvents.addName("isCurrency", true);
    }

    /*修改密码*/
    public void onChangePwdClick(View v) {
        Intent changePasswordIntent = new Intent(baseUi, ChangePasswordUI.class);
        startActivity(changePasswordIntent);
        overridePendingTransition(R.anim.enter_in, R.anim.enter_out);
    }

    //编辑用户信息
    public void onTvEditProfileInfoClick(View v) {
        Intent intent = new Intent(baseUi, ProfileUserInfoUI.class);
        startActivity(intent);
    }

    /*语言*/
    public void onLanguageChangeClick(View v) {
        startActivity(new Intent(this, LanguageUI.class));
        overridePendingTransition(R.anim.enter_in, R.anim.enter_out);
        SensorsEvents.addName("isLanguage", true);
    }

    //按类型打开对应的 H5 说明页面
    public void openPolicyPage(int type) {
        // Types 1 to 5 each pick a page title, an H5 path and an analytics name; any other type
        // leaves title and url null and still reaches startWebPage.
        String title = null;
        String url = null;
        switch (type) {
            case 1:
                title = AppUtil.getStringSafe(R.string.about_us_k295);
                url = FormatUtil.getH5Url("/about_US.html");
                SensorsEvents.addName("webviewShow", "About");
                break;
            case 2:
                title = AppUtil.getStringSafe(R.string.privacy_policy_k296);
                url = FormatUtil.getH5Url("/privacy_policy.html");
                SensorsEvents.addName("webviewShow", "Privacy");
                break;
            case 3:
                title = AppUtil.getStringSafe(R.string.return_policy_k25);
                url = FormatUtil.getH5Url("/return_policy.html");
                SensorsEvents.addName("webviewShow", "Return");
                break;
            case 4:
                title = AppUtil.getStringSafe(R.string.what_s_cod_k86);
                url = FormatUtil.getH5Url("/cod.html");
                SensorsEvents.addName("webviewShow", "COD");
                break;
            case 5:
                title = AppUtil.getStringSafe(R.string.shipping_info_k322);
                url = FormatUtil.getH5Url("/delivery.html");
                SensorsEvents.addName("webviewShow", "Shipping");
                break;
        }
        startWebPage(title, url);
    }

    /*联系我们*/
    public void onContactUsClick(View v) {
        // Goes through SimpleWebViewUI.start, which builds the same title and url extras as
        // startWebPage.
        SimpleWebViewUI.start(baseUi, getString(R.string.contact_us_k173), FormatUtil.getH5Url("/Contact_Us.html"));
        SensorsEvents.addName("webviewShow", "Contact");
    }

    /**
     * Opens SimpleWebViewUI with the given title and url as the extras it reads on creation.
     */
    public void startWebPage(String title, String url) {
        Intent intent = new Intent(baseUi, SimpleWebViewUI.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /*退出*/
    public void onLogoutClick(View v) {
        // Logout starts only from the dialog's result callback, so the network calls wait until
        // the user answers.
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                getString(R.string.do_you_want_sign_out_k305),
                getString(R.string.confirm_k307),
                getString(R.string.cancel_k29));
        confirmDialogFragment.setResultCallback(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                logout();
                SensorsEvents.addName("isSignout", true);
            }
        });
        confirmDialogFragment.show(getFragmentManager(), "dialog_set");
    }

    public void rateApp(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Asks the system to open the store listing through a market URI; if no activity
            // handles it, the thrown exception is caught and only printed.
            intent.setData(Uri.parse("market://details?id=com.example.shop"));
            baseUi.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void clearCache(View view) {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                getString(R.string.sure_want_to_clear_k407),
                getString(R.string.confirm_k307),
                getString(R.string.cancel_k29));
        // Clearing runs only from the confirm dialog's callback.
        confirmDialogFragment.setResultCallback(res -> clearCacheData());
        confirmDialogFragment.show(getFragmentManager(), "setting_dialog");
    }

    private void clearCacheData() {
        // The emitted false is only a trigger; doOnNext deletes the files on the IO scheduler, and
        // the label is reset to "0KB" on the main thread once that step completes without error.
        Observable.just(false).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                deleteCacheFiles();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            LogUtils.logDebug("清除缓存成功了。。。。。" + aBoolean);
            binding.tvCacheSize.setText("0KB");
        }, throwable -> {
            LogUtils.logDebug("清除缓存失败了。。。。。" + throwable);
        });
    }

    /**
     * 清除缓存
     */
    private boolean deleteCacheFiles() {
        // Glide's clearDiskCache must run off the main thread, which is why clearCacheData calls
        // this on the IO scheduler; a thrown exception yields false.
        try {
            //清除glide缓存
            Glide.get(AppUtil.getAppContext()).clearDiskCache();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /*退出*/
    private void logout() {
        // Progress dialog kept up for the whole request chain; both onNext1 and onError1 dismiss
        // it.
        final CustomerDialogFragment dialog = CustomerDialogFragment.newInstance();
        dialog.show(getFragmentManager(), "log_out");

        // generateToken is chained after logout, so a new token is fetched only once logout has
        // succeeded.
        ApiServiceProvider.getApiService().logout().flatMap(new Function<Object, ObservableSource<LoginSuccessBean>>() {
            @Override
            public ObservableSource<LoginSuccessBean> apply(Object o) {
                return ApiServiceProvider.getApiService().generateToken();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<LoginSuccessBean>() {
            @Override
            protected void onNext1(LoginSuccessBean bean) {
                FirebaseTracker.logSelectContent("Sign Out", "Yes");
                dialog.dismiss();
                // The token from generateToken replaces the stored user id before the local login
                // data and collects are cleared.
                GlobalStore.userId = bean.token;
                PreferenceUtil.logout();
                CollectManager.clearCollects();
                //重定向
                ActivityStack.startLoginForResult(baseUi, "login_out", 543);
            }

            @Override
            protected void onError1(Throwable e) {
                dialog.dismiss();
                // Only MyException messages are shown as a toast; other errors just close the
                // dialog.
                if (e instanceof MyException) {
                    AppUtil.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * 缓存大小
     */
    public String measureCacheSize() {
        // Any exception while measuring is reported as "0KB".
        String cacheSize = "";
        try {
            cacheSize = formatFileSize(calculateDirSize(getImageCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "0KB";
        }
        return cacheSize;
    }

    /**
     * Sums file lengths depth-first through subdirectories. A null directory or a failed listing,
     * where listFiles returns null, throws inside the try and is caught, so the total gathered so
     * far, 0 in that case, is returned.
     */
    private long calculateDirSize(File f) {
        long total = 0;
        try {
            File[] children = f.listFiles();
            for (File child : children) {
                // Recursively determine the size of all directory children
                if (child.isDirectory()) {
                    total += calculateDirSize(child);
                } else {
                    total += child.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Points at image_manager_disk_cache inside the app cache directory, the folder Glide uses for
     * its disk cache by default; this is the only folder measureCacheSize counts.
     */
    public File getImageCacheDir() {
        File path = getCacheDir();
        if (path == null) {
            return null;
        }
        File cacheFile = new File(path, "image_manager_disk_cache");
        return cacheFile;
    }

    /**
     * Divides by 1024 per unit and stops at the first unit whose value is below 1024, rounding
     * half up to two decimals. For example 1536 bytes is 1.5 KB and returns "1.50KB"; 3145728
     * bytes is 3 MB and returns "3.00MB"; 500 bytes is under 1 KB and returns "1KB"; 0 returns
     * "0KB".
     */
    private static String formatFileSize(double sizeOfByte) {
        String[] ws = {"KB", "MB", "GB", "TB"};
        double div = 1024;

        // 转换为KB
        double sizeOfK = sizeOfByte / div;
        if (sizeOfK == 0) {
            return "0KB";
        } else if (sizeOfK < 1) {
            return "1KB";
        } else {
            double sizeOfM = sizeOfK / div;
            if (sizeOfM < 1) {
                // Building from Double.toString keeps the decimal digits as printed, so 1.5 scales
                // to 1.50.
                BigDecimal decimal = new BigDecimal(Double.toString(sizeOfK));
                decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                return decimal.toPlainString() + ws[0];
            } else {
                double sizeOfG = sizeOfM / div;
                if (sizeOfG < 1) {
                    BigDecimal decimal = new BigDecimal(Double.toString(sizeOfM));
                    decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                    return decimal.toPlainString() + ws[1];
                } else {
                    double sizeOfT = sizeOfG / div;
                    if (sizeOfT < 1) {
                        BigDecimal decimal = new BigDecimal(Double.toString(sizeOfG));
                        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                        return decimal.toPlainString() + ws[2];
                    } else {
                        BigDecimal decimal = new BigDecimal(sizeOfT);
                        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                        return decimal.toPlainString() + ws[3];
                    }
                }
            }
        }
    }


    @Override
    protected void trackScreen(String pageName, String screenName, String extra) {
        // The passed arguments are ignored; this screen always reports its fixed page and screen
        // names with no extra.
        super.trackScreen("设置页面", "设置页面", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == currencyRequestCode && resultCode == RESULT_OK) {
            // Only when the selected currency title differs from the one shown does it update the
            // label, post currency_change on RxBus and store the title under currencyText.
            if (!TextUtils.equals(GlobalStore.title.get(), currencyText.get())) {
                currencyText.set(GlobalStore.title.get());
                RxBus.getDefault().post("currency_change", "123");
                PreferenceUtil.putValue("currencyText", currencyText.get());
            }
        } else if (requestCode == 543) {//登陆后返回的 请求码
            // Request 543 is the login screen opened by logout; a successful login sets result 10,
            // anything else -6, and this screen then finishes either way.
            if (resultCode == RESULT_OK) {
                baseUi.setResult(10);
            } else {
                baseUi.setResult(-6);
            }
            finish();
        }
    }
}
