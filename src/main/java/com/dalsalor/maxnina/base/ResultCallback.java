/*
 * Generic callback that receives one result of type T through onResult.
 */
package com.dalsalor.maxnina.base;

public interface ResultCallback<T> {
    void onResult(T result);
}
