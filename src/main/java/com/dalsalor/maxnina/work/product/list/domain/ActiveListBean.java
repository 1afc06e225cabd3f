/*
 * Holds a subtitle together with the list of goods items shown under it.
 */
package com.dalsalor.maxnina.work.product.list.domain;

import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import java.util.ArrayList;

public class ActiveListBean {
    public String subtitle;
    public ArrayList<GoodsListItemBean> goods_list;
}
