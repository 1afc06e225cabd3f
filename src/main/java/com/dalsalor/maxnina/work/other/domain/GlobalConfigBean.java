/*
 * Holds app-wide configuration as public fields: search and colour strings, a hot category list,
 * and per-screen banner image lists. Only searchPlaceHolder notifies data binding, and only when
 * it is set through its setter.
 */
package com.dalsalor.maxnina.work.other.domain;

import android.databinding.BaseObservable;

import com.dalsalor.maxnina.work.home.domain.FunImgItemBean;
import com.dalsalor.maxnina.work.personal.search.domain.HotSearchListBean;

import java.util.ArrayList;
import java.util.List;

public class GlobalConfigBean extends BaseObservable {

    public String search_placeholder;
    public String flash_background_color;

    public List<HotSearchListBean> hot_category;

    public String searchPlaceHolder;

    /**
     * Notifies bound views under a fixed generated property id. Assigning the field directly skips
     * the notification.
     */
    public void setSearchPlaceHolder(String searchPlaceHolder) {
        this.searchPlaceHolder = searchPlaceHolder;
        notifyPropertyChanged(87);
    }
    public String icon_background_color;

    public GlobalBannerBean global_banner;

    /**
     * Groups banner image lists into three public lists: best, category and me.
     */
    public static class GlobalBannerBean {
        public ArrayList<FunImgItemBean> best;
        public ArrayList<FunImgItemBean> category;
        public ArrayList<FunImgItemBean> me;
    }

}
