/*
 * Bottom dialog that shows the checkout's goods in a list 0.8 of the screen tall. Items come from
 * the "data" argument on first inflation, and refreshGoods can replace them later. Both paths fill
 * colorAndSize from color and size and copy final_price into price before passing the list to the
 * adapter.
 */
package com.dalsalor.maxnina.work.pay;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseDialogFragment;
import com.dalsalor.maxnina.base.adapter.SimpleFootAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.DialogCheckoutGoodsListBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.order.OrderStatusHelper;

import java.util.ArrayList;

public class CheckoutGoodsListDialog extends BaseDialogFragment {
    private DialogCheckoutGoodsListBinding binding;
    private SimpleFootAdapter<HomeItemBean> goodsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, a screen height of 2000 gives a 1600-tall window.
        int height = (int) (AppUtil.getScreenHeight() * 0.8);
        setWindowSize(width, height);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view keeps its adapter and items; only the gravity is reapplied.
        View v = reuseView(binding);
        if (v != null) {
            setBottomGravity();
            return v;
        }
        binding = DialogCheckoutGoodsListBinding.inflate(inflater, container, false);
        RecyclerView recyclerView = binding.recyclerView;
        if (null != getArguments()) {
            ArrayList<HomeItemBean> bean = getArguments().getParcelableArrayList("data");
            // The adapter is created only for a non-empty list, so a dialog first shown without
            // goods has no adapter and ignores later refreshGoods calls.
            if (ListUtils.isNotEmpty(bean)) {
                for (HomeItemBean itemBean : bean) {
                    itemBean.colorAndSize = OrderStatusHelper.joinWithSeparator(itemBean.color,itemBean.size);
                    itemBean.price = itemBean.final_price;
                }
                goodsAdapter = AdapterFactory.createFootAdapter(baseActivity, recyclerView, 1, R.layout.item_order_detail, null, 0);
                recyclerView.setAdapter(goodsAdapter);
                goodsAdapter.replaceItems(bean);
            }
        }
        setBottomGravity();
        return binding.getRoot();
    }

    /**
     * Prepares items the same way as createView, then replaces the adapter's items; an empty or
     * null list skips the preparation but is still passed to replaceItems.
     */
    public void refreshGoods(ArrayList<HomeItemBean> data){
        if(null!=goodsAdapter){
            if (ListUtils.isNotEmpty(data)) {
                for (HomeItemBean itemBean : data) {
                    itemBean.colorAndSize = OrderStatusHelper.joinWithSeparator(itemBean.color,itemBean.size);
                    itemBean.price = itemBean.final_price;
                }
            }
            goodsAdapter.replaceItems(data);
        }
    }
}
