/*
 * Holds one browsed product as a greenDAO entity keyed by id, with its price texts, image, browse
 * time and a sortKey derived from that time. The @Keep constructor takes eight values and fills
 * sortKey from browseTime, while the nine-argument form takes sortKey directly. checkedIndex is
 * @Transient UI state, so greenDAO does not persist it.
 */
package com.dalsalor.maxnina.db.domain;

import android.databinding.ObservableInt;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Transient;

import java.util.Date;

/**
 * 浏览记录，id 为商品 id，同一商品只保留最近一次。
 */
@Entity
public class GoodsBrowsingHistoryBean {
    @Id
    public long id;
    public String product_name;
    public String price;
    public String final_price;
    public String imageUrl;
    public Date browseTime;
    public String discount;
    /**
     * Boxed Integer, so it may be null, unlike the primitive id and sortKey.
     */
    public Integer multicolor_stutas;
    /** 排序用，浏览时间的毫秒数，越大越新 */
    public long sortKey;

    /** 编辑状态下的选中：0 不显示，1 选中，2 未选中 */
    @Transient
    public ObservableInt checkedIndex = new ObservableInt();

    @Keep
    public GoodsBrowsingHistoryBean(long id, String product_name, String price, String final_price,
            String imageUrl, Date browseTime, String discount, Integer multicolor_stutas) {
        this(id, product_name, price, final_price, imageUrl, browseTime, discount, multicolor_stutas,
                browseTime != null ? browseTime.getTime() : 0);
    }

    /**
     * Takes sortKey as given without checking it against browseTime, so the caller decides the
     * order key.
     */
    public GoodsBrowsingHistoryBean(long id, String product_name, String price, String final_price,
            String imageUrl, Date browseTime, String discount, Integer multicolor_stutas, long sortKey) {
        this.id = id;
        this.product_name = product_name;
        this.price = price;
        this.final_price = final_price;
        this.imageUrl = imageUrl;
        this.browseTime = browseTime;
        this.discount = discount;
        this.multicolor_stutas = multicolor_stutas;
        this.sortKey = sortKey;
    }

    /**
     * Leaves every field at its default: id and sortKey are 0, the references are null, and
     * checkedIndex is a fresh ObservableInt at 0.
     */
    public GoodsBrowsingHistoryBean() {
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

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getBrowseTime() {
        return this.browseTime;
    }

    public void setBrowseTime(Date browseTime) {
        // Changes only browseTime; sortKey keeps its old value until setSortKey is called as well.
        this.browseTime = browseTime;
    }

    public String getDiscount() {
        return this.discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Integer getMulticolor_stutas() {
        return this.multicolor_stutas;
    }

    public void setMulticolor_stutas(Integer multicolor_stutas) {
        this.multicolor_stutas = multicolor_stutas;
    }

    public long getSortKey() {
        return this.sortKey;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }
}
