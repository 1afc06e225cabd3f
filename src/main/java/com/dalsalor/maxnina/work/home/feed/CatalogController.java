/*
 * Keeps a single checked catalog item in a list. Clicking an unchecked item checks it and unchecks
 * the previous one. The list then scrolls so the item sits mid-screen, and the item is recorded
 * and sent to the selection listener. Clicking the item that is already checked does nothing.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;

/**
 * Tracks the selected catalog item and scrolls it to the middle of the list.
 */
public class CatalogController {
    private FunCatalogItemBean selectedItem;
    private LinearLayoutManager layoutManager;
    private ResultCallback<FunCatalogItemBean> selectionListener;

    public class ItemSelectHandler implements Callback {
        /**
         * Must be set before any click, since onItemClick reads it without a null check.
         */
        CatalogController owner;

        public void onItemClick(View view, FunCatalogItemBean itemBean) {
            if (!itemBean.isChecked.get()) {
                itemBean.isChecked.set(true);

                if (owner.selectedItem != null) {
                    owner.selectedItem.isChecked.set(false);
                }

                if (owner.layoutManager != null) {
                    // The offset centres the clicked view: with a 1080 px screen and a 200 px view
                    // it is 540 - 100 = 440 px from the list start.
                    owner.layoutManager.scrollToPositionWithOffset(itemBean.position,
                            (AppUtil.getScreenWidth() / 2 - view.getWidth() / 2));
                }

                owner.selectedItem = itemBean;
                LogUtils.logDebug("你点击了。。。1111。。itemBean=" + itemBean.toString());

                if (owner.selectionListener != null) {
                    owner.selectionListener.onResult(itemBean);
                }
            }
        }
    }
}
