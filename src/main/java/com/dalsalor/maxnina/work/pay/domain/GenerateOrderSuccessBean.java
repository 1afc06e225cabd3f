/*
 * Holds the result of placing an order as public strings, plus an int flag for whether
 * verification is needed, with no behavior of its own.
 */
package com.dalsalor.maxnina.work.pay.domain;

public class GenerateOrderSuccessBean {

    public String assign_currency_grand_total;
    public String grand_total;
    public String grand_total_before_discount;
    public int need_verification;
    public String order_id;
    public String pay_url;
    public String payment_discount;
    public String payment_method;
}
