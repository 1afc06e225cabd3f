/*
 * Price summary of the cart as server strings, plus an int flag for the dynamic tip.
 */
package com.dalsalor.maxnina.work.pay.domain;

public class CartPriceInfoBean {

    public String msg;
    public String retail_price_total;
    public String shipping_price;
    public String subtotal;
    public String reduce_total;
    public String freeshipping_msg;
    public int show_dynamic_tip;
    public String total;
    public String total_price;
}
