/*
 * Shows and edits the user's profile: names, birthday, telephone and gender. initViews wires the
 * gender radio group and calls initData, which binds the screen and starts loadUserInfo. A
 * successful fetch replaces userInfo, caches it in preferences and feeds the binding, while a
 * failed fetch rebuilds userInfo from that cache and shows a dialog whose confirm closes the
 * screen. The single userInfo bean is shared state: the radio listener, the birthday picker and
 * the bound layout all write into it. onDone validates it, posts it through submitUserInfo and, on
 * success, caches it again before finishing.
 */
package com.dalsalor.maxnina.work.personal.userinfo;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.base.dialog.SelectDateDialog;
import com.dalsalor.maxnina.databinding.UiProfileUiserInfoBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.personal.userinfo.domain.UserInfoBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 用户信息
 */
public class ProfileUserInfoUI extends BaseUI<UiProfileUiserInfoBinding> {

    /**
     * Created on the first OnSelectBirth call and reused afterwards, so its preset date is taken
     * only once.
     */
    private SelectDateDialog birthdayPicker;
    /**
     * Locale-formatted birthday shown on screen; kept apart from userInfo.birthday, which holds
     * the raw value sent to the server.
     */
    public ObservableField<String> birthdayText = new ObservableField<>("");
    /**
     * Starts true and is bound as the options-visibility flag; both the success and the error path
     * of loadUserInfo set it to false.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    /**
     * Never null: it starts as an empty bean, and every later assignment stores either a fetched
     * bean or a newly built one.
     */
    private UserInfoBean userInfo = new UserInfoBean();

    @Override
    public int getLayoutId() {
        return R.layout.ui_profile_uiser_info;
    }

