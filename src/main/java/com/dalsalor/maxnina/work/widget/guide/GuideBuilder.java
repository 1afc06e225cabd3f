/*
 * Collects the activity, target view, highlight shape and content component for a GuideView and
 * creates the view from them in build(). setTarget must come before build(), because show() reads
 * the target's location.
 */
package com.dalsalor.maxnina.work.widget.guide;

import android.app.Activity;
import android.view.View;

import com.dalsalor.maxnina.work.widget.guide.component.CustomViewComponent;

/**
 * 新手引导：new GuideBuilder(activity).setTarget(view, shape, component).build().show()。
 */
public class GuideBuilder {
    /** 高亮区域的形状：0 矩形，1 圆形，2 圆角矩形 */
    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_CIRCLE = 1;
    /**
     * Shape values other than 1 and 2 are drawn as a rectangle.
     */
    public static final int SHAPE_ROUND_RECT = 2;

    private final Activity activity;
    private View target;
    private int shape;
    private CustomViewComponent component;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder setTarget(View target, int shape, CustomViewComponent component) {
        this.target = target;
        this.shape = shape;
        this.component = component;
        return this;
    }

    public GuideView build() {
        return new GuideView(activity, target, shape, component);
    }
}
