/*
 * Drives the goods-list filters: a horizontal strip of groups, a drop-down popup with one group's
 * items, and a drawer fragment holding all groups. Popup clicks go through AttrItemClickListener
 * and toggleItem into onResult, which edits params. Drawer choices arrive on close through
 * onDrawerClosed and applyParams. Both paths end in refreshList, which maps the category key to
 * category_id and calls goodsListUI.applyFilter. Choosing a category fetches its sub-groups with
 * requestGoods, and applyCategories then rebuilds the strip and allGroups, whose indexes match
 * each item's groupPosition.
 */
package com.dalsalor.maxnina.work.product.attr;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.databinding.ViewStubProxy;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.AttrDrawerLayoutBinding;
import com.dalsalor.maxnina.databinding.PwAttrListLayoutBinding;
import com.dalsalor.maxnina.databinding.ViewstubGoodsListAttrRecyBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.domain.HomeCategoryBean;
import com.dalsalor.maxnina.work.product.domain.AttrGoodsBean;
import com.dalsalor.maxnina.work.product.domain.AttrGroupItemBean;
import com.dalsalor.maxnina.work.product.domain.AttrListGroupBean;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AttrListManager implements ResultCallback<AttrGroupItemBean> {
    private PopupWindow popupWindow = null;
    /**
     * The filter currently being built. Keys are group codes, values are selected ids.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * A copy of params taken at the last applied refresh, used to decide whether anything changed.
     */
    private ArrayMap<String, Object> lastParams = new ArrayMap<>();
    // <index, item>
    private SparseArray<AttrGroupItemBean> selectedItems = new SparseArray<>();
    private RecyclerView horizontalRecyclerView;
    private SimpleAdapter<AttrListGroupBean> horizontalAdapter;
    private SimpleAdapter<AttrGroupItemBean> groupAdapter;
    private int displayMode;
    private ArrayList<AttrListGroupBean> groups;
    /**
     * Sub-groups of the selected category. In allGroups they follow the category group, so their
     * positions start at 1.
     */
    private ArrayList<AttrListGroupBean> subCategories;
    /**
     * The list whose indexes match groupPosition. onResult and applyParams look groups up here.
     */
    private ArrayList<AttrListGroupBean> allGroups = new ArrayList<>();
    private StringBuilder selectedNames = new StringBuilder();
    private String categoryId;
    private ArrayList<HomeCategoryBean> categories;
    // 是否有分类属性
    private boolean hasCategory;
    // 当前分类属性id
    private String selectedCategoryId;
    // 分类变更前选中的id
    private String lastSelectedCategoryId;
    /**
     * The group whose popup was opened last. Reset, dismiss and refreshList act on it.
     */
    private AttrListGroupBean lastClickGroup;
    private AttrDrawerFragment1 drawerFragment;
    /**
     * True when one of the categories matches categoryId at setup, so that category starts
     * checked.
     */
    private boolean categorySelected;
    /**
     * Set while a sub-category request is running. Category clicks are ignored until it clears.
     */
    private boolean requesting;
    private GoodsListUI goodsListUI;

    public AttrListManager(GoodsListUI goodsListUI, String categoryId, ArrayList<AttrListGroupBean> groups,
                           ArrayList<HomeCategoryBean> categories) {
        this.goodsListUI = goodsListUI;
        this.categoryId = categoryId;
        // The caller's list is kept, not copied, so the additions and removals below change it in
        // place.
        this.groups = groups != null ? groups : new ArrayList<AttrListGroupBean>();
        this.categories = categories;
    }

    public View createView() {
        AttrDrawerLayoutBinding binding = AttrDrawerLayoutBinding.inflate(goodsListUI.getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    private void addCategoryGroup() {
        if (ListUtils.isNotEmpty(categories)) {
            hasCategory = true;
            AttrListGroupBean groupBean = new AttrListGroupBean();
            groupBean.isCategory = true;
            // The category group's code is the page's categoryId rather than a fixed key.
            // refreshList and onDrawerClosed look the value up under this key.
            groupBean.code = categoryId;
            groupBean.data = new ArrayList<>();
            groupBean.label = AppUtil.getStringSafe(R.string.categories_k576);
            for (int i = 0; i < categories.size(); i++) {
                HomeCategoryBean c = categories.get(i);
                AttrGroupItemBean temp = new AttrGroupItemBean();
                temp.id = c.cat_id;
                temp.label = c.cat_name;
                temp.isCategory = true;
                groupBean.data.add(temp);
                if (TextUtils.equals(categoryId, c.cat_id)) {
                    categorySelected = true;
                    temp.isChecked.set(true);
                    // Position 0 is correct because this group is inserted at the front of groups.
                    selectedItems.put(0, temp);
                    groupBean.putSelectBean(temp, false);
                }
            }
            groups.add(0, groupBean);
        }
    }

    // 初始化dawer fragment
    public void showDrawerFragment() {
        // Each call inserts another category group at index 0, so this setup is only correct once
        // per manager.
        addCategoryGroup();
        FragmentManager fm = goodsListUI.getFragmentManager();
        if (ListUtils.isNotEmpty(groups)) {
            Iterator<AttrListGroupBean> iterator = groups.iterator();
            while (iterator.hasNext()) {
                AttrListGroupBean temp = iterator.next();
                ArrayList<AttrGroupItemBean> items = temp.data;
                // 去掉没有选项的分类
                if (!ListUtils.isNotEmpty(items)) {
                    iterator.remove();
                }
            }
            // Same numbering as AttrGroupBuilder: items and groups get the index left after empty
            // groups are removed.
            for (int i = 0; i < groups.size(); i++) {
                AttrListGroupBean temp = groups.get(i);
                ArrayList<AttrGroupItemBean> items = temp.data;
                if (ListUtils.isNotEmpty(items)) {
                    Iterator<AttrGroupItemBean> iterator1 = items.iterator();
                    while (iterator1.hasNext()) {
                        iterator1.next().groupPosition = i;
                    }
                }
                temp.groupPosition = i;
            }
        }
        // 重置drawer列表数据
        allGroups.clear();
        // categorySelected is only true when the category group was added with its matching item,
        // so it survives the removal and groups.get(0) exists. With a category preselected, the
        // strip shows only the category group, and the remaining groups become subCategories.
        if (categorySelected && groups.get(0).isCategory) {
            AttrListGroupBean group = groups.get(0);
            groups.remove(0);
            if (subCategories == null) {
                subCategories = new ArrayList<>();
            }
            subCategories.addAll(groups);
            groups.clear();
            groups.add(group);
            allGroups.add(group);
            allGroups.addAll(subCategories);
        } else {
            allGroups.addAll(groups);
        }
        drawerFragment = new AttrDrawerFragment1();
        Bundle bundle = new Bundle();
        bundle.putBoolean("have_category", hasCategory);
        bundle.putParcelableArrayList("attr", groups);
        bundle.putString("id", categoryId);
        drawerFragment.setArguments(bundle);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.adfl_container, drawerFragment, drawerFragment.getClass().getName());
        // On API 24 and above the transaction runs immediately. Below that it is queued, using the
        // state-loss variant in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ft.commitNowAllowingStateLoss();
        } else {
            ft.commitAllowingStateLoss();
        }
        drawerFragment.setSelectedMap(selectedItems);
    }

    private void initPopup() {
        if (popupWindow == null) {
            // Built once and reused for every group. The height is half the screen and the width
            // is the full screen.
            PwAttrListLayoutBinding pwAttrListBinding = PwAttrListLayoutBinding.inflate(LayoutInflater.from(goodsListUI), null, false);
            popupWindow = new PopupWindow(goodsListUI);
            popupWindow.setContentView(pwAttrListBinding.getRoot());
            popupWindow.setWidth(AppUtil.getScreenWidth());
            popupWindow.setHeight(AppUtil.getScreenHeight() / 2);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(goodsListUI, R.drawable.sp_white_bg));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Collapses the expand state of the group whose popup is closing.
                    if (lastClickGroup != null) {
                        lastClickGroup.isExpand.set(false);
                    }
                }
            });
            pwAttrListBinding.resetText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetGroupSelection();
                }
            });
            pwAttrListBinding.doneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetFilters();
                }
            });
            setupPopupAdapter(pwAttrListBinding.recyclerView);
        }
    }

    private void resetGroupSelection() {
        if (lastClickGroup != null) {
            // Nothing is selected in this group, so there is nothing to reset and no request is
            // made.
            if (TextUtils.isEmpty(lastClickGroup.userSelectBean.listSelectId)) {
                return;
            }
            // 清空最近点击的Group选择
            lastClickGroup.putSelectBean(null, false);
            params.remove(lastClickGroup.code);
            // Clearing the category group must still send a category: the preselected
            // selectedCategoryId if there is one, otherwise the page's categoryId.
            if (lastClickGroup.isCategory) {
                if (categorySelected) {
                    params.put("category_id", selectedCategoryId);
                } else {
                    params.put("category_id", categoryId);
                }
            }
            AttrGroupItemBean temp = selectedItems.get(lastClickGroup.groupPosition);
            if (temp != null) {
                temp.isChecked.set(false);
                if (temp.isCategory) {
                    // Dropping a category also drops its sub-groups, putting the strip and
                    // allGroups back to groups.
                    applyCategories((ArrayList<AttrListGroupBean>) null, false);
                }
            }
            // Forced, so the list reloads even when params equal lastParams.
            refreshList(true);
        }
    }

    /**
     * @param refresh 是否强制刷新
     */
    private void refreshList(boolean refresh) {
        boolean isChange = false;
        this.dismissPopup();
        // 判断参数是否发生变化
        for (int i = 0; i < params.size(); i++) {
            String g = params.keyAt(i);
            Object o = params.get(g);
            // Any key missing from lastParams, or any value not present among lastParams's values,
            // counts as a change.
            if (!lastParams.containsKey(g) || !lastParams.containsValue(o)) {
                isChange = true;
                break;
            }
        }
        StringBuilder buff = new StringBuilder();
        // This is false only when both maps are empty. For example, params={} and lastParams={}
        // skip everything, while params={} and lastParams={a:1} still proceed.
        boolean logFlag = isChange || lastParams.size() != params.size()
                || lastParams.size() != 0;
        if (logFlag) {
            buff.append("准备请求列表。。111。。。。isChange=").append(isChange);
            buff.append("  mParams=").append(params);
            buff.append("  lastParams=").append(this.lastParams);
            buff.append("  lastClickGroupBean=").append(this.lastClickGroup);
            LogUtils.LogDebugMethod(this, buff.toString());
            // A non-forced call (the Done button) applies nothing unless the params changed.
            if (isChange || refresh) {
                // The snapshot is taken before the category key is rewritten below, so lastParams
                // keeps the keys as the groups produced them.
                lastParams.clear();
                for (int i = 0; i < params.size(); i++) {
                    String key = params.keyAt(i);
                    Object o = params.get(key);
                    lastParams.put(key, o);
                }
                // cat切换
                if (hasCategory) {
                    // After a click in the category popup, category_id is cleared and only
                    // restored to the preselected id when that group no longer has a selected
                    // name.
                    if (this.lastClickGroup != null && this.lastClickGroup.isCategory) {
                        params.remove("category_id");
                        if (categorySelected && TextUtils.isEmpty(this.lastClickGroup.userSelectBean.listSelectName)) {
                            params.put("category_id", selectedCategoryId);
                        }
                    }
                    // The category group uses categoryId as its code, so its selection is moved to
                    // the category_id key. For example, with categoryId "12" and sub-category
                    // "34", {"12":"34"} becomes {"category_id":"34"}.
                    Object value = params.get(categoryId);
                    if (value != null) {
                        params.put("category_id", value);
                    }
                    params.remove(categoryId);
                }
                goodsListUI.applyFilter(params);
            }
        }
    }

    private void resetFilters() {
        // Not forced, so the Done button only reloads when the selection differs from the last
        // applied one.
        refreshList(false);
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setupPopupAdapter(RecyclerView recyclerView) {
        if (groupAdapter == null) {
            groupAdapter = AdapterFactory.create(goodsListUI, recyclerView,
                    RecyclerView.VERTICAL, R.layout.item_goods_list_pw_attr,
                    new AttrItemClickListener(this), 0);
            recyclerView.setAdapter(groupAdapter);
        }
    }

    private void showPopup(AttrListGroupBean b, View v) {
        if (popupWindow != null && groupAdapter != null) {
            // The popup adapter is shared, so its items are swapped to the tapped group each time.
            groupAdapter.replaceItems(b.data);
            popupWindow.showAsDropDown(v);
            b.isExpand.set(true);
            lastClickGroup = b;
            FirebaseTracker.logSelectContent("分类筛选", "列表分类ViewAll");
        }
    }

    @Override
    public void onResult(AttrGroupItemBean item) {
        // item.groupPosition must be a valid index into allGroups. Sub-category items get
        // positions from 1 to match the layout built by applyCategories.
        if (ListUtils.isNotEmpty(allGroups)) {
            AttrListGroupBean group = allGroups.get(item.groupPosition);
            if (group.isCategory) {
                // A category change clears every other filter before the new category is added.
                params.clear();
            }
            if (item.isChecked.get()) {
                // 选中属性子项了
                group.putSelectBean(item, false);
                // The stored value is the group's listSelectId after putSelectBean, not the item
                // id directly.
                params.put(group.code, group.userSelectBean.listSelectId);
            } else {
                group.putSelectBean(null, false);
                params.remove(group.code);
                if (group.isCategory) {
                    if (categorySelected) {
                        params.put("category_id", selectedCategoryId);
                    } else {
                        params.put("category_id", categoryId);
                    }
                }
            }
            // Forced, so every popup toggle reloads the list.
            this.refreshList(true);
        }
    }

    public class AttrItemClickListener implements Callback {
        private ResultCallback<AttrGroupItemBean> itemListener;

        public AttrItemClickListener(ResultCallback<AttrGroupItemBean> l) {
            if (itemListener == null) {
                itemListener = l;
            }
        }

        public void onItemClick(AttrGroupItemBean item) {
            // While a sub-category request runs, only category clicks are dropped; attribute items
            // still toggle.
            if (!requesting || !item.isCategory) {
                if (item.isCategory) {
                    if (item.isChecked.get()) {
                        // Unchecking a category clears its sub-groups first, then toggles it off.
                        applyCategories((ArrayList<AttrListGroupBean>) null, false);
                        toggleItem(item, itemListener);
                    } else {
                        // Checking a category waits for its sub-groups. The toggle happens in the
                        // response handler, so it is skipped if the request fails.
                        requestGoods(item, null, itemListener);
                    }
                } else {
                    toggleItem(item, itemListener);
                }
            }
        }
    }

    public class AttrGroupClickListener implements Callback {
        public void onGroupClick(AttrListGroupBean group) {
            initPopup();
            // The popup drops down below the horizontal strip, whichever chip was tapped.
            showPopup(group, horizontalRecyclerView);
        }
    }

    public void onDrawerInflated(ViewStubProxy attrDrawerStub) {
        // Runs only while the proxy still holds its ViewStub, and the strip is filled from
        // allGroups.
        if (attrDrawerStub.getViewStub() != null) {
            attrDrawerStub.getViewStub().inflate();
            ViewstubGoodsListAttrRecyBinding attrRecyBinding = (ViewstubGoodsListAttrRecyBinding) attrDrawerStub.getBinding();
            horizontalRecyclerView = attrRecyBinding.recyclerView;
            initHorizontalAdapter();
            updateHorizontalList(allGroups);
        }
    }

    private void initHorizontalAdapter() {
        if (horizontalAdapter == null) {
            horizontalAdapter = AdapterFactory.create(goodsListUI, horizontalRecyclerView,
                    RecyclerView.HORIZONTAL, R.layout.attr_list_horizontal_text,
                    new AttrGroupClickListener(), 0);
            horizontalRecyclerView.setAdapter(horizontalAdapter);
        }
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * 更新横向列表
     *
     * @param groups 数据源
     */
    public void updateHorizontalList(ArrayList<AttrListGroupBean> groups) {
        if (horizontalAdapter == null) {
            initHorizontalAdapter();
        }
        List<AttrListGroupBean> items = horizontalAdapter.getItems();
        // groups must be non-empty here when the strip already has items. When a category is
        // active and the new list starts with sub-groups, the strip's first category chip is kept
        // and the sub-groups are appended after it.
        if (hasCategory && items.size() > 0 && !groups.get(0).isCategory) {
            AttrListGroupBean cat = items.get(0);
            if (cat.isCategory) {
                // 第一项是分类组时只保留它
                items.clear();
                items.add(cat);
            }
            items.addAll(groups);
            horizontalAdapter.notifyDataSetChanged();
        } else {
            // Otherwise the strip is replaced wholesale, for example when the list already starts
            // with the category group.
            horizontalAdapter.replaceItems(groups);
        }
    }

    public void onDrawerOpened() {
        if (drawerFragment != null) {
            drawerFragment.cancelPendingReset();
            // 分类需要特殊处理
            if (hasCategory && ListUtils.isNotEmpty(allGroups)) {
                // 记录当前的分类选择
                lastSelectedCategoryId = allGroups.get(0).userSelectBean.listSelectId;
                LogUtils.LogDebugMethod("抽屉打开了。。。列表第1个组。。。。当前id="
                        + allGroups.get(0).userSelectBean.drawerSelectId);
                // The drawer receives groups, subCategories and the category group's
                // drawerSelectId as the current category.
                drawerFragment.updateAttrGroups(groups, subCategories,
                        allGroups.get(0).userSelectBean.drawerSelectId,
                        false);
            }
        }
    }

    public void onDrawerClosed() {
        if (drawerFragment != null) {
            // 有没有点reset
            boolean isResetPending = drawerFragment.isResetPending();
            // The returned map holds the drawer's choices keyed by group code. The category choice
            // is under categoryId, the category group's code.
            ArrayMap<String, String> map = drawerFragment.getErrorView();
            String catId = map.get(categoryId);
            // 判断点击的分类是不是上次选中的分类
            boolean sameCategory = TextUtils.equals(catId, lastSelectedCategoryId);
            if (!sameCategory) {
                // 切换了分类，重置当前物品选择
                if (TextUtils.isEmpty(catId)) {
                    // 取消了分类选择
                    applyCategories(groups, false);
                } else {
                    // A different category was chosen, so the drawer's groups become the
                    // sub-groups and allGroups is rebuilt around the category group.
                    applyCategories(drawerFragment.getAttrGroups(), true);
                }
            }
            LogUtils.LogDebugMethod(this, "1111。。。。抽屉关闭回调。" +
                    "返回的catId=" + catId + "  上一次选择的id=" + lastSelectedCategoryId +
                    "  sameCategory=" + sameCategory
                    + "   mCatIdOld=" + categoryId + " 点了Reset=" + isResetPending
                    + " 抽屉参数=" + map);
            // The list reload is forced when the drawer was reset or the category changed.
            // Otherwise it happens only if the params changed.
            applyParams(map, isResetPending || !sameCategory);
        }
    }

    private void applyParams(ArrayMap<String, String> v, boolean reset) {
        // The drawer map replaces every popup selection; nothing from the previous params is kept.
        params.clear();
        selectedItems.clear();
        // 选中了分类且没有其他筛选时，保留分类参数
        if (categorySelected && v.size() == 0 && selectedCategoryId != null) {
            params.put("category_id", selectedCategoryId);
        }
        for (int i = 0; i < v.size(); i++) {
            Object key = v.keyAt(i);
            String value = v.get(key);
            if (key instanceof String) {
                String realKey = (String) key;
                params.put(realKey, value);
                // For each returned value, the item with that id in the group with that code is
                // marked selected and recorded by its groupPosition.
                for (AttrListGroupBean b : allGroups) {
                    if (TextUtils.equals(realKey, b.code)) {
                        for (AttrGroupItemBean temp : b.data) {
                            if (TextUtils.equals(value, temp.id)) {
                                b.putSelectBean(temp, false);
                                selectedItems.put(b.groupPosition, temp);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The refresh runs before the analytics below, which only read selectedItems.
        refreshList(reset);
        selectedNames.delete(0, selectedNames.length());
        int size = allGroups.size();
        // The codes of the selected groups are joined with "_" for analytics. For example,
        // positions 0 and 2 with codes "12" and "color" give "12_color". Keys outside allGroups
        // are skipped.
        for (int i = 0; i < selectedItems.size(); i++) {
            int key = selectedItems.keyAt(i);
            if (size > key && key >= 0) {
                AttrListGroupBean temp = allGroups.get(key);
                selectedNames.append(temp.code);
                if (i != selectedItems.size() - 1) {
                    selectedNames.append("_");
                }
            }
        }
        LogUtils.LogDebugMethod("Firebase统计。。22222。。用户选择的属性=" + selectedNames.toString()
                + "  " + TextUtils.isEmpty(selectedNames));
        String value = selectedNames.toString();
        if (!TextUtils.isEmpty(value)) {
            FirebaseTracker.logSelectContent("Filter", value);
        }
    }

    public void applyCategories(ArrayList<AttrListGroupBean> groups, boolean reset) {
        // Passing null or an empty list removes the sub-groups.
        this.subCategories = groups;
        // With a category group, position 0 is kept unless its item has an empty id. Without one,
        // all selections are cleared.
        if (hasCategory) {
            // This loop removes while indexing. After each remove the keys shift, so some
            // entries beyond index 0 can stay.
            for (int i = 0; i < selectedItems.size(); i++) {
                if (i == 0) {
                    AttrGroupItemBean item = selectedItems.get(0);
                    if (item != null && TextUtils.isEmpty(item.id)) {
                        selectedItems.remove(0);
                    }
                } else {
                    selectedItems.remove(selectedItems.keyAt(i));
                }
            }
        } else {
            selectedItems.clear();
        }
        boolean hasSubCategories = ListUtils.isNotEmpty(subCategories);
        // With reset set and no sub-groups, the strip is cut to its first chip. This needs
        // horizontalAdapter to exist and already hold items.
        if (!reset || hasSubCategories) {
            updateHorizontalList(hasSubCategories ? subCategories : this.groups);
        } else {
            List<AttrListGroupBean> items = horizontalAdapter.getItems();
            AttrListGroupBean cat = items.get(0);
            items.clear();
            items.add(cat);
            horizontalAdapter.notifyDataSetChanged();
        }
        // allGroups becomes the category group followed by the sub-groups, matching the i + 1
        // positions from requestGoods. Otherwise it mirrors groups.
        if (reset && hasSubCategories) {
            AttrListGroupBean cat = allGroups.get(0);
            allGroups.clear();
            allGroups.add(cat);
            allGroups.addAll(subCategories);
        } else {
            allGroups.clear();
            allGroups.addAll(this.groups);
        }
    }

    public void requestGoods(final AttrGroupItemBean item, String attrId,
                             final ResultCallback<AttrGroupItemBean> listener) {
        // Only one request runs at a time; a call made while one is pending does nothing.
        if (!requesting) {
            requesting = true;
            goodsListUI.setLoadingVisible(true);
            // The id comes from the item when given, otherwise from attrId. The subscription ends
            // when the activity is destroyed.
            ApiServiceProvider.getApiService().getSubRefine(item != null ? item.id : attrId).observeOn(AndroidSchedulers.mainThread())
                    .compose(goodsListUI.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onNext1(Object o) {
                            handleGoods((AttrGoodsBean) o);
                        }

                        public void handleGoods(AttrGoodsBean o) {
                            requesting = false;
                            goodsListUI.setLoadingVisible(false);
                            if (item != null) {
                                // The category is toggled only after its sub-groups arrive, which
                                // also runs onResult and reloads the list.
                                toggleItem(item, listener);
                            }
                            subCategories = o.attributes;
                            if (subCategories != null) {
                                for (int i = 0; i < subCategories.size(); i++) {
                                    AttrListGroupBean temp = subCategories.get(i);
                                    ArrayList<AttrGroupItemBean> items = temp.data;
                                    if (ListUtils.isNotEmpty(items)) {
                                        Iterator<AttrGroupItemBean> iterator1 = items.iterator();
                                        while (iterator1.hasNext()) {
                                            // Sub-groups are numbered from 1 because the category
                                            // group sits at index 0 of allGroups.
                                            iterator1.next().groupPosition = i + 1;
                                        }
                                        temp.groupPosition = i + 1;
                                    }
                                }
                            }
                            applyCategories(subCategories, true);
                        }

                        @Override
                        protected void onError1(Throwable e) {
                            // On failure the flag and the loader are cleared, and the item stays
                            // unchecked.
                            requesting = false;
                            goodsListUI.setLoadingVisible(false);
                        }
                    });
        }
    }

    private void toggleItem(AttrGroupItemBean item, ResultCallback<AttrGroupItemBean> listener) {
        if (item.isChecked.get()) {
            item.isChecked.set(false);
        } else {
            item.isChecked.set(true);
        }
        // Selection is one item per group: the item previously stored at this position is
        // unchecked when a different one is toggled.
        AttrGroupItemBean last = selectedItems.get(item.groupPosition);
        if (last != null && last != item) {
            last.isChecked.set(false);
        }
        // The entry is stored even when the item was just unchecked, so the position keeps the
        // last touched item.
        selectedItems.put(item.groupPosition, item);
        if (listener != null) {
            listener.onResult(item);
        }
        if (item.isCategory) {
            // Updated for category items so that lastSelectedCategoryId tracks the popup's
            // category choice too.
            lastSelectedCategoryId = item.isChecked.get() ? item.id : null;
        }
    }

    public void attachToDrawer(DrawerLayout dl) {
        // The drawer content view is added first, because the fragment transaction targets
        // R.id.adfl_container.
        dl.addView(createView());
        showDrawerFragment();
    }

    public void setSelectedCategoryId(String selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }
}
