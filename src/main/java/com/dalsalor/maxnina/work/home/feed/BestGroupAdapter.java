/*
 * Binds category-group image tiles in a multi-item list. Each tile gets its bean and a shared
 * click handler through data binding. Tile size comes from the fragment's measured size, fetched
 * once and then cached. A click opens the group through BannerRouter with the tile's type, id,
 * name and nav id.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.databinding.ItemFunGroupImgBinding;
import com.dalsalor.maxnina.work.home.FirstFragment;
import com.dalsalor.maxnina.work.home.domain.BestGroupBean;
import com.dalsalor.maxnina.work.other.BannerRouter;

import java.lang.ref.WeakReference;

public class BestGroupAdapter extends MultiItemAdapter<BestGroupBean> {

    private Activity activity;

    private ItemClickHandler clickHandler;

    /**
     * Width at index 0 and height at index 1; it stays null while the fragment returns null, so
     * later binds ask again.
     */
    private int[] imageSize;

    private FirstFragment fragment;

    public BestGroupAdapter(FirstFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
        clickHandler = new ItemClickHandler(this.activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fun_group_img;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, BestGroupBean itemBean, int position) {
        // data-binding variable ids
        binding.setVariable(BR.item, itemBean);
        binding.setVariable(BR.listener, clickHandler);
        if (imageSize == null) {
            imageSize = fragment.getMeasuredSize();
        }
        // With no size or a zero dimension, the tile keeps its layout params and the image loads
        // center-cropped at the view's own size. For example, a size of {0, 240} takes this
        // branch.
        if (imageSize == null || imageSize[0] == 0 || imageSize[1] == 0) {
            if (binding instanceof ItemFunGroupImgBinding) {
                ImageLoadHelper.loadImageCenterCrop(((ItemFunGroupImgBinding) binding).image, itemBean.cat_image);
            }
        } else {
            // Every tile root is forced to the same width and height, and the image is requested
            // at that exact size.
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            layoutParams.width = imageSize[0];
            layoutParams.height = imageSize[1];
            binding.getRoot().setLayoutParams(layoutParams);
            if (binding instanceof ItemFunGroupImgBinding) {
                ImageLoadHelper.loadImageCenterCropSized(((ItemFunGroupImgBinding) binding).image, itemBean.cat_image, imageSize[0], imageSize[1]);
            }
        }

    }

    /**
     * One instance is shared by all tiles and holds the activity passed to the adapter.
     */
    public class ItemClickHandler implements Callback {

        private Activity activity;

        public ItemClickHandler(Activity activity) {
            WeakReference<Activity> weakReference = new WeakReference<>(activity);
            this.activity = weakReference.get();
        }

        public void onGroupClick(BestGroupBean item) {
            // A null item is ignored.
            if (item != null) {
                BannerRouter.openBanner(activity, 0L, item.cat_type, item.cat_id, item.cat_name, item.nav_id, -1, 1);

            }
        }
    }
}
