package com.dalsalor.maxnina.base.adapter.divider;

import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.tools.AppUtil;

/**
 * 8dp gaps between the three columns of a group's children; group headers and footers take the
 * whole row (GridGroupedLayoutManager) and get none.
 */
public class AttrFragmentGrid3Divider extends GridGapDecoration {

    public AttrFragmentGrid3Divider(GroupedRecyclerViewAdapter adapter) {
        // Header and footer rows span the whole row, so GridGapDecoration gives them no gaps.
        super(AppUtil.dpToPx(8), true, 0);
    }
}
