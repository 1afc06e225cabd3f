/*
 * Rounds the corners of a bitmap as a Glide transformation, with a radius given in dp and a bit
 * mask that chooses which corners stay round. The whole image is first drawn as a rounded
 * rectangle. Each corner left out of the mask is then painted over with a square of the same
 * image, which makes it sharp again. The radius and the mask also feed the cache key, equals and
 * hashCode, so Glide treats instances with the same settings as interchangeable.
 */
package com.dalsalor.maxnina.base.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 设置圆角图片 可设置指定角为圆角
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Corner radius in pixels for this instance.
     */
    private float radius = 0f;
    /**
     * Bit mask of the corners to round; the default 0x0F rounds all four.
     */
    private int cornerFlags = 0x0F;

    public RoundedCornersTransformation(Context context, float dp) {
        super();
        // Converts dp to pixels with the system display density: at density 2.0, 5 dp gives a 10
        // px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * @param context     上下文
     * @param dp          圆角半径
     * @param cornerFlags 需要圆角的角，按位组合：
     *                    1 左上
     *                    2 右上
     *                    4 左下
     *                    8 右下
     *                    0x0F 全部
     */
    public RoundedCornersTransformation(Context context, float dp, int cornerFlags) {
        super();
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.cornerFlags = cornerFlags;
    }

    public RoundedCornersTransformation(Context context) {
        // Defaults to a 5 dp radius with every corner rounded.
        this(context, 5);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform,
                               int outWidth,
                               int outHeight) {
        return roundedCorners(pool, toTransform);
    }

    private Bitmap roundedCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The output keeps the source size, and ARGB_8888 lets the cut-away corner areas stay
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints each source pixel at its own coordinates, so any shape drawn later
        // with this paint copies the part of the image it covers.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 未指定为圆角的角用直角方块覆盖
        int unHandleCorner = ~cornerFlags;
        // Inverting the mask sets a bit for each corner left out: with cornerFlags 5 (top-left and
        // bottom-left), bits 2 and 8 are set, so the top-right and bottom-right corners are
        // redrawn sharp.
        if ((unHandleCorner & 1) != 0) {
            // A square of radius by radius covers exactly the area the rounded corner cut away.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if ((unHandleCorner & 2) != 0) {
            canvas.drawRect(rectF.right - radius, 0, rectF.right, radius, paint);
        }
        if ((unHandleCorner & 4) != 0) {
            canvas.drawRect(0, rectF.bottom - radius, radius, rectF.bottom, paint);
        }
        if ((unHandleCorner & 8) != 0) {
            // The right and bottom edges come from rectF, so the square sits flush with the
            // bitmap's corner.
            canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, paint);
        }

        return result;
    }

    /**
     * Radius and flags go into the digest and equals/hashCode, so different settings get
     * separate cache entries.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("c_glide_" + radius + "_" + cornerFlags).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object object) {
        // Compares the same two values that make up the key string, so objects that are equal here
        // also produce equal disk keys.
        return object instanceof RoundedCornersTransformation
                && Float.compare(((RoundedCornersTransformation) object).radius, radius) == 0
                && ((RoundedCornersTransformation) object).cornerFlags == cornerFlags;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk key, so equal instances hash alike: radius 10.0
        // with flags 15 gives "c_glide_10.0_15".
        return ("c_glide_" + radius + "_" + cornerFlags).hashCode();
    }
}
