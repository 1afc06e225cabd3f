/*
 * Holds one locally wished product as a greenDAO entity keyed by the product id. It carries name,
 * both price texts, image, discount, multicolor status and wish count, set through the all-values
 * constructor or the setters.
 */
package com.dalsalor.maxnina.db.domain;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 未登录时本地收藏的商品（心愿单），id 为商品 id。
 */
@Entity
public class GoodsCollectBean {
    /**
     * Primitive long, so an unset bean has id 0.
     */
    @Id
    public long id;
    public String product_name;
    public String price;
    public String final_price;
    public String image;
    public String discount;
    /**
     * Primitive int, so a missing status reads as 0, never null.
     */
    public int multicolor_stutas;
    /** 收藏人数 */
    public int wish_num;

    /**
     * Copies the eight values as given, with no checks; callers must pass them in this parameter
     * order.
     */
    public GoodsCollectBean(long id, String product_name, String price, String final_price,
            String image, String discount, int multicolor_stutas, int wish_num) {
        this.id = id;
        this.product_name = product_name;
        this.price = price;
        this.final_price = final_price;
        this.image = image;
        this.discount = discount;
        this.multicolor_stutas = multicolor_stutas;
        this.wish_num = wish_num;
    }

    /**
     * Empty bean: id, multicolor_stutas and wish_num are 0 and the strings are null until set.
     */
    public GoodsCollectBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFinal_price() {
        return this.final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDiscount() {
        return this.discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getMulticolor_stutas() {
        return this.multicolor_stutas;
    }

    public void setMulticolor_stutas(int multicolor_stutas) {
        this.multicolor_stutas = multicolor_stutas;
    }

    public int getWish_num() {
        return this.wish_num;
    }

    public void setWish_num(int wish_num) {
        this.wish_num = wish_num;
    }
}
