/*
 * Runs the combined login and sign-up screen, whose mode lives in signUpMode and is chosen at
 * creation from the "page" extra or the saved "login_type" preference. It offers
 * phone-and-password login and phone-and-code registration through LoginManager, plus Google and
 * Facebook sign-in. Both social flows come back through onActivityResult: request code 11 goes to
 * the Google sign-in API, and any code this class doesn't handle is passed to the Facebook
 * CallbackManager. Switching mode swaps two cached account-input texts, so each mode keeps what
 * was typed in it. A layout listener scrolls the form when the keyboard opens, using the button
 * position that onWindowFocusChanged records.
 */
package com.dalsalor.maxnina.work.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiLoginBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.firebase.FcmTopicHelper;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.LoginFormHelper;
import com.dalsalor.maxnina.work.login.LoginManager;
import com.dalsalor.maxnina.work.login.LoginPhoneUI;
import com.dalsalor.maxnina.work.login.domain.SelectAreaItemBean;
import com.dalsalor.maxnina.work.personal.setting.SimpleWebViewUI;
import com.dalsalor.maxnina.work.personal.wallet.VerifyCodeController;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Implements the Google connection and failure callbacks because initGoogleClient registers this
 * activity both as the connection listener and, through enableAutoManage, as the failure listener.
 */
