package com.dalsalor.maxnina.work.product.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.AppUtil;

/**
 * Draws a triangle with centered text. Orientations 1 and 2 point up, 3 and 4 point down. Width is
 * twice the label height.
 */
public class TriangleLabelView extends View {
    /**
     * The default padding is 6dp
     */
    private static final int defaultPadding = AppUtil.dpToPx(6);
    /**
     * The values of each side, expressed in pixels
     */
    private float topPadding, sidePadding, bottomPadding;
    /**
     * The paint used to draw the background
     */
    private Paint paint;


    /**
     * The text that will be drawn
     */
    private LabelPrimary labelText = new LabelPrimary();


    /**
     * The color of the background, the size of the label and its orientation
     */
    private int backgroundColor, labelWidth, labelHeight, orientation;

    /**
     * Read once per instance, before the constructor body runs. Later changes to
     * GlobalStore.rightToLeft do not affect existing views.
     */
    public boolean mirrored = GlobalStore.rightToLeft;

    public LabelPrimary getPrimary() {
        return labelText;
    }


    public TriangleLabelView(Context context) {
        this(context, null);
    }

    public TriangleLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TriangleLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        /**
         * Get the attributes from the theme and xml file
         */
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TriangleLabelView);
        /*
         * Start reading the different values from the theme
         */
        topPadding = attributes.getDimension(4, defaultPadding);
        bottomPadding = attributes.getDimension(3, defaultPadding);
        sidePadding = attributes.getDimension(2, defaultPadding);
        backgroundColor = attributes.getColor(0, Color.parseColor("#66000000"));
        labelText.textColor = attributes.getColor(6, Color.WHITE);
        labelText.textSize = attributes.getDimension(7, AppUtil.spToPx(11));
        String primaryText = attributes.getString(5);
        if (primaryText != null)
            labelText.text = primaryText;
        // 1 selects sans serif, and 2 (the default) selects bold. Any other value leaves the
        // paint's default typeface.
        labelText.typeface = attributes.getInt(8, 2);
        orientation = attributes.getInt(1, 1);
        /*
         * Recycle the attributes
         */

        attributes.recycle();

        // Mirroring swaps 1 with 2 and 3 with 4. Up or down stays the same, and values outside 1
        // to 4 are left unchanged.
        if (mirrored) {
            switch (orientation) {
                case 1:
                    orientation = 2;
                    break;
                case 2:
                    orientation = 1;
                    break;
                case 3:
                    orientation = 4;
                    break;
                case 4:
                    orientation = 3;
                    break;
            }
        }
        /*
         * Init the paints used when drawing
         */
        labelText.initPaint();

        // Anti-aliasing smooths the diagonal triangle edges.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);

        /*
         * Get the bounds of the primary text
         * to optimize the onDraw method
         */
        labelText.measureBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no text nothing is drawn, but onMeasure still reserves the full size.
        if (TextUtils.isEmpty(labelText.text))
            return;
        // Saved so the translate and rotate below are undone by restore. Up labels shift down by
        // h(√2−1): h=84 gives about 34.8px, the extra room onMeasure adds.
        canvas.save();
        /**
         * Rotate and Translate the canvas:
         * Rotate the view -45 whem it's in the top left position or 45 degree on the other ones
         * Translate the position so the view is in the correct place when rotated
         */
        if (orientation < 3)
            canvas.translate(0, (float) (labelHeight * Math.sqrt(2) - labelHeight));
        if (orientation < 3) {
            if (orientation == 1)
                canvas.rotate(-DefaultConfig.ANGLE, 0, labelHeight);
            else
                canvas.rotate(DefaultConfig.ANGLE, labelWidth, labelHeight);
        } else {
            if (orientation == 3)
                canvas.rotate(DefaultConfig.ANGLE, 0, 0);
            else
                canvas.rotate(-DefaultConfig.ANGLE, labelWidth, 0);
        }
        /**
         * Draw the background
         */
        Path path = new Path();

        // Up triangles have their apex at the top middle and their base along labelHeight. Down
        // triangles are the reverse.
        if (orientation < 3) {
            path.moveTo(0, labelHeight);
            path.lineTo(labelWidth / 2, 0);
            path.lineTo(labelWidth, labelHeight);
        } else {
            path.moveTo(0, 0);
            path.lineTo(labelWidth / 2, labelHeight);
            path.lineTo(labelWidth, 0);
        }
        path.close();
        canvas.drawPath(path, paint);


        /**
         * Draw the primary text
         */
        if (orientation < 3)
            canvas.drawText(labelText.text, labelWidth / 2, topPadding + bottomPadding + labelText.textHeight, labelText.textPaint);
        else
            canvas.drawText(labelText.text, labelWidth / 2, sidePadding + labelText.textHeight, labelText.textPaint);
        /**
         * Restore the canvas to it's original orientation
         */
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: three 18px paddings and 30px text give h=84, width 168, and measured height
        // 118, which is 84·√2 truncated. Measure specs are ignored.
        labelHeight = (int) (topPadding + bottomPadding + sidePadding + labelText.textHeight);
        labelWidth = 2 * labelHeight;
        int newHeight = (int) (labelHeight * Math.sqrt(2));
        setMeasuredDimension(labelWidth, newHeight);
    }

    /**
     * requestLayout is needed as well as invalidate because the size depends on the text height.
     */
    public void refresh() {
        invalidate();
        requestLayout();
    }

    public static class LabelPrimary {
        /**
         * The text
         */
        public String text = "";
        public Paint textPaint;
        /**
         * The color of the text
         */
        public int textColor;
        /**
         * The typeface of the text
         */
        public int typeface;
        public float textSize, textWidth, textHeight;

        void initPaint() {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(textColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(textSize);
            if (typeface == 1)
                textPaint.setTypeface(Typeface.SANS_SERIF);
            else if (typeface == 2)
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        }

        public void measureBounds() {
            Rect bounds = new Rect();
            // text must be non-null. If text changes after construction, call measureBounds again
            // before refresh, or the old height stays.
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            textWidth = bounds.width();
            textHeight = bounds.height();
        }
    }

}
