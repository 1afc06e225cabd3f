/*
 * Groups the size, color and gender option lists with observable flags for data binding. Nothing
 * here sets the flags from the lists, so callers must keep them in step.
 */
package com.dalsalor.maxnina.work.product.list.domain;

import android.databinding.ObservableBoolean;

import java.util.ArrayList;

public class AttrBean {
    public ArrayList<AttrItemBean> size;//尺码
    public ArrayList<AttrItemBean> color;//颜色
    public ArrayList<AttrItemBean> gender;//性别

    public ObservableBoolean isHaveSize = new ObservableBoolean();
    public ObservableBoolean isHaveColor = new ObservableBoolean();
    public ObservableBoolean isHaveGender = new ObservableBoolean();
}
