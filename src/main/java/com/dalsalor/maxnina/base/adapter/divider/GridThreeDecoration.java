/*
 * The span count comes from the layout manager; this only fixes a 6dp gap, with edges, starting at
 * position 0.
 */
package com.dalsalor.maxnina.base.adapter.divider;

import com.dalsalor.maxnina.tools.AppUtil;

/**
 * Three-column grid with 6dp gaps.
 */
public class GridThreeDecoration extends GridGapDecoration {

    public GridThreeDecoration() {
        super(AppUtil.dpToPx(6), true, 0);
    }
}
