/*
 * Hosts three coupon tabs (unused, used and expired), each a CouponManagerFrag created for its
 * position by the tab manager. Selecting a tab asks its fragment to load if it hasn't yet, and
 * expands the app bar when that tab has no items to show.
 */
package com.dalsalor.maxnina.work.coupon;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.tab.TabFragmentProvider;
import com.dalsalor.maxnina.base.tab.TabViewPagerManager;
import com.dalsalor.maxnina.databinding.CouponManagerBinding;

public class CouponManagerUI extends BaseUI<CouponManagerBinding> implements TabFragmentProvider {

    private TabViewPagerManager tabHelper;

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_coupon_manager;
    }

    @Override
    public void initViews() {
        // Tabs are set up after the view pager has been laid out, by posting to its message queue.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                setupTabs();
            }
        });
    }

    private void setupTabs() {
        // Guards against building the tab manager twice.
        if (tabHelper == null) {
            tabHelper = new TabViewPagerManager(this, binding.tabLayout, binding.viewPager, 3);
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? getString(R.string.unused_k156) : position == 1 ? getString(R.string.used_k157) : getString(R.string.expired_k158);
    }

    @Override
    public BaseFragment createFragment(int position) {
        return CouponManagerFrag.newInstance(position);
    }

    @Override
    public void onFragmentSelected(final BaseFragment fragment, int position) {
        if (fragment instanceof CouponManagerFrag) {
            CouponManagerFrag couponManagerFragment = (CouponManagerFrag) fragment;
            couponManagerFragment.hideErrorView(true);
            // getErrorView below 1 covers both an unloaded or failed tab (-1) and an empty one
            // (0).
            if (couponManagerFragment.getErrorView() < 1 &&
                    binding.appBarLayout != null) {
                binding.appBarLayout.setExpanded(true);
            }
        }
    }
}
