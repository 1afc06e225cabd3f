/*
 * Base fields for a product list item. isCollect and two setters let data binding react to
 * changes, while the other fields are plain public values.
 */
package com.dalsalor.maxnina.work.product.domain;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

public class BaseListItemBean extends BaseObservable {
    public String symbol;
    public String product_name;
    public String without_currency_price;
    public String without_currency_final_price;
    public String price;
    public String final_price;
    public String image;
    public String discount;
    public String promotion;
    public String promotion_type;
    public long product_id;

    public ObservableBoolean isCollect = new ObservableBoolean();
    //是否快速发货
    public int is_fast_shipping;

    //收藏人数
    public int wishlist_total;
    //多色状态
    public int multicolor_stutas;

    /**
     * Stores the value and notifies binding property id 108 only when it differs; TextUtils.equals
     * treats two nulls as equal, so null over null sends nothing.
     */
    public void setMostPrice(String most_price) {
        if(!TextUtils.equals(most_price,this.without_currency_final_price)) {
            without_currency_final_price = most_price;
            notifyPropertyChanged(108);
        }
    }

    /**
     * Unlike setMostPrice, this notifies id 107 on every call, even when the total is unchanged.
     */
    public void setWishTotal(int wishTotal) {
        wishlist_total = wishTotal;
        notifyPropertyChanged(107);
    }
}
