/*
 * Hosts two tabs, a wish list and a recently viewed list, in a tab layout and view pager managed
 * by TabViewPagerManager. It also reshapes its toolbar when the main screen uses a transparent
 * status bar. Other screens ask for a refresh by setting the static flags
 * WishGoodsFragment.sRefreshPending and RecentlyFragment.needReload. Whenever this fragment starts
 * while visible, or hideErrorView is called on it, it clears each raised flag and calls
 * hideErrorView(true) on the fragment of the matching tab.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FragmentFavoritesBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.tab.TabFragmentProvider;
import com.dalsalor.maxnina.base.tab.TabViewPagerManager;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.personal.recently.RecentlyFragment;
import com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment;

public class FavoritesFragment extends BaseFragment<FragmentFavoritesBinding> implements TabFragmentProvider {


    private TabViewPagerManager tabHelper;

    /**
     * The position is stored under "pos" in the arguments bundle; nothing in this class reads it
     * back.
     */
    public static FavoritesFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {

        if (hostActivity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) hostActivity;
            // Stretches the toolbar under the status bar. For example, at 3x density with a 24 px
            // status bar, 44 dp becomes 132 px, so the toolbar is 156 px tall and its content is
            // pushed down by 24 px of top padding.
            if (mainActivity.statusBarTransparent) {
                AppBarLayout.LayoutParams params1 = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
                int statusBar = StatusBarUtil.getStatusBarHeight((Context) hostActivity);
                params1.height = statusBar + AppUtil.dpToPx(44.0F);
                binding.toolbar.setPaddingRelative(0, statusBar, 0, 0);
                binding.toolbar.setMinimumHeight(statusBar);
                setStatusBarColor(hostActivity, AppUtil.getColor(R.color.statue_color));
                mainActivity.setOnStatuBarTransparentHeaderViewPadding(binding.toolbar);
            }
        }
    }

    private void setStatusBarColor(Activity activity, int i) {
        // Reuses an existing status bar colour view in the root layout if there is one, so
        // repeated calls recolour it instead of stacking new views.
        View v1 = baseBinding.rootLayout.findViewById(R.id.statusbarutil_color_view);
        if(v1!=null){
            if (v1.getVisibility() == View.GONE) {
                v1.setVisibility(View.VISIBLE);
            }
            v1.setBackgroundColor(i);
        }else{
            baseBinding.rootLayout.addView(StatusBarUtil.createStatusBarView(activity,i));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (tabHelper == null) {
            // The manager is built only once, so a second initData call does not attach another
            // manager to the same tab layout and pager.
            tabHelper = new TabViewPagerManager(this, binding.tabLayout, binding.viewPager, 2, 0);
        }
    }

    @Override
    public void onFragmentSelected(BaseFragment selected, int position) {
        selected.hideErrorView(false);
    }

    @Override
    public void hideErrorView(boolean be) {
        // Besides the base behaviour, each call also consumes any pending refresh flags for both
        // tabs.
        super.hideErrorView(be);
        getErrorView();
        reloadRecentlyIfNeeded();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!isHidden()){
            LogUtils.logDebug("这里执行了没");
            getErrorView();
            reloadRecentlyIfNeeded();
        }
    }

    private void getErrorView() {
        // The flag is cleared before the tab is looked up. If the manager or the first tab's
        // fragment does not exist yet, the request is used up without a refresh.
        if (WishGoodsFragment.sRefreshPending) {
            WishGoodsFragment.sRefreshPending = false;
            if (tabHelper!=null) {
                if (tabHelper.getFragment(0) != null) {
                    tabHelper.getFragment(0).hideErrorView(true);
                }
            }
        }
    }

    /**
     * Same pattern as getErrorView, but for the second tab, driven by RecentlyFragment.needReload.
     */
    private void reloadRecentlyIfNeeded() {
        if (RecentlyFragment.needReload) {
            RecentlyFragment.needReload = false;
            if (tabHelper!=null) {
                if (tabHelper.getFragment(1) != null)
                    tabHelper.getFragment(1).hideErrorView(true);
            }
        }
    }

    @Override
    public BaseFragment createFragment(int position) {
        BaseFragment frag;
        Bundle args = new Bundle();
        args.putInt("pos", position);
        if (position == 0) {
            frag = new WishGoodsFragment();
            args.putBoolean("request", true);
            frag.setArguments(args);
        } else {
            frag = new RecentlyFragment();
            frag.setArguments(args);
        }
        return frag;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same split as createFragment: position 0 gets the wish list title and
        // any other position the recently viewed title.
        if (position == 0) {
            return getString(R.string.activity_name_wishlist_ui_k268);
        }
        return getString(R.string.activity_name_recently_ui_k247);
    }
}
