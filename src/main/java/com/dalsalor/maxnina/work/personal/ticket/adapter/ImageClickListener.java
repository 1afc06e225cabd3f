/*
 * Callback contract through which an image list hands a tapped upload image, its position and its
 * view type back to the host screen.
 */
package com.dalsalor.maxnina.work.personal.ticket.adapter;

import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.work.personal.ticket.domain.UploadImgBean;

public interface ImageClickListener extends Callback {
    /**
     * 图片点击事件
     */
    void onImageClick(UploadImgBean data, int position, int viewType);
}
