/*
 * Signs a user in or registers them by phone, email, Facebook or Google, then records the session
 * and moves the hosting activity on. Each entry point fills a parameter map and subscribes to
 * authenticateCustomer or registerCustomer, bound to the activity's DESTROY event so callbacks
 * stop when the activity goes away. Every success callback stamps the returned LoginSuccessBean
 * with a login type, password or id, the dialog flag and a sign-in method, then funnels it into
 * onLoginSuccess. onLoginSuccess persists credentials, updates GlobalStore and HTTP headers, posts
 * "login_success" on RxBus and finishes or redirects the activity. loginWithSavedType replays the
 * stored login_type using the credentials onLoginSuccess saved earlier.
 */
package com.dalsalor.maxnina.work.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.HttpHeaders;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.Md5Utils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FacebookTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.domain.LoginPhoneBean;
import com.dalsalor.maxnina.work.login.domain.LoginSuccessBean;
import com.dalsalor.maxnina.work.login.domain.RxSendParametBean;
import com.dalsalor.maxnina.work.login.domain.UserRegisterBean;
import com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds one activity, one lazily created progress dialog, one push token and two reusable objects
 * (params, sendParams) that every login or register call on this instance overwrites.
 */
public class LoginManager {

    private CustomerDialogFragment progressDialog;
    private RxAppCompatActivity activity;
    private String pushToken;
    private RxSendParametBean sendParams;

    /**
     * Shared request map for the phone and email flows, emptied by clearParams before each build;
     * the Facebook and Google flows build their own local maps instead.
     */
    private HashMap<String, Object> params;

    /**
     * Resolves the push token once, so every later request on this instance sends the same value.
     */
    public LoginManager(RxAppCompatActivity activity, boolean openUI) {
        this.activity = activity;
        //接口请求所需参数先准备好
        pushToken = (String) PreferenceUtil.getValue("push_token", "");
        sendParams = new RxSendParametBean();
        // The token is fetched from FirebaseInstanceId only when nothing is stored, and the result
        // is written back so later managers read it from preferences.
        if (TextUtils.isEmpty(pushToken)) {
            pushToken = FirebaseInstanceId.getInstance().getToken();
            PreferenceUtil.putValue("push_token", pushToken);
            LogUtils.logDebug("获取第二次 PushToken ::: " + pushToken);
        }
    }

    /**
     * Replays a saved login without a dialog, since every branch passes showDialog false. A
     * missing login_type defaults to "1", which is the email path. email and pwd hold whatever
     * onLoginSuccess stored as user_name and password. For Facebook and Google, pwd is the
     * provider id. For type "7" it is the session token, which loginByPhone sends back as
     * old_token.
     */
    public void loginWithSavedType(String email, String pwd) {
        String loginType = (String) PreferenceUtil.getValue("login_type", "1");
        // Types 5, 6 and 7 all go to loginByPhone with the numeric type kept, so the phone method
        // can map each one to its own server login_type.
        if ("2".equals(loginType)) {
            //Facebook
            loginByFacebook(email, pwd, null, false);

        } else if ("3".equals(loginType)) {
            //Google
            loginByGoogle(null, email, pwd, false);

        } else if ("5".equals(loginType)
                || "6".equals(loginType)
                || "7".equals(loginType)) {
            //用手机号登录
            loginByPhone(email, pwd, Integer.parseInt(loginType), null, false);

        } else {
            //Email
            loginByEmail(email, pwd, false);
        }
    }


