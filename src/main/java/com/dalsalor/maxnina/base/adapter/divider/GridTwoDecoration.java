/*
 * The span count comes from the layout manager; this only fixes an 8dp gap, with edges, starting
 * at position 0.
 */
package com.dalsalor.maxnina.base.adapter.divider;

import com.dalsalor.maxnina.tools.AppUtil;

/**
 * Two-column grid with 8dp gaps.
 */
public class GridTwoDecoration extends GridGapDecoration {

    public GridTwoDecoration() {
        super(AppUtil.dpToPx(8), true, 0);
    }
}
