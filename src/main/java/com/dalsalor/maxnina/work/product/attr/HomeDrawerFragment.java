/*
 * Builds the filter drawer shown inside MainActivity: a grouped three-column grid of attribute
 * groups whose first group is a category header. setAttrData must run before the other calls,
 * because it supplies the AttrGroupBuilder whose groups, allGroups and selectedItems the other
 * methods read. Tapping an item keeps at most one checked item per group in checkedGroupItems.
 * Checking a category item calls loadAttrs, whose response replaces every group after the header
 * through refreshDrawer. Expand and collapse events from the adapter are written back into
 * attrData.groups, so that list must keep the same order as the adapter's list.
 */
package com.dalsalor.maxnina.work.product.attr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.HomeDrawerBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.TypedCallback;
import com.dalsalor.maxnina.base.adapter.divider.NewAttrFragmentGrid3Divider;
import com.dalsalor.maxnina.base.adapter.group.GridGroupedLayoutManager;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.product.domain.AttrGoodsBean;
import com.dalsalor.maxnina.work.product.domain.AttrGroupItemBean;
import com.dalsalor.maxnina.work.product.domain.AttrListGroupBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeDrawerFragment extends BaseFragment<HomeDrawerBinding> {

    private MainActivity mainActivity;
    // 选中的map,key1=groupPosition,key2(可能null)=AttrGroupItemBean
    private SparseArray<AttrGroupItemBean> checkedGroupItems;

    private RecyclerView recyclerView;
    private AttrFragmentAdapter adapter;
    private AttrGroupBuilder attrData;
    /**
     * Logged by onAppButtonClick and emptied by onClearClick.
     */
    private ArrayMap<String, String> selectedParams = new ArrayMap<>();
    private ArrayList<AttrListGroupBean> attrGroups = new ArrayList<>();

    private String requestId;// 外部传入的分类id
    private Disposable disposable;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_attr_home_drawer;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        recyclerView = binding.recyclerView;
        if (mainActivity != null) {
            // The title is a LinearLayout child. With a transparent status bar it grows by the
            // status bar height and gets the same top padding, so its 40dp of content sits below
            // the bar.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (mainActivity.statusBarTransparent) {
                //是状态栏透明情况下，需要设置title的高度，paddingTop
                layoutParams.height = AppUtil.dpToPx(40.0F) + StatusBarUtil.getStatusBarHeight((Context) hostActivity);
                binding.titleView.setPaddingRelative(0, StatusBarUtil.getStatusBarHeight((Context) hostActivity), 0, 0);
            } else {
                layoutParams.height = AppUtil.dpToPx(40.0F);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setHomeDrawerFragment(this);
        setupAdapter();//设置抽屉数据
    }

    private void setupAdapter() {
        if (adapter == null) {
            adapter = new AttrFragmentAdapter(hostActivity,
                    new AttrItemListener(), 6, 1);
            recyclerView.setHasFixedSize(false);

            recyclerView.addItemDecoration(new NewAttrFragmentGrid3Divider(adapter));
            // Items are laid out three per row.
            GridGroupedLayoutManager gridLayoutManager = new GridGroupedLayoutManager(hostActivity, 3, adapter);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);

            // 监听组的展开与收起，同步到数据中的isExpand
            adapter.setExpandListener(new AttrFragmentAdapter.ExpandListener() {

                @Override
                public void onGroupExpanded(int groupPositionStart, boolean fromUser) {
                    // 记录哪个展开,必须是真实数据中的展开标记
                    if (attrData != null && ListUtils.isNotEmpty(attrData.groups)) {
                        // groupPositionStart is used directly as an index into attrData.groups,
                        // which works only while that list matches the adapter's list;
                        // refreshDrawer copies the adapter's list back for this reason.
                        attrData.groups.get(groupPositionStart).isExpand.set(true);
                    }
                }

                @Override
                public void onGroupCollapsed(int groupPositionStart, boolean fromUser) {
                    if (attrData != null && ListUtils.isNotEmpty(attrData.groups)) {
                        attrData.groups.get(groupPositionStart).isExpand.set(false);
                    }
                }
            });
        }
    }

    public void onAppButtonClick(View view) {
        if (mainActivity != null) {
            mainActivity.closeDrawerIfOpen();
        }
        LogUtils.logDebugWithTag(this, "点击应用按钮了。。。。1111111.。。。params=" + selectedParams);
    }

    public void setAttrData(AttrGroupBuilder attrData) {
        // New data is taken when none is held yet, when the current data has no category group, or
        // when the cache keys differ. Passing a builder with the same cacheKey as a current one
        // that has a category group does nothing.
        if (attrData != null && (this.attrData == null || !this.attrData.hasCategoryGroup || !TextUtils.equals(attrData.cacheKey, this.attrData.cacheKey))) {
            this.attrData = attrData;
            this.checkedGroupItems = this.attrData.selectedItems;
            this.adapter.setData(this.attrData.groups);
        }
    }

    public void loadAttrs(String requestId) {
        this.requestId = requestId;
        setLoadingVisible(true);
        // Loading is shown before the request and hidden on both success and error. The disposable
        // is kept so getErrorView can cancel an in-flight request, and results are observed on the
        // main thread because they change the adapter.
        ApiServiceProvider.getApiService().getSubRefine(this.requestId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<AttrGoodsBean>() {
                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext1(AttrGoodsBean response) {
                        refreshDrawer(response.attributes, false);
                        setLoadingVisible(false);
                    }
                });
    }
    private void refreshDrawer(ArrayList<AttrListGroupBean> filterGroups, boolean delayCollapse) {
        LogUtils.logDebugWithTag(this, "刷新抽屉数据了。。。。。不为空=" + ListUtils.isNotEmpty(filterGroups));
        if (ListUtils.isNotEmpty(filterGroups)) {
            // Groups are numbered from 1 because index 0 stays the category header. A group's
            // position is therefore also its index in the adapter list: the third fetched group
            // gets 3 and sits at index 3.
            for (int i = 0; i < filterGroups.size(); i++) {
                AttrListGroupBean attrListGroupBean = filterGroups.get(i);
                // A group with empty data keeps its old groupPosition.
                if (ListUtils.isNotEmpty(attrListGroupBean.data)) {
                    for (AttrGroupItemBean item: attrListGroupBean.data) {
                        item.groupPosition = i + 1;
                    }
                    attrListGroupBean.groupPosition = i + 1;
                }
            }
            // This keeps the header at index 0, drops every older attribute group, and appends the
            // new ones. attrData.groups is then rebuilt from the adapter list so the expand
            // listener indexes the same groups.
            List<AttrListGroupBean> list = adapter.getData();
            AttrListGroupBean temp = list.get(0);
            list.clear();
            list.add(temp);
            list.addAll(filterGroups);
            adapter.notifyDataSetChanged();
            attrData.groups.clear();
            attrData.groups.addAll(adapter.getData());
        } else {
            // 返回的筛选组为空时，只保留表头的分类组
            AttrListGroupBean headerBean = attrData.groups.get(0);// 表头的分类组
            attrData.groups.clear();
            attrData.groups.add(headerBean);
            adapter.getData().clear();
            adapter.getData().add(headerBean);
            adapter.notifyDataSetChanged();// 更新项目可见性
        }
    }

    public void onClearClick(View view) {
        List<AttrListGroupBean> groups = adapter.getData();
        if (ListUtils.isNotEmpty(groups)) {
            // Runs only when the adapter holds at least one group. Every group in allGroups is
            // cleared, the full set is shown again, and both selection stores are emptied.
            boolean isCat = groups.get(0).isCategory;
            for (AttrListGroupBean temp : attrData.allGroups) {
                temp.clearData();
            }
            adapter.setData(attrData.allGroups);
            attrData.resetGroups();

            checkedGroupItems.clear();
            selectedParams.clear();
        }
    }

    public void getErrorView() {
        // Acts only while a request is still running. It cancels the request, hides loading and
        // resets the filters the same way the clear button does.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            setLoadingVisible(false);
            onClearClick(null);
        }
    }

    public class AttrItemListener implements TypedCallback<AttrGroupItemBean> {

        @Override
        public void onItem(AttrGroupItemBean itemBean) {
            if (checkedGroupItems != null) {
                // Because groupPosition equals the adapter index, it serves both as the map key
                // and as the list index used with putSelectBean.
                int gp = itemBean.groupPosition;
                LogUtils.logDebugWithTag(this, "你点击的是。。。。所在组=" + gp + " itemBean=" + itemBean.toString() +
                        " map=" + checkedGroupItems.size());
                AttrGroupItemBean after = checkedGroupItems.get(gp);
                // A checked item is unchecked and its group selection is cleared. An unchecked
                // item replaces whatever was checked in its group, so each group holds at most one
                // entry in checkedGroupItems.
                if (itemBean.isChecked.get()) {
                    // 如果点击的是已经选中的，取消选中
                    if (after != null) {
                        // 这里的情况包括，点击上一次已选中的项目
                        after.isChecked.set(false);
                        // The group is left with nothing checked, so its map entry goes too.
                        checkedGroupItems.remove(itemBean.groupPosition);
                    }
                    itemBean.isChecked.set(false);
                    adapter.getData().get(itemBean.groupPosition).putSelectBean(null, true);
                } else {
                    if (after != null) {
                        // 取消同组上次选中的项
                        after.isChecked.set(false);
                        checkedGroupItems.remove(itemBean.groupPosition);
                    }
                    itemBean.isChecked.set(true);
                    adapter.getData().get(itemBean.groupPosition).putSelectBean(itemBean, true);
                    checkedGroupItems.put(itemBean.groupPosition, itemBean);
                }
                // Checking a category fetches groups for that category's id. Unchecking it shows
                // allGroups again and resets the builder's groups.
                if (itemBean.isCategory) {//点的是商品分类
                    if (itemBean.isChecked.get()) {
                        // 点击的是选中状态的商品分类,那么 刷新抽屉数据
                        loadAttrs(itemBean.id);
                    } else {
                        // 取消分类后恢复全部组
                        adapter.setData(attrData.allGroups);
                        attrData.resetGroups();
                    }
                }
                // 除了商品分类改变外，其它改变都不需要再去刷新抽屉数据
            }
        }
    }
}
