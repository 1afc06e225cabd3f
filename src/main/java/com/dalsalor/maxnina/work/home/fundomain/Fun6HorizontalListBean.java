/*
 * Holds a horizontally scrolled product list with its category name, id, type, nav id and
 * background color.
 */
package com.dalsalor.maxnina.work.home.fundomain;

import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;

import java.util.ArrayList;

/**
 * 商品横向滑动列表
 */

public class Fun6HorizontalListBean {

    public String cat_name;
    public String cat_id;
    public ArrayList<BaseListItemBean> goodsList;
    public String cat_type;
    public String nav_id;

    public String background_color;

    /**
     * Prints only name, id and type; goodsList, nav_id and background_color are left out.
     */
    @Override
    public String toString() {
        return "Fun6HorizontalListBean{" +
                ", cat_name='" + cat_name + '\'' +
                ", cat_id='" + cat_id + '\'' +
                ", cat_Type='" + cat_type + '\'' +
                '}';
    }
}
