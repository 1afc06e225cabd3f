/*
 * Receives a chosen item's text and its position in the list.
 */
package com.dalsalor.maxnina.base.dialog;

public interface SelectCallback {
    void onSelect(String msg, int index);//选择的结果进行回调
}
