/*
 * Shows a two-page introduction in a ViewPager with a row of dot indicators, then opens the main
 * screen. An inline PagerAdapter inflates each page view on demand, and only the last page shows
 * the enter button. The page change listener records the old and new page and calls
 * updateIndicator to move the selected dot. Both the back key and clickToMain lead to the main
 * screen.
 */
package com.dalsalor.maxnina.work.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.GuideBinding;
import com.dalsalor.maxnina.databinding.ViewGuidePageBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.OnPageChangeListenerAdapter;
import com.dalsalor.maxnina.tools.AppUtil;

public class GuideUI extends BaseUI<GuideBinding> {
    private int previousPage = 0;
    /**
     * Starts at 0 to match the pager's first page, so the dot for page 0 is selected when the dots
     * are built.
     */
    public Integer currentPage = 0;

    /**
     * Only the length of this array is used; it sets the page count, the dot count and which page
     * counts as last.
     */
    private String[] guidePages = {"guide_1", "guide_2"};
    private int[] guideColors = new int[]{R.color.guide_page_green, R.color.guide_page_red, R.color.guide_page_blue};

    @Override
    public int getLayoutId() {
        return R.layout.ui_guide;
    }

    @Override
    public void initViews() {
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page binds this activity as its "fragment" variable, so the page layout can
                // reach this activity.
                ViewGuidePageBinding bind = ViewGuidePageBinding.inflate(getLayoutInflater());
                bind.setVariable(BR.fragment, GuideUI.this);
                if (position == guidePages.length - 1) {
                    // The stub is inflated by making it visible. A stub that was already inflated
                    // returns null here, and the check skips it.
                    ViewStub stub = bind.btnEnterStub.getViewStub();
                    if(stub!=null){
                        stub.setVisibility(View.VISIBLE);
                    }
                }
                View v = bind.getRoot();
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return guidePages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        binding.viewPager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // previousPage must be saved before currentPage changes, because updateIndicator
                // deselects the old dot by that index.
                previousPage = currentPage;
                currentPage = position;
                updateIndicator();

                // The dots are hidden on the last page, where the enter button appears, and shown
                // again when the user moves back.
                if (position == guidePages.length - 1) {
                    binding.indicatorLayout.setVisibility(View.GONE);
                } else {
                    if (binding.indicatorLayout.getVisibility() == View.GONE) {
                        binding.indicatorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // One dot is added per page in page order, so a child index equals a page index in
        // updateIndicator.
        for (int i = 0; i < guidePages.length; i++) {
            // Dots are 8 dp square with a 6 dp end margin. Their selector background makes
            // setSelected change how they look.
            View indicatorDot = new View(baseUi);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtil.dpToPx(8), AppUtil.dpToPx(8));
            indicatorDot.setBackgroundResource(R.drawable.selector_guide_point_bg);
            indicatorDot.setSelected(i == currentPage);
            params.setMarginEnd(AppUtil.dpToPx(6));
            indicatorDot.setLayoutParams(params);
            binding.indicatorLayout.addView(indicatorDot);
        }
    }

    @Override
    public void onBackPressed() {
        clickToMain(null);
    }

    /**
     * Takes a View so it can serve as a click handler. onBackPressed passes null, so the body must
     * not use the argument.
     */
    public void clickToMain(View v) {
        MainActivity.startWithFunTab(this, false);
        finish();
        // Called after finish so the closing transition becomes a fade-out.
        overridePendingTransition(0, R.anim.alpha_1_to_0);
    }

    private void updateIndicator() {
        LinearLayout indicatorLayout = binding.indicatorLayout;
        // Relies on dot order matching page order. Both indices come from the pager or the initial
        // 0, so they stay within 0 to guidePages.length - 1.
        indicatorLayout.getChildAt(previousPage).setSelected(false);
        indicatorLayout.getChildAt(currentPage).setSelected(true);
    }
}
