package com.dalsalor.maxnina.work.order.domain;

import java.util.List;

/**
 * One page of order/list.
 */
public class OrderListBean {
    /** 该状态下的订单总数 */
    public String total;
    /**
     * May be null. OrderListFragment checks it before styling the items.
     */
    public List<OrderItemBean> list;
}
