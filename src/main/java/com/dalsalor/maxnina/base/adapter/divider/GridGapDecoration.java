package com.dalsalor.maxnina.base.adapter.divider;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps between the cells of a GridLayoutManager (and at its edges when includeEdge), a gap
 * below each cell, none around rows that take the whole width (headers, footers, load more) or
 * before startPosition. Mirrored in right-to-left layouts.
 */
class GridGapDecoration extends RecyclerView.ItemDecoration {
    private final int gap;
    private final boolean includeEdge;
    /**
     * Not final, so CanConfigGridTwoDecoration can move the start row.
     */
    int startPosition;

    GridGapDecoration(int gap, boolean includeEdge, int startPosition) {
        this.gap = gap;
        this.includeEdge = includeEdge;
        this.startPosition = startPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Rows before startPosition, non-grid layouts and views without grid params keep zero
        // offsets.
        if (parent.getChildAdapterPosition(view) < startPosition || !(layoutManager instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // A row spanning every column (header, footer, load more) gets no gaps at all, not even
        // below it.
        if (lp.getSpanSize() >= spanCount) {
            return;
        }
        int column = lp.getSpanIndex();
        // The start and end shares of adjacent cells add up to gap. With gap 8 and 3 columns,
        // includeEdge gives starts 8, 6, 3 and ends 2, 5, 8 (2+6 = 5+3 = 8). Without it, starts
        // are 0, 2, 5 and ends 6, 3, 0.
        int start = includeEdge ? gap - column * gap / spanCount : column * gap / spanCount;
        int end = includeEdge ? (column + 1) * gap / spanCount : gap - (column + 1) * gap / spanCount;
        boolean rtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL;
        // The gap goes below each cell and never above. In right-to-left layouts the sides swap,
        // so column 0's share lands on its right.
        outRect.set(rtl ? end : start, 0, rtl ? start : end, gap);
    }
}
