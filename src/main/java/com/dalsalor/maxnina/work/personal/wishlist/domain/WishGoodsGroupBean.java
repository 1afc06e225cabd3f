/*
 * Pairs an integer type tag with a list of goods items, in public mutable fields that the
 * constructor sets.
 */
package com.dalsalor.maxnina.work.personal.wishlist.domain;

import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import java.util.List;

public class WishGoodsGroupBean {

    public int type;
    public List<GoodsListItemBean> goodsListItemBeans;

    public WishGoodsGroupBean(int type, List<GoodsListItemBean> goodsListItemBeans) {
        this.type = type;
        this.goodsListItemBeans = goodsListItemBeans;
    }
}
