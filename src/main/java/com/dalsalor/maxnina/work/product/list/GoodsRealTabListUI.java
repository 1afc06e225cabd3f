/*
 * Shows a tabbed product list under one parent category. It reads the category extras from the
 * launching intent and fetches subcategories for parentNavId. It then puts a "view all" entry for
 * parentCatId in front and builds one HomeListFragment page per entry in a ViewPager linked to the
 * TabLayout. The shared position field holds the current page index, and page selection, sorting
 * and filter results all use it to find the fragment to act on. When catType is 0, an end-side
 * drawer holds an AttrListComplexModel filter panel, and the panel's callbacks lock or unlock that
 * drawer.
 */
package com.dalsalor.maxnina.work.product.list;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.CategoryListBinding;
import com.dalsalor.maxnina.databinding.MenuLayoutIc2Binding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.PairScorer;
import com.dalsalor.maxnina.base.dialog2.SortPopupFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.HomeListFragment;
import com.dalsalor.maxnina.work.home.domain.HomeCategoryBean;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements FilterCallback so the filter panel can report when it opens or closes, hand over
 * chosen parameters, and ask for a reset, which here only closes the drawer.
 */
public class GoodsRealTabListUI extends BaseUI<CategoryListBinding> implements FilterCallback {

    @Override
    public int getLayoutId() {
        return R.layout.ui_category_list;
    }

    private DrawerLayout drawerLayout;
    private ViewPager viewPager;

    /**
     * Index of the page being shown. It starts from the "pos_key" extra, is clamped in
     * setupViewPager and is updated on every page selection. getItem reads it to flag the starting
     * fragment, and sort and filter results read it to pick their target.
     */
    private int position = 0;

    private String catName;
    private String catId;
    private String parentNavId;
    private String parentCatId;

    /**
     * Value 0 turns on the filter drawer, the filter-button click handler and panel syncing. Any
     * other value leaves all three off.
     */
    private int catType;

    @Override
    protected void onContentViewSet() {
        Intent intent = getIntent();
        catName = intent.getStringExtra("cat_name_key");
        catId = intent.getStringExtra("cat_id_key");
        parentNavId = intent.getStringExtra("parent_nav_id");
        parentCatId = intent.getStringExtra("p_cat_id");
        position = intent.getIntExtra("pos_key", 0);
        catType = intent.getIntExtra("cat_type", 0);

        viewPager = binding.viewPager;
        drawerLayout = binding.drawerLayout;

        // Falls back to a fixed string resource when the intent carries no name.
        if (TextUtils.isEmpty(catName)) {
            catName = getString(R.string.product_list_k75);
        }
        binding.toolbar.setTitle(catName);
        setupToolbar(binding.toolbar);
    }

    public ArrayList<HomeCategoryBean> categories;
    private AttrListComplexModel filterPanel;

