/*
 * Shows a back-to-top view once a RecyclerView has scrolled far enough down, and hides it again
 * when the list scrolls back up or the view is tapped.
 */
package com.dalsalor.maxnina.base.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.tools.AppUtil;

/**
 * 回到顶部按钮工具类
 */
public class BackToTopHelper {

    /**
     * Three screen heights of accumulated scroll, computed once when the class loads.
     */
    private static final int scrollThreshold  = AppUtil.getScreenHeight() *3;

    public static void attachBackToTop(RecyclerView recyclerView, View backTop) {
        if (backTop == null || recyclerView == null) return;
        // tag 非空表示已绑定过
        if (backTop.getTag() != null) return;
        // Any non-null tag marks the button as bound, so a second call adds no duplicate
        // listeners.
        backTop.setTag("111");
        // One-element array so the click lambda and the scroll listener share one mutable running
        // total.
        int[] scrollOffset = {0};
        backTop.setOnClickListener(v -> {
            // Reset the running total to match the jump to the top.
            scrollOffset[0] = 0;
            recyclerView.scrollToPosition(0);
            backTop.setVisibility(View.GONE);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the total tracks net distance; above the
                // threshold the view shows, otherwise it hides.
                scrollOffset[0] += dy;
                if (scrollOffset[0] > scrollThreshold) {
                    if (backTop.getVisibility() != View.VISIBLE)
                        backTop.setVisibility(View.VISIBLE);
                } else {
                    if (backTop.getVisibility() != View.GONE)
                        backTop.setVisibility(View.GONE);
                }
            }
        });
    }
}
