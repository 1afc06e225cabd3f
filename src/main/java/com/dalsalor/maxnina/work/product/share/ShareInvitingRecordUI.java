/*
 * Shows invitation records in two tabs: a TabViewPagerManager ties the tab layout and view pager
 * together with a page count of 2, and calls back into this activity for each page's fragment and
 * title. Both pages are ShareInvitingRecordFragment and differ only in their arguments.
 */
package com.dalsalor.maxnina.work.product.share;

import android.os.Bundle;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.tab.TabFragmentProvider;
import com.dalsalor.maxnina.base.tab.TabViewPagerManager;
import com.dalsalor.maxnina.databinding.UiShareInvitingRecordBinding;
import com.dalsalor.maxnina.work.product.share.fragment.ShareInvitingRecordFragment;

public class ShareInvitingRecordUI extends BaseUI<UiShareInvitingRecordBinding>
        implements TabFragmentProvider {
    private TabViewPagerManager tabHelper;

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_share_inviting_record;
    }

    @Override
    public void initViews() {
        // Guarded so that repeated initViews calls keep the first manager.
        if (tabHelper == null) {
            tabHelper = new TabViewPagerManager(this, binding.tabLayout, binding.viewPager, 2);
        }
    }

    @Override
    public void onFragmentSelected(BaseFragment fragment, int position) {
        fragment.hideErrorView(false);//避免TabFragment的自动刷新改为自己刷新
    }

    @Override
    public BaseFragment createFragment(int position) {
        // Position 0 gets pos=0 and request=true; position 1 gets only pos=1, so any other
        // position falls into the second case too.
        Bundle args = new Bundle();
        args.putInt("pos", position);
        final ShareInvitingRecordFragment shareInvitingRecordFragment;
        if (position == 0) {
            shareInvitingRecordFragment = new ShareInvitingRecordFragment();
            args.putBoolean("request", true);
        } else {
            shareInvitingRecordFragment = new ShareInvitingRecordFragment();
        }
        shareInvitingRecordFragment.setArguments(args);
        return shareInvitingRecordFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is the valid-orders tab; every other position gets the registered-friends
        // title.
        return position == 0
                ? getString(R.string.friends_valid_orders_k815)
                : getString(R.string.registered_friends_k816);
    }
}
