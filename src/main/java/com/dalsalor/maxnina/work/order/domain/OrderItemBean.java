package com.dalsalor.maxnina.work.order.domain;

import com.dalsalor.maxnina.work.home.domain.HomeItemBean;

import java.util.List;

/**
 * 订单列表的一项. status, text1, text2 and colorValue are set from status_id by OrderStatusHelper.
 */
public class OrderItemBean {
    public String order_id;
    public String status;
    public String status_id;
    public String created_at;
    /** 商品件数 */
    public String items;
    public String total_price;
    public List<HomeItemBean> goods_info;

    /**
     * Set by OrderStatusHelper.applyStatusStyle before the list shows the item.
     */
    public transient String text1;
    public transient String text2;
    public transient int colorValue;
}
