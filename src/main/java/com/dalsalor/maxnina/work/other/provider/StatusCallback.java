/*
 * Listener pair, notified when something is shown and when it is hidden.
 */
package com.dalsalor.maxnina.work.other.provider;

public interface StatusCallback {

    void onShow();

    void onHide();

}
