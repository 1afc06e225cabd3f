/*
 * Draws a diagonal ribbon with text across one corner of a host view, holding no view of its own.
 * The constructor reads styled attributes and prepares the paints and paths. The host calls draw
 * from its onDraw with its measured size, and draw rebuilds two paths for the chosen corner: a
 * four-sided strip to fill and outline, and the line through its middle that the text follows.
 * Setters take the host view so they can invalidate it; size setters take dp while the fields hold
 * pixels, so the size getters convert back.
 */
package com.dalsalor.maxnina.work.product.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.FormatUtil;

public class CornerLabel {
    // alpha override for the fill; 0 keeps the color's own alpha
    private int backgroundAlpha;
    private Context context;

    // label props
    private int cornerSize, stripWidth, orientation;
    private boolean visible;

    // text props
    private String text;
    private int textColor, borderColor, borderWidth, backgroundColor, textSize, textStyle;
    private boolean mirrored = GlobalStore.rightToLeft;
    // painters
    private Paint fillPaint, borderPaint, textPaint;
    private Path fillPath, textPath;
    private Rect textBounds;


    public CornerLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // The numeric indices are positions in the LabelView styleable array; dimension defaults
        // pass through dpToPx, so 40 dp on a density 2.0 screen becomes 80 px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView, defStyleAttr, 0);
        cornerSize = a.getDimensionPixelSize(1, dpToPx(DefaultConfig.CORNER_SIZE));
        stripWidth = a.getDimensionPixelSize(2, dpToPx(DefaultConfig.STRIP_WIDTH));
        borderWidth = a.getDimensionPixelSize(5, dpToPx(DefaultConfig.BORDER_WIDTH));
        text = a.getString(6);
        backgroundColor = a.getColor(0, DefaultConfig.BACKGROUND_COLOR);
        borderColor = a.getColor(4, DefaultConfig.BORDER_COLOR);
        textSize = a.getDimensionPixelSize(8, dpToPx(DefaultConfig.TEXT_SIZE));
        textStyle = a.getInt(9, Typeface.NORMAL);
        textColor = a.getColor(7, DefaultConfig.TEXT_COLOR);
        visible = a.getBoolean(10, DefaultConfig.LABEL_VISIBLE);
        orientation = a.getInteger(3, DefaultConfig.LABEL_ORIENTATION);

        // After recycling, the orientation read here is passed through FormatUtil.flipLayoutIndex,
        // so the stored value can differ from the one written in XML.
        a.recycle();

        // view orientation
        orientation = FormatUtil.flipLayoutIndex(orientation);

