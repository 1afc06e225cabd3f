/*
 * Screen where the user enters a phone number and verification code and binds that number to the
 * account. initViews reads the caller's source tag and creates the VerifyCodeController. It then
 * picks a starting country from GlobalStore.subtitle, falling back to SA / +966. Choosing another
 * country through the area list (request code 110) replaces the prefix. Every prefix change goes
 * through updateCountryCallingCode, which keeps countryCallingCode and the controller's scene code
 * in step. On submit, length checks gate a single bindMobile request, and success stores the full
 * number and returns it to the caller.
 */
package com.dalsalor.maxnina.work.personal.phone;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.BindPhoneBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.login.domain.SelectAreaItemBean;
import com.dalsalor.maxnina.work.login.ui.SelectAreaListUI;
import com.dalsalor.maxnina.work.personal.wallet.VerifyCodeController;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BindPhoneUI extends BaseUI<BindPhoneBinding> {
    public ObservableField<String> countryShortName = new ObservableField<>(); //国家名称缩写，如：SA
    public ObservableField<String> telPrefix = new ObservableField<>();        //国家的区号，如：+966
    /**
     * Holds the phone and code fields bound to the layout; it is created in initViews before any
     * prefix update.
     */
    private VerifyCodeController viewModel;
    /**
     * True while a bind request is in flight, so repeated taps send only one request; both onNext1
     * and onError reset it.
     */
    private boolean submitting;
    /**
     * Also pushed into viewModel.setSceneCode whenever it changes.
     */
    private String countryCallingCode;//去掉加号后的区号，作为请求参数

    /**
     * Source tag passed in by the launching screen; it is only used for logging after a successful
     * bind, and only when non-empty.
     */
    private String fromSource="";
    /**
     * 跳转到绑定手机号码页
     *
     * @param fromWithPager  哪里过来
     * @param requestCode 请求码
     */
    public static void start(Activity activity, BaseFragment withPager, String fromWithPager, int requestCode) {
        Intent intent = new Intent(activity, BindPhoneUI.class);
        intent.putExtra("fromWithPager",fromWithPager);
        // When a fragment is given, the fragment launches the screen so its own onActivityResult
        // receives requestCode; otherwise the activity does.
        if (withPager != null) {
            withPager.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_bind_phone;
    }

    @Override
    public void initViews() {

        setupToolbar(binding.toolbar);
        fromSource = getIntent().getStringExtra("fromWithPager");
        // The controller must exist before initCountryCallingCode, because updateCountryCallingCode calls
        // viewModel.setSceneCode.
        viewModel = new VerifyCodeController(this, "tel");
        initCountryCallingCode();
        binding.setViewModel(viewModel);
        binding.setBindPhoneUi(this);
    }

    private void initCountryCallingCode() {
        //根据当前用户国家（shortName）在 R.array.country_short_name 中查找，取 R.array.tel_prefix 中对应的区号
        String currentAreaShortName = GlobalStore.subtitle.get();
        String[] shortNames = getResources().getStringArray(R.array.country_short_name);
        int index = -1;
        // The first matching short name gives an index that is reused in the parallel tel_prefix
        // array, so the two arrays are paired by position.
        for (int i = 0; i < shortNames.length; i++) {
            // Because of this skip, a current country of US or EG never matches and ends up with
            // the SA / +966 default.
            if (shortNames[i].equals("US") || shortNames[i].equals("EG")) {
                //跳过美国US和埃及EG
                continue;
            }
            if (TextUtils.equals(currentAreaShortName, shortNames[i])) {
                index = i;
                break;
            }
        }
        String currentAreaTelPrefix = null;
        if (index != -1) {
            String telPrefixs[] = getResources().getStringArray(R.array.tel_prefix);
            // If tel_prefix has no entry at that index, the prefix stays null and the default
            // applies.
            if (telPrefixs.length > index) {
                currentAreaTelPrefix = telPrefixs[index];
            }
        }
        //找不到对应区号时默认使用沙特 SA / +966
        if (currentAreaTelPrefix == null){
            currentAreaShortName="SA";
            currentAreaTelPrefix="+966";
        }
        // Both fields are set before the calling code is derived, because updateCountryCallingCode
        // reads telPrefix.
        countryShortName.set(currentAreaShortName);
        telPrefix.set(currentAreaTelPrefix);
        updateCountryCallingCode();
    }

    public void submitBinding() {
        if (submitting) {
            return;
        }
        setLoadingVisible(true);
        submitting = true;
        // Sends the phone, the code and the calling code without '+'; results are handled on the
        // main thread and dropped once the activity is destroyed.
        ApiServiceProvider.getApiService()
                .bindMobile(viewModel.phone.get(), viewModel.code.get(), countryCallingCode)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object o) {
                        submitting = false;
                        setLoadingVisible(false);

                        FirebaseTracker.logSelectContent("Go-Binding", "success");
                        if (!TextUtils.isEmpty(fromSource)) {
                            FirebaseTracker.logSelectContent("手机绑定成功", fromSource);
                            LogUtils.logDebug("绑定来自哈哈哈：：："  + fromSource);
                        }
                        AppUtil.showToast(BindPhoneUI.this.getString(R.string.bind_success_k513));
                        finishWithPhone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitting = false;
                        setLoadingVisible(false);
                        if (e != null) {
                            AppUtil.showToast(e.toString());
                        }
                    }
                });
    }

    /**
     * 更新用户个人（仅仅是手机号码相关）的显示信息
     */
    private void finishWithPhone() {
        // Rebuilds the full number from its parts, e.g. calling code 966 and phone 5551234 give
        // +9665551234.
        GlobalStore.mobile.set("+" + countryCallingCode + viewModel.phone.get());
        Intent intent = new Intent();
        intent.putExtra("data", GlobalStore.mobile.get());
        // setResult is called before finish so the caller receives the number under the "data"
        // key.
        baseUi.setResult(Activity.RESULT_OK, intent);
        FourFragment.needsRefresh = true;
        finish();
    }

    public void onSelectAreaClick(View view) {
        // 110 is the request code that onActivityResult checks for; the current short name is
        // passed to the list screen.
        SelectAreaListUI.start(this, countryShortName.get(), 110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancellations and other request codes are ignored, and a null bean leaves the current
        // country unchanged.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK && data != null) {
            SelectAreaItemBean selectAreaItemBean = data.getParcelableExtra("data");
            if (selectAreaItemBean != null) {
                countryShortName.set(selectAreaItemBean.countryShortName);
                telPrefix.set(selectAreaItemBean.telPrefix);
                updateCountryCallingCode();

                LogUtils.logDebug("onActivityResult()。。获取到的国家简称=" + countryShortName.get()
                        + "   电话前缀=" + telPrefix.get());
            }
        }
    }

    /**
     * @return 去掉区号（如「+966」）的加号后得到的 countryCallingCode
     */
    private String updateCountryCallingCode() {
        String telPrefix = this.telPrefix.get();
        // Drops the first character, so '+966' becomes '966'; a null or empty prefix gives an
        // empty calling code.
        if (!TextUtils.isEmpty(telPrefix)) {
            countryCallingCode = telPrefix.substring(1);
        } else {
            countryCallingCode = "";
        }
        viewModel.setSceneCode(countryCallingCode);
        return countryCallingCode;
    }

    public void onSubmitClick(View view) {
        // Checks at least 7 phone characters, then at least 4 code characters; only the first
        // failing check shows a toast.
        if (viewModel.phone.get().length() < 7) {
            AppUtil.showToast(getString(R.string.incorrect_mobile_number_k729));
            return;
        }
        if (viewModel.code.get().length() < 4) {
            AppUtil.showToast(getString(R.string.incorrect_verification_code_k753));
            return;
        }
        submitBinding();
    }
}
