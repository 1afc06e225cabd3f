/*
 * Draws a list of strings stacked top to bottom in equal slots and turns a touch's y position into
 * a slot. A press or drag selects the slot under the finger, shows its text in the optional
 * TextView and reports it to the optional listener; lifting or cancelling hides the TextView.
 * setIndexs replaces the strings and redraws.
 */
package com.dalsalor.maxnina.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条：按住或滑动时选中字母，在提示框里显示它并通知监听器。
 */
public class IndexBar extends View {
    private String[] indexs = new String[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView selectedIndexTextView;
    private IndexChangedListener listener;
    /**
     * -1 means nothing is selected, so the first slot touched after a release always counts as a
     * change.
     */
    private int selected = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexs(String[] indexs) {
        this.indexs = indexs;
        invalidate();
    }

    public void setSelectedIndexTextView(TextView textView) {
        this.selectedIndexTextView = textView;
    }

    public void setOnIndexChangedListener(IndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexs.length == 0) {
            return;
        }
        // Slot height is the padded height split evenly: 520px and 26 strings give 20px per slot.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centers the text vertically in its slot, since ascent is negative and descent positive:
        // slot 20, ascent -11 and descent 3 give baseline 10 + 4 = 14.
        float baseline = itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < indexs.length; i++) {
            canvas.drawText(indexs[i], getWidth() / 2f, getPaddingTop() + i * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexs.length == 0) {
            // With nothing to show, the bar takes no touches.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.length;
                // With 20px slots and no padding, y = 65 falls in slot 3; touches above or below
                // the bar clamp to the first or last slot.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(indexs.length - 1, index));
                // The TextView and listener hear only about changes, not about every MOVE inside
                // the same slot.
                if (index != selected) {
                    selected = index;
                    if (selectedIndexTextView != null) {
                        selectedIndexTextView.setText(indexs[index]);
                        selectedIndexTextView.setVisibility(VISIBLE);
                    }
                    if (listener != null) {
                        listener.onIndexChanged(indexs[index]);
                    }
                }
                // Consuming ACTION_DOWN keeps the MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                if (selectedIndexTextView != null) {
                    selectedIndexTextView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface IndexChangedListener {
        void onIndexChanged(String index);
    }
}
