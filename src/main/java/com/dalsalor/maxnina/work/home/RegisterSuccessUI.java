/*
 * Shows a full-screen register-success page with a translucent status bar. It is started from
 * another activity with a custom enter animation, and both of its buttons simply close it through
 * onBackPressed.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.RegisterSuccessBinding;
import com.dalsalor.maxnina.tools.StatusBarUtil;

public class RegisterSuccessUI extends BaseUI<RegisterSuccessBinding> {

	@Override
	public int getLayoutId() {
		return R.layout.ui_register_success;
	}

	/**
	 * Empty override, so this screen skips whatever orientation setup the base class performs
	 * here.
	 */
	@Override
	protected void setPortraitOrientation() {
	}

	@Override
	protected void applyStatusBarColor() {
		StatusBarUtil.makeTranslucent(this);
	}

	@Override
	public void initViews() {
		binding.setUi(this);
	}

	public static void startRegisterSuccess(Activity activity) {
		activity.startActivity(new Intent(activity, RegisterSuccessUI.class));
		// Plays the enter animation for this screen and passes 0, so no exit animation runs for
		// the calling activity.
		activity.overridePendingTransition(R.anim.seach_ui_enter, 0);
	}

	public void onCloseClick(View view) {
		onBackPressed();
	}

	public void onGoShoppingClick(View view) {
		onBackPressed();
	}
}
