/*
 * Withdraw-record screen built on a tab pager. TabViewPagerManager is given this class as its
 * TabFragmentProvider, which supplies fragments, titles and selection handling. Every tab is a
 * WithdrawRecordFragment keyed by its position, and only tab 0 loads on creation. Selecting a tab
 * calls hideErrorView, so a tab that has not loaded yet starts its first request.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import android.os.Bundle;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.tab.TabFragmentProvider;
import com.dalsalor.maxnina.base.tab.TabViewPagerManager;
import com.dalsalor.maxnina.databinding.UiWithdrawRecordBinding;

/**
 * 提现记录
 */
public class WithdrawRecordUI extends BaseUI<UiWithdrawRecordBinding> implements TabFragmentProvider {

    private TabViewPagerManager tabHelper;

    @Override
    public int getLayoutId() {
        return R.layout.ui_withdraw_record;
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);

        // The manager is created only once, even if initViews runs again.
        if (tabHelper == null) {
            tabHelper = new TabViewPagerManager(this, binding.tabLayout, binding.viewPager, 2);
        }
    }

    @Override
    public void onFragmentSelected(BaseFragment fragment, int pos) {
        fragment.hideErrorView(false);
    }

    @Override
    public BaseFragment createFragment(int pos) {
        Bundle arguments = new Bundle();
        arguments.putInt("pos", pos);

        WithdrawRecordFragment fragment;
        // Both branches build the same fragment type with the same "pos"; only tab 0 also gets
        // "request" set to true.
        if (pos == 0) {
            fragment = new WithdrawRecordFragment();
            arguments.putBoolean("request", true);
            fragment.setArguments(arguments);
        } else {
            fragment = new WithdrawRecordFragment();
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        // Position 0 uses the pending_review_k530 title string, and every other position uses
        // completed_747.
        return pos == 0 ? getString(R.string.pending_review_k530) : getString(R.string.completed_747);
    }
}
