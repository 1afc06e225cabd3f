/*
 * Crops a bitmap to its centered square and paints that square as a circle on a transparent
 * background, as a Glide bitmap transformation. Glide calls transform, which ignores the requested
 * output size and hands the work to circleCrop, so the output edge is always the source's shorter
 * side.
 */
package com.dalsalor.maxnina.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleTransformation extends BitmapTransformation {

    public CircleTransformation(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform,
                               int outWidth,
                               int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The shorter side becomes the diameter: for a 200x120 source it is 120, so x is 40 and y
        // is 0, and the 120x120 square is cut from the middle.
        final int minDiameter = Math.min(source.getWidth(), source.getHeight());
        final int outWidth = minDiameter, outHeight = minDiameter;
        final int x = (source.getWidth() - minDiameter) / 2;
        final int y = (source.getHeight() - minDiameter) / 2;
        Bitmap square = Bitmap.createBitmap(source, x, y, minDiameter, minDiameter);
        // A bitmap from the pool is preferred over a new one, and ARGB_8888 keeps an alpha channel
        // so everything outside the circle stays transparent.
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(minDiameter, minDiameter, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP only stretches edge pixels, which the circle never reaches because it fits inside
        // the square, and anti-aliasing smooths its rim.
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Using the radius for both the center and the size fits the circle exactly: for a
        // diameter of 120 it is drawn at 60,60 with radius 60.
        float radius = minDiameter / 2.f;
        canvas.drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
