/*
 * Listener whose four callbacks do nothing, so subclasses override only the ones they need.
 */
package com.dalsalor.maxnina.base.adapter;

/**
 * 默认空回调
 */
public class EmptyListener {
    public void onShow() {
    }




    public void onHide() {
    }




    public void onSelect(Object data) {
    }




    public void onReset() {
    }
}
