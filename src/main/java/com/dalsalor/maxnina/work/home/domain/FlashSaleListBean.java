/*
 * Flash sale page data: a banner image, the overall remaining activity time as a long, and the
 * list of sale items.
 */
package com.dalsalor.maxnina.work.home.domain;

import com.dalsalor.maxnina.work.product.domain.FlashSaleItemBean;

import java.util.List;

public class FlashSaleListBean {

    public String banner_image;
    /** 一共所有id切换的时间 */
    public long activity_surplustime;

    public List<FlashSaleItemBean> goods_list;
}
