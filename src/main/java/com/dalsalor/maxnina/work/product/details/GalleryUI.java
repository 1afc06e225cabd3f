/*
 * Shows a tapped product image full screen, then lets the user page through all the passed image
 * URLs. Unless it was opened from the color gallery, initInterludeImage places an interlude
 * ImageView over the thumbnail's on-screen rectangle. computeTransition stores the target scale
 * and offset in two bundles, and startEnterAnimation moves the view to them. Only when that
 * animation ends is the zoomable ViewPager built. Back reverses the path: onBackPressed copies the
 * current page's drawable into the interlude view and reuses the stored bundles, then
 * startExitAnimation returns it to the thumbnail rectangle, posts currentPosition on RxBus and
 * finishes.
 */
package com.dalsalor.maxnina.work.product.details;

import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.OnPageChangeListenerAdapter;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.databinding.UiGalleryBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.product.details.Adapter.GoodsImgInfoBannerAdapter;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片放大UI
 */

public class GalleryUI extends BaseUI<UiGalleryBinding> {

    /**
     * One static interpolator instance, shared by the enter and exit animations.
     */
    private static final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    private int screenWidth, screenHeight;    // 屏幕宽高
    private int imgWidth, imgHeight;    // 图片宽高
    private int originWidth, originHeight;    // 要放大图片的初始宽高
    /**
     * Screen-coordinate bounds of the launching thumbnail. Only initInterludeImage assigns it, so
     * it stays unset on the color-gallery path.
     */
    private Rect sourceRect;
    /**
     * Index of the shown image: it starts from the "interlude_image" extra, onPageSelected updates
     * it, and startExitAnimation posts it back.
     */
    public Integer currentPosition;
    private List<String> imageUrls;
    private List<String> imageNames;


    private ImageView imageView;

    /**
     * One-based page number; the zero-based currentPosition 2 shows as 3.
     */
    private ObservableInt pageNumber = new ObservableInt();
    private ObservableInt imageCount = new ObservableInt();
    /**
     * Stays null when no names were passed, which is why onPageSelected checks it before calling
     * set.
     */
    private ObservableField<String> currentName;

    /**
     * Enter-animation targets written by computeTransition. onBackPressed reads them again to put
     * the interlude view back into its zoomed state before reversing.
     */
    private Bundle scaleBundle = new Bundle();
    private Bundle transitionBundle = new Bundle();
    private RtlViewPager viewPager;
    private int unusedCounter = 0;
    /**
     * False while the exit animation runs, so repeated back presses or page taps are ignored until
     * finish.
     */
    private boolean canClick = true;

    /**
     * When true, the interlude animation is skipped: the pager appears at once and back just fades
     * the screen out.
     */
    private boolean fromColorGallery = false;

