/*
 * When right-to-left is on, shows the adapter's pages in mirrored order and hides that from
 * callers. Positions going in and out are flipped against the adapter count, fake drags are
 * negated, and page-change listeners are wrapped so they receive mirrored positions and offsets.
 * The flag is read once from AppUtil.isArabicLocale() at construction and never changes
 * afterwards. A map ties each caller's listener to its wrapper so removal can find the wrapper.
 * Saved state records the logical position and the flag, and setScanScroll can make touch handling
 * report events as unhandled.
 */
package com.dalsalor.maxnina.work.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.tools.AppUtil;

public class QuickViewCustomViewPager extends ViewPager {


    private boolean rightToLeft;
    private boolean suppressCallbacks;
    private boolean scanScrollEnabled = true;
    /**
     * Holds only listeners added while right-to-left is on. Adding the same listener twice
     * replaces its entry, so only the latest wrapper can be removed later.
     */
    private final Map<OnPageChangeListener, ReversedPageChangeListener> reversedListeners = new HashMap<>();

    public QuickViewCustomViewPager(Context context) {
        this(context, null);
    }

    public QuickViewCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightToLeft = AppUtil.isArabicLocale();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mirrorPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(mirrorPosition(item));
    }

    @Override
    public int getCurrentItem() {
        return mirrorPosition(super.getCurrentItem());
    }

    /**
     * Mirroring is its own inverse, so the same method converts positions both into and out of the
     * base pager. For example, with 5 pages, 1 becomes 3 and 3 becomes 1. Negative positions pass
     * through unchanged, and without an adapter the result is 0.
     */
    private int mirrorPosition(int position) {
        if (position < 0 || !isRightToLeft()) {
            return position;
        } else {
            final PagerAdapter adapter = getAdapter();
            return adapter == null ? 0 : (adapter.getCount() - position - 1);
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        return super.getAdapter();
    }

    @Override
    public void fakeDragBy(float xOffset) {
        // Negating the offset makes a drag move through the mirrored order in the direction the
        // caller expects.
        super.fakeDragBy(isRightToLeft() ? -xOffset : xOffset);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // Listeners are wrapped only when right-to-left is on; otherwise the base pager gets the
        // caller's own object.
        if (isRightToLeft()) {
            final ReversedPageChangeListener reversed = new ReversedPageChangeListener(listener);
            reversedListeners.put(listener, reversed);
            super.addOnPageChangeListener(reversed);
        } else {
            super.addOnPageChangeListener(listener);
        }
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        final ReversedPageChangeListener reversed = reversedListeners.remove(listener);
        // Falls back to the caller's listener when there is no wrapper, which covers listeners
        // added in left-to-right mode.
        super.removeOnPageChangeListener(reversed != null ? reversed : listener);
    }

    protected boolean isRightToLeft() {
        return rightToLeft;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // getCurrentItem already mirrors the position, so the logical position is what gets saved.
        return new SavedState(super.onSaveInstanceState(), getCurrentItem(), isRightToLeft());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects a state produced by onSaveInstanceState; any other Parcelable fails the cast.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.superState);

        // re-apply the saved position when the layout direction differs from the saved one
        if (savedState.rightToLeft != isRightToLeft()) {
            // setCurrentItem mirrors using the current flag. For example, a saved left-to-right
            // position of 1 with 5 pages, restored in right-to-left, becomes base item 3.
            setCurrentItem(savedState.position, false);
        }
    }


    /**
     * The parcel holds superState, then an int, then a byte, and the constructor must read them in
     * that same order.
     */
    public static class SavedState implements Parcelable {

        Parcelable superState;
        int position;
        boolean rightToLeft;


        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return create(parcel);
            }

            @Override
            public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
                return createWithLoader(parcel, classLoader);
            }

            @Override
            public SavedState[] newArray(int i) {
                return createArray(i);
            }

            public SavedState createWithLoader(Parcel parcel, ClassLoader classLoader) {
                return new SavedState(parcel, classLoader);
            }

            public SavedState create(Parcel parcel) {
                return new SavedState(parcel, null);
            }

            public SavedState[] createArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState, int pos, boolean rtl) {
            this.superState = superState;
            position = pos;
            rightToLeft = rtl;
        }

        SavedState(Parcel in, ClassLoader loader) {
            // Without a loader, the superState is read using this class's own loader.
            superState = in.readParcelable(loader == null ? getClass().getClassLoader() : loader);
            position = in.readInt();
            rightToLeft = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeParcelable(superState, flags);
            out.writeInt(position);
            out.writeByte((byte) (rightToLeft ? 1 : 0));
        }
    }

    /**
     * An inner class, so it sees the pager's suppressCallbacks flag and its current adapter on
     * every callback.
     */
    private class ReversedPageChangeListener implements ViewPager.OnPageChangeListener {

        @NonNull private final OnPageChangeListener listener;
        private int lastPosition;

        private ReversedPageChangeListener(@NonNull OnPageChangeListener listener) {
            this.listener = listener;
            lastPosition = -1;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While suppressCallbacks is set, each of the three callbacks is dropped.
            if (!suppressCallbacks) {
                // At rest, the base position is the page itself. During a scroll, the base reports
                // the page on its left, moving toward position + 1, and in mirrored order that
                // next page becomes the left one.
                if (positionOffset == 0f && positionOffsetPixels == 0) {
                    lastPosition = mirrorPosition(position);
                } else {
                    lastPosition = mirrorPosition(position + 1);
                }
                // For example, with 5 pages, base position 1 at offset 0.3 is reported as page 2
                // at offset 0.7. An offset of 0 stays 0.
                final float modifiedOffset = positionOffset > 0 ? (1 - positionOffset) : positionOffset;
                listener.onPageScrolled(lastPosition, modifiedOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (!suppressCallbacks) {
                listener.onPageSelected(mirrorPosition(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (!suppressCallbacks) {
                listener.onPageScrollStateChanged(state);
            }
        }

        /**
         * Unlike the outer mirrorPosition, this one has no check for negative positions, and
         * without an adapter it returns the position unchanged.
         */
        private int mirrorPosition(int position) {
            final PagerAdapter adapter = getAdapter();
            return adapter == null ? position : (adapter.getCount() - position - 1);
        }
    }

    /**
     * When this is false, the base class still processes each touch event, because it is called
     * before the flag is checked; only the returned value becomes false.
     */
    public void setScanScroll(boolean scroll) {
        this.scanScrollEnabled = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event) && scanScrollEnabled;
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event) && scanScrollEnabled;
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

}
