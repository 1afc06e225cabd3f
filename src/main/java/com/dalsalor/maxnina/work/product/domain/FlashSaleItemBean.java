/*
 * A GoodsListItemBean with one extra string field, sales_total.
 */
package com.dalsalor.maxnina.work.product.domain;

public class FlashSaleItemBean extends GoodsListItemBean {
    //已抢购
    public String sales_total;
}
