/*
 * Binds the row of shortcut icons and turns a tap on one of them into navigation. onBindItem
 * stores the bean and hands the binder itself to the layout as the fragment variable, so the
 * layout can reach onIconClick with an icon index. onIconClick looks up that icon in the most
 * recently bound bean and picks a screen by its cat_type, asking for login first for coupon and
 * checkin.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.databinding.FunIconItemBinding;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.home.fundomain.Fun2IconBean;
import com.dalsalor.maxnina.work.home.fundomain.FunContentItemBean;
import com.dalsalor.maxnina.work.personal.points.FunPointsUI;
import com.dalsalor.maxnina.work.product.list.FreeGiftListUI;
import com.dalsalor.maxnina.work.product.list.VirtualListUI;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;

public class FunIconBinder extends MultiItemAdapter<Fun2IconBean> {

    private BaseFragment fragment;
    private Activity activity;
    /**
     * This value builds the source tag passed for "one" icons; for example, 0 gives "home1".
     */
    private int pageIndex;
    private Fun2IconBean bean;
    public static String iconTitle = null;

    public FunIconBinder(BaseFragment fragment, Activity activity, int pageIndex) {
        this.fragment = fragment;
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fun_icon_01;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Fun2IconBean iconBean, int position) {
        LogUtils.logDebug(
                "Fun2IconItemBinder。。1111。onBindViewHolder()。。。。" + position);

        // isChangeData is set on the bean itself once it has been bound. Every bind passes the bean
        // and click handler to the binding, so a fresh view holder is filled as well.
        if (binding instanceof FunIconItemBinding) {
            iconBean.isChangeData = true;
            this.bean = iconBean;
            binding.setVariable(BR.item, bean);
            binding.setVariable(BR.fragment, this);
        }
    }

    public void onIconClick(int pos) {
        // A null entry ends the click with no log, navigation or tracking.
        FunContentItemBean itemBean = bean.iconMap.get(pos);
        if (itemBean != null) {
            LogUtils.logDebug("你点击了小icon。。。。" + itemBean);
            String catId = itemBean.cat_id;
            String catName = itemBean.cat_name;

            FirebaseTracker.logSelectContent("Fun banner类型点击", "4个icon");
            // This is the 1-based icon number used in tracking ids; for example, pos 2 gives
            // "3_3".
            int type = pos + 1;
            // Types are matched ignoring case, and an unknown type ends after the Firebase event
            // with no navigation.
            if ("coupon".equalsIgnoreCase(itemBean.cat_type)) {
                // The coupon screen opens only when startLoginForResult returns false, and request
                // code 99 keeps this case apart from checkin's 98.
                if (!ActivityStack.startLoginForResult(fragment, activity, "首页", 99)) {
                    Intent intent1 = new Intent(activity, CouponManagerUI.class);
                    activity.startActivity(intent1);
                    SensorsTracker.trackScreenClick("3_" + type, "Icon-coupon", "coupon");
                }
            } else if ("one".equalsIgnoreCase(itemBean.cat_type)) {
                // The "one" and "new" types open their lists without a tracking event, and only
                // "one" passes the page source tag.
                VirtualListUI.start(activity, catId, catName, 3,
                        "home" + (pageIndex + 1));
            } else if ("new".equalsIgnoreCase(itemBean.cat_type)) {
                VirtualTabListUI.start(activity, catId, catName, "new", 0, null, null);
            } else if ("category".equalsIgnoreCase(itemBean.cat_type)) {
                VirtualTabListUI.start(activity, catId, catName, null, 0, null, null);
                SensorsTracker.trackScreenClick("3_" + type, "Icon-category", catId);
            } else if ("checkin".equalsIgnoreCase(itemBean.cat_type)) {// 点击了签到
                if (!ActivityStack.startLoginForResult(fragment, activity, "首页", 98)) {
                    Intent intent = new Intent(activity, FunPointsUI.class);
                    activity.startActivity(intent);
                    SensorsTracker.trackScreenClick("3_" + type, "Icon-checkin", "checkin");
                }
            } else if ("freegift".equalsIgnoreCase(itemBean.cat_type)) {
                Intent intent = new Intent(activity, FreeGiftListUI.class);
                activity.startActivity(intent);
                SensorsTracker.trackScreenClick("3_" + type, "Icon-freegift", "freegift");
            }
        }
    }
}
