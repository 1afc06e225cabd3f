/*
 * Holds a background image and color together with the goods items shown against them.
 */
package com.dalsalor.maxnina.work.product.list.domain;

import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import java.util.List;

public class FreeGiftBean {
    public String background_image;
    public String background_color;
    public List<GoodsListItemBean> list;
}
