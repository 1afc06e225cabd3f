/*
 * Generic callback that receives one value of type T through onValue.
 */
package com.dalsalor.maxnina.base;

public interface ValueCallback<T> {
    void onValue(T value);
}
