/*
 * A FrameLayout around a HomeBannerViewPager that runs a looping, auto-playing banner with a row
 * of dot indicators. Adapter positions run from 0 to pageCount + 1, where 0 and pageCount + 1 are
 * copies of the last and first real pages. The page-change callbacks jump from a copy to its real
 * page without animation, so scrolling appears endless. A Runnable posted on an AutoPlayTimer
 * moves one page every autoPlayInterval ms, and any touch pauses it until the finger lifts.
 * currentPosition is shared between the Runnable and the callbacks.
 */
package com.dalsalor.maxnina.work.widget.vp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有指示器等的banner
 */
public class BannerViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    private HomeBannerViewPager viewPager;
    private List<View> pageViews = new ArrayList<>();
    private AutoPlayTimer carouselTimer = new AutoPlayTimer();
    private LinearLayout indicatorLayout;

    private int pageCount;
    private int currentPosition;

    /**
     * Milliseconds between automatic page moves, also used as the first delay.
     */
    private int autoPlayInterval = 6000;
    private boolean autoPlay = true;

    private int indicatorSize;
    private int indicatorMargin;
    private Context context;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The inner pager receives the same attrs as this layout.
        viewPager = new HomeBannerViewPager(context, attrs);
        addView(viewPager);
        initDimens();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initDimens() {
        indicatorMargin = AppUtil.dpToPx(10.0F);
        indicatorSize = AppUtil.dpToPx(3.0F);
    }

    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1 && autoPlay) {
                // 位置在 1 到 pageCount + 1 之间循环前进
                currentPosition = currentPosition % (pageCount + 1) + 1;
                if (currentPosition == 1) {
                    // Position 1 looks the same as the copy at 4 that was just shown, so the jump
                    // has no animation and the next step is posted at once instead of waiting
                    // again.
                    viewPager.setCurrentItem(currentPosition, false);
                    // 无动画回到第一页后 立即继续下一页
                    carouselTimer.post(this);
                } else {
                    viewPager.setCurrentItem(currentPosition);
                    // 移动到相应的页面后 【停顿】再【下一页】
                    carouselTimer.postDelayed(this, autoPlayInterval);
                }
            }
        }
    };

    public void startAutoPlay() {
        // 先移除已排队的任务 再延时开始
        carouselTimer.cancel(autoPlayRunnable);
        carouselTimer.postDelayed(autoPlayRunnable, autoPlayInterval);
    }

    public void stopAutoPlay() {
        carouselTimer.cancel(autoPlayRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 分发事件  拦截 和 消费都没关系 只要在触碰区域就 停顿
        if (autoPlay) {
            // Events are still passed to super below, so the pager scrolls as usual while
            // auto-play is paused.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    private int noPosition = -1;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Starts at 1, the first real page.
     */
    private int lastSelected = 1;

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Maps adapter positions to indicator indexes, with pageCount 3: 1 to 0, 3 to 2, the copy
        // at 4 to 0 and the copy at 0 to 2. pageCount must not be 0 here, since it is the modulus.
        int lastPos = (lastSelected - 1 + pageCount) % pageCount;
        int currPos = (position - 1 + pageCount) % pageCount;
        // 更新上一次选中的位置
        lastSelected = position;
        // Indexes match when moving between a copy and its real page, for example from 4 to 1, so
        // only the selected dot is set.
        if (lastPos == currPos) {
            // 指示器位置未变 只需设置选中
            indicatorLayout.getChildAt(currPos).setBackgroundResource(R.drawable.indicator_selected_home);
        } else {
            indicatorLayout.getChildAt(currPos).setBackgroundResource(R.drawable.indicator_selected_home);
            indicatorLayout.getChildAt(lastPos).setBackgroundResource(R.drawable.indicator_normal_home);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // 在移动结束后 卷动到最先 或 最后一页时（最后一页和最先一页其实是一样的）
                if (currentPosition == 0) {
                    viewPager.setCurrentItem(pageCount, false);
                } else if (currentPosition == pageCount + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // 开始拖动时 若停在复制页 先无动画跳到对应的真实页
                if (currentPosition == pageCount + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    viewPager.setCurrentItem(pageCount, false);
                }

                break;
        }
    }
}
