/*
 * Hosts the FAQ entry screen: the toolbar is set up once the layout exists, and the layout binding
 * receives this activity as its faq variable.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FaqBinding;
import com.dalsalor.maxnina.base.BaseUI;

public class FaqUI extends BaseUI<FaqBinding> {

	@Override
	public int getLayoutId() {
		return R.layout.ui_faq;
	}

	@Override
	protected void onContentViewSet() {
		setupToolbar(binding.toolbar);
	}

	@Override
	public void initViews() {
		binding.setFaq(this);
	}
}
