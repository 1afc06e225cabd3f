package com.dalsalor.maxnina.work.widget.drawable;

/**
 * 标记：带有可点击图标（清除、问号）的输入框或文本框，图标由 ClearIconHelper 管理。
 */
public interface ClearableInput {
}
