/*
 * One search result page: the total count text and the goods that SearchGoodsListFragment shows or
 * appends.
 */
package com.dalsalor.maxnina.work.personal.search.domain;

import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import java.util.ArrayList;

/**
 * 搜索成功返回的数据
 *
 */
public class SearchSuccessBean {


    /**
     * 总个数
     */
	public String total;
	public ArrayList<GoodsListItemBean> goods_info;


	
}
