/*
 * Shows a product's reviews as a paged list, with a header showing the star score passed in the
 * intent. initData wires an item binder for each review row, pull-to-refresh (which restarts at
 * page 1) and load-more. Both go through loadComments, which requests getProductReviews with the
 * current pageIndex. A page-1 result goes through showReviews; a later page is appended, and
 * pageIndex advances after each successful response. loadGeneration makes a refresh discard
 * responses from requests started before it. itemCount reports -1 after a failed empty load, 0 for
 * no reviews, otherwise the loaded count.
 */
package com.dalsalor.maxnina.work.product.details;

import android.content.Intent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintSet;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.CommentListHeaderBinding;
import com.dalsalor.maxnina.databinding.ProductCommentBinding;
import com.dalsalor.maxnina.databinding.UserEstimateItemBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.personal.ticket.AlbumGalleryUI;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.details.domain.UserEstimateBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 查看评论的界面
 */
public class ProductCommentUI extends BaseUI<ProductCommentBinding> {
    private RecyclerView recyclerView;
    private String productId;
    private SimpleAdapter<GoodsDetailsBean.ReviewsBean> adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Each review thumbnail is a 97dp square, also used as the requested load size.
     */
    private final int imageWidth = AppUtil.dpToPx(97.0F);
    private final int imageHeight = AppUtil.dpToPx(97.0F);

    /**
     * Next page to request, starting at 1; a refresh resets it to 1.
     */
    public int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Incremented by every refresh; load-more requests reuse the current value. If a load-more
     * starts at generation 1 and a refresh moves it to 2, the late load-more response is dropped.
     */
    private int loadGeneration = 0;
    /**
     * Public so the layout, bound via setProductCommentUI, can read it; -1 means nothing has
     * loaded yet.
     */
    public ObservableInt itemCount = new ObservableInt(-1);

