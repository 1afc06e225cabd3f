/*
 * Shows a two-pane category browser: a left list of top-level categories and a right three-column
 * grouped grid of their sub-items, kept in step in both directions. Categories are fetched when
 * hideErrorView runs with no data and no request pending. A successful response fills both lists
 * and builds sectionPositions, which maps each left index that has children to the right-grid
 * position where its section starts. Tapping a left item jumps the grid to that section, and
 * scrolling the grid walks sectionPositions to highlight the matching left item. scrollLocked
 * keeps the scroll listener from overriding a tap while the jump settles.
 */
package com.dalsalor.maxnina.work.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.group.GridGroupedLayoutManager;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.SecondFragmentBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.DimenConstants;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.ap.CategoryTabAp;
import com.dalsalor.maxnina.work.home.ap.SecondCategoryListDivider;
import com.dalsalor.maxnina.work.home.domain.CategoryListBean;
import com.dalsalor.maxnina.work.home.domain.CategoryTwoItemBean;
import com.dalsalor.maxnina.work.other.config.GlobalConfigLoader;
import com.dalsalor.maxnina.work.personal.search.SearchUI;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SecondFragment extends BaseFragment<SecondFragmentBinding> {

    private RecyclerView rightRecycler;
    private RecyclerView leftRecycler;

    /**
     * Stored only after a non-empty response; while it is null or empty, hideErrorView will start
     * a load.
     */
    private List<CategoryListBean> categories;
    private CategoryTabAp tabAdapter;
    private GridGroupedLayoutManager gridLayoutManager;
    private SimpleAdapter<CategoryListBean> leftAdapter;
    private LinearLayoutManager leftLayoutManager;

    /**
     * Left index currently drawn as selected; it starts at 0 and the left item binder reads it.
     */
    private int selectedLeftIndex;
    /**
     * True while a request is in flight, so hideErrorView does not start a second one.
     */
    private boolean loadingCategories;
    /**
     * Maps a left category index to its start position in the right grid; created once and filled
     * by populateCategories.
     */
    private SparseArray<Integer> sectionPositions;
    /**
     * Set while a left tap is moving the right grid, so onScrolled leaves the selection alone.
     */
    private boolean scrollLocked;

    /**
     * Previously selected left index, re-bound on the next selection so its highlight clears.
     */
    private int lastLeftIndex;
    /**
     * Set when the container got status-bar padding; the network error view is offset the same
     * way.
     */
    private boolean hasTopPadding = false;
    private int totalItemCount = 0;
    private int sectionCount = 0;
    /**
     * Result of the last scroll-driven lookup; it is -1 when sectionPositions has no entries.
     */
    private int scrollSelectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_second;
    }

    /**
     * The tab index is stored in the arguments under the key "pos".
     */
    public static SecondFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        args.putInt("pos", tabIndex);
        SecondFragment fragment = new SecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        rightRecycler = binding.rightRecyclerView;
        leftRecycler = binding.leftRecyclerView;

        // 顶部留出状态栏高度
        if (hostActivity instanceof MainActivity
                && ((MainActivity) hostActivity).statusBarTransparent) {
            hasTopPadding = true;
            binding.container.setPaddingRelative(0,
                    StatusBarUtil.getStatusBarHeight(hostActivity), 0, 0);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setFragment(this);
        // The left list takes a third of the screen width and is sized before the adapters are
        // attached.
        leftRecycler.getLayoutParams().width = (int) (AppUtil.getScreenWidth() * 0.33);
        setupLeftList();
        setupRightList();
        binding.searchLayout.setOnClickListener(v -> {
            SearchUI.start(hostActivity, null);
            // 记录首页分类Tab页搜索操作
            FirebaseTracker.logSelectContent("搜索入口", "分类顶部");
        });
        // Falls back to a bundled string when the config has no placeholder; getErrorView repeats
        // this later.
        binding.searchHint.setText(TextUtils.isEmpty(GlobalStore.globalConfig.searchPlaceHolder) ?
                AppUtil.getStringSafe(R.string.what_are_you_k780) :
                GlobalStore.globalConfig.searchPlaceHolder);
    }

    private void setupRightList() {

        // Guarded so the adapter, layout manager, divider and listener are attached only once.
        if (tabAdapter == null) {

            tabAdapter = new CategoryTabAp(hostActivity);

            gridLayoutManager = new GridGroupedLayoutManager(hostActivity, 3, tabAdapter);

            rightRecycler.setLayoutManager(gridLayoutManager);
            rightRecycler.addItemDecoration(new SecondCategoryListDivider(tabAdapter));
            rightRecycler.setAdapter(tabAdapter);
            rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // Skipped while a tap-driven jump runs; otherwise the grid's last fully
                    // visible position picks the left highlight.
                    if (!scrollLocked) {
                        int lastVisiblePositionP = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                        syncLeftSelection(lastVisiblePositionP);
                    }
                }
            });
        }
    }

    /**
     * Finds the section that holds lastVisiblePosition minus 4 and selects its left item. With
     * sections at keys 0 and 2 starting at 0 and 7: a last visible position of 9 gives lPos 5, and
     * since 7 > 5 key 0 is chosen. A last visible position of 12 gives lPos 8, so the loop reaches
     * the last section and chooses key 2. With no sections the index stays -1, which
     * selectLeftItem ignores.
     */
    private void syncLeftSelection(int lastVisiblePosition) {

        int lPos = lastVisiblePosition - 4;
        scrollSelectedIndex = -1;
        for (int i = 0; i < sectionCount; i++) {
            // Reads the start of the following stored section, so categories without children,
            // which have no entry, are skipped; the chosen index is the stored category key.
            Integer leftSelectedIndex = i + 1 < sectionCount ? sectionPositions.valueAt(i + 1) : null;

            if (leftSelectedIndex != null && leftSelectedIndex > lPos) {
                scrollSelectedIndex = sectionPositions.keyAt(i);
                break;
            } else if (i == (sectionCount - 1)) {
                scrollSelectedIndex = sectionPositions.keyAt(i);
                break;
            }
        }

        LogUtils.logDebug("滚动了。。刷新。。。leftSelectedIndex=" + scrollSelectedIndex +
                "  lPos=" + lPos);
        // lPos becomes the offset that centerLeftItem subtracts to find the child view.
        selectLeftItem(scrollSelectedIndex, lPos);
    }

    /**
     * Results arrive on the main thread, and the subscription ends at the fragment's DESTROY
     * event.
     */
    private void loadCategories() {
        loadingCategories = true;
        setLoadingVisible(true);
        ApiServiceProvider.getApiService().getCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext1(Object object) {
                        handleCategories((List<CategoryListBean>) object);
                    }

                    public void handleCategories(List<CategoryListBean> categoryList) {

                        // An empty or null list ends the load without data, so hideErrorView can
                        // start another load.
                        loadingCategories = false;
                        setLoadingVisible(false);
                        if (ListUtils.isNotEmpty(categoryList)) {
                            // tabAdapter groups the list before populateCategories rebuilds its
                            // data.
                            tabAdapter.groupCategories(categoryList);
                            categories = categoryList;
                            populateCategories();
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        loadingCategories = false;
                        setLoadingVisible(false);
                        // The retry runs loadCategories again, and the error layout gets the same
                        // top offset as the content.
                        View layout = showNetworkError(() -> loadCategories());
                        adjustTopMargin(layout, hasTopPadding);
                    }
                });
    }

    @Override
    public void hideErrorView(boolean start) {
        GlobalConfigLoader.loadGlobalConfigIfNeeded();
        if (!loadingCategories && !ListUtils.isNotEmpty(categories)) {
            super.hideErrorView(start);
            loadCategories();
        }
    }

    private void setupLeftList() {

        if (leftAdapter == null) {
            leftAdapter = AdapterFactory.create(hostActivity, leftRecycler, 1,
                    R.layout.item_category_left_name, new LeftCategoryClickListener(), 0);
            leftRecycler.setAdapter(leftAdapter);
            leftAdapter.setItemBinder(new ItemBinder<CategoryListBean>() {

                @Override
                public void onBind(CategoryListBean data, final int position, android.databinding.ViewDataBinding viewBinding) {
                    // Each row gets its own position and the selected index; selectLeftItem
                    // notifies rows so these are bound again.
                    viewBinding.setVariable(BR.position, position);
                    viewBinding.setVariable(BR.selectedPosition, selectedLeftIndex);
                }
            });

            // Assumes AdapterFactory set a LinearLayoutManager; the cast throws otherwise.
            leftLayoutManager = (LinearLayoutManager) leftRecycler.getLayoutManager();
        }
    }

    /**
     * Handles left taps. A different category with children jumps the right grid and highlights
     * that category. One without children opens a product list screen instead, using the virtual
     * list when its type is "virtual" in any letter case. A tap on the already-selected index does
     * nothing.
     */
    public class LeftCategoryClickListener implements Callback {
        public void onItemClick(CategoryListBean leftItemBean, int clickPosition) {

            if (selectedLeftIndex != clickPosition) {

                scrollLocked = true;
                // Stops any fling so it cannot carry the grid past the section being jumped to.
                rightRecycler.stopScroll();

                if (ListUtils.isNotEmpty(leftItemBean.child)) {
                    // Passed to selectLeftItem so centerLeftItem can turn the adapter position
                    // into a child index.
                    int firstVisibleItemPosition = leftLayoutManager.findFirstVisibleItemPosition();
                    LogUtils.logDebug("刷新前。。1111。。firstVisibleItemPosition=" + clickPosition + "  fP=" + firstVisibleItemPosition +
                            "  lP2=" + lastLeftIndex);
                    scrollRightTo(clickPosition);
                    selectLeftItem(clickPosition, firstVisibleItemPosition);
                    // The lock is released after 500 ms, so the jump can finish before scroll
                    // syncing resumes.
                    leftRecycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollLocked = false;
                        }
                    }, 500);

                    LogUtils.logDebug("刷新后。。2222。。firstVisibleItemPosition=" + clickPosition +
                            " fP=" + leftLayoutManager.findFirstVisibleItemPosition() + "  lP2=" + lastLeftIndex);
                } else {
                    // No jump happens on this path, so the lock is released at once.
                    scrollLocked = false;
                    if ("virtual".equalsIgnoreCase(leftItemBean.type)) {
                        VirtualTabListUI.start(hostActivity, leftItemBean.category_id,
                                leftItemBean.name, leftItemBean.nav_id, 0,
                                leftItemBean.category_id, null);
                    } else {
                        GoodsListUI.start(hostActivity, 0L, leftItemBean.category_id,
                                leftItemBean.name, leftItemBean.nav_id, 0,
                                null, 12);
                    }
                }
            }
        }
    }

    /**
     * Ignores repeats and negative indices. Otherwise it notifies both the new and the previous
     * row so the binder redraws their highlight. It then scrolls the new row toward the middle and
     * remembers it as lastLeftIndex.
     */
    private void selectLeftItem(int selectPosition, int lastVisibleItemPosition) {

        if (selectedLeftIndex == selectPosition || selectPosition < 0) {
            return;
        }

        selectedLeftIndex = selectPosition;
        leftAdapter.notifyItemChanged(selectPosition);
        leftAdapter.notifyItemChanged(lastLeftIndex);
        centerLeftItem(selectPosition, lastVisibleItemPosition);
        lastLeftIndex = selectPosition;
    }

    /**
     * getChildAt takes an index among attached child views, so the adapter position is reduced by
     * the given offset: position 5 with first visible 3 gives child 2. The list then scrolls by
     * the child's top minus half the list height, plus half of ITEM_HEIGHT. A top of 600 in an
     * 800-high list gives 200 plus that half. If the row is not attached, nothing scrolls.
     */
    private void centerLeftItem(int selectPosition, int lastVisibleItemPosition) {
        View child = leftRecycler.getChildAt(selectPosition - lastVisibleItemPosition);
        if (child != null) {
            int y = child.getTop() - leftRecycler.getHeight() / 2;
            LogUtils.logDebugWithTag(this, "首页分类。child。top=" + child.getTop() +
                    "  height=" + (leftRecycler.getHeight() / 2) + " y=" + y);
            leftRecycler.smoothScrollBy(0, y < 0 ? DimenConstants.ITEM_HEIGHT / 2 + y : DimenConstants.ITEM_HEIGHT / 2 + y);
        }
    }

    /**
     * Fills the left adapter and rebuilds the right data from every category with children. Each
     * sub-item with its own child list moves the section start forward by one plus that list's
     * size. Take A with sub-items of 3 and 2 children, B with none, and C with one sub-item of 1
     * child. This gives the entries 0→0 and 2→7, and sectionIndex ends at 9; B gets no entry.
     */
    private void populateCategories() {

        if (ListUtils.isNotEmpty(categories)) {

            leftAdapter.replaceItems(categories);

            if (sectionPositions == null) {
                sectionPositions = new SparseArray<>(categories.size());
            }

            List<CategoryTwoItemBean> allTabData = tabAdapter.getData();
            // Cleared in place, because the list belongs to tabAdapter.
            allTabData.clear();
            int sectionIndex = 0;
            for (int i = 0; i < categories.size(); i++) {
                CategoryListBean categoryBean = categories.get(i);
                if (ListUtils.isNotEmpty(categoryBean.child)) {
                    allTabData.addAll(categoryBean.child);
                    if (i == 0) {
                        sectionPositions.put(0, 0);
                    } else {
                        sectionPositions.put(i, sectionIndex);
                    }

                    for (CategoryTwoItemBean baseItem : categoryBean.child) {
                        if (baseItem.child != null) {
                            sectionIndex++;
                            sectionIndex = sectionIndex + baseItem.child.size();
                        }
                    }

                }
            }

            totalItemCount = allTabData.size();
            // Counts only categories with children, so the keys can skip numbers.
            sectionCount = sectionPositions.size();
            LogUtils.logDebugWithTag(this, "转换完成所有的数据了。。。。列表总大小=" + totalItemCount);
            tabAdapter.notifyDataSetChanged();
            // selectedLeftIndex is already 0 on first population, so this returns at once; row 0
            // shows as selected through the binder.
            selectLeftItem(0, 0);
            // Both lists become visible only after data arrives.
            leftRecycler.setVisibility(View.VISIBLE);
            rightRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 0 goes to the top. Other indices use their section start, placed at the top with no
     * offset. An index with no entry leaves the grid where it is.
     */
    private void scrollRightTo(int clickIndex) {

        if (clickIndex == 0) {
            gridLayoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            Integer rightPos = sectionPositions.get(clickIndex);
            if (rightPos != null) {
                LogUtils.logDebugWithTag(this, "刷新右侧适配器了。首页分类。。。clickIndex=" +
                        clickIndex + "。。。。rightPos=" + rightPos + "  map=" + sectionPositions);
                gridLayoutManager.scrollToPositionWithOffset(rightPos, 0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Refreshes the search hint from the current config; binding is null before the view exists,
     * and the call is skipped then.
     */
    public void getErrorView() {
        if (binding != null) {
            binding.searchHint.setText(TextUtils.isEmpty(GlobalStore.globalConfig.searchPlaceHolder) ?
                    AppUtil.getStringSafe(R.string.what_are_you_k780) :
                    GlobalStore.globalConfig.searchPlaceHolder);
        }
    }
}
