/*
 * Turns a deep-link path into a screen to open. The constructor lowercases the path, keeps its
 * last slash-separated segment as an argument, and maps keywords in the path to an action number.
 * navigate then starts the matching screen from a given activity. Both parsed values are stored in
 * fields, so navigate relies on the constructor having run both parsers first.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.list.FlashSaleListUI;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;
import com.dalsalor.maxnina.work.product.list.VirtualListUI;

public class DeepLinkManager {

    /**
     * Text after the last slash, passed on as a product id, a category key or a list id depending
     * on the action.
     */
    private String lastSegment;
    private String path;
    /**
     * Stays -1 when no keyword matches, and navigate then opens the main screen instead.
     */
    private int actionIndex = -1;

    /**
     * path must not be null, since it is lowercased before either parser checks for empty.
     */
    public DeepLinkManager(String path) {
        this.path = path.toLowerCase();
        parseLastSegment();
        parseActionIndex();

        LogUtils.logDebug("11111111。。。DeepLinkManager===" + lastSegment + "  mDeepLinkActionIndex=" + actionIndex);
    }

    public String parseLastSegment() {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // For "goods/123" the slash is at index 5 and the segment is "123". With no slash,
        // lastIndexOf gives -1 and the whole path is kept. A trailing slash gives "".
        int lastSlash = path.lastIndexOf("/");
        String lastSegment = path.substring(lastSlash + 1, path.length());
        this.lastSegment = lastSegment;
        return lastSegment;
    }

    public int parseActionIndex() {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        // Checks run in this order and the first match wins, so "category/goods" yields 1, not 3.
        // Matching is by substring, so "homepage" also yields 2.
        if (path.contains("goods")) {
            this.actionIndex = 1;
        } else if (path.contains("home")) {
            this.actionIndex = 2;
        } else if (path.contains("category")) {
            this.actionIndex = 3;
        } else if (path.contains("virtuallist")) {
            this.actionIndex = 4;
        } else if (path.contains("flashsale")) {
            this.actionIndex = 5;
        } else if (path.contains("onebuy")) {
            this.actionIndex = 6;
        } else if (path.contains("shareactivity")) {
            this.actionIndex = 7;
        }
        return this.actionIndex;
    }


    /**
     * A null activity makes this return without doing anything.
     */
    public void navigate(Activity activity) {
        if (activity == null) return;
        LogUtils.logDebugWithTag(this, "深链接。。。。准备跳转了。。11111。。。"
                + activity.getClass().getSimpleName() + "  index=" + actionIndex + "  是否包含Main="
                + ActivityStack.isActivityOpen(MainActivity.class) + "  path=" + path);
        // Unmatched paths open the main screen and finish the calling activity, whichever branch
        // runs.
        if (actionIndex == -1) { //这里是首页的跳转。。。。
            if (ActivityStack.isActivityOpen(MainActivity.class)) {
                MainActivity.startWithFunTab(activity, false);
                activity.finish();
            } else {
                MainActivity.startWithFunTab(activity, false);
                activity.finish();
            }

            return;
        } else {
            switch (actionIndex) {
                case 1:
                    // A segment that is not a number goes through parseLongSafe rather than
                    // throwing.
                    GoodsDetailsUI.startWithKeyword(activity, FormatUtil.parseLongSafe(lastSegment),
                            "deeplink", null, null);
                    break;
                // Action 2 starts no screen and leaves the calling activity open.
                case 2:
                    break;
                case 3:
                    GoodsListUI.start(activity, 0L, lastSegment,
                            AppUtil.getStringSafe(R.string.fashion_k168), null, 0, "deeplink", 0);
                    break;

                case 4:
                    // Actions 4 and 6 open the same list screen and are told apart by the type
                    // argument (1 or 3) and their titles.
                    VirtualListUI.start(activity, lastSegment, AppUtil.getStringSafe(R.string.promotions_k167),
                            1, "deeplink");
                    break;
                case 5:
                    FlashSaleListUI.start(activity, null, activity.getString(R.string.flash_sale_k112), 0L);
                    break;
                case 6:
                    VirtualListUI.start(activity, lastSegment, AppUtil.getStringSafe(R.string.one_buy_k169),
                            3, "deeplink");
                    break;
                case 7:
                    GoodsDetailsUI.startWithKeyword(activity, 99999999L, "deeplink"
                            , null, null);
                    break;
            }

            if (0 != 0) activity.startActivity(null);
        }

    }
}
