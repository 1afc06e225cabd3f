/*
 * Draws a vertical shipment-tracking timeline: a grey track with one dot, one date and one wrapped
 * description per status entry, the first entry drawn with a colored dot. In right-to-left layouts
 * the track and dots move to the right edge. Every constructor calls initPaints, which derives all
 * sizes from a 12 dp unit. setShipTrackList measures each description once, storing the heights
 * and a running totalHeight, then requests layout; onMeasure turns totalHeight into the view
 * height, and onDraw uses the stored heights to place each row. Both methods skip their own work
 * until a non-empty list is set.
 */
package com.dalsalor.maxnina.work.pay.ship;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.pay.ship.domain.ShipTrackStatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息的节点，垂直视图，自定义时间轴
 */

public class LogisticsInformationView extends View {
    /**
     * Holds the screen width from initPaints rather than the measured width. Descriptions wrap at
     * 80% of it, and the right-to-left track position is counted from it.
     */
    int viewWidth;
    int viewHeight;
    int rowPadding;

    int timelineOffset;
    int topOffset;

    Context context;

    private int textColor;

    private boolean isRtl;

    float trackWidth;
    float dotRadius;

    private int unitSize;
    private int strokeWidth;
    private int dotOffset;
    /**
     * Running sum of row heights built by setShipTrackList; both onMeasure and the track rectangle
     * in onDraw depend on it.
     */
    int totalHeight = 0;

    float textSize = 50;

    Paint labelPaint;
    Paint trackPaint;

    TextPaint descriptionPaint;

    List<ShipTrackStatusBean> trackList;
    List<Integer> itemHeights;

