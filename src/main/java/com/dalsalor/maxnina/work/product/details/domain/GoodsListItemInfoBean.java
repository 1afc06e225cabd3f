/*
 * Holds one product list entry and can fill it with generated sample values.
 */
package com.dalsalor.maxnina.work.product.details.domain;

public class GoodsListItemInfoBean {
    public String goodsId;
    //商品的图片
    public String imgUrl;
    //商品名称
    public String goodsName;
    //商品折扣
    public String discount;
    //售价
    public String price;
    //原价
    public String prePrice;
    public int buyPeoplesCount;

    /**
     * For i = 2 this gives the name 第2件商品, discount -10%, price 24, prePrice 246 and 2000 buyers.
     * goodsId and imgUrl stay null.
     */
    public GoodsListItemInfoBean(int i) {
        goodsName = "第" + i + "件商品";
        discount = "-" + 5 * i + "%";
        price = "" + 12 * i;
        prePrice = "" + 123 * i;
        buyPeoplesCount = 1000 * i;
    }
}
