package com.dalsalor.maxnina.base.adapter.divider;

import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.tools.AppUtil;

/**
 * 10dp gaps between the three columns of a group's children; group headers and footers take the
 * whole row (GridGroupedLayoutManager) and get none.
 */
public class NewAttrFragmentGrid3Divider extends GridGapDecoration {

    public NewAttrFragmentGrid3Divider(GroupedRecyclerViewAdapter adapter) {
        // Header and footer rows span the whole row, so GridGapDecoration gives them no gaps.
        super(AppUtil.dpToPx(10), true, 0);
    }
}
