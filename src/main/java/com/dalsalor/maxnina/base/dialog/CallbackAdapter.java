/*
 * Adapts the list adapter's Callback to a SelectCallback, forwarding each item click's text and
 * position; a null target makes clicks do nothing.
 */
package com.dalsalor.maxnina.base.dialog;

import com.dalsalor.maxnina.base.adapter.Callback;

/**
 * 自定义一个 Callback
 */
public class CallbackAdapter implements Callback {
    private SelectCallback callback;

    public CallbackAdapter(SelectCallback callback) {
        this.callback = callback;
    }

    public void onItemClick(String param, int position) {
        if (callback != null) {
            callback.onSelect(param, position);
        }
    }
}
