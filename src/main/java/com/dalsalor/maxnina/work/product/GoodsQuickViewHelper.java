/*
 * Holds the callback interface for the goods quick-view popup: content, favourite, similar-items
 * and dismiss events.
 */
package com.dalsalor.maxnina.work.product;

import android.view.View;

import com.dalsalor.maxnina.base.adapter.Callback;

/**
 * 商品快速预览弹窗的辅助类型。
 */
public class GoodsQuickViewHelper {

    /**
     * 预览弹窗上的操作：看详情、收藏、找相似、关闭。
     */
    public interface ViewStateListener extends Callback {
        void onContentClick(View v);

        void onCollectClick(View v);

        void onSimilarClick();

        void onDismiss();
    }
}