    @Override
    public void initViews() {
        // Keeps the end drawer locked closed from the start, so the user cannot swipe it open
        // before the filter panel is ready. Only onPanelOpened unlocks it.
        if (drawerLayout.getDrawerLockMode(Gravity.END) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            try {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadCategories();
    }

    /**
     * Creates the panel at most once, because of the null check, so calling this again on a later
     * setup is harmless. Each time the drawer closes, the panel's selection is saved under the
     * page index that is current at that moment.
     */
    private void setupFilterPanel() {
        if (filterPanel == null) {
            filterPanel = new AttrListComplexModel(this);
            try {
                drawerLayout.addView(filterPanel.createView());
                drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerClosed(View drawerView) {
                        filterPanel.saveSelection(position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ImageButton sortButton;
    private PopupWindow sortPopup;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_top_menu, menu);

        MenuItem item = menu.findItem(R.id.action);
        MenuLayoutIc2Binding customViewBinding = MenuLayoutIc2Binding.bind(item.getActionView());

        // The sortButton field holds the layout's filterButton view, while the local sortBtn holds
        // its sortButton view. The field stays INVISIBLE until onPanelOpened, and it only gets a
        // click listener when catType is 0.
        sortButton = customViewBinding.filterButton;
        ImageButton sortBtn = customViewBinding.sortButton;

        sortButton.setVisibility(View.INVISIBLE);
        if (catType == 0) {
            sortButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        try {
                            drawerLayout.openDrawer(Gravity.END);
                            SensorsEvents.addProperty("isFiltrate", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            });
        }

        sortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowSortClick(v);
            }
        });

        // The bag action opens ShopCartUI with 4 as its argument. The null check covers menus
        // whose bag item has no action view.
        View bagButton = menu.findItem(R.id.bag_action).getActionView();
        if (bagButton != null) {
            bagButton.setOnClickListener(v -> ShopCartUI.start(this, 4));
        }
        return true;
    }

    /**
     * Shows the loading state and requests subcategories of parentNavId, handling the result on
     * the main thread. The subscription is dropped at DESTROY. On success the list becomes
     * categories and setup goes on to addViewAllTab. On error the retry in the network-error view
     * calls this method again.
     */
    private void loadCategories() {
        setLoadingVisible(true);
        ApiServiceProvider.getApiService().getSubCategories(parentNavId).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<ArrayList<HomeCategoryBean>>() {
            @Override
            protected void onNext1(ArrayList<HomeCategoryBean> object) {
                onCategoriesLoaded(object);
            }

            protected void onCategoriesLoaded(ArrayList<HomeCategoryBean> list) {
                setLoadingVisible(false);
                categories = list;
                addViewAllTab();
            }

            @Override
            protected void onError1(Throwable t) {
                setLoadingVisible(false);
                showDefaultNetworkError(() -> {
                    loadCategories();
                });
            }
        });
    }

    /**
     * Puts a synthetic first entry, made from parentCatId and the "view all" string, in front of
     * the list. Every subcategory index therefore moves up by one. For example, 3 subcategories
     * give 4 tabs, with the first subcategory at index 1.
     */
    private void addViewAllTab() {
        HomeCategoryBean firstBean = new HomeCategoryBean();
        firstBean.cat_id = parentCatId;
        firstBean.cat_name = getString(R.string.view_all_k194);
        categories.add(0, firstBean);

        setupViewPager();
    }

    public ObservableInt selectedTab = new ObservableInt(-1);

    private MyViewPagerAdapter pagerAdapter;
    private SparseArray<BaseFragment> fragments;

    /**
     * Because the "view all" entry is always added, the tab strip is made visible whenever the
     * server returned at least one subcategory. A lone "view all" page does not set it visible.
     */
    private void setupViewPager() {
        if (ListUtils.isNotEmpty(categories)) {
            if (categories.size() > 1) {
                binding.tabLayout.setVisibility(View.VISIBLE);
            }
            // Resets a starting index that is out of range. For example, with 4 entries and
            // pos_key 6, position becomes 0.
            if (categories.size() <= position) {
                position = 0;
            }
            if (fragments == null) {
                fragments = new SparseArray<>();
            }

            if (pagerAdapter == null) {
                pagerAdapter = new MyViewPagerAdapter(getFragmentManager());
            }
            viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(viewPager);

            // The current item is set before the page listener is added, so this jump does not
            // fire onPageSelected. The refresh and filter switch for the starting page are
            // therefore done explicitly further down.
            viewPager.setCurrentItem(position);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int pos) {
                    // Keeps position in step with the pager, then updates the newly shown fragment
                    // and points the filter panel at that page's category.
                    position = pos;
                    refreshFragment(pos);
                    updateFilter(pos);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Clearing also removes the tab listener that setupWithViewPager registered. The
            // listener added here becomes the one that moves the pager, and it jumps without
            // smooth scrolling. It also records the tapped category's cat_id as an analytics
            // property.
            binding.tabLayout.clearOnTabSelectedListeners();
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int pos = tab.getPosition();
                    viewPager.setCurrentItem(pos, false);

                    if (categories != null && categories.size() > pos) {
                        SensorsEvents.addProperty("TopTags"
                                , categories.get(pos).cat_id);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // Fills fragments with one entry per index by calling the adapter directly, so sort,
            // filter and refresh can reach pages that have not been shown yet. For each index,
            // instantiateItem returns a fragment the FragmentManager already holds under the
            // adapter's tag, or otherwise calls getItem. Only page 0 is refreshed here.
            if (fragments.size() == 0) {
                for (int i = 0; i < categories.size(); i++) {
                    Object obj = pagerAdapter.instantiateItem(viewPager, i);
                    if (obj instanceof BaseFragment) {
                        fragments.put(i, (BaseFragment) obj);
                        if (i == 0) {
                            refreshFragment(0);
                        }
                    }
                }
            }

            // The filter is tied to the current tab's category when the pages are first set up.
            if (catType == 0) {
                // Runs only for catType 0. The panel is built if needed and then switched to the
                // starting page, since onPageSelected was not fired for it.
                setupFilterPanel();
                updateFilter(position);
            }
        }
    }

    /**
     * Does nothing when the index has no fragment or the fragment is not a HomeListFragment.
     */
    private void refreshFragment(int pos) {
        BaseFragment fragment = fragments.get(pos);
        if (fragment instanceof HomeListFragment) {
            ((HomeListFragment) fragment).hideErrorView(false);
        }
    }

    /**
     * Called by the panel. It shows the button held in sortButton and unlocks the end drawer.
     */
    @Override
    public void onPanelOpened() {
        if (sortButton != null) {
            sortButton.setVisibility(View.VISIBLE);
        }
        try {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPanelClosed() {
        if (sortButton != null) {
            sortButton.setVisibility(View.INVISIBLE);
        }

        // Locks the end drawer closed again, but only if it is not already locked, which mirrors
        // the check in initViews.
        if (drawerLayout.getDrawerLockMode(Gravity.END) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            try {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing without a panel or for an index past the list. Otherwise it passes the page
     * index and that page's cat_id to the panel.
     */
    private void updateFilter(int pos) {
        if (filterPanel != null && categories.size() > pos) {
            filterPanel.switchType(pos, categories.get(pos).cat_id);
        }
    }

    /**
     * Index of the last sort option chosen in the popup, 0 by default. It is applied only to the
     * page that is current when the choice is made.
     */
    private int sortType = 0;

    private void applySort(int pos) {
        if (fragments != null) {
            BaseFragment fragment = fragments.get(pos);
            if (fragment instanceof HomeListFragment) {
                ((HomeListFragment) fragment).setSortType(sortType);
            }
        }
    }

    /**
     * Builds the popup once and reuses it. The callback stores the chosen index, dismisses the
     * popup, applies the sort to the current page and records an analytics value one higher than
     * the index. For example, 1 gives 2, 2 gives 3, and any other index gives 1. The popup only
     * shows when an anchor view is given.
     */
    public void onShowSortClick(View sortButton) {
        if (sortPopup == null) {
            sortPopup = SortPopupFactory.create(baseUi, new PairScorer<Integer, List<TextView>>() {
                @Override
                public int score(Integer integer, List<TextView> textViews) {
                    LogUtils.logDebug("GoodsRealTabListUI。。11111。。。点击排序了。。。。。" + integer + "  pos=" + position);
                    sortType = integer;
                    sortPopup.dismiss();
                    applySort(position);
                    if(sortType == 1){
                        SensorsEvents.addProperty("sortType",2);
                    }else if(sortType == 2){
                        SensorsEvents.addProperty("sortType",3);
                    }else {
                        SensorsEvents.addProperty("sortType",1);
                    }
                    return -1;
                }
            }, true);
        }
        if (sortButton != null) {
            sortPopup.showAsDropDown(sortButton, 0, 0);
        }
    }

    /**
     * Filter parameters go only to the fragment of the current page.
     */
    @Override
    public void onFilterApplied(Map<String, Object> params) {
        BaseFragment fragment = fragments.get(position);
        if (fragment instanceof HomeListFragment) {
            ((HomeListFragment) fragment).applyParams(params);
        }
    }

    /**
     * resetType is not used here. Closing the drawer also triggers the onDrawerClosed listener,
     * which saves the panel selection.
     */
    @Override
    public void onTypeFilterReset(int resetType) {
        if (drawerLayout != null) {
            try {
                drawerLayout.closeDrawer(Gravity.END);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ignores the incoming tags and always passes the same fixed screen name for levels one and
     * two.
     */
    @Override
    protected void trackScreen(String screenTagL1, String screenTagL2, String screenTagL3) {
        super.trackScreen("分类页面", "分类页面", null);
    }

    /**
     * Has one page per categories entry, titled by cat_name. getItem also records each new
     * fragment in fragments. It flags as selected the fragment whose index equals position, and
     * passes the intent's catId and the page index.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            HomeCategoryBean category = categories.get(i);
            HomeListFragment fragment = HomeListFragment.newInstance(category.cat_id,
                    category.cat_name, null, null, 1, i == position, catId,i);
            fragments.put(i, fragment);
            LogUtils.logDebug("GoodsRealTabListUI。。。1111。。getItem()。。===" + i +"  frag="+fragment.toString());
            return fragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).cat_name;
        }
    }

    /**
     * Back first closes an open end drawer and only leaves the screen when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            try {
                drawerLayout.closeDrawer(Gravity.END);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }

}
