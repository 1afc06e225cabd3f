/*
 * Wires the login form on a login screen binding. It styles the agreement, phone-login and
 * email-login texts, picks a default country and dialing prefix, and handles clearing the phone
 * number, opening the country picker, requesting an SMS code and the done key on the email field.
 * The constructor runs its init steps once, and emailInput must be set before the editor listener
 * is attached. phonePrefix, countryName and the shared loginData feed getPhoneZone and
 * getLoginData, which read smsSender's current values.
 */
package com.dalsalor.maxnina.work.login;

import android.databinding.ObservableField;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.UiLoginBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.login.domain.LoginPhoneBean;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.login.ui.SelectAreaListUI;
import com.dalsalor.maxnina.work.personal.wallet.VerifyCodeController;

public class LoginFormHelper {

	/**
	 * switchHint builds these hint texts on first use and reuses them afterwards, so the span
	 * range chosen by text direction at that first call stays for later calls.
	 */
	private SpannableStringBuilder emailHint;
	private SpannableStringBuilder mobileHint;

	private LoginUI loginUi;
	/**
	 * Source of the entered phone and code. onClearEmailClick and onSendSms skip work when it is
	 * null, but getLoginData needs it to be non-null.
	 */
	private VerifyCodeController smsSender;
	/**
	 * 选中的电话前缀（电话区号）
	 */
	public ObservableField<String> phonePrefix = new ObservableField<>("");
	/**
	 * 登录界面要提交的数据
	 */
	private LoginPhoneBean loginData = new LoginPhoneBean();
	private UiLoginBinding binding;

	public ObservableField<String> countryName = new ObservableField<>();

	private EditText emailInput;

	/**
	 * initEmailInput must run before initEditorAction, because that step attaches its listener to
	 * emailInput; swapping them would dereference a null field.
	 */
	public LoginFormHelper(UiLoginBinding binding, LoginUI loginUi, VerifyCodeController smsSender) {
		this.binding = binding;
		this.loginUi = loginUi;
		this.smsSender = smsSender;

		initEmailInput();
		initEditorAction();
		initFocusListener();
		initTexts();
		initCountry();
	}

	/**
	 * Looks up the global short name in country_short_name and takes the entry at the same index
	 * from tel_prefix and country_list, so the three arrays must stay aligned. The US and EG
	 * entries are skipped and never match. Example: a short name found at index 3 takes prefix and
	 * name from index 3 of the other arrays; if tel_prefix is shorter than that, prefix stays null
	 * and the fallback applies.
	 */
	private void initCountry() {
		String shortName = GlobalStore.subtitle.get();
		String[] shortNames = loginUi.getResources().getStringArray(R.array.country_short_name);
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
		if (index != -1) {
			String[] prefixes = loginUi.getResources().getStringArray(R.array.tel_prefix);
			String[] names = loginUi.getResources().getStringArray(R.array.country_list);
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
			// Only this fallback writes shortName and zone into loginData; a matched country
			// leaves them as they were, and getLoginData recomputes zone from the prefix anyway.
			loginData.shortName = "SA";
			loginData.zone = "966";
		}
		// name can be null here when a prefix was found but country_list has no entry at that
		// index.
		countryName.set(name);
		phonePrefix.set(prefix);
	}

