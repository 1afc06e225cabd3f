/*
 * Shows every checkout item passed in the intent extra "data" as a list under a toolbar. Before
 * binding, each item gets its colour and size joined into one display field, and its price
 * overwritten with final_price so the shared order-detail row shows that amount. The list uses a
 * footer adapter that is built and filled only when the extra holds at least one item.
 */
package com.dalsalor.maxnina.work.pay.ui;

import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.SimpleFootAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.CheckoutGoodsListBinding;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.order.OrderStatusHelper;

import java.util.ArrayList;

/**
 * 显示多件商品时的商品列表价格
 */
public class CheckOutGoodsListUI extends BaseUI<CheckoutGoodsListBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.ui_checkout_goods_list;
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);

        RecyclerView recyclerView = binding.recyclerView;

        // A missing or empty extra leaves the RecyclerView without an adapter, so only the toolbar
        // is visible.
        ArrayList<HomeItemBean> goodsList = getIntent().getParcelableArrayListExtra("data");

        if (ListUtils.isNotEmpty(goodsList)) {

            for (HomeItemBean item : goodsList) {
                item.colorAndSize = OrderStatusHelper.joinWithSeparator(item.color, item.size);
                // The item_order_detail row reads price, so final_price is copied into it here and
                // the original price value is lost on these objects.
                item.price = item.final_price;
            }

            SimpleFootAdapter adapter = AdapterFactory.createFootAdapter(baseUi, recyclerView,
                    1, R.layout.item_order_detail, null, 0);
            recyclerView.setAdapter(adapter);

            adapter.replaceItems(goodsList);
        }
    }
}
