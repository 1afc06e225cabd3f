/*
 * Wraps a multi-type adapter with load-more support. When the list uses a grid, the first
 * headerCount positions and the load-more row span the full width, while every other item takes
 * one column.
 */
package com.dalsalor.maxnina.work.home.ap;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.base.adapter.multiple.MultiTypeAdapter;
import com.dalsalor.maxnina.base.adapter.wrap.LoadMoreWrapper;
import com.dalsalor.maxnina.tools.LogUtils;

import java.util.List;

public class FunFragmentAdapter extends LoadMoreWrapper {

	private int headerCount;

	public void setHeaderCount(int headerCount) {
		this.headerCount = headerCount;
	}


	public FunFragmentAdapter() {
	}

	public FunFragmentAdapter(MultiTypeAdapter adapter, List<?> data) {
		super(adapter, data);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		LogUtils.logDebugWithTag(this, "onAttachedToRecyclerView(recyclerView)。。。。111111.。。。。");
		final GridLayoutManager gridLayoutManager;
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			gridLayoutManager = ((GridLayoutManager) layoutManager);
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// The lookup reads headerCount on each call, so setHeaderCount affects later
					// layouts. Example: with 2 spans and headerCount 3, positions 0–2 span 2,
					// later items span 1 and the load-more row spans 2.
					return (position >= headerCount && !isLoadMorePosition(position)) ? 1 : gridLayoutManager.getSpanCount();

				}
			});
		}


	}
}