    /**
     * 0 loads the interlude image at a screen-width square size; any other value uses the
     * large-placeholder loader. The same value is passed to the pager adapter.
     */
    private int placeHolderType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ui_gallery;
    }

    @Override
    public void initViews() {
        initData();

    }

    @Override
    protected void applyStatusBarColor() {
        StatusBarUtil.setStatusBarColorAndFit(this, getResources().getColor(R.color.black_28));
    }


    public void initData() {
        this.initScreenSize();

        // Interlude view that is animated between the thumbnail rectangle and the full-screen
        // state.
        imageView = binding.ivInterlude;   // loading show
        viewPager = binding.vpGallery;

        Intent intent = getIntent();
        // Must run before either branch, since both read currentPosition and imageUrls.
        initExtras(intent);

        if (fromColorGallery) {//色号进入，将加载过程放到后面

            // Color-gallery entry: the indicator is restyled and the pager is built directly, with
            // no interlude animation.
            binding.lloIndicator.setPaddingRelative(0, 0, 0, AppUtil.dpToPx(20.0F));
            binding.tvCount.setTextSize(14);
            binding.tvIndicator.setTextSize(10);
            initViewPager();

        } else {
            // Normal entry: the view is positioned over the thumbnail and the transition targets
            // are computed, then the animation starts.
            initInterludeImage(intent);
            startEnterAnimation();
        }
    }

    private void initExtras(Intent intent) {
        fromColorGallery = getIntent().getBooleanExtra("isFromColorImgGallery", false);

        // Starting index, defaulting to 0.
        currentPosition = getIntent().getIntExtra("interlude_image", 0);
        placeHolderType = getIntent().getIntExtra("place_holder_type", 0);
        imageUrls = getIntent().getStringArrayListExtra("imgs_url");
        imageNames = getIntent().getStringArrayListExtra("imgs_name");


        pageNumber.set(currentPosition + 1);
        // The "imgs_url" extra must be present; getStringArrayListExtra returns null when it is
        // missing, and size() would then throw.
        imageCount.set(imageUrls.size());
        currentName = ListUtils.isNotEmpty(imageNames) ? new ObservableField<>(imageNames.get(currentPosition)) : null;
        // Binding the observables lets later set calls update the layout without another binding
        // pass.
        binding.setTotal(pageNumber);
        binding.setCurrentIndex(imageCount);
        binding.setTitle(currentName);
    }

    private void initInterludeImage(Intent intent) {
        // The caller must set source bounds on the intent, because every size and offset below is
        // derived from this rectangle.
        sourceRect = intent.getSourceBounds();//--下方皆为属性获取
        imgWidth = intent.getIntExtra("imgWidth", -1);
        // Extras default to -1; the key "imgHight" must match what the sender writes.
        imgHeight = intent.getIntExtra("imgHight", -1);

        // For example, a thumbnail with left 40 and right 340 gives originWidth 300.
        originWidth = sourceRect.right - sourceRect.left;
        originHeight = sourceRect.bottom - sourceRect.top;

        // 加载等待画面
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(originWidth, originHeight);

        // Subtracting the status-bar height converts the screen-coordinate top into this layout's
        // coordinates, so the view sits exactly over the thumbnail.
        lp.setMargins(sourceRect.left, sourceRect.top - getStatusBarHeight(), sourceRect.right, sourceRect.bottom);
        lp.setMarginStart(sourceRect.left);
        lp.setMarginEnd(sourceRect.right);

        LogUtils.logDebug("gallery mRect.left:" + sourceRect.left
                + " mRect.right:" + sourceRect.right
                + " mRect.top:" + sourceRect.top
                + " mRect.bottom:" + sourceRect.bottom);

        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Loads only when currentPosition indexes an existing URL.
        if (ListUtils.isNotEmpty(imageUrls) && imageUrls.size() > currentPosition) {
            if (placeHolderType == 0)
                ImageLoadHelper.loadImageWithSize(imageView, imageUrls.get(currentPosition), screenWidth, screenWidth);
            else
                ImageLoadHelper.loadBigPlaceholder(imageView, imageUrls.get(currentPosition));
        }
        // Needs sourceRect, imgWidth/imgHeight and the screen size, all set before this call.
        computeTransition();

    }

    /**
     * A square image whose width differs from the screen keeps scale 1. Otherwise both axes scale
     * by screenWidth / imgWidth.
     */
    private void computeTransition() {
        float scale1 = imgWidth * 1.0f / imgHeight;

        LogUtils.logDebug("gallery scale:" + scale1);
        LogUtils.logDebug("gallery mImgWidth:" + imgWidth);
        LogUtils.logDebug("gallery mImgHight:" + imgHeight);
        LogUtils.logDebug("gallery moriginwidth" + originWidth);
        LogUtils.logDebug("gallery mOriginHeight" + originHeight);
        LogUtils.logDebug("gallery mScreenWidth" + screenWidth);
        LogUtils.logDebug("gallery mScreenHeight" + screenHeight);

        if (scale1 == 1.0f && imgWidth != screenWidth && !fromColorGallery) {
            scaleBundle.putFloat("scale_width", 1.0f);
            scaleBundle.putFloat("scale_height", 1.0f);
        } else {
            // For example, imgWidth 360 on a 1080-wide screen gives scale 3.0 on both axes.
            float x1 = screenWidth * 1.0f / imgWidth;
            float y1 = screenWidth * 1.0f / imgWidth;
            scaleBundle.putFloat("scale_width", x1);
            scaleBundle.putFloat("scale_height", y1);
        }

        // The offset moves the thumbnail's centre to the screen centre, using integer division.
        // For example, screen 1080 and rect 40..340 give 540 - 190 = 350. In an Arabic locale
        // without the color gallery no value is stored, and Bundle.getFloat then yields 0.
        if (!AppUtil.isArabicLocale()) {
            transitionBundle.putFloat("transition_x", screenWidth / 2 - (sourceRect.left + (sourceRect.right - sourceRect.left) / 2));
        } else if (fromColorGallery) {
            transitionBundle.putFloat("transition_x", sourceRect.left + (sourceRect.right - sourceRect.left) / 2 - screenWidth / 2);
        }
        // Vertical centre offset: screen 1920 with status bar 60 gives 990, rect 400..700 has
        // centre 550, so the offset is 440.
        transitionBundle.putFloat("transition_y", (screenHeight + getStatusBarHeight()) / 2 - (sourceRect.top + (sourceRect.bottom - sourceRect.top) / 2));

    }

    private void startEnterAnimation() {
        ViewPropertyAnimator viewPropertyAnimator = imageView.animate();
        if (!fromColorGallery) {
            viewPropertyAnimator.setInterpolator(interpolator);
        }
        // 300 ms move toward the stored targets. The end action hides the interlude view and only
        // then builds the pager, so the pager appears after the animation.
        viewPropertyAnimator.setDuration(300)
                .scaleX(scaleBundle.getFloat("scale_width"))
                .scaleY(scaleBundle.getFloat("scale_height"))

                .translationX(transitionBundle.getFloat("transition_x"))
                .translationY(transitionBundle.getFloat("transition_y"))

                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setVisibility(View.GONE);
                        initViewPager();
                    }
                })
                .start();
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Every page is zoomable, and tapping any page is routed to onBackPressed, so a tap behaves
     * like back. setCurrentItem with false jumps straight to the start page without scrolling.
     */
    private void initViewPager() {
        GoodsImgInfoBannerAdapter adapter = new GoodsImgInfoBannerAdapter(this, imageUrls, placeHolderType);
        adapter.setZoomable(true);
        adapter.setOnVpClickListener(new GoodsImgInfoBannerAdapter.OnVpClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                onBackPressed();
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition, false);
        viewPager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Logged before the update, so it shows the previous position.
                LogUtils.logDebug("000onPageSelected" + currentPosition);
                currentPosition = position;
                if (ListUtils.isNotEmpty(imageNames)&&currentName!=null) {
                    currentName.set(imageNames.get(currentPosition));
                }

                pageNumber.set(currentPosition + 1);
            }

        });
    }


    private void startExitAnimation() {
        // 将点击位置回传过去
        canClick = false;
        // Posts the final index as a string under "back_position".
        RxBus.getInstance().post("back_position", "" + currentPosition);

        viewPager.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        // Scale 1 with zero translation returns the view to its layout position, which is the
        // thumbnail rectangle set in initInterludeImage or onBackPressed.
        imageView.animate()
                .setInterpolator(interpolator)
                .setDuration(300)
                .scaleX(1.0f)
                .scaleY(1.0f)

                .translationX(0)
                .translationY(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        canClick = true;
                        finish();
                        overridePendingTransition(R.anim.enter_in_gallery, R.anim.exit_out_gallery);
                    }
                })
                .start();
    }


    /**
     * Must run before computeTransition, which divides and offsets by these sizes.
     */
    private void initScreenSize() {
        screenWidth = AppUtil.getScreenWidth();
        screenHeight = AppUtil.getScreenHeight();
    }

    private int getStatusBarHeight() {
        // Stays -1 when the platform dimen is not found (resourceId 0), shifting margins and
        // transition_y by one pixel.
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    protected void onDestroy() {
        imageView.clearAnimation();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!canClick) return;
        int currentItem = viewPager.getCurrentItem();
        // The lookup assumes each page's PhotoView has id iv_gallery_image plus its position.
        PhotoView photoView = (PhotoView) viewPager.findViewById(R.id.iv_gallery_image + currentItem);

        // Color gallery: a zoomed page is first reset to scale 1; an unzoomed page finishes with a
        // fade and no reverse animation.
        if (fromColorGallery && photoView != null) {
            if (photoView.getScale() > 1.0f) {
                photoView.setScale(1.0f, true);
            } else {
                finish();
                baseUi.overridePendingTransition(0, R.anim.alpha_1_to_0);
                return;
            }
        }

        // With no page view found, back does nothing.
        if (photoView == null) return;
        // The first back on a zoomed page only resets the zoom; the next back exits.
        if (photoView.getScale() > 1.0f) {
            photoView.setScale(1.0f, true);
            return;
        }
        Drawable clipDrawable = photoView.getDrawable();

        int clipWidth = photoView.getDrawable().getBounds().width();
        int clipHeight = photoView.getDrawable().getBounds().height();

        if (clipDrawable != null) {
            // Copies the current page's drawable so the reverse animation shows the picture the
            // user was viewing.
            imageView.setImageDrawable(clipDrawable);
        }

        // Runs when the stored size or the drawable's bounds are not square. The interlude view is
        // re-laid over the thumbnail rectangle, then jumped instantly (duration 0) to the
        // full-screen state. For example, drawable width 540 on screen 1080 gives scale 2. Its end
        // action then starts the exit animation.
        if (imgWidth != imgHeight || clipWidth != clipHeight) {
            // 只针对非正方形图片处理
            LogUtils.logDebug("aaaaaaaa  很罪恶的处理方式，不成熟的编码，请原谅");
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(originWidth, originHeight);
            // 设置拉伸放大后图片的位置
            lp.setMargins(sourceRect.left, sourceRect.top - getStatusBarHeight(), sourceRect.right, sourceRect.bottom);
            lp.setMarginStart(sourceRect.left);
            lp.setMarginEnd(sourceRect.right);

            LogUtils.logDebug("gallery mRect.left:" + sourceRect.left
                    + " mRect.right:" + sourceRect.right
                    + " mRect.top:" + sourceRect.top
                    + " mRect.bottom:" + sourceRect.bottom);

            imageView.setLayoutParams(lp);

            ViewPropertyAnimator viewPropertyAnimator = imageView.animate();

            viewPropertyAnimator.setDuration(0)
                    .scaleX((screenWidth * 1.0f / clipDrawable.getBounds().width()))
                    .scaleY((screenWidth * 1.0f / clipDrawable.getBounds().width()))

                    .translationX(transitionBundle.getFloat("transition_x"))
                    .translationY(transitionBundle.getFloat("transition_y"));
            viewPropertyAnimator
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            startExitAnimation();
                        }
                    })
                    .start();
            return;
        }
        // This runs only when the branch above has not queued its own call to startExitAnimation.
        startExitAnimation();
    }
}
