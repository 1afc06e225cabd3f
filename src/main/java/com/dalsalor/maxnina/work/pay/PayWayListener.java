/*
 * Callback that receives the chosen payment way as an int.
 */
package com.dalsalor.maxnina.work.pay;

public interface PayWayListener {
    void onPayWaySelected(int type);
}
