/*
 * One cart group with its category and rule fields and the goods in it.
 */
package com.dalsalor.maxnina.work.pay.domain;

import java.util.ArrayList;

public class CartItemBean {

    public String category_name;
    public String rule_id;
    public String nav_id;
    public String category_id;
    public String rule_type;
    public String label;
    public ArrayList<ShopCartItemBean> goods_list;
}
