/*
 * Binds a group cell by handing the click listener and the group bean to the layout and loading
 * the group image. When the fragment supplies a non-zero width and height, the cell is resized to
 * them and the image is loaded at that size. The size pair is fetched on the first bind that finds
 * it missing and is kept for every later bind.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.databinding.ItemBestGroupBinding;
import com.dalsalor.maxnina.work.home.BestNewFragment;
import com.dalsalor.maxnina.work.home.domain.BestGroupBean;

public class BestGroupBinder extends MultiItemAdapter<BestGroupBean> {

    private BestNewFragment fragment;
    private BestNewFragment.BestItemListener clickListener;
    /**
     * Holds the width at index 0 and the height at index 1, as returned by the fragment, and stays
     * null until the first successful fetch.
     */
    private int[] itemSize;

    public BestGroupBinder(BestNewFragment fragment) {
        this.fragment = fragment;
    }

    public void setClickListener(BestNewFragment.BestItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override protected int getLayoutId() {
        return R.layout.item_best_group;
    }

    @Override protected void onBindItem(ViewDataBinding binding, BestGroupBean groupBean, int position) {
        ItemBestGroupBinding imgBinding = (ItemBestGroupBinding) binding;

        binding.setVariable(BR.listener, clickListener);
        binding.setVariable(BR.item, groupBean);

        // The fetch runs only while the cache is still null, so a null result is retried on the
        // next bind while a non-null array is reused from then on.
        if (itemSize == null) {
            itemSize = fragment.getErrorView();
        }

        // A missing array or either dimension of 0 falls back to an unsized centre-crop load and
        // leaves the layout params untouched; for example, {0, 300} takes this branch.
        if (itemSize == null || itemSize[0] == 0 || itemSize[1] == 0) {
            ImageLoadHelper.loadImageCenterCrop(imgBinding.imageView, groupBean.cat_image);
        } else {
            // The existing params are changed and then set back, so the root view lays out at the
            // cached size before the sized image load.
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            params.width = itemSize[0];
            params.height = itemSize[1];
            binding.getRoot().setLayoutParams(params);
            ImageLoadHelper.loadImageCenterCropSized(imgBinding.imageView, groupBean.cat_image,
                    itemSize[0], itemSize[1]);
        }
    }
}
