/*
 * One content item inside a component. Its fields serve different component kinds, so for any one
 * kind most stay null or zero; Fun9ShareBean reads share_product and cat_image from it.
 */
package com.dalsalor.maxnina.work.home.fundomain;

import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;

import java.util.ArrayList;

/**
 * 组件数据
 */

public class FunContentItemBean {
    //  图标
    public String cat_image ;
    public String aspect_ratio;
    //  分类
    public String cat_name;
    public String cat_id;
    public String nav_id;
    public String cat_type;
    //  倒计时
    public long countdown_time;
    public ArrayList<BaseListItemBean> goods_list;
    //  分享享礼
    public FunComponentShareBean share_product;
    public String tip;
    public String discount;
    //  单张图标 width,height
    public int height;
    public int width;
    public String background_color;

    @Override
    public String toString() {
        // Prints image, name and size only; height and width are wrapped in quotes like strings.
        return "FunContentItemBean{" +
                "cat_image='" + cat_image + '\'' +
                ", cat_name='" + cat_name + '\'' +
                ", height='" + height + '\'' +
                ", width='" + width + '\'' +
                '}';
    }

    public String elementPos;
}
