package com.dalsalor.maxnina.base.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.tools.AppUtil;

public class ViewSizeHelper {

    private static final int fixedSize50 = AppUtil.dpToPx(50);

    /**
     * 设置 View 的宽高
     *
     * @param view   目标 View
     * @param width  宽度（0 表示不修改）
     * @param height 高度（0 表示不修改）
     */
    public static void setViewSize(View view,
                                   int width,
                                   int height) {
        // Fields are changed in place without requestLayout, so a view already laid out may not
        // resize until the next layout pass.
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (params != null) {
            if (width != 0) {
                params.width = width;
            }
            if (height != 0) {
                params.height = height;
            }
        }
    }

    /**
     * 设置 Drawable 资源（通过资源 ID）
     *
     * @param view              目标 View（可以是 TextView 或 ImageView）
     * @param leftImageResId    左侧/图标资源 ID
     * @param rightImageResId   右侧资源 ID
     */
    public static void setDrawableRes(View view,
                                      int leftImageResId,
                                      int rightImageResId) {
        // TextView is checked first; the left and right ids are placed as start and end drawables,
        // so they swap in right-to-left layouts.
        if (view instanceof TextView) {
            ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    leftImageResId, 0, rightImageResId, 0);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(leftImageResId);
        }
    }

    /**
     * 设置 Drawable 资源（通过资源名称字符串），只处理 ImageView
     *
     * @param view         目标 View
     * @param resourceName 资源名称
     */
    public static void setDrawableByName(View view, String resourceName) {
        if (view instanceof ImageView) {
            int resId = view.getResources().getIdentifier(
                    resourceName,
                    "drawable",
                    view.getContext().getPackageName()
            );

            // getIdentifier returns 0 for an unknown name, in which case the image is left as is.
            if (resId != 0) {
                ((ImageView) view).setImageResource(resId);
            }
        }
    }
}
