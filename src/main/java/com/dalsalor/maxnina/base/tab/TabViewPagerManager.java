/*
 * Binds a TabLayout to a ViewPager whose pages come from a TabFragmentProvider, which must be the
 * BaseUI or BaseFragment handed to the constructor. Pages are created on demand through the
 * provider and cached by position in a SparseArray. A position that is already cached is not
 * created again, and getFragment returns that same instance. Selecting a page records its position
 * and passes the cached fragment to the provider. Each constructor stores its fields before
 * setting the tab strip's visibility and building the adapter, since both steps read them.
 */
package com.dalsalor.maxnina.base.tab;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

public class TabViewPagerManager {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Fixed page count from the constructor; it drives both the adapter's getCount and the tab
     * strip's visibility.
     */
    private int tabCount;
    /**
     * Starts at 0 and follows page selections; setupViewPager restores it only when it is
     * non-zero.
     */
    private int currentPosition;
    private SparseArray<BaseFragment> fragments;
    private TabFragmentProvider tabProvider;
    private BaseUI host;
    /**
     * Non-null only after the fragment constructor; in setupViewPager it selects that fragment's
     * child fragment manager.
     */
    private BaseFragment fragment;

    private int startPage;

    public TabViewPagerManager(BaseUI host, TabLayout tabLayout, RtlViewPager viewPager, int tabCount) {
        this.tabCount = tabCount;
        fragments = new SparseArray<>(this.tabCount);
        this.host = host;
        // The host must itself implement TabFragmentProvider; otherwise construction fails with a
        // ClassCastException.
        if (!(this.host instanceof TabFragmentProvider)) {
            throw new ClassCastException("请实现接口.ITabViewPagerManager。。。。。再来new TabLayoutViewPagerManager()。。。。");
        }
        tabProvider = (TabFragmentProvider) this.host;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        updateTabVisibility();
        setupViewPager();
    }

    public TabViewPagerManager(BaseFragment fragment, TabLayout tabLayout, RtlViewPager viewPager, int tabCount, int startPage) {
        this.tabCount = tabCount;
        fragments = new SparseArray<>(this.tabCount);
        this.fragment = fragment;
        if (!(this.fragment instanceof TabFragmentProvider)) {
            throw new ClassCastException("请实现接口.ITabViewPagerManager。。。。。再来new TabLayoutViewPagerManager()。。。。");
        }
        tabProvider = (TabFragmentProvider) this.fragment;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.startPage = startPage;
        updateTabVisibility();
        setupViewPager();
    }

    private void updateTabVisibility() {
        // A single tab gets no tab strip; any other count shows it.
        if (tabCount == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewPager() {
        // The null check makes setup run only once, so the page-change listener is not added
        // twice.
        if (pagerAdapter == null) {
            if (fragment != null) {
                try {
                    // With a fragment host, the pages go into that fragment's child fragment
                    // manager rather than the activity's.
                    pagerAdapter = new TabPagerAdapter(fragment.getChildFragmentManager());
                } catch (NoSuchMethodError error) {
                    ThrowableExtension.printStackTrace(error);
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.oops_something_k10));
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().finish();
                    }
                    return;
                }
            } else {
                pagerAdapter = new TabPagerAdapter(host.getFragmentManager());
            }
            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager builds the tabs from the adapter's getCount and getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
            if (currentPosition != 0) { // 之前选的是第几呢
                viewPager.setCurrentItem(currentPosition);
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(final int pos) {
                    currentPosition = pos;
                    // Only fragments already created through getItem are reported; a page not yet
                    // instantiated gets no onFragmentSelected call.
                    BaseFragment baseFragment = fragments.get(pos);
                    if (baseFragment != null) {
                        tabProvider.onFragmentSelected(baseFragment, pos);
                    }
                }
            });
        }
    }

    public BaseFragment getFragment(int pos) {
        // Returns null for any position whose fragment has not been created yet.
        return fragments != null ? fragments.get(pos) : null;
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // The cache is checked first, so the provider is asked only when nothing is stored for
            // this position. The stored instance is the one that getFragment and onPageSelected
            // see.
            BaseFragment fragment = fragments.get(pos);
            if (fragment == null) {
                fragment = tabProvider.createFragment(pos);
                fragments.put(pos, fragment);
            }
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int pos) {
            return tabProvider.getPageTitle(pos);
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
