/*
 * A LinearLayout that paints a CornerLabel ribbon across one corner, sized from its measured width
 * and height. Each constructor hands its attributes to a new CornerLabel. The setters and getters
 * forward to it, passing this layout so a change can invalidate it.
 */
package com.dalsalor.maxnina.work.product.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutFlashSale extends LinearLayout {
    private CornerLabel labelView;

    public LinearLayoutFlashSale(Context context) {
        super(context);
        initLabelView(context, null, 0);
    }

    public LinearLayoutFlashSale(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLabelView(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LinearLayoutFlashSale(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLabelView(context, attrs, defStyleAttr);
    }

    private void initLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The ribbon reads its LabelView attributes from the same AttributeSet as the layout
        // itself.
        labelView = new CornerLabel(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw unless told it draws, and the label is painted there.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the children are drawn, so child views paint over the ribbon where
        // they overlap.
        labelView.draw(canvas, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Label height and distance map to the ribbon's cornerSize and stripWidth, both in dp.
     */
    public void setLabelHeight(int height) {
        labelView.setCornerSize(LinearLayoutFlashSale.this,height);
    }

    public int getLabelHeight() {
        return labelView.getCornerSize();
    }

    public void setLabelDistance(int distance) {
        labelView.setStripWidth(LinearLayoutFlashSale.this,distance);
    }

    public int getLabelDistance() {
        return labelView.getStripWidth();
    }

    public void setLabelVisual(boolean visual) {
        labelView.setVisible(LinearLayoutFlashSale.this,visual);
    }

    /**
     * Returns the stored code, which after construction is the remapped one.
     */
    public int getLabelOrientation() {
        return labelView.getPosition();
    }


    /**
     * Values outside 1 to 4 are ignored.
     */
    public void setLabelOrientation(int orientation) {
        labelView.setPosition(LinearLayoutFlashSale.this,orientation);
    }

    public int getLabelTextColor() {
        return labelView.getTextColor();
    }

    public void setLabelTextColor(int color) {
        labelView.setTextColor(LinearLayoutFlashSale.this,color);
    }

    public int getLabelBackgroundColor() {
        return labelView.getBackgroundColor();
    }

    public void setLabelBackgroundColor(int color) {
        labelView.setBackgroundColor(LinearLayoutFlashSale.this,color);
    }

    public String getLabelText() {
        return labelView.getText();
    }

    /**
     * A null text makes the ribbon skip drawing on the next frame.
     */
    public void setLabelText(String text) {
        labelView.setText(LinearLayoutFlashSale.this,text);

    }

    public int getLabelTextSize() {
        return labelView.getTextSize();
    }

    public void setLabelTextSize(int size) {
        labelView.setTextSize(LinearLayoutFlashSale.this,size);
    }

}
