/*
 * Adapts filter groups to a grouped grid. Every group gets a header, only the category group gets
 * a footer and only when more than one group exists, and item rows are capped at collapsedLimit
 * while a group is collapsed. Header bindings receive the group and an ExpandToggleListener, so a
 * header tap flips that group's isExpand flag through expandGroup or collapseGroup. In mode 1 the
 * change is announced as an animated insert or removal of the hidden rows; in any other mode the
 * whole list is refreshed. An optional ExpandListener is told before each change.
 */
package com.dalsalor.maxnina.work.product.attr;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.BindingViewHolder;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.product.domain.AttrGroupItemBean;
import com.dalsalor.maxnina.work.product.domain.AttrListGroupBean;

import java.util.ArrayList;
import java.util.List;

public class AttrFragmentAdapter extends GroupedRecyclerViewAdapter<AttrListGroupBean>{
    /**
     * Number of items a collapsed group shows; the constructor overrides the default of 6.
     */
    private int collapsedLimit = 6;
    private ExpandListener expandListener;
    /**
     * Only 1 turns on animated expand and collapse; any other value refreshes the whole list.
     */
    private int expandMode = 0;
    private Callback groupClickListener;

    @Override
    public Object getChild(AttrListGroupBean groupData, int childPosition) {
        return getItem(groupData, childPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to BindingViewHolder, so all rows here must be created as binding
        // holders.
        bindViewHolder((BindingViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindWithPayloads((BindingViewHolder) holder, position, payloads);
    }

    public AttrFragmentAdapter(Context context, Callback itemClickCallback, int collapsedLimit, int mode) {
        super(context);
        this.collapsedLimit = collapsedLimit;

        setItemCallback(itemClickCallback);
        groupClickListener = new ExpandToggleListener();

        this.expandMode = mode;
    }

    @Override
    public void bindViewHolder(BindingViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // The footer appears only under the category group and only when attribute groups follow
        // it; with the category alone it is hidden.
        return groups.get(groupPosition).isCategory && getGroupCount()>1;//只有一个组的时候不显示
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.group_head_attr_frag;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.group_foot_attr_frag;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_attr_group_frag;
    }

    @Override
    public void onBindHeaderViewHolder(BindingViewHolder holder, int groupPosition) {
        ViewDataBinding binding = holder.getBinding();
        // The header layout gets the group and the toggle listener, which is how header taps reach
        // ExpandToggleListener.
        binding.setVariable(BR.groupBean, groups.get(groupPosition));
        binding.setVariable(BR.groupListener, groupClickListener);
    }

    /**
     * The footer layout needs no bound data.
     */
    @Override
    public void onBindFooterViewHolder(BindingViewHolder holder, int groupPosition) {
    }

    public void bindWithPayloads(@NonNull BindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public boolean isGroupExpanded(int groupPosition) {
        return groups.get(groupPosition).isExpand.get();
    }

    /**
     * Collapse group given specified group position, animated when the expand mode is 1
     *
     * @param groupPosition groupPosition
     */
    public void collapseGroup(int groupPosition) {
        setGroupCollapsed(groupPosition, expandMode == 1);
    }

    public void setGroupCollapsed(int groupPosition, boolean animate) {
        AttrListGroupBean groupBean = groups.get(groupPosition);

        if (expandListener != null) {
            expandListener.onGroupCollapsed(groupPosition, animate);
        }

        // The flag changes before notifying, so the recount through getChildrenCount already sees
        // the collapsed size.
        groupBean.isExpand.set(false);

        if (animate) {
            // Rows from the visible count onward are removed. Example: with limit 6 and 10 items,
            // 4 rows are removed starting at child 6.
            int visibleLength = getVisibleCount(groupPosition);
            // collapse animate
            notifyChildrenRemoved(groupPosition, visibleLength, groupBean.data.size() - visibleLength);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * Expand group given specified group position, animated when the expand mode is 1
     *
     * @param groupPosition groupPosition
     */
    public void expandGroup(int groupPosition) {
        setGroupExpanded(groupPosition, expandMode == 1);
    }

    public void setGroupExpanded(int groupPosition, boolean animate) {
        AttrListGroupBean groupBean = groups.get(groupPosition);

        if (expandListener != null) {
            expandListener.onGroupExpanded(groupPosition, animate);
        }

        groupBean.isExpand.set(true);

        if (animate) {
            int visibleLength = getVisibleCount(groupPosition);
            // Inserts the rows hidden while collapsed: with 10 items and limit 6 that is 4 rows at
            // child 6. With no more items than the limit, the count is 0.
            notifyChildrenInserted(groupPosition, visibleLength, groupBean.data.size() - visibleLength);
        } else {
            notifyDataChanged();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<AttrGroupItemBean> list = groups.get(groupPosition).data;

        boolean isExpaned = isGroupExpanded(groupPosition);

        // Collapsed groups report min(size, collapsedLimit); expanded groups report the full size,
        // or 0 when data is null.
        return !isExpaned
                ? getVisibleCount(groupPosition) // when collapsed, get the visible length
                : list == null
                ? 0
                : list.size();
    }

    private int getVisibleCount(int groupPosition) {
        ArrayList<AttrGroupItemBean> list = groups.get(groupPosition).data;
        // Reads data.size() without a null check, so a collapsed group, or any group being
        // animated, must have non-null data.
        return list.size() > collapsedLimit ? collapsedLimit : list.size();
    }

    public Object getItem(AttrListGroupBean groupData, int childPosition) {
        return groupData.data.get(childPosition);
    }

    public void setExpandListener(ExpandListener listener) {
        expandListener = listener;
    }

    public interface ExpandListener {

        void onGroupExpanded(int positionStart, boolean animated);

        void onGroupCollapsed(int positionStart, boolean animated);
    }

    public class ExpandToggleListener implements Callback {
        public void onGroupClick(AttrListGroupBean groupBean) {
            if (groupBean.isExpand.get()) {
                // The group's groupPosition is used as its adapter index, so it must match the
                // group's place in the data.
                collapseGroup(groupBean.groupPosition);
            } else {
                expandGroup(groupBean.groupPosition);

                if(groupBean.isCategory){
                    FirebaseTracker.logSelectContent("分类筛选", "侧滑拦分类ViewAll");
                }

            }
        }
    }



}
