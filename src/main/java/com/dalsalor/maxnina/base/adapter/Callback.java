package com.dalsalor.maxnina.base.adapter;

/**
 * 绑定到布局中的回调
 */
public interface Callback {
}
