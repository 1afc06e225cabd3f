/*
 * Item decoration that adds horizontal gaps to grouped child items, choosing the gap from each
 * child's column (its index within its group mod 3). The side of each gap is mirrored when the
 * layout is right-to-left.
 */
package com.dalsalor.maxnina.work.home.ap;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.tools.AppUtil;

public class SecondCategoryListDivider extends RecyclerView.ItemDecoration {
	private static final int gapLarge = AppUtil.dpToPx(10);
	private static final int gapSmall = AppUtil.dpToPx(2);
	private GroupedRecyclerViewAdapter adapter;

	public SecondCategoryListDivider(GroupedRecyclerViewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int childAdapterPosition = parent.getChildAdapterPosition(view);
		int itemViewType = adapter.getItemType(childAdapterPosition);

		// Offsets are applied only to child items of type 33333, in columns of three. The
		// right-to-left branch mirrors the other one, with left and right swapped.
		if (itemViewType == 33333) {
			int groupIndex = adapter.getGroupPosition(childAdapterPosition);
			// The index within the group, not the adapter position, so each group's columns
			// restart at 0 after its header.
			int itemPositionInGroup = adapter.getChildPosition(groupIndex, childAdapterPosition);

				if (GlobalStore.rightToLeft) {
					if (itemPositionInGroup % 3 == 0) {
						outRect.set(0, 0, gapSmall + gapLarge * 2, 0);

					} else if (itemPositionInGroup % 3 == 1) {
						outRect.set(0, 0, gapLarge, 0);
					} else {
						outRect.set(gapSmall, 0, 0, 0);
					}
				} else {
					// Example: if dpToPx gives 10 and 2, column 0 gets a 22px left inset, column 1
					// a 10px left inset and column 2 a 2px right inset.
					if (itemPositionInGroup % 3 == 0) {
						outRect.set(gapSmall + gapLarge * 2, 0, 0, 0);

					} else if (itemPositionInGroup % 3 == 1) {
						outRect.set(gapLarge, 0, 0, 0);
					} else {
						outRect.set(0, 0, gapSmall, 0);
					}
				}
		}


	}
}
