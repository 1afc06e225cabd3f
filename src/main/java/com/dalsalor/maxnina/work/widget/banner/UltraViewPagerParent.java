/*
 * Hosts a ViewPager that fills this RelativeLayout, plus an optional BannerConfig dot indicator.
 * In endless mode the caller's adapter is wrapped in a LoopAdapter that repeats its pages, and
 * positions given to or read from this class are real-page positions reduced with modulo. Auto
 * scroll runs on a main-thread Handler whose runnable reposts itself. It starts on attach or in
 * setAutoScroll, pauses while a finger is down and stops on detach. Page selection invalidates the
 * indicator, and data changes relayout it.
 */
package com.dalsalor.maxnina.work.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalsalor.maxnina.work.widget.PagerAdapterWrapper;

/**
 * Banner container: a ViewPager with an optional endless loop, auto scroll and a dot indicator
 * (initIndicator().…build()).
 */
public class UltraViewPagerParent extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL
    }

    public enum Orientation {
        HORIZONTAL
    }

    /** Copies of the real pages in endless mode; the pager starts in the middle. */
    private static final int LOOP_COPIES = 400;

    private final ViewPager viewPager;
    /**
     * The caller's adapter; its count is the real page count behind the indicator and the modulo
     * math.
     */
    private PagerAdapter realAdapter;
    private boolean infiniteLoop;
    private int autoScrollInterval;
    private BannerConfig indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (realAdapter != null && getRealCount() > 1) {
                // Wraps to pager index 0 after the last pager page, which in endless mode comes
                // only after realCount * 400 pages.
                int next = viewPager.getCurrentItem() + 1;
                if (next >= viewPager.getAdapter().getCount()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, true);
            }
            // Reposts even when there is nothing to scroll, so the loop keeps running until its
            // callbacks are removed.
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPagerParent(Context context) {
        this(context, null);
    }

    public UltraViewPagerParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setScrollMode(ScrollMode scrollMode) {
        // only horizontal scrolling is used
    }

    public void setAdapter(PagerAdapter adapter) {
        // Only the first call registers the observer; later calls, including the ones from
        // setInfiniteLoop, add none.
        if (realAdapter == null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // 页数变了，指示器重新测量
                    if (indicator != null) {
                        indicator.requestLayout();
                    }
                }
            });
        }
        realAdapter = adapter;
        viewPager.setAdapter(infiniteLoop ? new LoopAdapter(adapter) : adapter);
        // Goes through this class's setCurrentItem, so endless mode starts in the middle copy.
        setCurrentItem(0, false);
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        if (this.infiniteLoop != infiniteLoop) {
            this.infiniteLoop = infiniteLoop;
            // Re-applies the adapter so the switch takes effect at once; before any adapter is
            // set, only the flag is stored.
            if (realAdapter != null) {
                setAdapter(realAdapter);
            }
        }
    }

    /**
     * @param interval 毫秒
     */
    public void setAutoScroll(int interval) {
        autoScrollInterval = interval;
        startAutoScroll();
    }

    private void startAutoScroll() {
        // Clearing first leaves at most one pending scroll however often this is called; an
        // interval of 0 or less just stops it.
        handler.removeCallbacks(autoScrollRunnable);
        if (autoScrollInterval > 0) {
            handler.postDelayed(autoScrollRunnable, autoScrollInterval);
        }
    }

    /**
     * @param item 真实页的位置
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int realCount = getRealCount();
        if (infiniteLoop && realCount > 0) {
            int current = viewPager.getCurrentItem();
            // Stays inside the current copy when the pager is already past the first one,
            // otherwise jumps to the middle copy. With 3 real pages, current 0 gives base 600, so
            // item 1 goes to 601; current 605 gives base 603, so item 2 goes to 605.
            int base = current >= realCount ? current - current % realCount : realCount * (LOOP_COPIES / 2);
            item = base + item % realCount;
        }
        viewPager.setCurrentItem(item, smoothScroll);
    }

    int getRealCount() {
        return realAdapter != null ? realAdapter.getCount() : 0;
    }

    int getRealCurrentItem() {
        int realCount = getRealCount();
        // The modulo serves both modes, since without the loop the pager index is already below
        // realCount.
        return realCount > 0 ? viewPager.getCurrentItem() % realCount : 0;
    }

    public BannerConfig initIndicator() {
        if (indicator != null) {
            // The old indicator leaves the layout at once; the new one appears only after its
            // build().
            removeView(indicator);
        }
        indicator = new BannerConfig(this);
        return indicator;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 触摸时暂停自动滚动
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Pausing on ACTION_DOWN and restarting on release gives a full interval after each
            // touch before the next automatic scroll.
            handler.removeCallbacks(autoScrollRunnable);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callbacks stops the main-thread handler from scrolling a detached view.
        handler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Repeats the real pages so the banner can be swiped on in either direction.
     */
    private class LoopAdapter extends PagerAdapterWrapper {
        LoopAdapter(PagerAdapter adapter) {
            super(adapter);
        }

        @Override
        public int getCount() {
            int realCount = getWrappedAdapter().getCount();
            // One page, or none, is not repeated.
            return realCount > 1 ? realCount * LOOP_COPIES : realCount;
        }

        @Override
        protected int toWrappedPosition(int position) {
            // Pager position p shows real page p % count: with 3 pages, 601 shows page 1.
            return position % getWrappedAdapter().getCount();
        }
    }
}
