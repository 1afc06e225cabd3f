/*
 * Extends the shared goods list item with two boolean flags, both false until set.
 */
package com.dalsalor.maxnina.work.home.domain;

import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

public class BestListItemBean extends GoodsListItemBean {

    public boolean isExecute = false;

    public boolean isMagicGoods;
}
