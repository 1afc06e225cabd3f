/*
 * Shows a full-screen, swipeable pager of images whose URL list and starting index come from the
 * launching intent, as sent by TicketDetailsUI when a thumbnail is tapped. onContentViewSet takes
 * the pager from the binding and then builds the zoomable adapter, so the gallery is ready as soon
 * as the layout exists.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.AlbumGalleryBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.work.product.details.Adapter.GoodsImgInfoBannerAdapter;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class AlbumGalleryUI extends BaseUI<AlbumGalleryBinding> {

	private RtlViewPager viewPager;
	private List<String> imageUrls;
	private int startIndex;

	@Override
	public int getLayoutId() {
		return R.layout.ui_album_gallery;
	}

	@Override
	public void initViews() {

	}

	@Override
	protected void onContentViewSet() {
		viewPager = binding.gallery;
		setupGallery();
	}

	private void setupGallery() {
		// Falls back to the first page when no index extra is given; these extra keys must match
		// the ones the caller writes.
		startIndex = getIntent().getIntExtra("interlude_image", 0);
		imageUrls = getIntent().getStringArrayListExtra("imgs_url");
		GoodsImgInfoBannerAdapter adapter = new GoodsImgInfoBannerAdapter(
				baseUi, imageUrls, 0);
		adapter.setOnVpClickListener(new GoodsImgInfoBannerAdapter.OnVpClickListener() {
			@Override
			public void onPageClick(View view, int position) {
				// A zoomed-in photo is reset first; otherwise a tap closes the gallery
				if (view instanceof PhotoView) {
					PhotoView pv = (PhotoView) view;
					if (pv.getScale() > 1f) {
						pv.setScale(1f, true);
						return;
					}
				}
				onBackPressed();
			}
		});
		adapter.setZoomable(true);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(startIndex, false);
	}
}
