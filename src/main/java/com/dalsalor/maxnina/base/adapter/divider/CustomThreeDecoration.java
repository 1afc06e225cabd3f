package com.dalsalor.maxnina.base.adapter.divider;

import com.dalsalor.maxnina.tools.AppUtil;

/**
 * Three-column grid with 8dp gaps between the cells and none at the sides.
 */
public class CustomThreeDecoration extends GridGapDecoration {

    public CustomThreeDecoration() {
        // includeEdge false: the outer columns get no gap at the list's sides.
        super(AppUtil.dpToPx(8), false, 0);
    }
}
