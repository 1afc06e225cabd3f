/*
 * Decodes star bitmaps on demand and keeps them in a static list whose index equals the star
 * number. getStarBitmap appends every missing index up to the one asked for, resolving the
 * drawable named icon_rating_star plus that number and using icon_rating_star0 when no such
 * drawable exists.
 */
package com.dalsalor.maxnina.work.widget.CustomRatingBar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;

import java.util.ArrayList;

public class RatingStarCache {

    private static ArrayList<Bitmap> starBitmaps = new ArrayList<>();

    public static Bitmap getStarBitmap(int star) {
        if (star >= starBitmaps.size()) { // 如果获取的星星状态图不存在，那么需要为其装载新的图片；
            for (int i = starBitmaps.size(); i <= star; i++) {
                int drawableId = getDrawableId("icon_rating_star" + i);
                drawableId = drawableId == 0 ? R.drawable.icon_rating_star0 : drawableId;
                Bitmap bitmap = BitmapFactory.decodeResource(AppUtil.getAppContext().getResources(), drawableId);
                starBitmaps.add(bitmap);
            }
        }
        // A negative star skips the loop and makes get throw.
        return starBitmaps.get(star);
    }

    private static int getDrawableId(String name) {
        int id = AppUtil.getAppContext().getResources().getIdentifier(name, "drawable", AppUtil.getAppContext().getPackageName());
        return id;
    }
}
