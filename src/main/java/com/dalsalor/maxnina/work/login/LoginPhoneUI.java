/*
 * Runs a phone login screen with two modes, SMS code or password, switched by usePasswordLogin.
 * initViews sets up the toolbar, default country, link styling and data binding, then creates the
 * SMS controller; handlers that need the controller check it for null. The login button validates
 * input and hands phone, password or code data to a LoginManager created on first use.
 * onActivityResult applies a picked country from request 110 and closes the screen on other
 * results, while showRegisterSuccessDialog passes the stored loginData to the password dialog.
 */
package com.dalsalor.maxnina.work.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.UiLoginPhoneBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.login.domain.LoginPhoneBean;
import com.dalsalor.maxnina.work.login.domain.SelectAreaItemBean;
import com.dalsalor.maxnina.work.login.ui.SelectAreaListUI;
import com.dalsalor.maxnina.work.login.ui.Tel1RegisterUI;
import com.dalsalor.maxnina.work.personal.wallet.VerifyCodeController;

/**
 * 用手机号登录，注册
 */
public class LoginPhoneUI extends BaseUI<UiLoginPhoneBinding> {

	/**
	 * 短信发送者
	 */
	private VerifyCodeController smsSender;

	/**
	 * Created on the first valid login click and reused for later ones.
	 */
	private LoginManager loginRequest;

	/**
	 * 选中的电话前缀（电话区号）
	 */
	public ObservableField<String> phonePrefix = new ObservableField<>();
	/**
	 * 选中的国家名称
	 */
	public ObservableField<String> countryName = new ObservableField<>();

	/**
	 * 密码登录-密码
	 */
	public ObservableField<String> password = new ObservableField<>("");

	/**
	 * 密码登录-是否显示切换密码登录
	 */
	public ObservableBoolean usePasswordLogin = new ObservableBoolean();
	/**
	 * 登录数据
	 */
	private LoginPhoneBean loginData = new LoginPhoneBean();

	@Override
	public int getLayoutId() {
		return R.layout.ui_login_phone;
	}

	@Override
	public void initViews() {
		setupToolbar(binding.toolbar);
		initCountryCode();
		styleLoginLinks();
		binding.setLoginPhoneUi(this);
		// Created only after the binding is given this screen, which is why click handlers check
		// it for null.
		smsSender = new VerifyCodeController(this, "tel");
		binding.setWalletModel(smsSender);
		setupCodeFocusListener();
	}

