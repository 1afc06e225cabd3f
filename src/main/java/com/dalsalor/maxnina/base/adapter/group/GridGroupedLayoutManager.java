/*
 * Gives each adapter position a span size by asking the grouped adapter which group the position
 * is in and which child it is.
 */
package com.dalsalor.maxnina.base.adapter.group;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for a GroupedRecyclerViewAdapter: headers and footers take a whole row, children one cell.
 */
public class GridGroupedLayoutManager extends GridLayoutManager {

    public GridGroupedLayoutManager(Context context, int spanCount, final GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int groupPosition = adapter.getGroupPositionForPosition(position);
                int childPosition = groupPosition < 0 ? -1 : adapter.getChildPosition(groupPosition, position);
                // In a group with a header and 3 children at rows 0 to 4, row 0 gives child -1 and
                // row 4 gives 3, equal to the child count, so both take the full row. A position
                // past the last group gives group -1 and also takes the full row.
                if (childPosition < 0 || childPosition >= adapter.getChildrenCount(groupPosition)) {
                    return getSpanCount();
                }
                return 1;
            }
        });
    }
}
