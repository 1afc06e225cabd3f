/*
 * Holds the observable state a filter drawer layout binds to: whether the panel is open, one
 * selection object each for size, color and gender, and the reset and confirm handlers subclasses
 * supply.
 */
package com.dalsalor.maxnina.work.product.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.dalsalor.maxnina.work.product.list.domain.UserSelectBean;

/**
 * desc: 筛选的基类
 */
public abstract class AttrSelectionBase {
    //================== 选中的按钮
    public ObservableBoolean panelOpen = new ObservableBoolean();//筛选选项框是否打开
    public ObservableField<UserSelectBean> sizeSelection = new ObservableField<>();
    public ObservableField<UserSelectBean> colorSelection = new ObservableField<>();
    public ObservableField<UserSelectBean> genderSelection = new ObservableField<>();

    public abstract void onReset(View v);

    public abstract void onConfirm(View v);


}