public class LoginUI extends BaseUI<UiLoginBinding> implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private CallbackManager callbackManager;
    /**
     * Request code for the Google sign-in intent; onActivityResult uses it to pick the Google
     * branch.
     */
    private final int googleRequestCode = 11;
    private GoogleApiClient googleClient;// google 登录
    private VerifyCodeController passwordModel;
    private LoginFormHelper loginHelper;

    private LoginManager loginApi;
    /**
     * The boolean goes into the "page" extra, where true asks for sign-up mode; onContentViewSet
     * reads it back.
     */
    public static void launch(Activity activity, boolean isRegisterPage) {
        Intent intent = new Intent(activity, LoginUI.class);
        intent.putExtra("page", isRegisterPage);

        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //当屏幕超出观察范围时候，底部button会被键盘遮挡，所以自动滚动
        listenKeyboardScroll(binding.scrollView, binding.rootLayout);
    }
    @Override
    protected void applyStatusBarColor() {
        //空实现：不调用父类逻辑
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_login;
    }

    @Override
    protected void onContentViewSet() {
        // With page=true the screen always opens in sign-up mode. Otherwise it opens in login mode
        // only if "login_type" holds a non-empty value; a missing or empty preference also gives
        // sign-up mode.
        boolean isInRegisterMode = getIntent().getBooleanExtra("page",false);
        signUpMode.set(isInRegisterMode);
        if (!signUpMode.get()) {
            //登录模式下。看本地是否有登录记录：手机或邮箱
            String type = (String) PreferenceUtil.getValue("login_type", "");
            // 没有登录记录时显示注册模式
            signUpMode.set(TextUtils.isEmpty(type));
        }

    }

    @Override
    public void initViews() {
        // The controller and form helper are made only once, so a second call to initViews keeps
        // the existing instances and their state. The bindings are still set each time.
        if(loginHelper==null){
            passwordModel = new VerifyCodeController(this, "login");
            binding.setPasswordModel(passwordModel);
            loginHelper = new LoginFormHelper(binding,this,passwordModel);
        }
        binding.setLoginHelper(loginHelper);
        //第一步： 初始化网络请求操作：注册，登陆，获取密码

        loginApi = new LoginManager(this, false);
        binding.setLoginUi(this);
        // The Google client is built here only when Play Services are available; otherwise
        // onGoogleClick builds it on first click.
        boolean available = FcmTopicHelper.isPlayServicesAvailable(baseUi);
        if (available) {
            //初始化google登录
            initGoogleClient();
        }
        registerFacebookCallback();
    }
    /**
     * 针对从不同模式下切换时候，这两个模式下面中间输入框分别缓存一份内容
     */
    private String placeholderText = "",cachedLoginText="";
    /**
     * Each cache holds the text of the mode that is not showing. cachedSignUpText is filled while
     * login is showing, and cachedLoginText while sign-up is showing.
     */
    private String placeholderHint = "",cachedSignUpText="";
    private void swapAccountInput() {
        // Called after signUpMode has already flipped. If it now reads sign-up, the current text
        // belongs to login: it is saved to cachedLoginText and the sign-up text is restored. The
        // else branch does the reverse.
        if ( signUpMode.get()) {
            cachedLoginText=  accountInput.get() ;
            accountInput.set(cachedSignUpText);
            emailHint.set(getString(R.string.enter_your_email_address_k749));
        } else {
            cachedSignUpText = accountInput.get() ;
            accountInput.set(cachedLoginText);
            emailHint.set(getString(R.string.email_or_mobile_k751));
        }
    }

    /**
     * 初始化 Facebook 登录回调
     */
    private void registerFacebookCallback() {
       // The same callbackManager must get the activity results from the Facebook dialog, which
       // the final else branch of onActivityResult passes on.
       callbackManager = CallbackManager.Factory.create();
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<com.facebook.login.LoginResult>() {
            @Override
            public void onSuccess(final com.facebook.login.LoginResult loginResult) {
                // After login the Graph "me" request gets the profile asynchronously, and the
                // server login runs in its callback. An exception while reading the JSON is only
                // printed, so no login starts.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                try {
                                    if (object != null) {
                                        String email = "";
                                        if (object.has("email")) {
                                            email = object.get("email").toString();
                                        }
                                        // optString returns an empty string when "id" is missing,
                                        // so loginByFacebook may get an empty id. It is not
                                        // checked here.
                                        String id = (object.optString("id"));
                                        loginApi.loginByFacebook(email, id, response, true);
                                        LogUtils.logDebugWithTag(this, "Facebook。。。获取id成功过。。6666。。id=" + id+"  email="+email+"  "+response);
                                    }
                                } catch (Exception e) {
                                    ThrowableExtension.printStackTrace(e);
                                }

                            }

                        });
                // Without the "fields" parameter the graph response may omit email, in which case
                // loginByFacebook receives an empty string rather than null.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "email,id,name,first_name,gender,last_name");
                request.setParameters(parameters);
                request.executeAsync();

            }


            @Override
            public void onCancel() {
                LogUtils.logDebugWithTag(this,"Facebook。。。onCancel。。222。。");
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.logDebugWithTag(this,"Facebook。。。error。。3333。。"+error);
                AppUtil.showToast(error.toString()) ;
            }
        });
    }


    /**
     * 登录 Google
     */
    public void onGoogleClick(View view) {
        // Covers the case where Play Services were not reported available in initViews, so no
        // client exists yet.
        if (null == googleClient) {
            initGoogleClient();
        }
        Intent intent1 = Auth.GoogleSignInApi.getSignInIntent(googleClient);
        if (intent1 != null) {
            startActivityForResult(intent1, googleRequestCode);
        }

        // Clicks are tracked with addToggle in sign-up mode and addFlag in login mode; the
        // Facebook and back buttons follow the same pattern.
        if (signUpMode.get()) {
            SensorsEvents.addToggle("google");
        } else {
            SensorsEvents.addFlag("google");
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

        LogUtils.logDebug("谷歌连接。。。。onConnectionSuspended()。。。。222222.。。。");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        LogUtils.logDebug("谷歌连接。。。。onConnectionFailed()。。。。33333333.。。。");
    }


    // 处理各页面返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.logDebugWithTag(this,"onActivityResult。。。。11111.。。。。"+requestCode+"  结果码="+resultCode);
        // Code 132 is the phone-login screen opened by onLoginPhoneClick. Success there ends this
        // screen with RESULT_OK as well.
        if(requestCode==132&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }else if(requestCode==110){
            // 选择国家后更新区号和国家名称
            SelectAreaItemBean itemBean = data == null ? null : data.getParcelableExtra("data");
            if (resultCode == RESULT_OK && itemBean != null) {
                loginHelper.countryName.set(itemBean.countryName);
                loginHelper.phonePrefix.set(itemBean.telPrefix);
            }
        }else if(requestCode == 78){
            LogUtils.logDebug("onActivityResult()。。。。请求注册。。。。resultCode="+resultCode+"\u3000"+data);
            // Result 99 switches to login mode, and with non-null data it also clears the account
            // input and focuses the email field. Result 100 switches to sign-up mode. RESULT_OK
            // closes this screen with RESULT_OK. Both switches run without animation.
            if(resultCode==99){
                if(data!=null){
                    data.getStringExtra("data");
                    accountInput.set("");
                    binding.emailInput.requestFocus();
                }
                switchMode(true, false);


            }else if(resultCode==100){

                switchMode(false, false);

            }else if( resultCode== RESULT_OK){
                // 退出本身
                setResult(RESULT_OK);
                finish();
            }

        }else if (requestCode == googleRequestCode) {

            // A null intent means the sign-in activity returned nothing to parse, so the user sees
            // the generic error.
            if (data == null) {
                AppUtil.showToastRes(R.string.oops_something_k10);
                return;
            }
            //整个获取google Email信息的过程
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount personAccount = result.getSignInAccount();
                if (personAccount != null) {
                    String email = personAccount.getEmail();
                    String googleId = personAccount.getId();
                    LogUtils.logDebug("谷歌登录。。onActivityResult。获取到Email 和 Googleid。。。"+email+"  googleId="+googleId+
                            "  account="+ personAccount.getAccount().toString()
                            +"  email="+personAccount.getEmail()+ "  disName="+personAccount.getDisplayName()+"  GivenName="+personAccount.getGivenName()
                            + "  famiName="+personAccount.getFamilyName());
                    // The server call is made only when Google returned a non-empty id. An empty
                    // id ends silently with no toast.
                    if(!TextUtils.isEmpty(googleId)){
                        //来自 google登录的。 投递到服务器
                        loginApi.loginByGoogle(personAccount,"", "", true);
                    }
                } else {
                    AppUtil.showToast(getString(R.string.oops_something_k10));
                }
            } else {
                // google获取不了东西了。重新连接
                if(null!=googleClient){
                    // A failed or null result stops auto-management and reconnects the client,
                    // leaving it ready for the next click.
                    googleClient.stopAutoManage(this);
                    googleClient.connect();
                }
            }
        }else {
            // Any other request code is treated as a possible Facebook login result. Without this
            // forwarding the FacebookCallback registered above would never be called.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public ObservableField<String> emailHint = new ObservableField<>("");
    public ObservableField<String> accountInput = new ObservableField<>("");
    public ObservableBoolean signUpMode = new ObservableBoolean();
    // 校验输入，返回 true 表示校验未通过
    private boolean hasInvalidInput() {
        // Returns true when the input is invalid; the default is true. Sign-up passes only when
        // checkPhone and checkCode both succeed. Login passes only when checkPhone succeeds and
        // the trimmed accountInput has at least 6 characters, for example "12345" is rejected with
        // a toast. If checkPhone fails, state stays true.
        boolean state = true;
        if (passwordModel == null) {
            state = true;
            AppUtil.showToast(AppUtil.getStringSafe(R.string.oops_something_k10));
        } else {

            if (signUpMode.get()) {
                //有手机。有验证码才能进行注册
                boolean valid = passwordModel.checkPhone();
                if (valid) {
                    state = !passwordModel.checkCode();
                }
            } else {
                boolean phone =  passwordModel.checkPhone();
                if (phone) {
                    if (accountInput.get().trim().length() < 6) {
                        AppUtil.showToast(getString(R.string.enter_a_password_between_k755));
                        state = true;
                    } else {
                        state = false;
                    }
                }
            }
        }
        return state;
    }
    /**
     * 点击条款说明
     */
    public void onTeamClick(View view) {
        SimpleWebViewUI.start(baseUi, getString(R.string.terms_conditions_k171), FormatUtil.getH5Url("/terms.html"));
    }

    /**
     * google 登陆
     */
    private void initGoogleClient() {
        //构建谷歌登录的客户端
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestProfile().build();
        // enableAutoManage ties the client's connection to this activity's lifecycle. That is why
        // the retry path calls stopAutoManage before connect.
        googleClient = new GoogleApiClient.Builder(this)//
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks)this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addApi(Auth.CREDENTIALS_API).build();
    }

    /**
     * 登录或注册
     */
    public void onLoginOrRegisterClick(View view) {

        // hasInvalidInput shows its own toasts, so a failed check just returns here.
        boolean result = hasInvalidInput();
        if (!result) {// 验证通过
            if (loginApi == null) {
                loginApi = new LoginManager(this, false);
            }
            if (signUpMode.get()) {
                if(loginHelper!=null||passwordModel!=null){
                    // Sign-up sends the phone with no password, type 7 and the helper's form data.
                    // Login sends the phone, the trimmed password from accountInput, type 5 and no
                    // form data.
                    loginApi.loginByPhone(passwordModel.phone.get(), null, 7, loginHelper.getLoginData(),true);
                }else{
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.oops_something_k10));
                }

            } else {
                loginApi.loginByPhone(passwordModel.phone.get(), accountInput.get().trim(), 5, null, true);
            }
        }

    }

    /**
     * Facebook 登录
     *  onClick="onFacebookClick"
     */
    public void onFacebookClick(View view) {
        //  sign in or sign up
        // 只是弹出界面提供 登录方式而已
            com.facebook.login.LoginManager.getInstance().logOut();
        // Clears any current Facebook session, then opens the login dialog asking for email and
        // public_profile read permissions. The result comes back via onActivityResult and
        // callbackManager.
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        if (signUpMode.get()) {
            SensorsEvents.addToggle("facebook");
        } else {
            SensorsEvents.addFlag("facebook");
        }
    }

    /**
     * 切换登录和注册的样式
     *
     * @param login 为true是登录模式。。为false的时候是注册模式。
     * @param anim  动画
     */
    public void switchMode(boolean login, boolean anim) {
        // The parameter is "login", while the field is "signUpMode", hence the negation. Nothing
        // happens when the mode already matches, so swapAccountInput never swaps the caches twice.
        boolean mode = !login;
        // Example: in sign-up mode, switchMode(true, x) gives mode=false. That differs from the
        // current true, so the mode flips to login and the account texts swap.
        if (signUpMode.get() != mode) {
            signUpMode.set((!signUpMode.get()));
            swapAccountInput();
            if (anim) {
                playSlideAnimation();
            }
            // After the flip, entering sign-up is tracked with addFlag and entering login with
            // addToggle.
            if (signUpMode.get()) {
                SensorsEvents.addFlag("isSignUpview");
            } else {
                SensorsEvents.addToggle("loginAction");
            }
        }
    }



    /**
     * 播放页面切换出现的动画
     */
    private void playSlideAnimation() {
        binding.loginContain.startAnimation(AnimationUtils.loadAnimation(this, R.anim.login_anim_right_to_left));
    }

    /**
     * Holds the login/register button's window coordinates; index 1 (y) is read by the keyboard
     * listener. It stays {0, 0} until the first focus change.
     */
    private int[] buttonLocation = new int[2];
    /**
     * 获取登录注册按钮在窗口中的位置
     *
     * @param hasFocus 焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured here because views have a final window position once the window has focus. The
        // keyboard listener depends on this value.
        binding.loginOrRegisterButton.getLocationInWindow(buttonLocation);
    }


    /**
     * 监听虚拟键盘，键盘弹出时滚动界面让按钮可见
     */
    private void listenKeyboardScroll(final ScrollView scrollView, final View rootLayout) {
         // Runs on every global layout. The visible frame's bottom shows how much of the root view
         // the keyboard covers.
         scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
             Rect r = new Rect();
             scrollView.getWindowVisibleDisplayFrame(r);
             int rootHeight = scrollView.getRootView().getHeight() ;
             //滚动条下拉后屏幕底部到button的高度
             int bottomShowHeight = AppUtil.getScreenHeight() - buttonLocation[1] +0;
             //需要移动的距离
             int heightDiff = (rootHeight - r.bottom ) - bottomShowHeight;
             // More than 200 px hidden is taken as the keyboard being open. Anything less resets
             // the scroll to the top.
             if (rootHeight - r.bottom  > 200) {
                 //高度差超过200说明虚拟键盘已弹出
                 int dis = rootHeight - r.bottom - (scrollView.getHeight() - rootLayout.getHeight())- StatusBarUtil.getStatusBarHeight(scrollView.getContext());
                 LogUtils.logDebug("动态需要提高高度=" + (rootHeight - r.bottom) + "    rootHeight()=" + scrollView.getRootView().getHeight() + "  rect.bottom=" + r.bottom + "   scrollHeight=" + dis + "  按钮Y=" + buttonLocation[1] + " 按钮高" + binding.loginOrRegisterButton.getHeight()+" moveDistance="+heightDiff);
                 if (dis > 0) {
                     // The 100 ms delay lets the layout settle before the smooth scroll.
                     scrollView.postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             scrollView.smoothScrollTo(0, heightDiff+binding.loginOrRegisterButton.getHeight());
                         }
                     }, 100);
                 }
             } else {
                 scrollView.scrollTo(0, 0);
             }
         });
    }

    public void onBackClick(View view) {
        //埋点：取消
        if (signUpMode.get()) {
            SensorsEvents.addToggle("isCancel");
        } else {
            SensorsEvents.addFlag("isCancel");
        }
        // If ActivityStack doesn't report MainActivity as open, it is started before this screen
        // finishes.
        if (ActivityStack.isActivityOpen(MainActivity.class)) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }


    /**
     * 以手机号打开页面
     */
    public void onLoginPhoneClick(View view) {
        startActivityForResult(new Intent(this, LoginPhoneUI.class), 132);
    }

    /**
     * 忘记密码弹出对话框界面
     */
    public void onForgotPwClick(View view) {
        new DialogForgotPw().show(getFragmentManager(), "pw_dialog");
    }

    /**
     * 打开邮箱登录的界面
     */
    public void onLoginEmailClick(View view) {
        LoginEmailUI.start(this, false);
    }

    /**
     * 打开手机注册界面的
     */
    public void onGotoTelRegisterUI(View view) {
        LoginEmailUI.start(this, true);
    }

    /**
     * 埋点
     */
    @Override
    protected void trackScreen(String interId, String screenTag, String title) {
        // Ignores the passed arguments and reports fixed screen names, with the caller's "source"
        // extra as the title.
        super.trackScreen("登录注册页面", "登录注册页面", getIntent().getStringExtra("source"));
    }

}
