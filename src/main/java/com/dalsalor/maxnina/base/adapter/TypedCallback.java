/*
 * Presenter callback for layouts that is handed one typed item.
 */
package com.dalsalor.maxnina.base.adapter;

/**
 * 类型化回调的接口.
 */
public interface TypedCallback<T> extends Callback {

    void onItem(T data);
}
