/*
 * Checkout response carrying discounts, goods, payment options, prices, address, insurance,
 * shipping methods, wallet and the applied coupon code. CheckoutPresenter.onCheckOutLoaded reads
 * coupon_code, and payment_info is the list type CheckoutPayBeanModel.refreshPaymentInfo accepts.
 */
package com.dalsalor.maxnina.work.pay.domain;

import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.InsurancePriceBean;

import java.util.ArrayList;

public class CheckOutBean {

    public ArrayList<String> discount_collection;
    public ArrayList<HomeItemBean> goods_list;
    public String goods_total;
    public ArrayList<PaymentInfoBean> payment_info;
    public PriceInfoBean price_info;
    public AddressInfoBean shipping_address;
    public InsurancePriceBean shipping_insurance;
    public ArrayList<ShippingMethodBean> shipping_method;
    public CheckoutWalletBean wallet;
    public String coupon_code;
}
