/*
 * Routes a banner tap to a list screen. The from value picks a tracking-name prefix for targetId;
 * for example, from 2 with targetId "88" gives "Fun_banner_88", 5 uses targetId as it is, and any
 * other value leaves an empty name. The linkType string then picks the screen: "1" goods list, "2"
 * flash sale, "4" activity list, "5" virtual tab list. Any other linkType, including null, opens
 * nothing because the constant is the receiver of equals.
 */
package com.dalsalor.maxnina.work.other;

import android.app.Activity;

import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.product.active.ActiveNSelectNListUI;
import com.dalsalor.maxnina.work.product.list.FlashSaleListUI;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;

public class BannerRouter {

    public static void openBanner(Activity activity, long venueId, String linkType,
                                  String targetId, String targetName, String venueName,
                                  int place, int from) {
        LogUtils.logDebug("点击Banner跳转了。。。。111111.。。。。fromType=" + from);
        // A null activity returns after the log line, so nothing is tracked or opened.
        if (null == activity) {
            return;
        }
        String trackName = "";
        switch (from) {
            case 1:
                trackName = "Best_banner_" + targetId;
                break;
            case 2:
                trackName = "Fun_banner_" + targetId;
                break;
            case 3:
                trackName = "Category_banner_" + targetId;
                break;
            case 4:
                trackName = "Me_banner_" + targetId;
                break;
            case 5:
                trackName = targetId;
                break;
        }
        if ("1".equals(linkType)) {//商品列表
            // Only this branch uses venueId, venueName and place; trackName reaches only this
            // screen and the virtual tab list.
            GoodsListUI.start(activity, venueId, targetId, targetName, venueName, place, trackName, from);
        } else if ("2".equals(linkType)) {//限时抢购
            FlashSaleListUI.start(activity, targetId, targetName, 0L);
        } else if ("4".equals(linkType)) {//活动
            ActiveNSelectNListUI.start(activity, targetId, targetName, 1);
        } else if ("5".equals(linkType)) {// virtual tab list
            VirtualTabListUI.start(activity, targetId, targetName, null, 0, trackName, null);
        }
    }
}
