/*
 * Country entry for a selectable list that adds a selection flag, left and right drawable resource
 * ids and a currency label.
 */
package com.dalsalor.maxnina.work.home.domain;

/**
 * description:国家对象
 */

public class CountryItemBean extends BaseCountryListBean {

    public boolean isSelected;
    /** 左边图标id */
    public int start_drawable;
    /** 右边图标id */
    public int end_drawable;
    /** 货币文本 */
    public String currencyText;
}