        // fill painter
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // border painter
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);

        // fill path
        fillPath = new Path();
        fillPath.reset();
        // text path
        textPath = new Path();
        textPath.reset();

        // text painter
        textPaint = new Paint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.SQUARE);
        textBounds = new Rect();
    }

    public void draw(Canvas canvas, int width, int height) {

        // Nothing is drawn while hidden or with null text; an empty string still passes and draws
        // the strip alone.
        if (!visible || text == null) return;

        // Distance from the corner to the strip's middle line along each edge; stripWidth / 2 is
        // integer division, so a 41 px strip adds 20.
        float cornerLength = (float) cornerSize + stripWidth / 2;

        // Paths are rebuilt on every draw because the size or a setter may have changed them since
        // the last frame.
        updatePath(width, height);

        fillPaint.setColor(backgroundColor);
        // A non-zero backgroundAlpha replaces the color's alpha; at 0 the color's own alpha, 0x9F
        // for the default color, is kept.
        if (backgroundAlpha != 0)
            fillPaint.setAlpha(backgroundAlpha);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        canvas.drawPath(fillPath, fillPaint);
        // The same path is drawn twice: filled, then outlined with borderWidth, which defaults to
        // 0.
        canvas.drawPath(fillPath, borderPaint);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textPaint.setTypeface(Typeface.defaultFromStyle(textStyle));
        // The middle line is the hypotenuse of a right isosceles triangle with legs of
        // cornerLength, so it is cornerLength × √2 long, and this offset centres the text on it.
        // With cornerSize 80 and stripWidth 40, cornerLength is 100, the line about 141 px, and 60
        // px of text starts near 40.7. Text longer than the line gets 0 and starts at its
        // beginning.
        float textX = cornerLength * 1.4142135F / 2 - textBounds.width() / 2;
        if (textX < 0) textX = 0;
        // The vertical offset moves the baseline half the text height off the middle line, so the
        // glyphs sit across it.
        canvas.drawTextOnPath(text, textPath, textX, textBounds.height() / 2, textPaint);
    }

    private void updatePath(int width, int height) {
        // Coordinates for the right and bottom corners; with width 300, cornerSize 80 and
        // stripWidth 40, x0 is 180.
        float x0 = (float) width - cornerSize - stripWidth;
        float x1 = (float) width;
        float y0 = (float) height - cornerSize - stripWidth;
        float y1 = (float) height;
        float h = stripWidth / 2;
        // Each case outlines the band between two 45° lines, cornerSize and cornerSize +
        // stripWidth from the corner along each edge, and lays textPath between them, h further
        // than the inner one. Any other orientation value leaves both paths as they were.
        switch (orientation) {
            // Text runs from the left edge up to the top edge.
            case DefaultConfig.GRAVITY_LEFT_TOP:
                fillPath.reset();
                fillPath.moveTo(0, cornerSize);
                fillPath.lineTo(cornerSize, 0);
                fillPath.lineTo(cornerSize + stripWidth, 0);
                fillPath.lineTo(0, cornerSize + stripWidth);
                fillPath.close();

                textPath.reset();
                textPath.moveTo(0, cornerSize + h);
                textPath.lineTo(cornerSize + h, 0);
                textPath.close();
                break;
            // Text runs from the top edge down to the right edge.
            case DefaultConfig.GRAVITY_RIGHT_TOP:
                fillPath.reset();
                fillPath.moveTo(x0, 0);
                fillPath.lineTo(x0 + stripWidth, 0);
                fillPath.lineTo(x1, cornerSize);
                fillPath.lineTo(x1, cornerSize + stripWidth);
                fillPath.close();

                textPath.reset();
                textPath.moveTo(x0 + h, 0);
                textPath.lineTo(x1, cornerSize + h);
                textPath.close();
                break;
            // Text runs from the left edge down to the bottom edge.
            case DefaultConfig.GRAVITY_LEFT_BOTTOM:
                fillPath.reset();
                fillPath.moveTo(0, y0);
                fillPath.lineTo(cornerSize + stripWidth, y1);
                fillPath.lineTo(cornerSize, y1);
                fillPath.lineTo(0, y0 + stripWidth);
                fillPath.close();

                textPath.reset();
                textPath.moveTo(0, y0 + h);
                textPath.lineTo(cornerSize + h, y1);
                textPath.close();
                break;
            // Text runs from the bottom edge up to the right edge.
            case DefaultConfig.GRAVITY_RIGHT_BOTTOM:
                fillPath.reset();
                fillPath.moveTo(x0, y1);
                fillPath.lineTo(width, y0);
                fillPath.lineTo(width, y0 + stripWidth);
                fillPath.lineTo(x0 + stripWidth, y1);
                fillPath.close();

                textPath.reset();
                textPath.moveTo(x0 + h, y1);
                textPath.lineTo(x1, y0 + h);
                textPath.close();
                break;
        }
    }

    private int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (dp * scale + 0.5f);
    }

    private int pxToDp(float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dpToPx with the same rounding; the getters use it so callers see dp.
        return (int) (px / scale + 0.5f);
    }


    public void setCornerSize(View view,int cornerSize) {
        // Compares in pixels, so two dp values that round to the same pixel size cause no redraw.
        if (this.cornerSize != dpToPx(cornerSize)) {
            this.cornerSize = dpToPx(cornerSize);
            view.invalidate();
        }
    }

    public int getCornerSize() {
        return pxToDp(cornerSize);
    }

    public void setStripWidth(View view,int stripWidth) {
        if (this.stripWidth != dpToPx(stripWidth)) {
            this.stripWidth = dpToPx(stripWidth);
            view.invalidate();
        }
    }

    public int getStripWidth() {
        return pxToDp(stripWidth);
    }


    public void setVisible(View view,boolean isVisible) {
        if (this.visible != isVisible) {
            this.visible = isVisible;
            view.invalidate();
        }
    }


    /**
     * Returns the stored code, which after construction is the value from flipLayoutIndex.
     */
    public int getPosition() {
        return orientation;
    }


    public void setPosition(View view,int position) {
        // Only values 1 to 4 are taken, and they are stored as given, without the flip applied in
        // the constructor.
        if (this.orientation != position && position <= 4 && position >= 1) {
            this.orientation = position;
            view.invalidate();
        }
    }
   public int getTextColor() {
         return textColor;
     }


    public void setTextColor(View view,int textColor) {
        if (this.textColor != textColor) {
            this.textColor = textColor;
            view.invalidate();
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(View view,int backgroundColor) {
        if (this.backgroundColor != backgroundColor) {
            this.backgroundColor = backgroundColor;
            view.invalidate();
        }
    }


    public String getText() {
        return text;
    }

    public void setText(View view,String text) {
        // Invalidates whenever the old text is null, even if the new one is null too; otherwise it
        // invalidates only on a change.
        if (this.text == null || !TextUtils.equals(this.text, text)) {
            this.text = text;
            view.invalidate();
        }
    }


    public int getTextSize() {
        return pxToDp(textSize);
    }


    public void setTextSize(View view,int textSize) {
        if (this.textSize != dpToPx(textSize)) {
            this.textSize = dpToPx(textSize);
            view.invalidate();
        }
    }


}


/**
 * Fallbacks for attributes left unset, the corner codes that updatePath and setPosition use, and
 * the rotation angle that TriangleLabelView uses.
 */
class DefaultConfig {

    // label properties
    static final float BORDER_WIDTH = 0;
    static final float CORNER_SIZE = 40;// in dp
    static final float STRIP_WIDTH = 20; //in dp
    /**
     * Equals GRAVITY_LEFT_TOP before flipLayoutIndex is applied.
     */
    static final int LABEL_ORIENTATION = 1;
    static final int BACKGROUND_COLOR = 0x9F27CDC0;
    static final int TEXT_COLOR = 0xFFFFFFFF;
    static final float TEXT_SIZE = 14;// in dp
    static final int BORDER_COLOR = 0xFFFFFFFF;
    static final boolean LABEL_VISIBLE = true;
    static final float ANGLE = 45f;

    // label positions
    static final int GRAVITY_LEFT_TOP = 1;
    static final int GRAVITY_RIGHT_TOP = 2;
    static final int GRAVITY_LEFT_BOTTOM = 3;
    static final int GRAVITY_RIGHT_BOTTOM = 4;
}
