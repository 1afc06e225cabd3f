/*
 * Shows the user's orders in five swipeable tabs: all, unpaid, processing, shipped and completed.
 * start passes the initial tab ("pos") and a "type" value as intent extras, and onContentViewSet
 * reads them back. initViews posts setupViewPager to run later on the UI thread. setupViewPager
 * wires the adapter and TabLayout, then creates all five fragments at once and keeps them in a
 * SparseArray by page index so hideFragmentErrorAt can reach any of them. The position field
 * starts as the requested tab and then follows the selected page.
 */
package com.dalsalor.maxnina.work.order.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.OrderListBinding2;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;

public class OrderListUI extends BaseUI<OrderListBinding2> {

    /**
     * Index of the selected page; getItem compares each new page against it, so it must be set
     * before fragments are created.
     */
    private int position;
    private int type;
    private ViewPager viewPager;
    private OrderViewPagerAdapter pagerAdapter;
    /**
     * Fragments by page index, filled by getItem and by the eager loop in setupViewPager; created
     * lazily so a repeated setup reuses it.
     */
    private SparseArray<BaseFragment> fragments;

    public static void start(Activity activity, int position, int type, int requestCode) {
        Intent intent = new Intent(activity, OrderListUI.class);
        intent.putExtra("pos", position);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_order_list;
    }

    @Override
    protected void onContentViewSet() {
        // Both extras default to 0, so a launch without them opens the first tab.
        position = getIntent().getIntExtra("pos", 0);
        type = getIntent().getIntExtra("type", 0);

        setupToolbar(binding.toolbar);
        viewPager = binding.viewPager;
    }

    @Override
    public void initViews() {
        // Setup is deferred to a later pass of the UI thread's message queue instead of running
        // inside initViews.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setupViewPager();
            }
        });
    }

    public class OrderViewPagerAdapter extends FragmentPagerAdapter {

        OrderViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The first argument is true only for the page matching the currently tracked
            // position; for example, when launched with pos 2 only the fragment at index 2 gets
            // true.
            OrderListFragment fragment = OrderListFragment.newInstance(position == OrderListUI.this.position, position, type);
            // FragmentPagerAdapter.instantiateItem calls getItem only when the FragmentManager has
            // no fragment for that slot yet, so this put covers newly created fragments only.
            fragments.put(position, fragment);
            return fragment;
        }

        /**
         * Must stay in step with the five titles below and with len in setupViewPager.
         */
        @Override
        public int getCount() {
            //全部，待付款，处理中，已发货，已完成
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            String groupName="";
            // The default branch covers 0 and any out-of-range index, so for example position 7 is
            // titled "all", while 3 maps to the shipped title.
            switch (position){
                default:
                    groupName = getString(R.string.all_k64);
                    break;
                case 1:
                    groupName = getString(R.string.unpaid_744);
                    break;
                case 2:
                    groupName = getString(R.string.processing_745);
                    break;
                case 3:
                    groupName = getString(R.string.shipped_746);
                    break;
                case 4:
                    groupName = getString(R.string.completed_747);
                    break;
            }
            return groupName;
        }
    }

    private void setupViewPager() {

        if (fragments == null) {
            fragments = new SparseArray<>();
        }
        if (pagerAdapter == null) {
            pagerAdapter = new OrderViewPagerAdapter(getFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(viewPager);
        // The page listener is added after this call, so it does not see the initial selection,
        // only later page changes.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps position in step so fragments created afterwards in getItem compare
                // against the page now shown.
                OrderListUI.this.position = position;
                hideFragmentErrorAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This also removes the listener that setupWithViewPager installed, so tab taps go only
        // through the listener below, which jumps to the page without a smooth scroll.
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //Fragment是在初始化viewPager的时候，同时加载的
        if (fragments.size() == 0) {
            // Matches getCount; each index is instantiated now, so every page exists before the
            // user swipes to it.
            int len = 5;
            for (int i = 0; i < len; i++) {
                // For fragments the FragmentManager already holds, for example after the activity
                // is recreated, instantiateItem returns them without calling getItem, so this loop
                // is what records them.
                Object object = pagerAdapter.instantiateItem(viewPager, i);
                // Results that are not BaseFragment, including null, are not recorded, so
                // hideFragmentErrorAt finds nothing at that index.
                if (object instanceof BaseFragment) {
                    fragments.put(i, (BaseFragment) object);
                    if (i == 0) {
                        hideFragmentErrorAt(0);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no fragment is recorded at the index or when it is not an
     * OrderListFragment.
     */
    private void hideFragmentErrorAt(int position) {
        BaseFragment fragment = fragments.get(position);
        if (fragment instanceof OrderListFragment) {
            ((OrderListFragment) fragment).hideErrorView(false);
        }
    }

    @Override
    protected void trackScreen(String screenPosition, String screenLocation, String venueId) {
        // Ignores the given arguments and always reports fixed order-page labels with no venue id.
        super.trackScreen("订单页面", "订单页面", null);
    }
}
