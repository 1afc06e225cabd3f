/*
 * Holds process-wide static state: Observable* fields that layouts can bind to and be notified
 * through, plus plain fields that other code reads and writes directly. The one method,
 * updateCartSummary, copies counters and notice text from a CartNumBean into the observables, so
 * every view bound to them refreshes at once. None of these fields is synchronized.
 */
package com.dalsalor.maxnina.app;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.home.domain.CartNumBean;
import com.dalsalor.maxnina.work.other.domain.GlobalConfigBean;

public class GlobalStore {
    public static String noticeContent;
    public static String lastServerMessage = null;

    public static ObservableField<String> greeting = new ObservableField<>("Hi");
    public static String userName = "";
    public static boolean rightToLeft;

    public static ObservableBoolean loggedInFlag = new ObservableBoolean();

    public static ObservableField<String> mobile = new ObservableField<>("");

    public static String language = "en";

    //购物车商品数量
    public static ObservableInt cartCount = new ObservableInt(-1);
    public static ObservableInt orderCount = new ObservableInt();
    public static ObservableBoolean hasGiftOrder = new ObservableBoolean();
    public static ObservableInt messageCount = new ObservableInt(0);

    public static ObservableField<String> title = new ObservableField<>();
    public static ObservableField<String> subtitle = new ObservableField<>("");
    public static ObservableBoolean showLoading = new ObservableBoolean(false);
    public static ObservableBoolean showEmpty = new ObservableBoolean(false);


    public static boolean initialized = false;
    public static ObservableBoolean enabled = new ObservableBoolean(true);
    /**
     * Starts as an empty bean rather than null, so it can be dereferenced before any config has
     * been stored.
     */
    public static GlobalConfigBean globalConfig = new GlobalConfigBean();
    public static String userId;
    public static int tabIndex;

    /**
     * A null bean leaves every field unchanged. Each count passes through FormatUtil.parseIntSafe
     * before it is set. noticeContent is replaced only by non-empty content, so a response with
     * empty or missing content keeps the previous notice.
     */
    public static void updateCartSummary(CartNumBean data) {
        if (data != null) {
            cartCount.set(FormatUtil.parseIntSafe(data.cart_nums));
            orderCount.set(FormatUtil.parseIntSafe(data.order_nums));
            hasGiftOrder.set("0".equals(data.has_gift_order));
            messageCount.set(FormatUtil.parseIntSafe(data.message_nums));
            if (!TextUtils.isEmpty(data.content)) {
                noticeContent = data.content;
            }
        }
    }
}