    @Override
    public int getLayoutId() {
        return R.layout.ui_product_comment;
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);
        recyclerView = binding.commentList;
        refreshLayout = binding.swipeRefreshLayout;
        binding.setProductCommentUI(this);
        initData();
    }

    public void initData() {
        Intent intent = getIntent();
        productId = intent.getStringExtra("product_id");
        String Star = intent.getStringExtra("product_star");

        // showReviews sets this adapter on the list once page 1 has reviews.
        adapter = AdapterFactory.createAdapter(baseUi, recyclerView, 1, R.layout.item_user_estimate, null, 0);
        CommentListHeaderBinding headerBinding = CommentListHeaderBinding.inflate(baseUi.getLayoutInflater(), recyclerView, false);
        headerBinding.setScore(Star);
        View footerView = headerBinding.getRoot();


        adapter.setHeaderView(footerView);

        adapter.setPageSize(pageSize);
        adapter.setItemBinder(new ItemBinder<GoodsDetailsBean.ReviewsBean>() {

            @Override
            public void onBind(GoodsDetailsBean.ReviewsBean reviewsBean, int position, ViewDataBinding viewDataBinding) {
                UserEstimateItemBinding binding = (UserEstimateItemBinding) viewDataBinding;
                // Starts null and gains the color text, then the size text. With a color and a
                // size both strings are joined; with neither, null is bound.
                String temp = null;
                if (!TextUtils.isEmpty(reviewsBean.color)) {
                    temp = getString(R.string.color_s_k457, reviewsBean.color);
                }
                if (!TextUtils.isEmpty(reviewsBean.size)) {
                    temp = (temp != null ? temp : "") + getString(R.string.size_place_k457, reviewsBean.size);

                }
                binding.setReply(temp);

                if (!TextUtils.isEmpty(reviewsBean.created_at)) {
                    // Keeps the text before the first space, so a date-time value shows only its
                    // date part.
                    binding.setDate(reviewsBean.created_at.split(" ")[0]);
                }

                // The binding's stub proxy returns null once inflated, so a non-null stub means
                // this row view has not shown images yet.
                ViewStub imagesStub = binding.imagesStub.getViewStub();
                if (ListUtils.isNotEmpty(reviewsBean.images)) {
                    LinearLayout imgsLayout;
                    // First use: inflate the image strip and reconnect tv_color_size's top to the
                    // strip's bottom so the text sits below the images.
                    if (imagesStub != null) {
                        imgsLayout = (LinearLayout) binding.imagesStub.getViewStub().inflate();
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(binding.rootLayout);
                        constraintSet.connect(R.id.tv_color_size, ConstraintSet.TOP, R.id.llo_imgs, ConstraintSet.BOTTOM);
                        constraintSet.applyTo(binding.rootLayout);

                    } else {
                        // Recycled row: the strip already exists and only needs to be shown again.
                        imgsLayout = (LinearLayout) binding.getRoot().findViewById(R.id.llo_imgs);
                        imgsLayout.setVisibility(View.VISIBLE);
                    }
                    bindImages(imgsLayout, reviewsBean.images);


                } else {
                    // No images: hide the strip only if an earlier binding inflated it.
                    if (imagesStub == null) {
                        LinearLayout llo_imgs = (LinearLayout) binding.getRoot().findViewById(R.id.llo_imgs);
                        llo_imgs.setVisibility(View.GONE);
                    }
                }
            }

        });




        refreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            loadComments(true);
        });


        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadComments(false);
            }
        });

        if (!TextUtils.isEmpty(productId)) {
            loadComments(true);
        }




    }

    /**
     * Reuses existing child ImageViews, adds new ones when there are too few and hides the rest.
     * For example, 2 children with 4 images reuse 2 and add 2; 5 children with 3 images show 3 and
     * hide 2. Equal counts take the first branch with an empty add loop.
     */
    private void bindImages(LinearLayout llo_imgs, ArrayList<String> images) {
        if (llo_imgs.getChildCount() <= images.size()) {
            for (int i = 0; i < llo_imgs.getChildCount(); i++) {
                ImageView imageView = (ImageView) llo_imgs.getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                loadImage(imageView, images, i);
            }


            for (int i = llo_imgs.getChildCount(); i < images.size(); i++) {
                ImageView imageView = new ImageView(this);
                llo_imgs.addView(imageView);
                // Casting works because the view was added first: addView without params gives it
                // LinearLayout.LayoutParams from the parent.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
                layoutParams.setMarginEnd(AppUtil.dpToPx(12.0F));
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                loadImage(imageView, images, i);
            }

        } else {


            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = (ImageView) llo_imgs.getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                loadImage(imageView, images, i);
            }

            for (int i = images.size(); i < llo_imgs.getChildCount(); i++) {
                ImageView imageView = (ImageView) llo_imgs.getChildAt(i);
                imageView.setVisibility(View.GONE);
                ImageLoadHelper.loadImageSized(imageView, null, imageWidth, imageHeight);
            }
        }

    }

    /**
     * Loads one image at the fixed thumbnail size. A click opens AlbumGalleryUI with the whole
     * list and this index, with no transition animation.
     */
    public void loadImage(ImageView imageView2, ArrayList<String> images, int i) {
        ImageLoadHelper.loadImageSized(imageView2, images.get(i), imageWidth, imageHeight);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseUi, AlbumGalleryUI.class);
                intent.putExtra("imgs_url", images);
                intent.putExtra("interlude_image", i);
                baseUi.startActivity(intent);
                baseUi.overridePendingTransition(0, 0);

            }

        });
    }

    /**
     * A refresh bumps the generation and shows the spinner. The response is handled on the main
     * thread and the subscription ends on DESTROY.
     */
    private void loadComments(boolean isRefresh) {
        if (isRefresh) {
            loadGeneration++;
            refreshLayout.setRefreshing(true);

        }
        final int generation = loadGeneration;

        ApiServiceProvider.getApiService().getProductReviews(productId, pageSize, pageIndex).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver() {
            @Override
            protected void onNext1(Object o) {
                // Response belongs to a request made before the latest refresh.
                if (generation != loadGeneration) {
                    return;
                }
                onResult((UserEstimateBean) o);
            }

            protected void onResult(UserEstimateBean userEstimateBean) {
                // Page 1 goes through showReviews; later pages are appended. pageIndex then
                // advances: after a refresh it goes from 1 to 2, so the next load-more asks for
                // page 2.
                if (pageIndex == 1) {
                    ProductCommentUI.this.showReviews(userEstimateBean.reviews);
                } else {
                    adapter.appendData(userEstimateBean.reviews, pageIndex > 1);
                }
                pageIndex++;

            }

            @Override
            protected void onError1(Throwable e) {
                // Only a refresh turned the spinner on, so only a refresh turns it off here.
                if (isRefresh) {
                    refreshLayout.setRefreshing(false);


                }
                // The error view with retry appears only when nothing is loaded; the retry runs a
                // refresh load.
                if (adapter.getDataCount() == 0) {
                    ProductCommentUI.this.itemCount.set(-1);
                    ProductCommentUI.this.showDefaultNetworkError(() -> ProductCommentUI.this.loadComments(true));

                }

            }

        });

    }

    private void showReviews(List<GoodsDetailsBean.ReviewsBean> reviews) {
        refreshLayout.setRefreshing(false);

        // A null or empty first page inflates the empty view and sets itemCount to 0.
        if (!ListUtils.isNotEmpty(reviews)) {
            showEmptyView();
            itemCount.set(0);

        } else {
            recyclerView.setAdapter(adapter);
            adapter.appendData(reviews, false);
            itemCount.set(adapter.getDataCount());
        }
    }


    public void showEmptyView() {

        // The stub inflates once; later calls get null and do nothing.
        ViewStub stub = binding.emptyViewStub.getViewStub();
        if (stub != null) {
            stub.inflate();
        }
    }
}
