/*
 * Holds an order's price breakdown, from goods and shipping prices through discount, tax, wallet
 * and coupon amounts to several grand totals. Every amount is kept as a string, and nothing here
 * is computed.
 */
package com.dalsalor.maxnina.work.pay.domain;

public class PriceInfoBean {

    public String base_goods_price;
    public String goods_price;
    public String shipping_insurance;
    public String shipping_price;
    public String discount;
    public String grand_total;
    public String payment_discount;
    public String grand_total_before_discount;
    public String assign_currency_grand_total;
    public String wallet;
    public String vat_price;
    public String vat_title;
    public String coupon_discount;
    public String coupon_total;
    public String base_total_price;
    public String local_grand_total;
    public String retail_price_total;
    public String pure_grand_total;
}
