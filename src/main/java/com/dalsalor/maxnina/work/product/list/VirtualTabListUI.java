/*
 * Shows one category's sub-categories as pager tabs, each page a HomeListFragment. The category
 * id, name and type arrive as intent extras; initViews fetches the sub-category list, then a "view
 * all" entry is inserted at index 0 and the pager, the tab listener and the optional all-tabs
 * overlay are built from catalogItems. The tab manager calls back into createFragment,
 * getPageTitle and onFragmentSelected, and onFragmentSelected keeps currentPosition, which the
 * toolbar sort popup uses to apply a chosen sort to the visible page. Page positions therefore
 * follow catalogItems indexes, with the whole category at position 0.
 */
package com.dalsalor.maxnina.work.product.list;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.MenuLayoutIc1Binding;
import com.dalsalor.maxnina.databinding.UiVirtualTabListBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.PairScorer;
import com.dalsalor.maxnina.base.tab.TabFragmentProvider;
import com.dalsalor.maxnina.base.tab.TabViewPagerManager;
import com.dalsalor.maxnina.base.dialog2.SortPopupFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.HomeListFragment;
import com.dalsalor.maxnina.work.home.domain.HomeTopCatalogBean;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;
import com.dalsalor.maxnina.work.other.provider.ValueProvider;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.product.model.ListShowAllTabManager;
import com.dalsalor.maxnina.work.widget.popup.DropDownPopupWindow;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 虚拟Tab列表，以Tab形式展示分类列表
 */

public class VirtualTabListUI extends BaseUI<UiVirtualTabListBinding> implements TabFragmentProvider {


    /**
     * Finishes any running instance of this screen before starting a new one; the extra keys here
     * must match the ones read in onContentViewSet, including "preseatId".
     */
    public static void start(Activity cxt, String catId, String catName, String catType, int pos, String dataId, ArrayList<HomeTopCatalogBean> list) {
        ActivityStack.finishActivity(VirtualTabListUI.class);
        Intent intent = new Intent(cxt, VirtualTabListUI.class);
        intent.putExtra("cat_id_key", catId);
        intent.putExtra("cat_name_key", catName);
        intent.putExtra("cat_type", catType);
        intent.putExtra("pos_key", pos);
        intent.putExtra("preseatId", dataId);
        intent.putExtra("data_list", list);
        cxt.startActivity(intent);
    }
    /**====================================== 基本参数 =======================================*/

    private String catName;//分类名
    /**
     * Also becomes the cat_id of the inserted "view all" entry and the fallback for presetId.
     */
    private String catId;//分类id
    private String catType; //类型是否new到达
    private String presetId;//来源id，为空时使用分类id
    private DropDownPopupWindow sortPopup;
    private ImageButton sortButton;
    public ObservableInt selectedIndex = new ObservableInt(-1);
    private TabViewPagerManager pagerAdapter;
    /**
     * Index of the page last reported by onFragmentSelected; the sort popup targets it, and
     * createFragment flags the page at this index.
     */
    private int currentPosition = 0; //当前选中的tab位置
    private ViewPager viewPager;
    private boolean isNewCat;//分类类型是否为new

    /** ===================================== 源数据列表 ====================================== */

    public ArrayList<FunCatalogItemBean> catalogItems;

    @Override
    public int getLayoutId() {
        return R.layout.ui_virtual_tab_list;
    }

    @Override
    protected void onContentViewSet() {
        Intent intent = getIntent();
        catName = intent.getStringExtra("cat_name_key");
        catId = intent.getStringExtra("cat_id_key");
        catType = intent.getStringExtra("cat_type");
        // Any casing of "new" marks a new arrivals listing, which changes the request made in
        // loadCatalog.
        isNewCat = "new".equalsIgnoreCase(catType);
        presetId = intent.getStringExtra("preseatId");
        // With no source id, the category id is used, so presetId is empty only when catId is too.
        if (TextUtils.isEmpty(presetId)){
            presetId = catId;
        }
        // Falls back to a fixed string resource so the toolbar never gets an empty title.
        if (TextUtils.isEmpty(catName)) {
            catName = getString(R.string.product_list_k75);
        }
        viewPager = binding.viewPager;
        binding.toolbar.setTitle(catName);
        setupToolbar(binding.toolbar);
        LogUtils.logDebugWithTag(this, "启动VirtualTabListUI了。。1111。。。mCatId=" + catId + "  来源id=" + presetId);
    }


