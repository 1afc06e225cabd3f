/*
 * Renders the list of ShareActivitesGoodsGroupBean groups as a grouped RecyclerView: each group
 * has a header, one child row per goods, and a footer only when it is not the first group and has
 * goods. The first group gets header type 99 with its own layout, and all others share type 88.
 * Headers bind dividerType from the group type; child rows are bound by the item binder the screen
 * sets.
 */
package com.dalsalor.maxnina.work.product.share.adpter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.BindingViewHolder;
import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.product.share.domain.ShareActivitesGoodsGroupBean;
import com.dalsalor.maxnina.work.product.share.domain.ShareGoodsBean;

import java.util.List;

public class ShareActivitiesAdapter extends GroupedRecyclerViewAdapter<ShareActivitesGoodsGroupBean> {

    public ShareActivitiesAdapter(Context context) {
        super(context);
    }
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list counts as zero rows, which keeps the default-constructed first group from
        // failing here.
        List<ShareGoodsBean> shareGoodsItemList = groups.get(groupPosition).shareGoodsItemList;
        return shareGoodsItemList == null ? 0 : shareGoodsItemList.size();
    }

    @Override
    public Object getChild(ShareActivitesGoodsGroupBean groupBean,int childPosition) {
        return groupBean.shareGoodsItemList.get(childPosition);
    }

    /**
     * 第一组使用单独的头部类型
     */
    @Override
    public int getHeaderViewType(int groupPosition) {
        // 99 and 88 are only compared again in getHeaderLayout, where 99 picks the new-header
        // layout.
        return groupPosition==0 ?  99   : 88;
    }

    /**
     * 表明是否是有组头view
     */
    @Override
    public boolean hasHeader(int groupPos) {
        return true;
    }

    /**
     * 表明是否有组尾
     */
    @Override
    public boolean hasFooter(int groupPos) {
        // Example: group 0 never has a footer, and a later group with an empty or null list has
        // none either.
        return groupPos != 0 && ListUtils.isNotEmpty(groups.get(groupPos).shareGoodsItemList);
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return viewType == 99 ? R.layout.item_share_activities_new_header : R.layout.item_share_activities_group_header;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        // Every footer shares one layout, and onBindFooterViewHolder binds nothing into it.
        return R.layout.foot_share_goods_group;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        // Every goods row uses one layout whatever its group.
        return R.layout.item_share_goods;
    }

    @Override
    public void onBindHeaderViewHolder(BindingViewHolder binding, int groupPos) {
        ViewDataBinding viewDataBinding = binding.getBinding();
        // Only type 1 gives dividerType 1; every other type, including the first group's 0, binds
        // 0.
        if (groups.get(groupPos).type == 1) {
            viewDataBinding.setVariable(BR.dividerType, 1);
        } else {
            viewDataBinding.setVariable(BR.dividerType, 0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BindingViewHolder binding, int groupPos) {
    }

}
