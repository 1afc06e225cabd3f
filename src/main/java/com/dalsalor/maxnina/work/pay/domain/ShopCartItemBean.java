/*
 * Models one shopping cart row: product data held as strings and ints, plus observable fields that
 * data-bound views can watch and update.
 */
package com.dalsalor.maxnina.work.pay.domain;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;

public class ShopCartItemBean {
    public String item_id;
    public String product_id;
    public String product_name;
    public String image;
    public String nums;
    public String price;
    public String final_price;
    public String color;
    public String size;
    public String stock_num;
    public int is_gift;
    public String discount;
    public String promotion_tag;
    public String colorAndSize;
    public int is_share;

    public int itemType;

    /**
     * Starts at a count of one, a stock value of 9999 and unselected, until the caller sets real
     * values.
     */
    public ObservableInt itemCount = new ObservableInt(1);
    public ObservableFloat stockCount = new ObservableFloat(9999);
    public ObservableBoolean isSelected = new ObservableBoolean();

}
