/*
 * Hosts a tabbed pager of rating lists, with one RatingProductListFragment per entry of the
 * my_rating_titles array and the tab strip bound to the pager. When a review screen returns
 * RESULT_OK with a product, the product is marked reviewed and handed, with its list position, to
 * every page so each can update itself, and the activity records that a review happened. On back,
 * that record is passed to the caller as a RESULT_OK result carrying the hasReviewd extra.
 */
package com.dalsalor.maxnina.work.personal.ratting;

import android.app.Fragment;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiMyRatingBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.work.personal.ratting.domain.MyRatingBean;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

public class MyRatingUI extends BaseUI<UiMyRatingBinding> {

    /**
     * Null until setupPager runs; refreshProductReview reads it to reach every page.
     */
    private FragmentPagerAdapter pagerAdapter;
    private RtlViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Set once a review comes back; onBackPressed reads it to decide whether to report a change to
     * the caller.
     */
    private boolean hasReviewed = false;

    @Override
    public int getLayoutId() {
        return R.layout.ui_my_rating;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;

        setupPager();

        // Must run after the adapter is set in setupPager, so the tabs take their titles from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initViews() {

    }

    //刷新商品
    private void refreshProductReview(int position, MyRatingBean.ProductsBean product) {
        RatingProductListFragment fragment;
        //更新每个页面 位置
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // FragmentPagerAdapter.instantiateItem returns the page the fragment manager already
            // holds for that index or creates it through getItem, so every tab is reached even if
            // it was never shown.
            fragment = (RatingProductListFragment) pagerAdapter.instantiateItem(viewPager, i);
            // Each page decides by its own list mode what to do with the product; a position of -1
            // is ignored by the page.
            fragment.onReviewResult(position, product);
        }
    }


    private void setupPager() {
        final String[] titles = getResources().getStringArray(R.array.my_rating_titles);

        pagerAdapter = new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                // getCount returns titles.length, so position always indexes a valid title.
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return RatingProductListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && binding != null) {
            // SubmitProductRatingModel returns the intent it was started with, so data and
            // item_position are the values openReviewPage put in.
            MyRatingBean.ProductsBean product = data.getParcelableExtra("data");
            if (product != null) {
                product.is_review = 1;
                refreshProductReview(data.getIntExtra("item_position", -1), product);
                //用来标记 物品评论后发生变化
                hasReviewed = true;
            }
            // Runs on every OK result, whether or not a product came back.
            binding.appbar.setExpanded(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Only a session with a review sets a result; otherwise the caller gets the default
        // result.
        if (hasReviewed) {
            Intent intent = new Intent();
            intent.putExtra("hasReviewd", hasReviewed);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();

    }
}
