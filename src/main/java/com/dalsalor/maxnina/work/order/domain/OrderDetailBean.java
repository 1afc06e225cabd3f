/*
 * Order-detail model: the public fields are filled from the server response, including goods,
 * price and shipping-address sub-objects. The transient colour value and three observable address
 * lines are values the app sets and binds itself.
 */
package com.dalsalor.maxnina.work.order.domain;

import android.databinding.ObservableField;

import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.pay.domain.PriceInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;

import java.util.List;

/**
 * 订单详情 (order/detial). The transient fields are filled on the phone, not sent by the server.
 */
public class OrderDetailBean {
    public String order_id;
    public String status;
    public String status_id;
    public String created_at;
    public String delivery;
    public String payment_method;
    public String payment_method_code;
    /** 货到付款订单发货后是否可以确认收货，"1" 可以 */
    public String cod_sign;
    /** "1" 可以货到付款 */
    public String can_cod;
    /** 不能货到付款时的提示 */
    public String msg;
    public String pay_url;
    /** 支付剩余秒数 */
    public String expiry_time;
    public List<HomeItemBean> goods_info;
    public PriceInfoBean price_info;
    public AddressInfoBean shipping_info;

    /**
     * Marked transient so serializers that honour the modifier neither read nor write these
     * fields.
     */
    public transient int colorValue;
    /**
     * Created with the object, so bindings can observe them before any text is set.
     */
    public transient ObservableField<String> address1Ob = new ObservableField<>();
    public transient ObservableField<String> address2Ob = new ObservableField<>();
    public transient ObservableField<String> address3Ob = new ObservableField<>();
}
