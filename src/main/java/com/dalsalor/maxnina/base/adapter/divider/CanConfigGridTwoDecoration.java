package com.dalsalor.maxnina.base.adapter.divider;

import com.dalsalor.maxnina.tools.AppUtil;

/**
 * Two-column grid gaps (8dp) for the rows from a settable position on; rows before it keep none.
 */
public class CanConfigGridTwoDecoration extends GridGapDecoration {

    public CanConfigGridTwoDecoration(int startItemPosition) {
        super(AppUtil.dpToPx(8), true, startItemPosition);
    }

    /**
     * Applies from the next layout pass; gaps already laid out stay until the decorations are
     * invalidated.
     */
    public void setStartItemPosition(int startItemPosition) {
        this.startPosition = startItemPosition;
    }
}
