/*
 * Host callbacks for filter resets, applied filter parameters, and panel opening and closing.
 */
package com.dalsalor.maxnina.work.product.list;

import java.util.Map;

/**
 * desc: 筛选回调
 */

public interface FilterCallback {

	public void onTypeFilterReset(int type);

	public void onFilterApplied(Map<String, Object> params);

	public void onPanelOpened();

	public void onPanelClosed();

}
