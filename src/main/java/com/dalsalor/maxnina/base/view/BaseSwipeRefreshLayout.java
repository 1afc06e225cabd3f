package com.dalsalor.maxnina.base.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.dalsalor.maxnina.R;

/**
 * The app's pull-to-refresh layout, with the spinner in the app colour.
 */
public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

    public BaseSwipeRefreshLayout(Context context) {
        // Passes null attrs so that the colour is set in one constructor only.
        this(context, null);
    }

    public BaseSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this colour is given, so the spinner shows a single colour.
        setColorSchemeResources(R.color.c1);
    }
}
