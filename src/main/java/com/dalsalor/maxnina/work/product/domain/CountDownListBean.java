package com.dalsalor.maxnina.work.product.domain;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.AppUtil;

/**
 * 出现Days的倒计时专用bean
 */

public class CountDownListBean {
    public ObservableField<String> datTextOb = new ObservableField<>();
    public ObservableBoolean isShowDay = new ObservableBoolean();
    public ObservableBoolean isHideLayout= new ObservableBoolean();
    public long days = -1;
    public StringBuilder sb = new StringBuilder();
    public ObservableField<String> hourMinuteOb = new ObservableField<>();

    /**
     * When right-to-left the count comes after the plural text and is left out for days below 3, e.g.
     * 5 gives the text then " 5". Otherwise the count always comes first. days is cast to int to
     * pick the plural form.
     */
    public String getDayText(long days) {
        if (GlobalStore.rightToLeft) {
            if (days < 3) {
                return AppUtil.getResources().getQuantityString(R.plurals.end_in_days_k826, (int) days);
            }
            return AppUtil.getResources().getQuantityString(R.plurals.end_in_days_k826, (int) days) + " " + days;
        } else {
            return days + " " + AppUtil.getResources().getQuantityString(R.plurals.end_in_days_k826, (int) days);
        }
    }
}