	private void setupCodeFocusListener() {
		// The clear button is visible only while the code field has focus.
		binding.codeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					AppUtil.setVisibleOrGone(binding.clearEmailButton, true);
				} else {
					AppUtil.setVisibleOrGone(binding.clearEmailButton,false);
				}
			}
		});
	}

	private void styleLoginLinks() {
		// Neither link checks length: each text must be at least as long as its start offset (11
		// left-to-right, 17 or 18 right-to-left), or setSpan throws. The colour runs from that
		// offset to the end.
		String password = baseUi.getString(R.string.log_in_via_password_k601);
		int passwordNum = password.length();
		int startPassword=(GlobalStore.rightToLeft ? 17 : 11);

		SpannableString builder1 = new SpannableString(password);
		ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(baseUi, R.color.black_333));
		builder1.setSpan(span1, startPassword, passwordNum, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		binding.loginWithPwText.setText(builder1);
		binding.loginWithPwText.getPaint().setAntiAlias(true);

		String sms = baseUi.getString(R.string.log_in_via_sms_k602);;
		int smsNum = sms.length();
		int start=(GlobalStore.rightToLeft ? 18 : 11);
		SpannableString builder2 = new SpannableString(sms);
		ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(baseUi, R.color.black_333));
		builder2.setSpan(span2, start, smsNum, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		binding.registerText.setText(builder2);
		binding.registerText.getPaint().setAntiAlias(true);
	}

	/**
	 * 根据当前国家简称设置默认的电话区号和国家名称
	 */
	private void initCountryCode() {
		String shortName = GlobalStore.subtitle.get();
		String[] shortNames = getResources().getStringArray(R.array.country_short_name);
		int index = -1;
		for (int i = 0; i < shortNames.length; i++) {
			if (shortNames[i].equals("US") || shortNames[i].equals("EG")) {
				continue;
			}
			if (TextUtils.equals(shortName, shortNames[i])) {
				index = i;
				break;
			}
		}

		String prefix = null;
		String name = null;
		// The three resource arrays are read at the same index, so their order must match; the US
		// and EG entries never match.
		if (index != -1) {
			String[] prefixes = getResources().getStringArray(R.array.tel_prefix);
			String[] names = getResources().getStringArray(R.array.country_list);
			if (prefixes.length > index) {
				prefix = prefixes[index];
			}
			if (names.length > index) {
				name = names[index];
			}
		}

		// 当未取得，给个 沙特
		if (prefix == null) {
			prefix = "+966";
			name = "Saudi Arabia";
			// Only this fallback fills loginData.shortName and zone; after a match they stay unset
			// until a country is picked, and a code-mode login sets zone again.
			loginData.shortName = "SA";
			loginData.zone = "966";
		}
		countryName.set(name);
		phonePrefix.set(prefix);
	}

	/**
	 * 页面中清除输入的手机号，事件处理
	 *
	 * @param v 清除按钮
	 */
	public void onEmailClearClick(View v) {
		if (smsSender != null) {
			smsSender.phone.set("");
		}
	}

	/**
	 * 进入到选择国家的界面
	 *
	 * @param v 选择国家布局
	 */
	public void onGotoSelectArea(View v) {
		// Request code 110 is the one onActivityResult checks before applying the picked country.
		SelectAreaListUI.start(this, countryName.get(), 110);
	}


	/**
	 * 发送验证码到手机
	 *
	 * @param v 发送验证码
	 */
	public void onSendSmsToPhoneClick(View v) {
		if (smsSender != null && smsSender.checkPhone()) {
			// 传入电话区号
			smsSender.setSceneCode(getPhoneZone());
			smsSender.requestSmsCode();
		}
	}

	/**
	 * 忘记密码按钮
	 *
	 * @param v 被点击的按钮
	 */
	public void onForgotPwClick(View v) {
		// Request code 55 must match the check in onActivityResult: only a RESULT_OK from the
		// forgot-password screen ends this screen with RESULT_OK.
		Tel1RegisterUI.startForResult(this, null, 1, 55);
	}

	/**
	 * 切换使用密码登录
	 *
	 * @param v 被点击的按钮
	 */
	public void onLoginWithPwClick(View v) {
		// Flips between code and password mode; validation and the login call both read this flag.
		usePasswordLogin.set(!usePasswordLogin.get());
	}

	/**
	 * 直接登录按钮
	 *
	 * @param v 登录按钮
	 */
	public void onLoginBtClick(View v) {
		if (smsSender != null && isLoginInputValid()) {
			if (loginRequest == null) {
				loginRequest = new LoginManager(this, false);
			}
			if (usePasswordLogin.get()) {
				// Password mode sends phone and password with type 5 and no loginData. Code mode
				// first fills loginData with code, phone and zone and sends type 7; those
				// loginData values are what showRegisterSuccessDialog later forwards.
				loginRequest.loginByPhone(smsSender.phone.get(), password.get(), 5, null, true);
				FirebaseTracker.logSelectContent("手机号登录类型","密码");
			} else {
				loginData.verifyCode = smsSender.code.get();
				loginData.tel = smsSender.phone.get();
				loginData.zone = getPhoneZone();
				loginRequest.loginByPhone(smsSender.phone.get(), null,
						7, loginData, true);
				FirebaseTracker.logSelectContent("手机号登录类型","验证码");
			}
		}
	}

	/**
	 * In code mode both phone and code checks must pass. In password mode the phone check comes
	 * first, then the trimmed password must be at least 6 characters; for example " abc12 " trims
	 * to 5 and only shows the toast.
	 */
	private boolean isLoginInputValid() {
		boolean result = false;
		if (!usePasswordLogin.get()) {
			result = smsSender.checkPhone() && smsSender.checkCode();
		} else {
			if (smsSender.checkPhone()) {
				if (password.get().trim().length() < 6) {
					// 密码至少是6个字符
					AppUtil.showToast(getString(R.string.enter_a_password_between_k755));
				} else {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Strips the leading character, e.g. "+966" becomes "966"; a null or empty prefix gives "".
	 */
	private String getPhoneZone() {
		String tempPrefix = phonePrefix.get();
		if (!TextUtils.isEmpty(tempPrefix)) {
			return tempPrefix.substring(1);
		} else {
			return "";
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//请求的区号选择界面
		if (requestCode == 110) {

			// Only a RESULT_OK with a non-null intent and a parcelable under "data" changes
			// anything.
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					SelectAreaItemBean itemBean = data.getParcelableExtra("data");
					if (itemBean != null) {
						countryName.set(itemBean.countryName);
						phonePrefix.set(itemBean.telPrefix);
						loginData.shortName = itemBean.countryShortName;
						loginData.zone = getPhoneZone();
						LogUtils.logDebug(
								"onActivityResult()。。获取到的国家简称=" + countryName.get()
										+ "   电话前缀=" + phonePrefix.get());
						// The countdown is cancelled and the phone cleared so that a number and
						// timer from the previous country are not carried over to the new zone.
						if (smsSender != null) {
							smsSender.cancelCountdown();
							smsSender.phone.set("");
						}
					}
				}
			}
		} else if (requestCode != 55 || resultCode == Activity.RESULT_OK) {
			// Every other request code closes this screen as successful; the forgot-password
			// screen (55) does so only when it returns RESULT_OK.
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	/**
	 * 注册设置密码
	 */
	public void showRegisterSuccessDialog(String coupon_ShowPlace) {
		// The keys tel, prefix, code and coupon_show must match those RegisterSuccessSetPwDialog
		// reads; tel and code are null unless a code-mode login filled loginData first.
		Bundle args = new Bundle();
		args.putString("tel", loginData.tel);
		args.putString("prefix", loginData.zone);
		args.putString("code", loginData.verifyCode);
		args.putString("coupon_show",coupon_ShowPlace);
		RegisterSuccessSetPwDialog dialog = new RegisterSuccessSetPwDialog();
		dialog.setArguments(args);
		dialog.show(getFragmentManager(), "set_pw");
	}

}