    public LogisticsInformationView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public LogisticsInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only this constructor reads the styled attributes: index 1 gives the track width
        // (default 6 px) and index 0 the dot radius (default 14 px). The other two constructors
        // leave both values at zero.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.shipNodeProgressView);
        trackWidth = typedArray.getDimension(1, 6);
        dotRadius = typedArray.getDimension(0, 14);
        typedArray.recycle();
        initPaints();
    }

    public LogisticsInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        isRtl = GlobalStore.rightToLeft;
        textColor = R.color.grey_999;
        // Every other size is derived from this unit with integer math. For example, if the unit
        // is 36 px, stroke is 12, text size 42, dot offset 60, and both timeline and top offsets
        // are 48.
        unitSize = AppUtil.dpToPx(12);
        strokeWidth = unitSize / 3;
        textSize = unitSize / 6 * 7;
        dotOffset = unitSize / 3 * 5;
        timelineOffset = strokeWidth * 4;
        topOffset = strokeWidth * 4;


        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(getResources().getColor(R.color.grey_999));
        labelPaint.setTextSize(textSize);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(getResources().getColor(R.color.grey_d8));

        descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        descriptionPaint.setTextSize(textSize);
        descriptionPaint.setColor(getResources().getColor(R.color.black_222));
        rowPadding = AppUtil.dpToPx(24);
        //init view size
        viewWidth = AppUtil.getScreenWidth();
        viewHeight = AppUtil.getScreenHeight();

    }

    public void setShipTrackList(List<ShipTrackStatusBean> list) {
        this.trackList = list;
        itemHeights = new ArrayList<>();
        // Uses a separate paint with the same text size and the same 80% wrap width as the drawn
        // layouts, so the measured heights match what onDraw renders.
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        // The list must be non-null here. Each row adds its text height and rowPadding to
        // totalHeight; the row at index 1 adds one topOffset, and every other row adds two.
        for (int i = 0; i < list.size(); i++) {
            StaticLayout layout = new StaticLayout(list.get(i).status_description, paint, (int) (0.8 * viewWidth), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            itemHeights.add(layout.getHeight());
            totalHeight = totalHeight + layout.getHeight() + rowPadding + (i == 1 ? topOffset : topOffset * 2);
        }
        // Triggers onMeasure so that the new totalHeight becomes the view height.
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ListUtils.isNullOrEmpty(trackList)) {
            return;
        }

        float trackLeft;
        float trackRight;
        if (isRtl) {
            // In right-to-left mode the track sits timelineOffset in from the right screen edge
            // and extends leftward by trackWidth.
            trackLeft = viewWidth - timelineOffset;
            trackRight = trackLeft - trackWidth;
        } else {
            trackLeft = timelineOffset;
            trackRight = timelineOffset + trackWidth;
        }
        // The track runs from topOffset down to totalHeight plus topOffset, which is the same
        // bottom edge as the measured height.
        canvas.drawRect(trackLeft, topOffset, trackRight, totalHeight + topOffset, trackPaint);

        for (int i = 0; i < trackList.size(); i++) {
            ShipTrackStatusBean statusBean = trackList.get(i);
            // The first entry gets a colored filled dot near the top with a faint ring around it.
            // Its description is drawn from y 0, and its date baseline sits rowPadding below the
            // description's height.
            if (i == 0) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(getResources().getColor(R.color.c1));
                paint.setTextSize(textSize);
                canvas.drawText("" + trackList.get(i).status_date,
                        timelineOffset * 2 + dotRadius * 2 + 10,
                        rowPadding + itemHeights.get(i), labelPaint);
                if (isRtl) {
                    canvas.drawCircle(trackLeft - trackWidth / 2, topOffset + 5, dotRadius + 2, paint);
                } else {
                    canvas.drawCircle(timelineOffset + trackWidth / 2, topOffset + 5, dotRadius + 2, paint);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                // Alpha 88 out of 255 makes the stroked ring, two pixels larger in radius than the
                // filled dot, appear as a faint halo.
                paint.setAlpha(88);
                if (isRtl) {
                    canvas.drawCircle(trackLeft - trackWidth / 2, topOffset + 5, dotRadius + 4, paint);
                } else {
                    canvas.drawCircle(timelineOffset + trackWidth / 2, topOffset + 5, dotRadius + 4, paint);
                }

                StaticLayout layout = new StaticLayout(statusBean.status_description, descriptionPaint, (int) (0.8 * viewWidth), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                canvas.save();
                canvas.translate(timelineOffset * 2 + dotRadius * 2 + 10, 0);
                layout.draw(canvas);
                canvas.restore();
            } else {
                // y is the top of this row: the sum, over earlier rows, of text height plus
                // rowPadding, plus one topOffset for row 0 or two for later rows. With heights 40
                // and 60, rowPadding 72 and topOffset 48, row 1 starts at 160 and row 2 at 388.
                int y = 0;
                for (int j = 0; j < i; j++) {
                    y = y + itemHeights.get(j) + rowPadding + (j == 0 ? topOffset : topOffset * 2);
                }
                labelPaint.setColor(getResources().getColor(textColor));

                if (isRtl) {
                    canvas.drawCircle(trackLeft - trackWidth / 2, y + dotOffset, dotRadius, trackPaint);
                } else {
                    canvas.drawCircle(timelineOffset + trackWidth / 2, y + dotOffset, dotRadius, trackPaint);
                }

                if (isRtl) {
                    // Draws a separator line at each row's top across the text side: from the left
                    // edge to just short of the track in right-to-left mode, otherwise from past
                    // the dot out to viewWidth.
                    canvas.drawLine(0, y, trackRight - dotRadius * 2, y, labelPaint);
                } else {
                    canvas.drawLine(timelineOffset * 2 + dotRadius * 2, y, viewWidth, y, labelPaint);
                }
                // Text x positions do not depend on isRtl. The date baseline is y plus topOffset,
                // rowPadding and this row's text height.
                canvas.drawText(statusBean.status_date,
                        timelineOffset * 2 + dotRadius * 2 + 10,
                        rowPadding + itemHeights.get(i) + y + topOffset, labelPaint);

                StaticLayout layout = new StaticLayout(statusBean.status_description, descriptionPaint, (int) (0.8 * viewWidth), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                canvas.save();
                // The description's top sits at y plus topOffset, the same offset used when
                // placing the date.
                canvas.translate(timelineOffset * 2 + dotRadius * 2 + 10, topOffset + y);
                layout.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no list, the default measurement from super stands. Otherwise the height becomes
        // totalHeight plus topOffset so the whole track fits, and the width is taken from the spec
        // size.
        if (trackList == null || trackList.size() == 0) {
            return;
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureSize;
        heightMeasureSize = totalHeight + topOffset;
        setMeasuredDimension(widthSize, heightMeasureSize);
    }
}
