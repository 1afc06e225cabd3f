/*
 * Carries one home block with a left and a right category and the left side's products in a
 * SparseArray keyed by int. Its static pixel sizes are set once, at class initialization, from the
 * screen width.
 */
package com.dalsalor.maxnina.work.home.fundomain;

import android.util.SparseArray;

import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;

public class Fun10OnePullTwoBean {
    public static final int imgMainWH = (int) (AppUtil.getScreenWidth()*0.293);
    public static final int imgLeftTopWH = (int) (AppUtil.getScreenWidth()*0.138);
    /**
     * For a 1080 px screen imgMainWH is (int)(1080 × 0.293) = 316, so the divider is 316 plus 13
     * times the pixels of 2 dp.
     */
    public static final int viewDividerHeight = imgMainWH + AppUtil.dpToPx(2) * 13;

    public String cat_left_type;
    public String cat_left_name;
    public String cat_left_id;
    public String cat_left_nav_id;
    public SparseArray<BaseListItemBean> beanLeft = new SparseArray<>();
    public String cat_right_type;
    public String cat_right_name ;
    public String cat_right_id ;
    public String cat_right_nav_id ;

    @Override
    public String toString() {
        return "Fun10OnePullTwoBean{" +
                "cat_left_name='" + cat_left_name + '\'' +
                ", imgLeftTopWH='" + imgLeftTopWH + '\'' +
                ", cat_right_name='" + cat_right_name + '\'' +
                ", imgMainWH='" + imgMainWH + '\'' +
                '}';
    }

    public boolean isNeedStopOnBind;
    public String elementPos;
}
