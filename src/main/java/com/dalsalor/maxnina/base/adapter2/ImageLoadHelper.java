/*
 * Static helpers that load an image into an ImageView through GlideHelper, each applying its own
 * placeholder, target size, transform or option preset. Sizes are either pixel constants computed
 * at class load or values from the caller. Some methods skip the load when a size is zero, while
 * others clamp small sizes to 1. Every call starts from the view's context, so the view must be
 * non-null.
 */
package com.dalsalor.maxnina.base.adapter2;

import android.support.annotation.DrawableRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.glide.CircleTransformation;
import com.dalsalor.maxnina.base.glide.GlideHelper;
import com.dalsalor.maxnina.base.glide.RoundedCornersTransformation;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;

public class ImageLoadHelper {

    /**
     * Grid-derived pixel widths from AppUtil, fixed at class load and reused as override sizes.
     */
    public static final int smallGap = AppUtil.getProductGridWidth(2);
    public static final int mediumGap = AppUtil.getSmallGridWidth(2);
    public static final int largeGap = AppUtil.getHalfGridWidth(3);

    /**
     * Rounds to nearest: if the screen is 1080 px and dpToPx(48) is 144, then (936 / 3.6) + 0.5 =
     * 260.5, which is stored as 260.
     */
    public static final int gridItemWidth = (int) (((AppUtil.getScreenWidth() - AppUtil.dpToPx(48))/3.6)+0.5);
    /**
     * Fixed dp sizes converted to pixels once at class load.
     */
    public static final int size80 = AppUtil.dpToPx(80);
    public static final int size100 = AppUtil.dpToPx(100);
    public static final int size70 = AppUtil.dpToPx(70);
    public static final int size95 = AppUtil.dpToPx(95);
    public static final int size28 = AppUtil.dpToPx(28);

    /**
     * 基本图片加载
     */
    public static void loadImage(ImageView imageView, Object url) {
        // Uses GlideHelper's list preset for all remaining request options.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .applyListOptions()
                .into(imageView);
    }

    /**
     * 加载图片带占位符
     */
    public static void loadImageWithPlaceholder(ImageView imageView, Object url) {
        // Passes largeGap as the single override size and turns off the load animation.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.place_holder_orange_f_ic)
                .override(largeGap)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Applies GlideHelper's detail preset to the request.
     */
    public static void loadImageAsBitmap(ImageView imageView, Object url) {
        GlideHelper.with(imageView.getContext())
                .load(url)
                .applyDetailOptions()
                .into(imageView);
    }

    /**
     * Applies GlideHelper's cover preset to the request.
     */
    public static void loadImageAsGif(ImageView imageView, Object url) {
        GlideHelper.with(imageView.getContext())
                .load(url)
                .applyCoverOptions()
                .into(imageView);
    }

    /**
     * 按指定尺寸加载图片，宽或高为 0 时不加载
     */
    public static void loadImageWithSize(ImageView imageView, Object url,
                                         int width,
                                         int height) {
        // Logs before the size check, so calls skipped for a zero width or height still appear in
        // the debug log.
        LogUtils.logDebug("加载F占位符图片。。。。66666.。。。。。width="+width+"  height="+height+"  url="+url);
        // Zero in either dimension returns without starting a load, so the view keeps whatever
        // image it already shows.
        if (width == 0 || height == 0) return;
        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.place_holder_f_big_ic)
                .override(width, height)
                .into(imageView);
    }

    /**
     * 按屏幕宽度加载正方形大图
     */
    public static void loadBigPlaceholder(ImageView imageView, Object url) {
        // Square target whose side is the current screen width, read again on each call.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.place_holder_f_orange_big_ic)
                .override(AppUtil.getScreenWidth(), AppUtil.getScreenWidth())
                .into(imageView);
    }

