/*
 * Holds a total count and a list of attribute groups.
 */
package com.dalsalor.maxnina.work.product.domain;

import java.util.ArrayList;

public class AttrGoodsBean {
    public int total;
    /**
     * 属性列表
     */
    public ArrayList<AttrListGroupBean> attributes;

}