	private void initFocusListener() {
		// The action icon is shown only while the phone field has focus and is hidden as soon as
		// it loses focus.
		binding.phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					AppUtil.setVisibleOrGone(binding.ivAction, true);
				} else {
					AppUtil.setVisibleOrGone(binding.ivAction,false);
				}
			}
		});
	}

	private void initEmailInput() {
		emailInput = binding.emailInput;
	}

	private void initEditorAction() {
		emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean b = false;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					loginUi.onLoginOrRegisterClick(null);
					b = true;
				}
				return b;
			}
		});
	}

	private void initTexts() {
		// The form starts with the email hint.
		switchHint(false);
		String text = loginUi.getString(R.string.by_clicking_the_k567);
		int num2 = text.length();
		int start2;
		if (GlobalStore.rightToLeft) {
			// When right-to-left the span end is fixed at 65, not the string length; a shorter string
			// makes setSpan throw.
			start2 = 49;
			num2 = 65;
		} else {
			// When left-to-right the span runs from 50 to the end, so the text must be at least 50
			// characters.
			start2 = 50;
		}
		SpannableString builder2 = new SpannableString(text);
		ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(loginUi, R.color.black_333));
		builder2.setSpan(span2, start2, num2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		binding.tvTeam.setText(builder2);
		binding.tvTeam.getPaint().setAntiAlias(true);
		// Both link texts are coloured from a direction-dependent offset to the end, e.g. from 11
		// onward when left-to-right; a text no longer than the offset is left unstyled. The email
		// link is styled only inside this branch, so it stays plain whenever the phone link text
		// is too short.
		String text1 = loginUi.getString(R.string.log_in_via_phone_k599);
		int num = text1.length();
		int start1;
		if (GlobalStore.rightToLeft) {
			start1 = 17;
		} else {
			start1 = 11;
		}
		if (num > start1) {
			//手机号登录
			SpannableString builder = new SpannableString(text1);
			ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(loginUi, R.color.black_333));
			builder.setSpan(span, start1, num, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

			binding.tvPhoneLogin.setText(builder);
			binding.tvPhoneLogin.getPaint().setAntiAlias(true);

			//邮箱登录
			String text3 = loginUi.getString(R.string.log_in_via_email_k608);
			int num3 = text3.length();
			int start3;
			if (GlobalStore.rightToLeft) {
				start3 = 17;
			} else {
				start3 = 11;
			}
			if (num3 > start3) {
				SpannableString builder3 = new SpannableString(text3);
				ForegroundColorSpan span3 = new ForegroundColorSpan(ContextCompat.getColor(loginUi, R.color.black_333));
				builder3.setSpan(span3, start3, num3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

				binding.tvEmailLogin.setText(builder3);
				binding.tvEmailLogin.getPaint().setAntiAlias(true);

			}
		}
	}

	/**
	 * 页面中清除输入的手机号，事件处理
	 *
	 * @param v 清除按钮
	 */
	public void onClearEmailClick(View v) {
		if (smsSender != null) {
			smsSender.phone.set("");
		}
	}

	/**
	 * 进入到选择国家的界面
	 *
	 * @param v 选择国家布局
	 */
	public void onSelectArea(View v) {
		// The picker is started with request code 110 and the current country name.
		SelectAreaListUI.start(loginUi, countryName.get(), 110);
	}

	public LoginPhoneBean getLoginData() {
		// Reads the current code and the zone of the chosen prefix on each call.
		loginData.verifyCode = smsSender.code.get();
		loginData.zone = getPhoneZone();
		return loginData;
	}

	/**
	 * Drops the first character of the prefix, e.g. "+966" becomes "966"; a null or empty prefix
	 * gives an empty zone.
	 */
	public String getPhoneZone() {
		String tempPrefix = phonePrefix.get();
		if (!TextUtils.isEmpty(tempPrefix)) {
			return tempPrefix.substring(1);
		} else {
			return "";
		}
	}


	public void onSendSms(View v) {
		// The zone from the current prefix is handed to the controller before the request; nothing
		// is sent when the phone check fails or the controller is null.
		if (smsSender != null && smsSender.checkPhone()) {
			smsSender.setSceneCode(getPhoneZone());
			smsSender.requestSmsCode();
		}
	}

	/**
	 * 切换使用手机/邮箱登录的提示文字
	 */
	public void switchHint(boolean useMobile) {
		int start;
		TextView target = binding.tvSendCode;
		if (useMobile) {
			if (mobileHint != null) {
				target.setText(mobileHint);
			} else {
				int start1;
				if (GlobalStore.rightToLeft) {
					start = 7;
					start1 = 16;
				} else {
					start = 9;
					start1 = 22;
				}
				String text = loginUi.getString(R.string.use_your_mobile_k723);
				// The styled range is fixed per text direction, e.g. 9 to 22 when left-to-right; a
				// string no longer than the end leaves the hint text unchanged.
				if (text.length() > start1) {
					mobileHint = new SpannableStringBuilder(text);
					// 14 with dip set to true means 14 density-independent pixels.
					mobileHint.setSpan(new AbsoluteSizeSpan(14, true), start, start1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					mobileHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(loginUi, R.color.black_333)), start, start1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					target.setText(mobileHint);
				}
			}
		} else {
			if (emailHint != null) {
				target.setText(emailHint);
			} else {
				// The email range is 9 to 14 left-to-right and 7 to 23 right-to-left. As with the
				// mobile hint, a text of length 14 or less keeps the previous text and caches
				// nothing, so the build is retried on the next call.
				int end;
				if (GlobalStore.rightToLeft) {
					start = 7;
					end = 23;
				} else {
					start = 9;
					end = 14;
				}
				String text = loginUi.getString(R.string.use_your_email_k725);
				if (text.length() > end) {
					emailHint = new SpannableStringBuilder(text);
					emailHint.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					emailHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(loginUi, R.color.black_333)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					target.setText(emailHint);
				}
			}
		}
	}

}
