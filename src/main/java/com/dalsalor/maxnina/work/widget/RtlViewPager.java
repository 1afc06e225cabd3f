/*
 * When AppUtil.isArabicLocale() is true at construction, this ViewPager installs a reversed
 * wrapper around the adapter and mirrors every index that crosses its API. setCurrentItem,
 * getCurrentItem and page-change callbacks go through reverse(), and getAdapter hands back the
 * caller's adapter, so callers work only in their own indexes. Listeners are wrapped on add and
 * the wrappers are remembered so removal can find them. With the flag false, every override passes
 * values through unchanged.
 */
package com.dalsalor.maxnina.work.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.dalsalor.maxnina.tools.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager for right-to-left languages (read from the locale at construction): the pages are laid
 * out in reverse, so page 0 is on the right, while callers keep using their own page indexes.
 */
public class RtlViewPager extends ViewPager {
    private final boolean rightToLeft;
    /**
     * Maps each caller listener to the wrapper actually registered with ViewPager.
     */
    private final Map<OnPageChangeListener, OnPageChangeListener> reversedListeners = new HashMap<>();

    public RtlViewPager(Context context) {
        this(context, null);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightToLeft = AppUtil.isArabicLocale();
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // The wrapper is installed before setCurrentItem runs, so reverse() already sees the new
        // page count.
        super.setAdapter(adapter != null && rightToLeft ? new ReversedAdapter(adapter) : adapter);
        if (adapter != null && rightToLeft) {
            // Goes through the override, so caller page 0 becomes pager index count - 1, the
            // rightmost page.
            setCurrentItem(0, false);
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof ReversedAdapter ? ((ReversedAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(reverse(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(reverse(item));
    }

    @Override
    public int getCurrentItem() {
        return reverse(super.getCurrentItem());
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        if (rightToLeft) {
            OnPageChangeListener reversed = new ReversedPageChangeListener(listener);
            reversedListeners.put(listener, reversed);
            listener = reversed;
        }
        super.addOnPageChangeListener(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        OnPageChangeListener reversed = reversedListeners.remove(listener);
        // Falls back to the listener itself for listeners added without a wrapper.
        super.removeOnPageChangeListener(reversed != null ? reversed : listener);
    }

    /**
     * Maps a caller index to the pager's and back: count 5 turns 1 into 3 and 3 into 1.
     */
    private int reverse(int position) {
        PagerAdapter adapter = super.getAdapter();
        // Without an adapter there is no count to mirror against, so the index passes unchanged,
        // as do negative indexes.
        if (!rightToLeft || adapter == null || position < 0) {
            return position;
        }
        return adapter.getCount() - 1 - position;
    }

    private class ReversedAdapter extends PagerAdapterWrapper {
        ReversedAdapter(PagerAdapter adapter) {
            super(adapter);
        }

        @Override
        protected int toWrappedPosition(int position) {
            // Pager position p corresponds to page count - 1 - p of the wrapped adapter, so its
            // page 0 sits at the right end.
            return getCount() - 1 - position;
        }

        @Override
        public int getItemPosition(Object object) {
            int position = super.getItemPosition(object);
            // Negative results are ViewPager's POSITION_UNCHANGED and POSITION_NONE codes, which
            // must reach the pager unmirrored.
            return position < 0 ? position : toWrappedPosition(position); // the reversal is its own inverse
        }
    }

    /**
     * Hands callers their own indexes; mid-scroll the pager reports the left page, which is the
     * caller's next page.
     */
    private class ReversedPageChangeListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ReversedPageChangeListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // For the caller, the pager's right page (position + 1) is the lower index and the
            // offset runs the other way. With 5 pages, pager 2 at offset 0.25 is reported as
            // caller 1 at 0.75, a quarter of the way from caller 2 back toward caller 1.
            if (positionOffset > 0) {
                listener.onPageScrolled(reverse(position + 1), 1 - positionOffset, positionOffsetPixels);
            } else {
                listener.onPageScrolled(reverse(position), 0, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(reverse(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Scroll state carries no index and passes straight through.
            listener.onPageScrollStateChanged(state);
        }
    }
}
