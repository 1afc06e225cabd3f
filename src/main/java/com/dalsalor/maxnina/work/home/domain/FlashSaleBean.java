/*
 * One flash sale block grouping a category id, its goods, a countdown value, a discount string and
 * a separate surplusTime.
 */
package com.dalsalor.maxnina.work.home.domain;

import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;

import java.util.List;

public class FlashSaleBean {

    public String category_id;
    public List<BaseListItemBean> goods_list;
    public long countdown_time;
    public String discount;
    /** 切换queue队列之前的时间差 */
    public long surplusTime;
}
