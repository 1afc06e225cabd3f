/*
 * Binds goods items into a grid of item_grid2_home_list cells, giving each its position, bean and
 * a shared WishlistItemPresenter. The first bound cell is measured at its natural size, and the
 * result is kept in measuredSize for other code to read. Activity results and keyword changes are
 * forwarded to the presenter.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;

public class GoodsGridAdapter extends MultiItemAdapter<GoodsListItemBean> {

    private Activity activity;
    private WishlistItemPresenter gridHelper;
    /**
     * Index 0 is width and index 1 is height, in pixels; both are 0 until the first bind.
     */
    public int[] measuredSize = new int[2];
    private BaseFragment fragment;

    public GoodsGridAdapter(Activity activity, BaseFragment fragment, String pageTag, String category_code) {
        this.activity = activity;
        this.fragment = fragment;
        gridHelper = new WishlistItemPresenter(activity, pageTag, category_code, this.fragment, 768);
        gridHelper.setListType(4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_grid2_home_list;

    }

    @Override
    protected void onBindItem(ViewDataBinding binding, GoodsListItemBean itemBean, int position) {
        // data-binding variable ids
        binding.setVariable(BR.position, Integer.valueOf(position));
        binding.setVariable(BR.item, itemBean);
        binding.setVariable(BR.listener, gridHelper);
        // Measured only while both values are 0, so a result like 0x300 is kept and not retried.
        // UNSPECIFIED specs let the view report its wrap size without a parent limit.
        if (measuredSize[0] == 0 && measuredSize[1] == 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            binding.getRoot().measure(widthSpec, heightSpec);
            measuredSize[0] = binding.getRoot().getMeasuredWidth();
            measuredSize[1] = binding.getRoot().getMeasuredHeight();
        }
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (gridHelper != null)
            gridHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The keyword becomes the presenter's page tag, replacing the tag given to the constructor.
     */
    public void setKeyword(String keyword) {
        if (gridHelper != null) {
            gridHelper.setPageTag(keyword);
        }
    }
}
