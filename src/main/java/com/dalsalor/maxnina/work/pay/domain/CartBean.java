/*
 * Cart response with item groups, goods count and price summary.
 */
package com.dalsalor.maxnina.work.pay.domain;

import java.util.ArrayList;

public class CartBean {

    public ArrayList<CartItemBean> group;
    public int goods_total;
    public CartPriceInfoBean price_info;
}
