/*
 * Static helpers for goods list items: refresh each item's activity countdown against the current
 * time, resync every item's wishlist state through CollectManager, and test whether a detail bean
 * is a configurable product with options.
 */
package com.dalsalor.maxnina.work.product;

import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.product.domain.CountDownListBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import java.util.List;

public class GoodsListHelper {
    /**
     * 更新商品倒计时
     * @param items 列表商品
     */
    public static boolean updateCountDowns(List<? extends GoodsListItemBean> items) {
        // Returns true if at least one item got a countdown.
        boolean updated = false;
        long nowSeconds = FormatUtil.currentTimeSeconds();
        for (GoodsListItemBean data: items) {
            // A value of zero means no activity. A negative value resets the final price to the
            // original price. A positive value is treated as an end time in seconds and compared
            // with now.
            if (data.activity_surplustime != 0) {
                if (data.activity_surplustime < 0) {
                    // 剩余时间小于0，最终价格设为原价
                    data.final_price = data.price;
                } else {
                    long remaining = data.activity_surplustime - nowSeconds;
                    // Only more than ten seconds left counts: an end 100 seconds from now sets
                    // countTime to 100, while 10 or fewer leaves the item unchanged.
                    if (remaining > 10) {
                        if (data.countDownText == null) {
                            data.countDownText = new CountDownListBean();
                        }
                        updated = true;
                        data.countTime = (int)remaining;
                    }
                }
            }
            CollectManager.syncCollectState(data);
        }
        return updated;
    }

    public static void refreshCollectStates(List<? extends BaseListItemBean> items) {
        for (BaseListItemBean data: items) {
            CollectManager.syncCollectState(data);
        }
    }

    public static boolean isConfigurable(GoodsDetailsBean bean) {
        return bean != null && bean.options != null && "configurable".equalsIgnoreCase(bean.type);
    }
}
