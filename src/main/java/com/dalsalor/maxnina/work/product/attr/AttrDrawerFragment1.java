/*
 * Drives the goods-list filter drawer: a grouped grid whose first group is the category and whose
 * following groups are attributes fetched for the chosen category. Item taps go through
 * AttrItemClickListener. It keeps one selection per group in selectedMap, keyed by groupPosition,
 * and for category items either loads that category's attributes or restores the initial attrList.
 * The host pushes new groups through updateAttrGroups and reads the chosen filters back as
 * code-to-id pairs from getErrorView. Apply and reset both close the host's drawer, and reset also
 * raises resetPending, which cancelPendingReset clears.
 */
package com.dalsalor.maxnina.work.product.attr;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.TypedCallback;
import com.dalsalor.maxnina.base.adapter.divider.AttrFragmentGrid3Divider;
import com.dalsalor.maxnina.base.adapter.group.GridGroupedLayoutManager;
import com.dalsalor.maxnina.databinding.AttrDrawerBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.product.domain.AttrGoodsBean;
import com.dalsalor.maxnina.work.product.domain.AttrGroupItemBean;
import com.dalsalor.maxnina.work.product.domain.AttrListGroupBean;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class AttrDrawerFragment1 extends BaseFragment<AttrDrawerBinding> {
    /**
     * Read from the have_category argument; when true, getErrorView copies the first group's
     * selection into defaultId.
     */
    private boolean hasCategory;
    /**
     * Set by onResetClick and only cleared through cancelPendingReset; it is exposed through
     * isResetPending.
     */
    private boolean resetPending;
    private RecyclerView recyclerView;
    private AttrFragmentAdapter adapter;
    /**
     * Supplied by setSelectedMap and cleared in onResetClick, so it must be set before a reset;
     * while it is null, item taps are ignored.
     */
    private SparseArray<AttrGroupItemBean> selectedMap;
    private ArrayMap<String, String> params = new ArrayMap<>();
    private GoodsListUI listActivity;
    private String defaultId;//用户在列表页面选中的分类id
    private String categoryId;
    /**
     * Initial groups, replaced by the argument list in onAttach; used to restore the drawer
     * whenever no fetched attributes are shown.
     */
    private ArrayList<AttrListGroupBean> attrList = new ArrayList<>();
    /**
     * Holds the attribute groups currently shown after the category group; it keeps the caller's
     * list itself, so clearing it empties that list too.
     */
    private ArrayList<AttrListGroupBean> attrGroups;
    private String argId;


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The drawer reaches the host only when it is a GoodsListUI; otherwise closeFilterDrawer
        // is never called.
        if(context instanceof GoodsListUI){
            listActivity = (GoodsListUI) context;
        }
        Bundle arguments = getArguments();
        if(arguments!=null){
            defaultId = arguments.getString("defaultId");
            hasCategory = arguments.getBoolean("have_category");
            attrList = arguments.getParcelableArrayList("attr");
            argId = arguments.getString("id", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_attr_drawer;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setAttrDrawerFragment(this);
        initAdapter();
        // With null attributes, refreshAttrs falls through to showing the argument groups in
        // attrList.
        refreshAttrs((ArrayList) null, false);
    }

    private void initAdapter() {
        // Guarded so a second initData does not add another divider or replace the layout manager.
        if(adapter==null) {
            AttrItemClickListener mItemClickListener = new AttrItemClickListener();
            // Collapsed groups show at most 6 items; mode 0 makes expanding and collapsing refresh
            // the whole list without child animations.
            adapter = new AttrFragmentAdapter(hostActivity, mItemClickListener, 6, 0);

            recyclerView.setHasFixedSize(false);
            recyclerView.addItemDecoration(new AttrFragmentGrid3Divider(adapter));
            GridGroupedLayoutManager recyclerViewManager = new GridGroupedLayoutManager(hostActivity, 3, adapter);
            recyclerView.setLayoutManager(recyclerViewManager);
            recyclerView.setAdapter(adapter);
        }
    }

    public void onApplyClick(View view) {
        if(listActivity!=null){
            listActivity.closeFilterDrawer();
        }
        // Only closes the drawer; the selected filters are read separately through getErrorView.
        LogUtils.logDebugWithTag(this, "点击应用按钮了。。。。1111111.。。。params="+params);
    }

    public void setSelectedMap(SparseArray<AttrGroupItemBean> map){
        selectedMap = map;
    }

    public void loadAttrs(String categoryIdId) {
        categoryId = categoryIdId;
        //获取属性列表，根据2级分类id
        setLoadingVisible(true);
        // The request is dropped once the fragment is destroyed; a failure only hides the loading
        // indicator and leaves the current groups in place.
        ApiServiceProvider.getApiService().getSubRefine(categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver(){
                    @Override
                    public void onNext1(Object o) {
                        onGoodsLoaded((AttrGoodsBean) o);
                    }

                    public void onGoodsLoaded(AttrGoodsBean item){
                        // Replaces every group after the category with the fetched ones.
                        refreshAttrs(item.attributes, false);
                        setLoadingVisible(false);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                    }
                });
    }

    private void refreshAttrs(ArrayList<AttrListGroupBean> attributes, boolean reseted) {
        LogUtils.logDebugWithTag(this, "刷新抽屉数据了。。。。。不为空="+ ListUtils.isNotEmpty(attributes));
        // Fetched attributes take precedence over the initial argument list; when both are empty,
        // nothing changes.
        if (ListUtils.isNotEmpty(attributes)) {
            attrGroups = attributes;
            if (ListUtils.isNotEmpty(attrGroups))
                for (AttrListGroupBean uiGroupData : attrGroups) {
                    // Calls clearData on each incoming group before it is shown.
                    uiGroupData.clearData();
                }

            // Positions start at 1 because index 0 of the adapter data is the category group, so a
            // group's groupPosition is also its adapter index. Example: fetched [A, B] become
            // positions 1 and 2 in [category, A, B]. Groups with no items keep whatever position
            // they had.
            for (int i = 0; i < attributes.size(); i++) {
                AttrListGroupBean group = attributes.get(i);
                if (ListUtils.isNotEmpty(group.data)) {
                    for (AttrGroupItemBean item : group.data) {
                        item.groupPosition = i+1;
                    }
                    group.groupPosition = i+1;//这里需要重新配置
                }
            }

            List<AttrListGroupBean> curData = adapter.getData();
            // Assumes the adapter already holds at least the category group; that group is kept
            // and everything after it is replaced.
            AttrListGroupBean category = curData.get(0);

            curData.clear();
            curData.add(category);
            curData.addAll(attributes);

            adapter.notifyDataSetChanged();
        } else if (ListUtils.isNotEmpty(attrList)) {
            if (reseted) {//重置，显示分类的属性列表，不显示2级分类了
                AttrListGroupBean cateGroup = attrList.get(0);
                adapter.getData().clear();
                adapter.getData().add(cateGroup);
                adapter.notifyDataSetChanged();

                if(attrGroups!=null){
                    attrGroups.clear();
                }
            } else {
                adapter.setData(attrList);
            }
        }
    }

    /**
     * Rebuilds params from scratch on each call, so deselected groups drop out. Example: a group
     * with code c1 and drawerSelectId 12 yields c1=12, while groups lacking a selection or a code
     * are skipped. The same map instance is returned every time, and onResetClick also clears it.
     */
    public ArrayMap<String, String> getErrorView() {

        if (adapter != null) {
            params.clear();
            List<AttrListGroupBean> groups = adapter.getData();
            // With a category group present, its current selection becomes the new defaultId,
            // which updateAttrGroups later compares against.
            if (hasCategory && groups.size()>0) {
                AttrListGroupBean attrListGroupBean = groups.get(0);
                defaultId = attrListGroupBean.userSelectBean.drawerSelectId;
            }
            for (AttrListGroupBean group : groups) {
                if (!TextUtils.isEmpty(group.userSelectBean.drawerSelectId) && group.code != null) {
                    params.put(group.code, group.userSelectBean.drawerSelectId);
                }
            }
        }

        return params;
    }

    public void cancelPendingReset() {
        resetPending = false;
    }

    public void onResetClick(View view) {
        // The reset is flagged for the host even when there is no data to clear.
        resetPending = true;
        List<AttrListGroupBean> curData = adapter.getData();
        if (ListUtils.isNotEmpty(curData)) {
            AttrListGroupBean category = curData.get(0);
            boolean hasCategory = category.isCategory;
            // Clears the selections stored in the initial groups and makes them the whole adapter
            // data again, dropping any fetched attribute groups.
            for (AttrListGroupBean bean : attrList) {
                bean.clearData();
            }

            adapter.setData(attrList);
            if(attrGroups!=null) attrGroups.clear();

            selectedMap.clear();
            params.clear();
        }
        if(listActivity!=null){
            listActivity.closeFilterDrawer();
        }
    }

    public boolean isResetPending() {
        return resetPending;
    }

    public ArrayList<AttrListGroupBean> getAttrGroups() {
        return attrGroups;
    }

    /**
     * Does nothing when the list's selected category equals defaultId, unless force is set.
     * Example: defaultId 5 and listSelectCatId 5 without force leave the drawer untouched.
     * attrGroups is replaced even when no adapter exists yet.
     */
    public void updateAttrGroups(ArrayList<AttrListGroupBean> groups, ArrayList<AttrListGroupBean> attributes, String listSelectCatId, boolean force) {
        LogUtils.logDebugWithTag(this, "抽屉的第1个组。。。。22222。。。。当前的id="+defaultId+" listSelectCatId="+listSelectCatId+"  刷新列表吗="+!TextUtils.equals(listSelectCatId, defaultId));
        if (!TextUtils.equals(listSelectCatId, defaultId) || force) {
            attrGroups = attributes;
            if (adapter != null) {
                // An empty category id without force replaces all groups, category included, with
                // groups.
                if (TextUtils.isEmpty(listSelectCatId) && !force) {
                    adapter.setData(groups);
                } else {
                    //保留第1个分类组，替换后面的属性组
                    List<AttrListGroupBean> curData = adapter.getData();
                    // Needs an existing category group and non-null attributes; otherwise the
                    // adapter keeps its current data.
                    if (curData.size() > 0 && attrGroups != null) {
                        AttrListGroupBean category = curData.get(0);
                        curData.clear();
                        curData.add(category);
                        curData.addAll(attrGroups);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Keeps at most one checked item per group, stored in selectedMap under the item's
     * groupPosition, and mirrors the choice into that group's selection through putSelectBean.
     */
    public class AttrItemClickListener implements TypedCallback<AttrGroupItemBean> {
        @Override
        public void onItem(AttrGroupItemBean item) {//点击了单个属性item
            if (selectedMap != null) {

                int key = item.groupPosition;
                LogUtils.logDebugWithTag(this,"你点击的是。。。。"+"所在组="+key +" itemBean="+item.toString()+" map="+selectedMap.size());
                AttrGroupItemBean itemBean = selectedMap.get(key);
                // Tapping a checked item unchecks both it and the stored item for its group, then
                // clears the group's selection.
                if (item.isChecked.get()) {
                    if (itemBean != null) {
                        itemBean.isChecked.set(false);

                        if (item != itemBean)//如果已经有item已经被勾选，则需要删除
                            selectedMap.remove(item.groupPosition);
                    }
                    item.isChecked.set(false);
                    // groupPosition doubles as the adapter index, as numbered in refreshAttrs.
                    adapter.getData().get(item.groupPosition).putSelectBean(null, true);
                } else {

                    // Selecting a new item first unchecks and forgets the group's previous one.
                    // Example: with red stored for group 2, tapping blue unchecks red and stores
                    // blue under 2.
                    if (itemBean != null) {
                        itemBean.isChecked.set(false);
                        selectedMap.remove(key);
                    }

                    item.isChecked.set(true);
                    adapter.getData().get(item.groupPosition).putSelectBean(item, true);
                    selectedMap.put(item.groupPosition, item);
                }

                // A category choice swaps the attribute groups: checking loads that category's
                // attributes, while unchecking restores the argument groups.
                if (item.isCategory) {
                    if(item.isChecked.get())
                        AttrDrawerFragment1.this.loadAttrs(item.id);
                    else {
                        AttrDrawerFragment1.this.refreshAttrs((ArrayList<AttrListGroupBean>) null, false);
                    }
                }

            }
        }
    }

}
