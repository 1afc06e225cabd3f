/*
 * Carries cart, message and order counts, a content text and a gift-order value, all as strings.
 */
package com.dalsalor.maxnina.work.home.domain;

public class CartNumBean {
    public String cart_nums;
    public String content;
    public String message_nums;
    public String order_nums;
    public String has_gift_order;
}
