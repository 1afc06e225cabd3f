package com.dalsalor.maxnina.base.adapter.divider;

import com.dalsalor.maxnina.tools.AppUtil;

/**
 * Two-column grid with 8dp gaps below a header row at position 0.
 */
public class GridTwoDecorationHead extends GridGapDecoration {

    public GridTwoDecorationHead() {
        // Position 0 is the header row and gets no gaps; cells start at position 1.
        super(AppUtil.dpToPx(8), true, 1);
    }
}
