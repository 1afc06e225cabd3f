/*
 * Pager adapter that shows banners as full-size ImageViews, each opening its target through
 * BannerRouter when clicked. Lists are reversed for right-to-left layouts. updateBanners swaps the
 * list, returns to page 0 and notifies the pager. Because getItemPosition returns POSITION_NONE,
 * the pager destroys and rebuilds every page, so the new images appear.
 */
package com.dalsalor.maxnina.work.home.ap;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.home.domain.Fun1BannerBean;
import com.dalsalor.maxnina.work.home.domain.FunImgItemBean;
import com.dalsalor.maxnina.work.other.BannerRouter;
import com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent;

import java.util.ArrayList;
import java.util.Collections;

public class UltraPagerAdapter extends PagerAdapter {

	private Activity activity;
	private ArrayList<FunImgItemBean> banners;
	private UltraViewPagerParent viewPager;
	/**
	 * When true, createBannerView passes a null URL to the image loader.
	 */
	private boolean skipImages = false;
	/**
	 * Passed to the router and the image loader; a value of 2 also turns on click tracking.
	 */
	private int source;

	public UltraPagerAdapter(Fun1BannerBean banners, Activity activity, UltraViewPagerParent viewPagerParent,int source) {
		this.activity = activity;
		this.banners = banners.bannerList;
		this.viewPager = viewPagerParent;
		this.source=source;
		// A null banner list becomes an empty one so that getCount never fails. When the language is
		// right-to-left, the list is reversed in place, which changes the caller's list too.
		if (this.banners == null) {
			this.banners = new ArrayList<>();
		}else{
			if (GlobalStore.rightToLeft) {
				Collections.reverse(this.banners);
			}
		}
	}

	public void updateBanners(Fun1BannerBean newBanners) {
		ArrayList<FunImgItemBean> list = newBanners.bannerList;
		// A null or empty list is ignored, so the current banners stay.
		if (ListUtils.isNotEmpty(list)) {
			viewPager.setCurrentItem(0, true);
			this.banners = list;
			if (GlobalStore.rightToLeft) {
				// Reversing in place also reorders the list passed in.
				Collections.reverse(banners);
			}
			viewPager.getViewPager().getAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * Does the same as the overload above, but takes the list directly.
	 */
	public void updateBanners(ArrayList<FunImgItemBean> list) {
		if (ListUtils.isNotEmpty(list)) {
			viewPager.setCurrentItem(0, true);
			this.banners = list;
			if (GlobalStore.rightToLeft) {
				Collections.reverse(banners);
			}
			viewPager.getViewPager().getAdapter().notifyDataSetChanged();
		}
	}

	private void openBanner(final FunImgItemBean item) {
		if (item!=null) {
			BannerRouter.openBanner(activity, 0, item.cat_type, item.cat_id, item.cat_name,item.nav_id,item.position,source);
			if (source == 2) {

				// The label is "2_" followed by the 1-based position; for example, item.position 0
				// gives "2_1".
				SensorsTracker.trackScreenClick(2+"_"+(item.position+1),"SowingMap",item.cat_id);
			}
		}
	}

	private ImageView createBannerView(final FunImgItemBean item) {
		ImageView bannerView = new ImageView(activity);
		bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
		bannerView.setLayoutParams(layoutParams);
		bannerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openBanner(item);
			}
		});
		String imageUrl = skipImages ? null : item.cat_image;
		ImageLoadHelper.loadBannerPlaceholder(bannerView, imageUrl,source);
		return bannerView;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Forces every page to be recreated on notifyDataSetChanged instead of being reused.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so an identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final FunImgItemBean item = banners.get(position);
		ImageView bannerView = createBannerView(item);
		container.addView(bannerView);
		return bannerView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object instanceof View) {
			container.removeView((View) object);
		}
	}

}
