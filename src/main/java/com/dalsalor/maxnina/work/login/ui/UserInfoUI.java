/*
 * Collects a gender and a birth date on a data-bound screen, sends them to the account-label API,
 * and then leaves for the main screen. initViews binds this object into the layout and fills in
 * the default date text. The date dialog is created on the first tap, and each apply writes both
 * the value that gets sent (birthDate) and the text that is shown (birthDateText). Creating the
 * account, skipping and pressing back all end in returnToMain.
 */
package com.dalsalor.maxnina.work.login.ui;

import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.SelectDateDialog;
import com.dalsalor.maxnina.databinding.UiUserInfoBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.home.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class UserInfoUI extends BaseUI<UiUserInfoBinding> {

    /**
     * Gender code: 1 is female (default), 2 is male; submitUserInfo maps any value but 1 to "Male".
     */
    public ObservableInt gender = new ObservableInt(1);
    /**
     * Empty until the date dialog applies a value; submitUserInfo then sends "1995-12-12".
     */
    public String birthDate = "";

    /**
     * Built once on the first date tap and reused afterwards, so its listener and its starting
     * date are set only once.
     */
    private SelectDateDialog dateDialog;
    /**
     * Only read by the debug log in showDefaultBirthDate; the dialog and the default text use their own
     * literal date.
     */
    public String year = "1995", month = "12", day = "12";
    public ObservableField<String> birthDateText = new ObservableField<>("");

    @Override
    public int getLayoutId() {
        return R.layout.ui_user_info;
    }

    @Override
    public void initViews() {
        binding.setUserInfo(this);
        showDefaultBirthDate();
    }

    public void onFemaleClick(View view) {
        gender.set(1);
    }

    public void onMaleClick(View view) {
        gender.set(2);
    }

    public void onCreateAccountClick(View view) {
        submitUserInfo();
    }

    public void onShipClick(View view) {
        returnToMain();
    }

    public void onDateClick(View view) {
        if (dateDialog == null) {
            dateDialog = new SelectDateDialog();
            // The lambda's parameters shadow the fields of the same names, so the this. prefix is
            // what makes these lines write the fields.
            dateDialog.setOnApplyListener((birthDate, birthDateText)-> {
                    this.birthDateText.set(birthDateText);
                    this.birthDate = birthDate;
            });
            dateDialog.setDate("1995", "12", "12");
        }
        dateDialog.createDialog(this).show();
    }

    /**
     * A new GregorianCalendar starts at the current instant, so clear() wipes it before 1995-12-12
     * is set. The date is then formatted in the device's default date style.
     */
    private void showDefaultBirthDate() {
        Calendar calendar = new GregorianCalendar(Locale.getDefault());
        calendar.clear();
        DateFormat dateFormat = SimpleDateFormat.getDateInstance();
        // Calendar months are zero-based, so "12" becomes 11, which is December.
        calendar.set(FormatUtil.parseIntSafe("1995"), FormatUtil.parseIntSafe("12") - 1, FormatUtil.parseIntSafe("12"));
        String date = dateFormat.format(calendar.getTime());
        LogUtils.logDebug("111当前日是="+day+"  月="+month+"  年="+year);
        birthDateText.set(date);
    }

    private void submitUserInfo() {
        // If the dialog was never applied, the same default date that the screen already shows is
        // sent.
        if(TextUtils.isEmpty(birthDate)) birthDate = "1995-12-12";
        String employeeStatus = (gender.get() == 1) ? "Female" : "Male";
        // The progress dialog is shown before the request starts, and it is dismissed in both
        // callbacks.
        final CustomerDialogFragment dialogFragment = CustomerDialogFragment.newInstance();
        dialogFragment.show(getFragmentManager(),"Female");
        // observeOn moves the callbacks to the main thread so they can dismiss the dialog and
        // finish the activity. bindUntilEvent drops the result if this activity is destroyed
        // first.
        ApiServiceProvider.getApiService().createAccountLabel(employeeStatus, birthDate)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(Object response) {
                        dialogFragment.dismiss();
                        returnToMain();
                    }

                    @Override
                    protected void onError1(Throwable error) {
                        dialogFragment.dismiss();
                        returnToMain();
                    }
                });
    }

    private void returnToMain() {
        // If MainActivity is already open, finishing returns to it with RESULT_OK. Otherwise a new
        // MainActivity is started before this screen finishes.
        if(ActivityStack.isActivityOpen(MainActivity.class)) {
            setResult(RESULT_OK);
            finish();
        }else{
            startActivity(new Intent(baseUi, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        returnToMain();
    }

}
