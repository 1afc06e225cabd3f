/*
 * Grouped RecyclerView adapter for the cart, where each CartItemBean is a group and its goods_list
 * entries are the children. Every group has a header, but only the last group has a footer, which
 * is bound to the price info from setPriceInfo. A header whose rule_type is "DEFAULT" uses the
 * grey layout and binds nothing; any other header uses the active layout, bound to the group and
 * the listener. setData replaces the groups, removes those without goods and refreshes the whole
 * list.
 */
package com.dalsalor.maxnina.work.pay;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.BindingViewHolder;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.pay.domain.CartItemBean;
import com.dalsalor.maxnina.work.pay.domain.CartPriceInfoBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCartAdapter extends GroupedRecyclerViewAdapter<CartItemBean> {

    /**
     * Read only by the footer; setPriceInfo does not notify, so a new value appears the next time
     * the footer is bound.
     */
    private CartPriceInfoBean priceInfo;
    /**
     * Optional; when null, the header's groupListener variable is left unset.
     */
    private Callback itemListener;

    @Override
    public List getData() {
        return getCartItems();
    }

    public ShopCartAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupIndex) {

        // A null goods_list counts as zero children instead of throwing.
        return groups.get(groupIndex).goods_list == null ? 0 : groups.get(groupIndex).goods_list.size();
    }

    @Override
    public Object getChild(CartItemBean item, int childIndex) {
        return item.goods_list.get(childIndex);
    }

    @Override
    public boolean hasHeader(int groupIndex) {

        return true;
    }

    @Override
    public boolean hasFooter(int groupIndex) {

        // With three groups, only index 2 has a footer, so the price summary appears once at the
        // bottom. With no groups there is no footer.
        return groupIndex == groups.size() - 1;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Type 2 comes from getHeaderViewType for "DEFAULT" rules; any other type gets the active
        // layout.
        return  viewType == 2 ?  R.layout.head_cart_grey_bg_10 : R.layout.head_cart_active;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.foot_cart_list;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_cart;
    }


    @Override
    public void onBindHeaderViewHolder(BindingViewHolder holder, int groupIndex) {

        // Type 2 headers get no variables; only type 1 binds the group and listener.
        int viewType = getHeaderViewType(groupIndex);

        ViewDataBinding binding = holder.getBinding();
        CartItemBean item = groups.get(groupIndex);
        // variable ids are the generated binding ids of the header layout
        if (viewType == 1) {
            binding.setVariable(BR.groupBean, item);
            if (itemListener != null) {
                binding.setVariable(BR.groupListener, itemListener);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BindingViewHolder holder, int groupIndex) {

        holder.getBinding().setVariable(BR.cartPriceInfo, priceInfo);
    }

    public void setPriceInfo(CartPriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    @Override
    public int getHeaderViewType(int groupIndex) {
        // Calling equalsIgnoreCase on the literal makes a null rule_type give 1, while "default"
        // in any case gives 2.
        return "DEFAULT".equalsIgnoreCase(groups.get(groupIndex).rule_type) ? 2 : 1;

    }

    @Override
    public int getFooterViewType(int groupIndex) {

        // A constant type kept apart from the header types 1 and 2 and the child type 5.
        return 4;
    }

    @Override
    public int getChildViewType(int groupIndex, int childIndex) {
        return 5;
    }

    public void setItemListener(Callback itemListener) {
        this.itemListener = itemListener;
    }

    public ArrayList<CartItemBean> getCartItems() {
        // Returns the adapter's own list, so changes made by the caller affect the rows shown.
        return groups;
    }

    @Override
    public synchronized void setData(List items) {

        groups.clear();
        groups.addAll(items);

        // drop groups without goods once any empty group is found
        for (CartItemBean bean : groups) {
            // The loop only detects an empty group. Removing it here would break the for-each
            // iterator, so removal is handed to removeEmptyGroups, followed by an immediate break.
            if (!ListUtils.isNotEmpty(bean.goods_list)) {
                removeEmptyGroups();
                break;
            }
        }


        // A full refresh, because removed groups change the group count and the positions of all
        // later rows.
        notifyDataSetChanged();
    }


    private void removeEmptyGroups(){
        Iterator<CartItemBean> iterator = groups.iterator();
        while (iterator.hasNext()) {
            CartItemBean item = iterator.next();
            if (!ListUtils.isNotEmpty(item.goods_list)) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // groups.remove would cause during iteration.
                iterator.remove();
            }
        }
    }
}
