/*
 * One selectable catalog entry with its id, name, list position and a bindable checked flag that
 * starts false.
 */
package com.dalsalor.maxnina.work.home.fundomain;

import android.databinding.ObservableBoolean;

public class FunCatalogItemBean {
    public String cat_id;
    public String cat_name;
    public ObservableBoolean isChecked = new ObservableBoolean();       //  是否选中
    public int position;

    @Override
    public String toString() {
        // Reads the checked state through get() and leaves position out.
        return "FunCatalogItemBean{" +
                "cat_id='" + cat_id + '\'' +
                ", cat_name='" + cat_name + '\'' +
                ", isChecked=" + isChecked.get() +
                '}';
    }
}
