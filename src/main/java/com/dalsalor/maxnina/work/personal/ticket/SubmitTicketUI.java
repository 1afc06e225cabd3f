/*
 * Hosts the ticket submission form and delegates its form state, list view, activity results and
 * permission results to a SubmitTicketModel. initViews builds that model, pre-fills the contact
 * e-mail from preferences, marks an order as required when the user has orders, then binds it to
 * the layout. Instance state is written and read through the model, which is rebound after
 * restore.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.UiSubmitTicketBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;

public class SubmitTicketUI extends BaseUI<UiSubmitTicketBinding> {

	@Override
	protected void onSaveInstanceState(Bundle outstate) {
		presenter.saveState(outstate);
		super.onSaveInstanceState(outstate);
	}

	@Override
	protected void onRestoreInstanceState(Bundle instate) {
		presenter.restoreState(instate);
		// Rebinding lets the layout show the values the model just restored.
		binding.setTicket(presenter);
		super.onRestoreInstanceState(instate);
	}

	private SubmitTicketModel presenter;
	private CustomerDialogFragment loadingDialog;
	private int ticketType;

	@Override
	public int getLayoutId() {
		return R.layout.ui_submit_ticket;
	}

	@Override
	protected void onContentViewSet() {
		super.onContentViewSet();
		// The ticket type comes from the launching intent, defaulting to 0, and must be read
		// before initViews passes it to the model.
		ticketType = getIntent().getIntExtra("type", 0);
		setupToolbar(binding.toolbar);
	}

	@Override
	public void initViews() {
		presenter = new SubmitTicketModel(this, binding.recyclerView, ticketType);
		String email = (String) PreferenceUtil.getValue("ticket_email", "");
		if (!TextUtils.isEmpty(email)) {
			presenter.email = email;
		} else {
			// For these login types the user name is used as the contact e-mail
			String loginType = (String) PreferenceUtil.getValue("login_type", "0");
			if ("1".equals(loginType) || "4".equals(loginType)) {
				presenter.email = (String) PreferenceUtil.getValue("user_name", "0");
			}
		}
		int orderCount = GlobalStore.orderCount.get();
		// An order is required only when the user has at least one order; with zero orders the
		// flag is false.
		presenter.orderRequired.set(orderCount > 0);
		binding.setTicket(presenter);
	}

	public void showLoadingDialog(boolean show) {
		// A hide request when no dialog was ever created does nothing; the dialog is created
		// lazily on the first show and then reused.
		if (show || loadingDialog != null) {
			if (loadingDialog == null) {
				loadingDialog = CustomerDialogFragment.newInstance();
			}
			if (show) {
				loadingDialog.show(baseUi.getFragmentManager(), "cdialog_submit_ticket");
			} else {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		presenter.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		presenter.handlePermissionResult(requestCode, permissions, grantResults);
		LogUtils.logDebug("onRequestPermissionsResult " + requestCode);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
