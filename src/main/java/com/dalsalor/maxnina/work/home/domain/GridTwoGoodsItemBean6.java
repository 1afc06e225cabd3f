/*
 * Pairs two goods items, one per cell of a two-column grid row.
 */
package com.dalsalor.maxnina.work.home.domain;

import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

public class GridTwoGoodsItemBean6 {

    public GoodsListItemBean itemBean1;
    public GoodsListItemBean itemBean2;

    @Override
    public String toString() {
        // Reads final_price from both items, so itemBean1 and itemBean2 must both be set before
        // this is called.
        return "Bean{" +
                "item1=" + itemBean1.final_price +
                ", item2=" + itemBean2.final_price +
                '}';
    }
}