    /**
     * 使用手机号登录
     */
    public void loginByPhone(final String mobile, final String pwd, final int loginType,
                             LoginPhoneBean loginPhoneBean, final boolean showDialog) {

        // Interactive calls pass showDialog true. That shows the loading dialog, sends the SMS
        // verification fields and gender for type 7, and logs the phone success-rate event on
        // MyException errors.
        if (showDialog) {
            showLoading(true);
        }
        String deviceId;

        // Must run before any put, so keys left from an earlier email or phone call on this
        // instance do not leak into this request.
        clearParams();
        //登陆
        deviceId = (String) PreferenceUtil.getValue("deviceId", "");
        params.put("mobile", mobile);
        // An empty pwd is left out entirely rather than sent as an empty string.
        if (!TextUtils.isEmpty(pwd)) {
            params.put("pwd", pwd);
        }
        params.put("device_id", deviceId);

        // The app's own phone types are renumbered for the server: 5 is sent as login_type 4 and 7
        // as 5. Type 6 sends no login_type at all.
        if (loginType == 5) {
            params.put("login_type", 4);
        } else if (loginType == 7) {
            params.put("login_type", 5);
        }

        // For type 7 with a dialog, the request carries the verification code and zone from
        // loginPhoneBean when one is given. Without a dialog (auto-login), the pwd argument holds
        // the token onLoginSuccess saved, and it is sent as old_token.
        if (loginType == 7 && showDialog) {
            if (loginPhoneBean != null) {
                params.put("verificationCode", loginPhoneBean.verifyCode);
                params.put("zone", loginPhoneBean.zone);
            }
            String gender = (String) PreferenceUtil.getValue("gender", "");
            if (!TextUtils.isEmpty(gender)) {
                params.put("gender", gender);
            }
        } else if (loginType == 7) {
            //该处传老的token
            params.put("old_token", pwd);
        }
        ApiServiceProvider.getApiService().authenticateCustomer(params, pushToken)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object value) {
                        // The response object is cast directly, so the API must deliver a
                        // LoginSuccessBean for this endpoint.
                        LoginSuccessBean bean = (LoginSuccessBean) value;
                        handleSuccess(bean);
                    }

                    protected void handleSuccess(LoginSuccessBean bean) {
                        // The caller's numeric type, such as 5, 6 or 7, is kept as a string.
                        // onLoginSuccess relies on it for the "7" password swap and for the
                        // login-type analytics switch.
                        bean.loginType = String.valueOf(loginType);
                        bean.pwd = pwd;
                        bean.email = mobile;
                        bean.showDialogAndNoAutoLogin = showDialog;
                        bean.signMethod = "tel";
                        onLoginSuccess(bean);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // Hides the dialog before any message, so an error toast or dialog is not
                        // shown under the loading spinner.
                        showLoading(false);
                        FirebaseTracker.logSelectContent("手机号登录", mobile);
                        // A MyException shown interactively gets the special 1007 dialog or a
                        // toast, plus a success-rate event with its code. Every other non-null
                        // error, including a MyException during auto-login, falls through to a
                        // plain toast.
                        if (e instanceof MyException && showDialog) {
                            if (((MyException) e).getCode() == 1007) {
                                MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(e.toString());
                                dialogFragment.show(activity.getFragmentManager(), "dd_1007");
                            } else {
                                AppUtil.showToast(e.toString());
                            }
                            FirebaseTracker.logSelectContent("Phone登录成功率", "" + ((MyException) e).code);
                        } else if (e != null) {
                            AppUtil.showToast(e.toString());
                        }
                    }

