/*
 * Feeds a RecyclerView with groups of goods, where each group's type decides how it is drawn: type
 * 0 is the wishlist itself, and any other type is a recommendation section. Each group has a
 * header and no footer. The view-type methods choose a number from the group type and child count,
 * and getHeaderLayout and getChildLayout turn that number into a layout resource. With a
 * GridLayoutManager, a span lookup sets recommendation items to one span each, while headers and
 * wishlist rows take two. Only the first group's header is bound, with a total count.
 */
package com.dalsalor.maxnina.work.personal.ap;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.BindingViewHolder;
import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.databinding.WishlistHeadBinding;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.personal.wishlist.domain.WishGoodsGroupBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import java.util.List;

public class WishGoodsAdapter extends GroupedRecyclerViewAdapter<WishGoodsGroupBean> {

    public WishGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are set only for a grid; with any other layout manager the items keep that
        // manager's own sizing.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int groupIndex = getGroupPositionForPosition(position);
                    // An item in a non-zero group that is not the 111 header takes 1 span, while
                    // that header and every item of a type-0 group take 2.
                    if (groups.get(groupIndex).type != 0
                            && getItemViewType(position) != 111) { // 推荐列表
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<GoodsListItemBean> goodsListItemBeans = groups.get(groupPosition).goodsListItemBeans;
        // A group whose list is null counts as having no children instead of failing.
        return goodsListItemBeans == null ? 0 : goodsListItemBeans.size();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public Object getChild(WishGoodsGroupBean group, int childPosition) {
        return group.goodsListItemBeans.get(childPosition);
    }

    @Override
    public int getHeaderViewType(int groupPosition) {
        // For a type-0 group, having no children selects 777 (item_wishlist_empty) and otherwise
        // 999 (item_wishlist_head), while every other group type gets 111.
        if (groups.get(groupPosition).type == 0) {
            if (getChildrenCount(groupPosition) == 0) { // 无收藏
                return 777;
            }
            return 999;
        }
        return 111;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Type-0 children use 888 (item_wishlist_item), and children of any other group use 222
        // (item_grid2_home_list).
        if (groups.get(groupPosition).type == 0) {
            return 888;
        }
        return 222;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        if (viewType == 999) {
            return R.layout.item_wishlist_head;
        }
        if (viewType == 777) {
            return R.layout.item_wishlist_empty;
        }
        if (viewType == 111) {
            return R.layout.item_wish_recommend_header;
        }
        return 0;
    }

    @Override
    public int getFooterLayout(int footerViewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        if (viewType == 888) {
            return R.layout.item_wishlist_item;
        }
        if (viewType == 222) {
            return R.layout.item_grid2_home_list;
        }
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(BindingViewHolder holder, int groupPosition) {
        // Only group 0 with at least one item gets a count, and every other header is left as
        // inflated.
        if (groupPosition == 0 && ListUtils.isNotEmpty(groups.get(0).goodsListItemBeans)) {
            // The total comes from the first item's total field; for example, "3" gives 3, and
            // getQuantityString picks the plural form for 3 and formats 3 into it.
            int totalCount = FormatUtil.parseIntSafe(groups.get(0).goodsListItemBeans.get(0).total);
            String countText = context.getResources()
                    .getQuantityString(R.plurals.product_k284, totalCount, totalCount);
            ViewDataBinding binding = holder.getBinding();
            // This check stops a header inflated from another layout from being cast to
            // WishlistHeadBinding.
            if (binding instanceof WishlistHeadBinding) {
                ((WishlistHeadBinding) binding).countView.setText(countText);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BindingViewHolder holder, int groupPosition) { }
}
