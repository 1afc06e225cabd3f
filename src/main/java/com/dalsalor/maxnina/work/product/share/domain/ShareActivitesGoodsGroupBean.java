/*
 * One display group for the share list: a type code (1 for running goods, 0 for upcoming ones in
 * ShareActivitiesUI) and its goods; the no-arg constructor leaves the list null.
 */
package com.dalsalor.maxnina.work.product.share.domain;

import java.util.List;

public class ShareActivitesGoodsGroupBean {
    public int type;
    public List<ShareGoodsBean> shareGoodsItemList;

    public ShareActivitesGoodsGroupBean() {
    }

    public ShareActivitesGoodsGroupBean(int type, List<ShareGoodsBean> shareGoodsItemList) {
        this.type = type;
        this.shareGoodsItemList = shareGoodsItemList;
    }
}
