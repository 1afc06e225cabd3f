/*
 * Holds icon-row state for data binding: icons sit in an observable map keyed by Integer so bound
 * views see changes, and isHideIcon starts true.
 */
package com.dalsalor.maxnina.work.home.fundomain;

import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;

public class Fun2IconBean {

    public int imgWidth;
    public int imgHeight;
    public boolean isChangeData;

    public ObservableArrayMap<Integer,FunContentItemBean> iconMap = new ObservableArrayMap<>();
    public boolean isHideIcon = true;
    public ObservableField<String> msgUrlOb = new ObservableField<>();
}
