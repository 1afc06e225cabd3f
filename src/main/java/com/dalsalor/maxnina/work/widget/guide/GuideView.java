/*
 * An overlay added over the whole decor view that dims everything except a hole around the target
 * and takes every touch that reaches it. show() records the target's window rectangle, lets the
 * component lay out its content against that rectangle and the decor size, and then attaches the
 * overlay. onDraw cuts the hole from the stored rectangle.
 */
package com.dalsalor.maxnina.work.widget.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.work.widget.guide.component.CustomViewComponent;

/**
 * 盖在整个界面上的半透明引导层，目标控件处挖空高亮，旁边放提示内容；只能通过提示里的按钮 dismiss。
 */
@SuppressLint("ViewConstructor")
public class GuideView extends FrameLayout {
    private static final int DIM_COLOR = 0xB3000000;

    private final Activity activity;
    private final View target;
    private final int shape;
    private final CustomViewComponent component;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Rect targetRect = new Rect();

    GuideView(Activity activity, View target, int shape, CustomViewComponent component) {
        super(activity);
        this.activity = activity;
        this.target = target;
        this.shape = shape;
        this.component = component;
        // FrameLayout skips onDraw by default, and the dim layer is drawn there.
        setWillNotDraw(false);
        paint.setColor(DIM_COLOR);
    }

    public GuideView show() {
        int[] location = new int[2];
        target.getLocationInWindow(location);
        // getLocationInWindow gives window coordinates; the overlay fills the decor view, so
        // onDraw can use them as its own.
        targetRect.set(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (component != null) {
            View content = component.getView();
            // The component gets the target rectangle and the decor size so it can place its
            // content relative to the hole.
            addView(content, component.getLayoutParams(targetRect, decor.getWidth(), decor.getHeight()));
        }
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // EVEN_ODD leaves the area covered by both the full rectangle and the hole unfilled, which
        // cuts the target out of the dim layer.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        RectF hole = new RectF(targetRect);
        if (shape == GuideBuilder.SHAPE_CIRCLE) {
            // The radius is half the longer side: a 100 x 40 target gets a circle of radius 50
            // around its center.
            path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
        } else if (shape == GuideBuilder.SHAPE_ROUND_RECT) {
            // A corner radius of half the height makes the short sides fully round.
            float radius = hole.height() / 2;
            path.addRoundRect(hole, radius, radius, Path.Direction.CW);
        } else {
            path.addRect(hole, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Children such as the component's content get touches first; any touch they leave stops here
     * instead of reaching the screen beneath.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 引导显示时界面不可操作
        return true;
    }
}