    @Override
    public void initViews() {

        binding.genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only rb_male maps to "1"; rb_female and any other id, including the -1 a cleared
                // RadioGroup reports, map to "2".
                switch (checkedId) {
                    case R.id.rb_male:
                        userInfo.gender = "1";
                        break;
                    case R.id.rb_female:
                        userInfo.gender = "2";
                        break;
                    default:
                        userInfo.gender = "2";
                }
            }
        });
        initData();
    }


    public void initData() {
        setupToolbar(binding.toolbar);
        binding.setProfileUI(this);
        binding.setOptionsVisible(loading);

        loadUserInfo();
    }

    private void loadUserInfo() {
        setLoadingVisible(true);
        // Results arrive on the main thread and are dropped once the activity is destroyed, so the
        // binding is only touched while the screen exists.
        ApiServiceProvider.getApiService().getCustomerInformation()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object o) {
                        // The response object is cast directly, so this call expects the service
                        // to emit a UserInfoBean.
                        handleUserInfo((UserInfoBean) o);
                    }

                    protected void handleUserInfo(UserInfoBean bean) {
                        loading.set(false);
                        setLoadingVisible(false);
                        // A null body leaves a blank bean, skips the cache write and leaves
                        // birthdayText unchanged.
                        if (bean == null) {
                            userInfo = new UserInfoBean();
                        } else {
                            userInfo = bean;
                            cacheUserInfo();
                            birthdayText.set(formatBirthday(userInfo.birthday));
                        }
                        // An empty or "0" gender from the server is normalised to "2", the same
                        // value the radio group uses for anything but rb_male.
                        if (TextUtils.isEmpty(userInfo.gender) || "0".equals(userInfo.gender)) {
                            userInfo.gender = "2";
                        }
                        binding.setUserInfo(userInfo);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // Rebuilds the profile from the preference cache written by
                        // cacheUserInfo; with no cache every field is "" and gender is "2".
                        restoreCachedUserInfo();        //还原为初始值

                        binding.setUserInfo(userInfo);
                        birthdayText.set(formatBirthday(userInfo.birthday));

                        setLoadingVisible(false);
                        loading.set(false);

                        // Confirming the dialog finishes the activity; the cached values bound
                        // above are what shows behind it until then.
                        MessageDialogFragment fragment = MessageDialogFragment.newInstance(getString(R.string.network_error_try_again_k433), false);
                        fragment.setOnConfirmListener(() -> finish());
                        fragment.show(baseUi.getFragmentManager(), "change_dialog");
                    }
                });
    }

    /**
     * Reads the same five keys that cacheUserInfo writes; the gender default "2" matches the
     * fallback used elsewhere.
     */
    private void restoreCachedUserInfo() {
        userInfo = new UserInfoBean(
                (String) PreferenceUtil.getValue("first_name", ""),
                (String) PreferenceUtil.getValue("last_name", ""),
                (String) PreferenceUtil.getValue("birthday", ""),
                (String) PreferenceUtil.getValue("telephone", ""),
                (String) PreferenceUtil.getValue("gender", "2"));
    }

    /**
     * Trims the names in place, publishes a non-empty first name to GlobalStore.greeting, then
     * writes the five keys that restoreCachedUserInfo reads. Null or empty names are stored as
     * they are. It runs after a load and again after a successful save, so the cache follows the
     * last values the server accepted.
     */
    private void cacheUserInfo() {
        if (!TextUtils.isEmpty(userInfo.first_name)) {
            userInfo.first_name = userInfo.first_name.trim();
            GlobalStore.greeting.set(userInfo.first_name);
        }

        if (!TextUtils.isEmpty(userInfo.last_name)) {
            userInfo.last_name = userInfo.last_name.trim();
        }

        PreferenceUtil.putValue("first_name", userInfo.first_name);
        PreferenceUtil.putValue("last_name", userInfo.last_name);
        PreferenceUtil.putValue("birthday", userInfo.birthday);
        PreferenceUtil.putValue("telephone", userInfo.telephone);

        // After this check the cached gender is never empty, which keeps the restore default and
        // the stored value consistent.
        if (TextUtils.isEmpty(userInfo.gender)) {
            userInfo.gender = "2";
        }
        PreferenceUtil.putValue("gender", userInfo.gender);
    }

    /**
     * Turns a "year-month-day" string into the default locale's date text and expects three
     * dash-separated parts. For example, "1990-05-07" sets year 1990, month index 4 and day 7,
     * then formats that day in the device's default style. Null or empty input returns "".
     */
    private String formatBirthday(String birthday) {
        String birthdayText = "";
        if (!TextUtils.isEmpty(birthday)) {
            String[] date = birthday.split("-");

            Calendar currentTime = new GregorianCalendar(Locale.getDefault());
            DateFormat dateFormat = SimpleDateFormat.getDateInstance();        //默认的格式，依据Local确定


            // clear() drops the current date and time the calendar was created with, so only the
            // three parsed fields are set.
            currentTime.clear();
            currentTime.set(FormatUtil.parseIntSafe(date[0]), FormatUtil.parseIntSafe(date[1]) - 1, FormatUtil.parseIntSafe(date[2]));    //年月日==月份从索引0开始的
            birthdayText = dateFormat.format(currentTime.getTime());
        }
        return birthdayText;
    }


    /**
     * Click handler for the done action; it submits only when validateUserInfo passes, and a
     * failing check shows its own toast.
     */
    public void onDone(View view) {
        if (userInfo != null) {
            if (validateUserInfo()) {
                submitUserInfo();
            }
        }
    }


    /**
     * Shows a progress dialog and posts buildUserInfoParams. On success it toasts, caches the
     * edited profile and closes the screen. On failure only MyException messages are shown; any
     * other error just dismisses the dialog.
     */
    private void submitUserInfo() {
        final CustomerDialogFragment progressDialog = CustomerDialogFragment.newInstance();
        progressDialog.show(baseUi.getFragmentManager(), "progressDialog_add_Address");

        ApiServiceProvider.getApiService().saveCustomerChanges(buildUserInfoParams())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object o) {
                        AppUtil.showToastRes(R.string.submit_success_k337);
                        progressDialog.dismiss();

                        cacheUserInfo();
                        finish();
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        progressDialog.dismiss();
                        if (e instanceof MyException) {
                            AppUtil.showToast(e.getMessage());
                        }
                    }
                });
    }


    /**
     * Relies on validateUserInfo having run first, since first_name and last_name are trimmed
     * without a null check. A null birthday or telephone is sent as "", and gender is sent as
     * stored.
     */
    private HashMap<String, String> buildUserInfoParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("first_name", userInfo.first_name.trim());
        map.put("last_name", userInfo.last_name.trim());
        map.put("birthday", userInfo.birthday == null ? "" : userInfo.birthday);
        map.put("telephone", userInfo.telephone == null ? "" : userInfo.telephone);
        map.put("gender", userInfo.gender);
        return map;
    }

    /**
     * Names made only of spaces count as empty; the first failing field stops the check and shows
     * its toast.
     */
    private boolean validateUserInfo() {
        if (userInfo.first_name == null || TextUtils.isEmpty(userInfo.first_name.trim())) {
            AppUtil.showToastRes(R.string.first_name_can_not_empty_k381);
            return false;
        }
        if (userInfo.last_name == null || TextUtils.isEmpty(userInfo.last_name.trim())) {
            AppUtil.showToastRes(R.string.last_name_can_not_empty_k382);
            return false;
        }

        return true;
    }

    /**
     * Click handler for the birthday row. The picker is built and preset only on the first call,
     * either from the date part of userInfo.birthday (text before the first space, split on "-")
     * or from a fixed default date. Its apply listener writes the display string to birthdayText
     * and the date value to userInfo.birthday.
     */
    public void OnSelectBirth(View view) {
        if (birthdayPicker == null) {
            birthdayPicker = new SelectDateDialog();
            birthdayPicker.setOnApplyListener((date, s) -> {
                birthdayText.set(s);
                userInfo.birthday = date;
            });

            if (!TextUtils.isEmpty(userInfo.birthday)) {
                String[] date = userInfo.birthday.split(" ")[0].split("-");
                birthdayPicker.setDate(date[0], date[1], date[2]);
            } else {
                birthdayPicker.setDate("1995", "12", "12");
            }
        }
        birthdayPicker.createDialog(this).show();
    }
}