                    @Override
                    protected int getIsShowError() {
                        return 1;
                    }
                });
    }


    /**
     * 注册方法
     */
    public void registerByPhone(final String mobile, String countryId,
                                String verifyCode, String zone, final String pwd, final boolean showDialog) {

        // A registration with an empty pwd is sent as reg_type 3 with mobile_exist 0. With a pwd
        // it is sent as reg_type 2 with the password. Success is treated as login type "6", which
        // onLoginSuccess tracks as a mobile sign-up.
        if (showDialog) {
            showLoading(true);
        }
        String gender;

        clearParams();
        //注册
        String deviceId = (String) PreferenceUtil.getValue("deviceId", "");
        // Country, verification code, zone and device id are always put, even when empty, unlike
        // gender, which is added only when a stored value exists.
        params.put("mobile", mobile);
        if (TextUtils.isEmpty(pwd)) {
            params.put("mobile_exist", 0);
            params.put("reg_type", 3);
        } else {
            params.put("pwd", pwd);
            params.put("reg_type", 2);
        }
        params.put("country_id", countryId);
        params.put("verificationCode", verifyCode);
        params.put("zone", zone);
        params.put("device_id", deviceId);

        gender = (String) PreferenceUtil.getValue("gender", "");
        if (!TextUtils.isEmpty(gender)) {
            params.put("gender", gender);
        }

        ApiServiceProvider.getApiService().registerCustomer(params, pushToken)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object value) {
                        LoginSuccessBean bean = (LoginSuccessBean) value;
                        handleSuccess(bean);
                    }

                    protected void handleSuccess(LoginSuccessBean bean) {
                        FirebaseTracker.logSelectContent("Phone注册成功率", "成功");
                        FirebaseTracker.logSelectContent("手机号注册", mobile);
                        // Fixed to "6" no matter which reg_type was sent, so loginWithSavedType
                        // later replays it through loginByPhone as type 6, which carries no
                        // login_type field.
                        bean.loginType = "6";
                        bean.pwd = pwd;
                        bean.email = mobile;
                        bean.showDialogAndNoAutoLogin = showDialog;
                        bean.signMethod = "mobile";
                        onLoginSuccess(bean);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        showLoading(false);

                        FirebaseTracker.logSelectContent("手机号注册", mobile);
                        // A MyException is only logged with its code and never shown to the user,
                        // while any other non-null error becomes a toast.
                        if (e instanceof MyException) {
                            FirebaseTracker.logSelectContent("Phone注册成功率", "" + ((MyException) e).code);
                        } else if (e != null) {
                            AppUtil.showToast(e.toString());
                        }
                    }
                });
    }

    /**
     * Creates the shared map on first use with room for a few keys, then clears it, so callers
     * always start from an empty map.
     */
    private void clearParams() {
        if (params == null) {
            params = new HashMap<>(6);
        }
        params.clear();
    }


    //--------------------------------------------------EMAIL---------------------------------------------------------

    /**
     * 登陆
     */
    public void loginByEmail(final String email, final String pwd, final boolean showDialog) {
        // The password goes into the request but is removed from a copy before logging. Errors are
        // toasted only when the call is interactive.
        if (showDialog) {
            showLoading(true);
        }
        String deviceId = (String) PreferenceUtil.getValue("deviceId", "");
        // With no stored device id, a fallback is derived by hashing email followed by pwd with
        // Md5Utils.md5, so the same credentials give the same id on each attempt.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Md5Utils.md5(email + pwd);
        }
        clearParams();
        //封装请求参数
        params.put("email", email);
        params.put("pwd", pwd);
        params.put("device_id", deviceId);
        // Server login_type 1 marks email. Phone logins use 4 and 5, Facebook 2 and Google 3.
        params.put("login_type", 1);

        //日志中不输出密码
        HashMap<String, Object> loggedParams = new HashMap<>(params);
        // The copy is made after all puts, so only the logged map loses the password and the
        // request keeps it.
        loggedParams.remove("pwd");
        LogUtils.logDebug("用户点击登录了。。。111111111。。参数mParams=" + loggedParams);
        ApiServiceProvider.getApiService().authenticateCustomer(params, pushToken)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object value) {
                        LoginSuccessBean bean = (LoginSuccessBean) value;
                        handleSuccess(bean);
                    }

                    // bean.email is not overwritten here, so whatever the response carries is what
                    // onLoginSuccess saves as user_name.
                    protected void handleSuccess(LoginSuccessBean bean) {
                        FirebaseTracker.logSelectContent("Email登陆成功率", "成功");
                        bean.loginType = "1";
                        bean.pwd = pwd;
                        bean.showDialogAndNoAutoLogin = showDialog;
                        bean.signMethod = "email";
                        onLoginSuccess(bean);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        showLoading(false);
                        // Type 1 selects the email wording in buildErrorMessage: an error code for
                        // MyException, otherwise the exception message.
                        FirebaseTracker.logSelectContent("Email登陆成功率", buildErrorMessage(e, 1));

                        if (showDialog && e != null) {
                            AppUtil.showToast(e.toString());
                        }
                    }

                    @Override
                    protected int getIsShowError() {
                        return 1;
                    }
                });
    }

    //--------------------------------------------------EMAIL---------------------------------------------------------

    /**
     * 注册
     */
    public void registerByEmail(final UserRegisterBean user, final boolean showDialog) {
        // Unlike email login, the device id comes from the UserRegisterBean rather than
        // preferences, and any error is toasted even without a dialog.
        if (showDialog) {
            showLoading(true);
        }
        clearParams();
        params.put("email", user.email);
        params.put("pwd", user.pwd);
        params.put("device_id", user.device_id);
        params.put("reg_type", 1);
        String gender = (String) PreferenceUtil.getValue("gender", "");
        if (!TextUtils.isEmpty(gender)) {
            params.put("gender", gender);
        }
        //日志中不输出密码
        HashMap<String, Object> loggedParams = new HashMap<>(params);
        loggedParams.remove("pwd");
        LogUtils.logDebug("用户点击注册了。。。222222222。。参数mParams=" + loggedParams);
        //开始请求注册接口
        ApiServiceProvider.getApiService().registerCustomer(params, pushToken)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object value) {
                        LoginSuccessBean bean = (LoginSuccessBean) value;
                        handleSuccess(bean);
                    }

                    protected void handleSuccess(LoginSuccessBean bean) {
                        FirebaseTracker.logSelectContent("Email注册成功率", "成功");
                        // Type "4" is the only value that makes onLoginSuccess log an email
                        // sign-up. It is not in the later login-type switch, so no login event is
                        // logged for it.
                        bean.loginType = "4";
                        bean.pwd = user.pwd;
                        bean.showDialogAndNoAutoLogin = showDialog;
                        bean.signMethod = "Email注册";
                        onLoginSuccess(bean);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        showLoading(false);
                        if (e != null) {
                            AppUtil.showToast(e.toString());
                        }
                        // Type 4 has no case of its own in buildErrorMessage and falls to the
                        // default, which shares case 1's body.
                        FirebaseTracker.logSelectContent("Email注册成功率", buildErrorMessage(e, 4));
                    }
                });
    }

    //------------------------------------------------FaceBook--------------------------------------------------------
    public void loginByFacebook(String email, String facebookId, GraphResponse graph, final boolean showDialog) {

        // The Facebook id doubles as the stored password. An auto-login call with graph null
        // rebuilds the names and email from preferences inside buildFacebookParams.
        if (showDialog) {
            showLoading(true);
        }

        // A local map is used here, so this request never touches the shared params field.
        HashMap<String, Object> params = buildFacebookParams(email, facebookId, graph);

        LogUtils.logDebug("Facebook登录。。1111111111111。。。参数=" + params);
        ApiServiceProvider.getApiService().authenticateCustomer(params, pushToken)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object value) {
                        LoginSuccessBean bean = (LoginSuccessBean) value;
                        handleSuccess(bean);
                    }

                    protected void handleSuccess(LoginSuccessBean bean) {
                        FirebaseTracker.logSelectContent("Facebook登陆成功率", "成功");
                        bean.loginType = "2";
                        // Saved as the password so that loginWithSavedType can pass it back in the
                        // facebookId position.
                        bean.pwd = facebookId;
                        bean.showDialogAndNoAutoLogin = showDialog;
                        bean.signMethod = "facebook";
                        onLoginSuccess(bean);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        showLoading(false);
                        if (e != null && showDialog) {
                            AppUtil.showToast(e.toString());
                        }
                        FirebaseTracker.logSelectContent("Facebook登陆成功率", buildErrorMessage(e, 2));
                    }
                });
    }

    /**
     * Builds the Facebook request and also refreshes the stored first_name, last_name and
     * user_name preferences from whatever fresh values it finds.
     */
    @NonNull
    private HashMap<String, Object> buildFacebookParams(String email, String facebookId, GraphResponse graph) {
        String deviceId;
        String first_name = null;
        String last_name = null;
        String graphEmail = null;

        // Falls back to a hash of email plus facebookId when no device id is stored. email may
        // still be the caller's possibly empty value at this point.
        deviceId = (String) PreferenceUtil.getValue("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Md5Utils.md5(email + facebookId);
        }
        // Request time in whole seconds: for example, 12345678 ms becomes "12345".
        String reqTime = String.valueOf(System.currentTimeMillis() / 1000);
        String constant = "uHKH3nUHgrjDPXintcluVFCwAGkUW7fL4dFDP+741rz8gtUV2xQ/G8HadyGcFtNqmKIBTeD/BBm1cqrhTy3ly6Qn+Wl9uZU6NNeCGgbiukOk2Z8TxDhEPBMTxHbA9wcEF2zbcv2zLpZeZCEwpT187sGjCGkYx65oPLjoFciZ8RNtoEnRl02S6fVfvfAoagN+4RB7QIwVtxN8Yt2TTYborXgHosbaJTnIyfZGUW/IJ4F9i6f/Ms5T2K+408EDTe54";
        // The verify code is a hash of a fixed constant, then the Facebook id, then the request
        // time. The server can only reproduce it if it receives the same facebook_id and req_time,
        // which are sent alongside it.
        String sourceCode = constant + facebookId + reqTime;
        String verifyCode = Md5Utils.md5(sourceCode);
        HashMap<String, Object> params = new HashMap<>(6);
        params.put("device_id", deviceId);
        params.put("login_type", 2);//1 email,2 facebook,3 google
        params.put("facebook_id", facebookId);
        params.put("verify_code", verifyCode);
        params.put("req_time", reqTime);

        // A missing graph or JSON body leaves all three names null, and the preference fallbacks
        // below take over.
        if (graph != null) {
            JSONObject object = graph.getJSONObject();
            if (object != null) {
                try {
                    // JSONObject.getString throws if a key is absent, so fields read before the
                    // failing key keep their values. For example, a response without email still
                    // yields first_name and last_name.
                    first_name = object.getString("first_name");
                    last_name = object.getString("last_name");
                    graphEmail = object.getString("email");
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        //传入的邮箱为空时才使用Facebook返回的邮箱
        if (TextUtils.isEmpty(email)) {
            // Email priority is: the caller's value, then the graph's email, then the stored
            // user_name.
            email = graphEmail;
        }
        // A fresh name from the graph replaces the stored one; an empty name reuses the stored
        // value.
        if (TextUtils.isEmpty(first_name)) {
            first_name = (String) PreferenceUtil.getValue("first_name", "");
        } else {
            PreferenceUtil.putValue("first_name", first_name);
        }
        if (TextUtils.isEmpty(last_name)) {
            last_name = (String) PreferenceUtil.getValue("last_name", "");
        } else {
            PreferenceUtil.putValue("last_name", last_name);
        }

        if (TextUtils.isEmpty(email)) {
            email = (String) PreferenceUtil.getValue("user_name", "");
        } else {
            PreferenceUtil.putValue("user_name", email);
        }
        // Each optional field is added only when non-empty, so the server never receives blank
        // firstname, lastname or email keys here.
        if (!TextUtils.isEmpty(first_name)) {
            params.put("firstname", first_name);
        }
        if (!TextUtils.isEmpty(last_name)) {
            params.put("lastname", last_name);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        return params;
    }

    /**
     * Returns an empty string for a null error, "错误码=" plus the code for a MyException, and "原因是="
     * plus the message otherwise. The type value only picks among cases with identical bodies, so
     * only the exception class changes the text.
     */
    private String buildErrorMessage(Throwable e, int type) {
        String res = "";
        if (e instanceof MyException) {
            switch (type) {
                default:
                case 1:
                    res = "错误码=" + ((MyException) e).getCode();
                    break;
                case 2:
                    res = "错误码=" + ((MyException) e).getCode();
                    break;
                case 3:
                    res = "错误码=" + ((MyException) e).getCode();
                    break;
            }
        } else if (e != null) {
            switch (type) {
                default:
                case 1:
                    res = "原因是=" + e.getMessage();
                    break;
                case 2:
                    res = "原因是=" + e.getMessage();
                    break;
                case 3:
                    res = "原因是=" + e.getMessage();
                    break;
            }
        }
        return res;
    }

    /**
     * Hiding before any dialog exists is a no-op. Otherwise one CustomerDialogFragment is created
     * on first use and reused for every later show and dismiss on this instance.
     */
    private void showLoading(boolean showDialog) {
        if (!showDialog && progressDialog == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = CustomerDialogFragment.newInstance();
        }
        if (showDialog) {
            progressDialog.show(activity.getFragmentManager(), "dialog_login");
        } else {
            progressDialog.dismiss();
        }
    }

    //------------------------------------------------Google--------------------------------------------------------
    public void loginByGoogle(GoogleSignInAccount account, String email, String google_id, final boolean showDialog) {

        // A non-null account overrides the email and id arguments. Auto-login passes a null
        // account with the stored user_name and password instead.
        if (showDialog) {
            showLoading(true);
        }
        if (account != null) {
            email = account.getEmail();
            google_id = account.getId();
        }

        // Final copies are needed because the anonymous observer captures them after the
        // parameters may have been reassigned above.
        final String accountEmail = email;
        final String accountId = google_id;

        // Local map, like the Facebook flow, so the shared params field is untouched.
        HashMap<String, Object> params = buildGoogleParams(account, email, google_id);

        ApiServiceProvider.getApiService().authenticateCustomer(params, pushToken)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object value) {
                        LoginSuccessBean bean = (LoginSuccessBean) value;
                        handleSuccess(bean);
                    }

                    protected void handleSuccess(LoginSuccessBean bean) {
                        LogUtils.logDebug("谷歌登录成功了。。。。。bean。。。=" + bean);
                        FirebaseTracker.logSelectContent("Google登陆成功率", "成功");
                        bean.loginType = "3";
                        bean.email = accountEmail;
                        // The Google id is saved as the password, which loginWithSavedType passes
                        // back as google_id.
                        bean.pwd = accountId;
                        bean.showDialogAndNoAutoLogin = showDialog;
                        bean.signMethod = "google";
                        onLoginSuccess(bean);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        showLoading(false);
                        if (e != null && showDialog) {
                            AppUtil.showToast(e.toString());
                        }

                        FirebaseTracker.logSelectContent("Google登陆成功率", buildErrorMessage(e, 3));
                    }
                });
    }

    /**
     * Builds the Google request. Unlike the Facebook builder it reads stored names but never
     * writes them; onLoginSuccess saves them later.
     */
    @NonNull
    private HashMap<String, Object> buildGoogleParams(GoogleSignInAccount account, String email, String google_id) {
        String deviceId;
        String first_name = "";
        String last_name = "";

        // Fallback device id is the hash of email plus google_id. A null email contributes the
        // text "null" to the hashed string through Java string concatenation.
        deviceId = (String) PreferenceUtil.getValue("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Md5Utils.md5(email + google_id);
        }
        // Same signing scheme as Facebook: a hash of the fixed constant, the id and the request
        // time in seconds.
        String reqTime = String.valueOf(System.currentTimeMillis() / 1000);
        String constant = "uHKH3nUHgrjDPXintcluVFCwAGkUW7fL4dFDP+741rz8gtUV2xQ/G8HadyGcFtNqmKIBTeD/BBm1cqrhTy3ly6Qn+Wl9uZU6NNeCGgbiukOk2Z8TxDhEPBMTxHbA9wcEF2zbcv2zLpZeZCEwpT187sGjCGkYx65oPLjoFciZ8RNtoEnRl02S6fVfvfAoagN+4RB7QIwVtxN8Yt2TTYborXgHosbaJTnIyfZGUW/IJ4F9i6f/Ms5T2K+408EDTe54";
        String sourceCode = constant + google_id + reqTime;
        String verifyCode = Md5Utils.md5(sourceCode);
        HashMap<String, Object> params = new HashMap<>(6);
        // A null email is sent as an empty string, so the key is always present, unlike the
        // optional Facebook email.
        params.put("email", email == null ? "" : email);//邮箱
        params.put("device_id", deviceId);//设备id
        params.put("login_type", 3);//1 email,2 facebook,3 google
        params.put("google_id", google_id);//google返回的用户id
        params.put("verify_code", verifyCode);//md5的编码
        params.put("req_time", reqTime);//时间戳 1970-1-1至今秒数

        // Names come from the account when one is given and from preferences otherwise. Null from
        // the account getters is skipped by the isEmpty checks below.
        if (account != null) {
            last_name = account.getFamilyName();
            first_name = account.getGivenName();
        } else {
            first_name = (String) PreferenceUtil.getValue("first_name", "");
            last_name = (String) PreferenceUtil.getValue("last_name", "");
        }

        if (!TextUtils.isEmpty(first_name)) {
            params.put("firstname", first_name);
        }
        if (!TextUtils.isEmpty(last_name)) {
            params.put("lastname", last_name);
        }
        return params;
    }


    /**
     * Shared success path for all six flows. It relies on loginType, pwd, signMethod and
     * showDialogAndNoAutoLogin having been set by the calling observer.
     */
    public void onLoginSuccess(LoginSuccessBean bean) {

        // Dismisses any loading dialog first, since every branch below may leave or close the
        // activity.
        showLoading(false);

        FacebookTracker.setUserId(bean.user_id);

        // Registration and login-type analytics run only for interactive calls, so silent
        // auto-logins do not inflate these counts.
        if (bean.showDialogAndNoAutoLogin) {

            // Only the first matching branch fires. The email type "4" is checked before the
            // register field, and type "7" counts as a sign-up only when show_password_setting is
            // "1".
            if ("4".equals(bean.loginType)) {
                SensorsTracker.trackSignUp(bean.email, "email");
                AppsFlyerTracker.logRegistration("email");
                FirebaseTracker.logSelectContent("注册成功类型", "Email");
            } else if ("facebook".equals(bean.register)) {
                SensorsTracker.trackSignUp(bean.email, "facebook");
                AppsFlyerTracker.logRegistration("facebook");
                FacebookTracker.logCompleteRegistration("facebook");
                FirebaseTracker.logSelectContent("注册成功类型", "facebook");
            } else if ("google".equals(bean.register)) {
                SensorsTracker.trackSignUp(bean.email, "google");
                AppsFlyerTracker.logRegistration("google");
                FirebaseTracker.logSelectContent("注册成功类型", "google");
                FacebookTracker.logCompleteRegistration("google");
            } else if ("6".equals(bean.loginType)) {
                SensorsTracker.trackSignUp(bean.bind_mobile, "mobile");
                AppsFlyerTracker.logRegistration("mobile");
                FirebaseTracker.logSelectContent("注册成功类型", "mobile");
                FacebookTracker.logCompleteRegistration("mobile");
            } else if ("7".equals(bean.loginType)) {
                if ("1".equals(bean.show_password_setting)) {
                    SensorsTracker.trackSignUp(bean.bind_mobile, "Mobile_SMS");
                    AppsFlyerTracker.logRegistration("Mobile_SMS");
                    FirebaseTracker.logSelectContent("注册成功类型", "Mobile_SMS");
                    FacebookTracker.logCompleteRegistration("Mobile_SMS");
                }
            }


            // Types "4" and "6" have no case here, so email and phone registrations log no
            // login-type event.
            switch (bean.loginType) {
                case "1":
                    FirebaseTracker.logSelectContent("手机号登录", "Email");
                    break;
                case "2":
                    FirebaseTracker.logSelectContent("手机号登录", "facebook");
                    break;
                case "3":
                    FirebaseTracker.logSelectContent("手机号登录", "google");
                    break;
                case "5":
                    FirebaseTracker.logSelectContent("手机号登录", "Mobile");
                    break;
                case "7":
                    FirebaseTracker.logSelectContent("手机号登录", "Mobile_SMS");
                    break;
            }
        }
        // These two calls run for auto-logins as well, unlike the block above.
        SensorsDataAPI.sharedInstance(activity).login(bean.user_id);
        AppsFlyerTracker.logLogin(bean.signMethod);
        // The underscore field names are checked last, so when both spellings are filled,
        // first_name and last_name win over firstname and lastname.
        String firstName = "";
        String lastName = "";
        //不同登录方式返回的名字字段不一样
        if (!TextUtils.isEmpty(bean.firstname)) {
            firstName = bean.firstname;
        }
        if (!TextUtils.isEmpty(bean.first_name)) {
            firstName = bean.first_name;
        }
        if (!TextUtils.isEmpty(bean.lastname)) {
            lastName = bean.lastname;
        }
        if (!TextUtils.isEmpty(bean.last_name)) {
            lastName = bean.last_name;
        }

        // For a new phone account (show_password_setting "1") on LoginPhoneUI, a coupon_show of
        // "1" is rewritten to "phone". This value is later posted on RxBus and passed to the
        // register dialog.
        if ("1".equals(bean.show_password_setting)) {
            if ("1".equals(bean.coupon_show) && activity instanceof LoginPhoneUI) {
                bean.coupon_show = "phone";
            }
        }
        // For SMS login the session token replaces the password before saving. A later auto-login
        // then sends it as old_token.
        if ("7".equals(bean.loginType)) {
            bean.pwd = bean.token;
        }

        //保存登陆类型
        PreferenceUtil
                .getEditor(0)
                .putString("login_type", bean.loginType)
                .putString("user_name", bean.email)
                .putString("password", bean.pwd)
                .putString("token_user", bean.token)
                .putString("user_id", bean.user_id)
                .putString("first_name", firstName)
                .putString("last_name", lastName)
                .apply();

        // The greeting uses the first name. If that is empty, email logins use the part before the
        // first "@", and other types leave the greeting unchanged.
        if (!TextUtils.isEmpty(firstName)) {
            //firstname优先
            GlobalStore.greeting.set(firstName);
        } else if ("1".equals(bean.loginType)) {
            // 设置名称
            String fullEmail = bean.email;
            if (fullEmail != null && fullEmail.contains("@")) {
                fullEmail = fullEmail.substring(0, fullEmail.indexOf("@"));
            }
            if (!TextUtils.isEmpty(fullEmail)) {
                GlobalStore.greeting.set(fullEmail);
            }
        }
        // An empty user_id leaves the previous GlobalStore.userName in place, while userId and the
        // header token are always replaced below.
        if (!TextUtils.isEmpty(bean.user_id)) {
            GlobalStore.userName = bean.user_id;
        }
        // 设置登陆成功采用全局
        GlobalStore.loggedInFlag.set(true);
        GlobalStore.userId = bean.token;
        // Pushes the new token into the shared request headers so later API calls carry it. null
        // is passed for the currency argument.
        HttpHeaders.updateCurrencyAndToken(null, bean.token);

        // The same sendParams object is reused for every login on this instance and posted after
        // each one, so subscribers see the latest coupon_show and bind_mobile.
        sendParams.coupon_show = bean.coupon_show;
        sendParams.phoneNum = bean.bind_mobile;
        RxBus.getInstance().post("login_success", sendParams);
        // These static flags are set so the home and wishlist screens reload with the new account
        // when next shown.
        FourFragment.needsRefresh = true;
        //更新wishlist列表
        WishGoodsFragment.sRefreshPending = true;
        // On LoginPhoneUI, a new account stays on screen to show the register-success dialog.
        // Otherwise the activity returns RESULT_OK and closes, opening MainActivity first if it is
        // not already on the stack.
        if(activity instanceof LoginPhoneUI){
            LoginPhoneUI loginPhoneUI = (LoginPhoneUI) this.activity;
            if ("1".equals(bean.show_password_setting)) {
                //注册成功
                loginPhoneUI.showRegisterSuccessDialog(bean.coupon_show);
            } else {
                activity.setResult(Activity.RESULT_OK);
                if (!ActivityStack.isActivityOpen(MainActivity.class)) {
                    MainActivity.startWithFunTab(activity,false);
                }
                activity.finish();
            }
        }else {
            // For any other activity, all other stacked activities are closed and this one is not
            // finished here.
            activity.setResult(Activity.RESULT_OK);
            ActivityStack.finishAllExcept(activity);
            LogUtils.logDebug("LoginManagerImpl。。。onSaveInfo()。。。222222.。。。。。。"  );

        }
    }

    /**
     * 处理不同语种不同阿拉伯语等
     */
    public String normalizeDigits(String number) {
        // Each Arabic-Indic digit found makes replace convert every copy of that digit in the
        // whole string, so later matches are already ASCII. For example, "٣٠٣" becomes "3٠3" at
        // index 0 and "303" at index 1. number must be non-null. Replacing one char with another
        // keeps the length, so the index stays valid.
        for (int i = 0; i < number.length(); ++i) {
            char c = number.charAt(i);
            // ASCII digits also pass isDigit but match no case, and other digit scripts pass
            // through unchanged.
            if (Character.isDigit(c)) {
                switch (c) {
                    case '\u0660':
                        number = number.replace('\u0660', '0');
                        break;
                    case '\u0661':
                        number = number.replace('\u0661', '1');
                        break;
                    // Cases are written as offsets from U+0661: +1 is U+0662, and so on up to +8,
                    // U+0669. Each case value equals the character its branch replaces.
                    case '\u0661' + 1:
                        number = number.replace('\u0662', '2');
                        break;
                    case '\u0661' + 2:
                        number = number.replace('\u0663', '3');
                        break;
                    case '\u0661' + 3:
                        number = number.replace('\u0664', '4');
                        break;
                    case '\u0661' + 4:
                        number = number.replace('\u0665', '5');
                        break;
                    case '\u0661' + 5:
                        number = number.replace('\u0666', '6');
                        break;
                    case '\u0661' + 6:
                        number = number.replace('\u0667', '7');
                        break;
                    case '\u0661' + 7:
                        number = number.replace('\u0668', '8');
                        break;
                    case '\u0661' + 8:
                        number = number.replace('\u0669', '9');
                        break;
                }
            }
        }
        return number;
    }
}
