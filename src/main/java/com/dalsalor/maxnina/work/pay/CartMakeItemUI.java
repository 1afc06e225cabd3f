/*
 * Hosts the cart add-items pages as tabs. initViews fetches the tag list. On success, setupPager
 * chooses three pages (recommended, wishlist, recently viewed) when tags are non-empty, or two
 * (wishlist, recently viewed) otherwise, and records the choice in isRecommend. createFragment,
 * getPageTitle and onFragmentSelected all map positions through isRecommend, so the pages, titles
 * and analytics labels stay consistent. On failure, a network error view offers a retry that
 * reissues loadTags.
 */
package com.dalsalor.maxnina.work.pay;

import android.os.Bundle;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.CartMakeItemBinding2;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.tab.TabFragmentProvider;
import com.dalsalor.maxnina.base.tab.TabViewPagerManager;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.pay.domain.CartMakeItemTagBean;
import com.dalsalor.maxnina.work.personal.recently.RecentlyFragment;
import com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CartMakeItemUI extends BaseUI<CartMakeItemBinding2> implements TabFragmentProvider {

    /**
     * The tag list from the server, handed unchanged to the recommended page under the "data" key
     * that CartMakeItemFragment reads.
     */
    private ArrayList<CartMakeItemTagBean> tags;

    /**
     * Created only once. A later setupPager call keeps the first instance and its page count.
     */
    private TabViewPagerManager tabAdapter;

    /**
     * True when the recommended page is present at position 0, which shifts wishlist to 1 and
     * recently viewed to 2.
     */
    private boolean isRecommend;

    @Override
    public int getLayoutId() {
        return R.layout.ui_cart_make_item;
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);

        loadTags();
    }

    private void loadTags() {
        // The loading view stays up until either the success or the error callback hides it.
        setLoadingVisible(true);
        ApiServiceProvider.getApiService()
                .getCartAddItems()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext1(Object t) {
                        onTagsLoaded((ArrayList<CartMakeItemTagBean>) t);
                    }

                    public void onTagsLoaded(ArrayList<CartMakeItemTagBean> tagBeans) {
                        setLoadingVisible(false);

                        tags = tagBeans;
                        // Runs only on success; on error, the retry calls loadTags again.
                        setupPager();
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);

                        showDefaultNetworkError(() -> CartMakeItemUI.this.loadTags());
                    }
                });
    }

    private void setupPager() {
        // A null or empty tag list leads to the two-page layout without recommendations.
        if (ListUtils.isNotEmpty(tags)) {
            isRecommend = true;

            if (tabAdapter == null) {
                // The only difference from the other branch is the last argument: 3 when the
                // recommended page is present, 2 when it is not.
                tabAdapter = new TabViewPagerManager(baseUi, binding.tabLayout, binding.viewPager, 3);
            }

        } else {
            if (tabAdapter == null) {
                tabAdapter = new TabViewPagerManager(baseUi, binding.tabLayout, binding.viewPager, 2);
            }
            isRecommend = false;
        }
    }

    @Override
    public void onFragmentSelected(BaseFragment fragment, int position) {
        // Clears any error view left on the page that was just selected.
        fragment.hideErrorView(false);

        if (isRecommend) {
            if (position == 0) {
                FirebaseTracker.logSelectContent("凑单", "Recommend");
            } else if (position == 1) {
                FirebaseTracker.logSelectContent("凑单", "Wishlist");
            } else if (position == 2) {
                FirebaseTracker.logSelectContent("凑单", "Recently View");
            }

        } else {
            if (position == 0) {
                FirebaseTracker.logSelectContent("凑单", "Wishlist");

            } else {
                FirebaseTracker.logSelectContent("凑单", "Recently View");
            }
        }
    }

    @Override
    public BaseFragment createFragment(int position) {
        BaseFragment fragment;
        // With recommendations, the positions are 0 recommended, 1 wishlist, 2 recently viewed.
        // Without them, they are 0 wishlist, 1 recently viewed.
        if (position == 0) {
            if (isRecommend) {
                Bundle bundle = new Bundle();
                fragment = new CartMakeItemFragment();
                bundle.putParcelableArrayList("data", tags);
                fragment.setArguments(bundle);
            } else {
                // Both layouts create the wishlist page with the same argument, 1.
                fragment = WishGoodsFragment.newInstance(1);
            }

        } else if (position == 1) {
            if (isRecommend) {
                fragment = WishGoodsFragment.newInstance(1);
            } else {
                Bundle bundle = new Bundle();
                fragment = new RecentlyFragment();
                // Recently viewed always gets fromType 1, whichever position it occupies.
                bundle.putInt("fromType", 1);
                fragment.setArguments(bundle);
            }

        } else {
            Bundle bundle = new Bundle();
            fragment = new RecentlyFragment();
            bundle.putInt("fromType", 1);
            fragment.setArguments(bundle);
        }

        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same position mapping as createFragment. For example, position 1 reads
        // as wishlist with recommendations and as recently viewed without them.
        return isRecommend ? (position == 1 ? getString(R.string.my_wishlist_k41) :
                (position == 2 ? getString(R.string.recently_viewed_k43) : getString(R.string.recommended_k100))) :
                (position == 0 ? getString(R.string.my_wishlist_k41) :
                        getString(R.string.recently_viewed_k43));
    }
}
