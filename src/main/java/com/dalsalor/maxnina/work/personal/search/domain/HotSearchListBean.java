/*
 * One hot-search entry: its display name and the category id a tap opens.
 */
package com.dalsalor.maxnina.work.personal.search.domain;

/**
 * 搜索页面热门搜索数据列表
 */
public class HotSearchListBean {

	public String category_id;
	public String name;
	public String nav_id;
}
