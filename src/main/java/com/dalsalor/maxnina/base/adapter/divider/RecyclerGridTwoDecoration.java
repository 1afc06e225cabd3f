/*
 * Reserves lineWidth to the right of each cell that is not last in its row and below every cell,
 * then fills those gaps with the paint colour in onDraw. Both methods use isLastInRow, so the
 * drawn lines always match the reserved space.
 */
package com.dalsalor.maxnina.base.adapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.tools.AppUtil;

/**
 * Grid lines of lineWidth dp in the given colour between the cells of a grid: one after each cell
 * that is not last in its row, and one below every cell.
 */
public class RecyclerGridTwoDecoration extends RecyclerView.ItemDecoration {
    private final int lineWidth;
    private final Paint paint = new Paint();

    public RecyclerGridTwoDecoration(Context context, int lineWidth, int color) {
        // Converted from dp to pixels once here; every later use of lineWidth is in pixels.
        this.lineWidth = AppUtil.dpToPx(lineWidth);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, with 2 spans the left cell gets a right and a bottom offset and the right
        // cell gets only a bottom one.
        outRect.set(0, 0, isLastInRow(view, parent) ? 0 : lineWidth, lineWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs lineWidth past the right edge, so it also fills the corner
            // where it meets the vertical line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + lineWidth, child.getBottom() + lineWidth, paint);
            if (!isLastInRow(child, parent)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + lineWidth, child.getBottom(), paint);
            }
        }
    }

    /**
     * Without a GridLayoutManager, every view counts as last in its row, so only bottom lines
     * appear.
     */
    private boolean isLastInRow(View view, RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return true;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // A cell ends its row when its first span plus its width reaches the span count: with 2
        // spans, spanIndex 1 and size 1 gives 2 >= 2, so it is last.
        return lp.getSpanIndex() + lp.getSpanSize() >= ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
    }
}