    @Override
    public void initViews() {
        loadCatalog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p1_ic_layout_p2_bag, menu);
        // The first action's layout holds the sort button; if it has none, the null check below
        // skips the listener.
        MenuItem item1 = menu.findItem(R.id.action1);
        MenuLayoutIc1Binding ic1Binding = MenuLayoutIc1Binding.bind(item1.getActionView());
        sortButton = ic1Binding.button;
        if (sortButton != null) {
            sortButton.setImageResource(R.drawable.sort_toolbar);
            sortButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onShowSortClick(v);
                }
            });
        }
        final View action2 = menu.findItem(R.id.action2).getActionView();
        if (action2 != null) {
            action2.setOnClickListener(v -> {
                ShopCartUI.start(VirtualTabListUI.this, 4);
            });
        }
        return true;
    }

    public void onShowSortClick(View view) {
        // Built once and reused; its callback reads sortType, pagerAdapter and currentPosition
        // when a row is picked, not when the popup was built.
        if (sortPopup == null) {
            sortPopup = SortPopupFactory.createSortPopup(baseUi, new PairScorer<Integer, List<TextView>>() {
                @Override
                public int score(Integer pairValue, List<TextView> textViews) {
                    // Picks are ignored until the catalog has loaded. Otherwise the value becomes
                    // sortType, the popup closes, and the sort is applied to the visible page if
                    // it is a HomeListFragment; values 1, 2 and 3 each log their own label and any
                    // other value logs the recommended label.
                    if (catalogItems != null) {
                        sortType = pairValue;
                        sortPopup.dismiss();
                        if (pagerAdapter != null) {
                            BaseFragment fragmentAt = pagerAdapter.getFragment(currentPosition);
                            if (fragmentAt instanceof HomeListFragment) {
                                ((HomeListFragment) fragmentAt).setSortType(sortType);
                            }
                        }
                        if (sortType == 1) {
                            FirebaseTracker.logSelectContent("分类排序", "虚拟列表_新款到达");
                        } else if (sortType == 2) {
                            FirebaseTracker.logSelectContent("分类排序", "虚拟列表_价格高到低");
                        } else if (sortType == 3) {
                            FirebaseTracker.logSelectContent("分类排序", "虚拟列表_价格低到高");
                        } else {
                            FirebaseTracker.logSelectContent("分类排序", "虚拟列表_推荐");
                        }
                    }
                    return -1;
                }
            }, false);
        }
        // With a null anchor the popup is still created but not shown.
        if (view != null) {
            sortPopup.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Last sort picked in the popup; 0 until the user picks one.
     */
    private int sortType = 0;

    @Override
    protected void trackScreen(String screenCls, String screenClsEn, String screenName) {
        // Ignores the passed names and always reports this screen under fixed names with no screen
        // name.
        super.trackScreen("分类页面", "分类页面", null);
    }

    /**
     * 获取分类List数据
     */
    private void loadCatalog() {
        setLoadingVisible(true);
        // A new arrivals listing asks for type "new" with no category id, and any other listing
        // asks for the "category" list of catId; the subscription is bound to DESTROY, so no reply
        // is handled after the activity is destroyed.
        ApiServiceProvider.getApiService().getThirdCategories(isNewCat ? null : catId, isNewCat ? "new" : "category")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object o) {
                        onCatalogLoaded((ArrayList<FunCatalogItemBean>) o);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                        // Retrying calls loadCatalog again, which turns the loading indicator back
                        // on.
                        showDefaultNetworkError(() -> loadCatalog());
                    }
                });
    }

    /**
     * 得到分类列表数据后处理
     */
    protected void onCatalogLoaded(ArrayList<FunCatalogItemBean> items) {
        setLoadingVisible(false);
        catalogItems = items;
        // Must run after catalogItems is assigned; addViewAllTab does nothing when the result is
        // null.
        addViewAllTab();
    }

    /**
     * 在列表头部加入“查看全部”项后生成Tab
     */
    private void addViewAllTab() {
        if (catalogItems != null) {
            // The inserted entry carries the parent catId, so the first tab lists the whole
            // category and every fetched sub-category moves one index to the right; for example,
            // the first fetched item becomes tab 1.
            FunCatalogItemBean funCatalogItemBean = new FunCatalogItemBean();
            funCatalogItemBean.cat_id = catId;
            funCatalogItemBean.cat_name = getString(R.string.view_all_k194);
            catalogItems.add(0, funCatalogItemBean);
            // The pager and tabs are built before the overlay check, which measures the tab
            // layout.
            setupPager();
            setupShowAllTabManager();
        }
    }

    /**
     * 初始化ViewPager与TabLayout的管理器
     */
    private void setupPager() {
        if (pagerAdapter == null) {
            // Created only once, with the tab count at that time; later calls reuse it and only
            // register the tab listener again.
            pagerAdapter = new TabViewPagerManager(baseUi, binding.tabLayout, binding.viewPager, catalogItems.size());
        }
        setupTabListener();
    }


    private void setupShowAllTabManager() {
        final TabLayout location = binding.tabLayout;
        // Waits for a layout pass so the tab views have real widths; the listener removes itself
        // first, so the check runs only once.
        location.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                location.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View firstTabView = location.getChildAt(0);
                // Tab总宽度超过屏幕宽度时才显示“全部Tab”入口
                boolean foldState = firstTabView != null && firstTabView.getWidth() > AppUtil.getScreenWidth();
                // The all-tabs overlay is built only when the tabs overflow. Picking an entry
                // jumps without animation to the page in its position field, and the value
                // provider reports the current page, or 0 when there is no pager.
                if (foldState) {
                    new ListShowAllTabManager(baseUi, binding.contentLayout, binding.arrowView, binding.allTabsLayout, binding.tabLayout,
                            catalogItems, new ResultCallback<FunCatalogItemBean>() {
                        @Override
                        public void onResult(FunCatalogItemBean item) {
                            if (viewPager.getCurrentItem() != item.position) {
                                viewPager.setCurrentItem(item.position, false);
                            }
                        }
                    }, new ValueProvider() {
                        @Override
                        public Object getValue() {
                            return currentItem();
                        }

                        public Integer currentItem() {
                            return viewPager != null ? viewPager.getCurrentItem() : 0;
                        }

                    });
                }
            }
        });
    }

    private void setupTabListener() {
        // Clears earlier listeners so that repeated setup does not stack duplicate handlers.
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Jumps straight to the tapped tab's page without a scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onFragmentSelected(BaseFragment fragment, int position) {
        // Keeps the index that the sort popup and createFragment read.
        this.currentPosition = position;
        if (fragment instanceof HomeListFragment) {
            ((HomeListFragment) fragment).hideErrorView(false);
        }
    }

    @Override
    public BaseFragment createFragment(int pos) {
        // Pages index catalogItems directly, so they rely on addViewAllTab having put the "view
        // all" entry at 0; the last-but-two flag is true only for the page at currentPosition.
        FunCatalogItemBean itemState = catalogItems.get(pos);
        return HomeListFragment.newInstance(catId, itemState.cat_name, catType,
                itemState.cat_id, 2, pos == currentPosition, presetId, pos);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the same list, so tab 0 shows the "view all" label.
        return catalogItems.get(position).cat_name;
    }

}
