/*
 * Feeds a ViewPager with one image page per entry in imageUrls. The zoomable flag chooses between
 * a plain ImageView and a zoomable PhotoView, and loadType chooses between a screen-width sized
 * load and a large-placeholder load. Taps on a page are passed, with the page's position, to an
 * optional OnVpClickListener. setZoomable and setEmptyImageUrls only affect pages created
 * afterwards. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every
 * page, so new settings take effect.
 */
package com.dalsalor.maxnina.work.product.details.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.tools.AppUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GoodsImgInfoBannerAdapter extends PagerAdapter {

    /**
     * getCount reads this list, and instantiateItem indexes into it by position; a null list gives
     * zero pages.
     */
    public List<String> imageUrls;
    public Context context;

    private OnVpClickListener clickListener;
    /**
     * When true, the non-zoomable pages and the placeholder path load an empty string instead of
     * the URL, but the page count still comes from imageUrls.
     */
    private boolean emptyImageUrls = false;
    private boolean zoomable = false;
    /**
     * A value of 0 selects loadImageWithSize at screen width by screen width; any other value
     * selects loadBigPlaceholder.
     */
    private int loadType = 0;

    public GoodsImgInfoBannerAdapter(Context context, List<String> imageUrls,int loadType) {
        this.imageUrls = imageUrls;
        this.context = context;
        this.loadType = loadType;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        if (!zoomable) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (loadType==0){
                ImageLoadHelper.loadImageWithSize(imageView, emptyImageUrls ? "" : imageUrls.get(position), AppUtil.getScreenWidth(), AppUtil.getScreenWidth());
            }else{
                ImageLoadHelper.loadBigPlaceholder(imageView,emptyImageUrls ? "" : imageUrls.get(position));
            }
            // The page is added to the container and returned as its key, because isViewFromObject
            // matches a page to its key by identity.
            view.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called only when one is set and AppUtil.isFastClick()
                    // returns true; the zoomable branch below does not use that gate.
                    if (clickListener != null && AppUtil.isFastClick()) {
                        clickListener.onPageClick(imageView, position);
                    }
                }
            });
            return imageView;
        } else {
            final PhotoView photoView = new PhotoView(context);
            // Adding the position to a base id gives pages at different positions different ids.
            photoView.setId(R.id.view_id_base + position);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (loadType==0){
                ImageLoadHelper.loadImageWithSize(photoView, imageUrls.get(position), AppUtil.getScreenWidth(), AppUtil.getScreenWidth());
            }else{
                ImageLoadHelper.loadBigPlaceholder(photoView, emptyImageUrls ? "" : imageUrls.get(position));
            }
            view.addView(photoView);
            // Taps come through PhotoView's view-tap callback, and the tap coordinates it supplies
            // are ignored here.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View v, float x, float y) {
                    if (clickListener != null) {
                        clickListener.onPageClick(photoView, position);
                    }
                }
            });
            return photoView;
        }
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        view.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setOnVpClickListener(OnVpClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface OnVpClickListener {
        void onPageClick(View view, int position);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }


    public boolean getEmptyImageUrls() {
        return emptyImageUrls;
    }

    public void setEmptyImageUrls(boolean emptyImageUrls) {
        this.emptyImageUrls = emptyImageUrls;
    }

    // Pages are always recreated when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