    /**
     * 按指定尺寸加载图片，宽或高为 0 时不加载
     */
    public static void loadImageSized(ImageView imageView, Object url,
                                      int width, int height) {
        // Same zero guard as loadImageWithSize, but with a different placeholder and no logging.
        if (width == 0 || height == 0) return;
        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.place_holder_green_preview_f_ic)
                .override(width, height)
                .into(imageView);
    }

    /**
     * 按指定尺寸加载图片，并把 ImageView 的 LayoutParams 设为该尺寸
     */
    public static void loadImageSizedWithParams(ImageView imageView, Object url,
                                                int width, int height) {
        // Returns before touching layout params, so a zero size never resizes the view.
        if (width == 0 || height == 0) return;

        // 修改 ImageView 的 LayoutParams
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Params are changed in place; a view without params gets only the sized load.
        if (lp != null) {
            lp.width = width;
            lp.height = height;
        }

        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.place_holder_f_ic)
                .override(width, height)
                .into(imageView);
    }

    /**
     * 按指定尺寸和变换加载图片
     *
     * @param w   固定宽度（如果为 0，取 1）
     * @param h   固定高度（如果为 0，取 1）
     * @param ct  变换，如果为 null 则使用默认变换
     * @param placeholderResId 占位符资源
     */
    public static void loadImageWithTransform(ImageView imageView, Object url,
                                              int w, int h,
                                              RoundedCornersTransformation ct,
                                              @DrawableRes int placeholderResId) {
        // Only an exact zero becomes 1; negative values pass through unchanged.
        int width = w == 0 ? 1 : w;
        int height = h == 0 ? 1 : h;

        // Falls back to a transformation built from the view's context when none is given.
        RoundedCornersTransformation transform = ct != null
                ? ct
                : new RoundedCornersTransformation(imageView.getContext());

        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderResId)
                .override(width, height)
                .transform(transform)
                .into(imageView);
    }

    /**
     * 使用白色占位图加载图片
     */
    public static void loadRoundedPlaceholder(ImageView imageView, Object url) {
        // Plain Glide RequestOptions: center crop, a white placeholder, and override(size80)
        // applied to both width and height.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.img_place_bg_white_color)
                        .override(size80)
                )
                .into(imageView);
    }

    /**
     * 加载带占位符的图片
     */
    public static void loadImageFixedSize(ImageView imageView, Object url) {
        // Uses smallGap as the override size.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.place_holder_f_ic)
                .override(smallGap)
                .into(imageView);
    }

    /**
     * 加载圆形图片，宽高小于 1 时取 1
     */
    public static void loadImageCropped(ImageView imageView, Object url,
                                        int width,
                                        int height) {
        // Any value below 1, including negatives, is clamped to 1 before the circle transform is
        // applied.
        int w = width < 1 ? 1 : width;
        int h = height < 1 ? 1 : height;

        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.place_holder_bg_color)
                .transform(new CircleTransformation(imageView.getContext()))
                .override(w, h)
                .into(imageView);
    }

    /**
     * 加载 Banner 图片
     */
    public static void loadBannerPlaceholder(ImageView imageView, Object url, int type) {
        // Default placeholder, kept for any type other than 1 to 4.
        int placeholder = R.drawable.place_holder_bg_color;

        // 根据 type 选择占位符
        switch (type) {
        // Types 1 and 2 share the same banner placeholder; for example, type 3 gets the category
        // placeholder and type 7 keeps the default.
        case 1:
        case 2:
            placeholder = R.drawable.place_holder_bg_banner_fun;
            break;
        case 3:
            placeholder = R.drawable.place_holder_banner_category;
            break;
        case 4:
            placeholder = R.drawable.place_holder_banner_me;
            break;
        default:
            break;
        }

        // No override or transform is set, so Glide sizes the request from the target view.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * 加载图片带自定义占位符和尺寸
     */
    public static void loadImageWithResPlaceholder(ImageView imageView, Object url,
                                                   int width, int height,
                                                   @DrawableRes int placeholderResId) {
        // No zero guard here: width and height go straight to override.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderResId)
                .override(width, height)
                .into(imageView);
    }

    /**
     * 使用请求选项按指定尺寸加载图片
     */
    public static void loadImageCenterCropSized(ImageView imageView, Object url,
                                                int width, int height) {
        // Options are the green preview placeholder, no animation and the given size; no crop is
        // requested.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.place_holder_green_preview_f_ic)
                        .dontAnimate()
                        .override(width, height)
                )
                .into(imageView);
    }

    /**
     * 使用请求选项加载图片
     */
    public static void loadImageCenterCrop(ImageView imageView, Object url) {
        // Same options as loadImageCenterCropSized, but without a size override.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.place_holder_green_preview_f_ic)
                        .dontAnimate()
                )
                .into(imageView);
    }


    /**
     *  使用传入的变换加载图片，宽高为屏幕宽度减去两侧边距
     */
    public static void loadRoundedImage(ImageView imageView, Object url,Transformation ct) {

        // Screen width minus 28 dp on each side is used for both dimensions: 1080 px with size28 =
        // 84 gives a 912 x 912 target.
        int screenWidth = AppUtil.getScreenWidth() - 2 * size28;
        int width = screenWidth;
        int height = screenWidth;

        // The caller's transformation is passed straight to transform.
        GlideHelper.with(imageView.getContext())
                .load(url)
                .override(width, height)
                .placeholder(R.drawable.place_holder_top_round_ic)
                .transform(ct)
                .into(imageView);
    }
}
