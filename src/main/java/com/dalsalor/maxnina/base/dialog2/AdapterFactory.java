/*
 * Builds a SimpleAdapter or SimpleFootAdapter and configures the given RecyclerView in the same
 * call. It installs a layout manager chosen from a numeric layout type, turns on fixed size, sets
 * the optional callback as the adapter's presenter, disables split touch events and adds an item
 * decoration chosen from a numeric decoration type. The adapter is returned to the caller and is
 * not attached to the RecyclerView here.
 */
package com.dalsalor.maxnina.base.dialog2;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.SimpleFootAdapter;
import com.dalsalor.maxnina.base.adapter.divider.CustomThreeDecoration;
import com.dalsalor.maxnina.base.adapter.divider.DividerVerticalDecoration;
import com.dalsalor.maxnina.base.adapter.divider.GridThreeDecoration;
import com.dalsalor.maxnina.base.adapter.divider.GridTwoDecoration;
import com.dalsalor.maxnina.base.adapter.divider.GridTwoDecorationHead;

public class AdapterFactory {
    /**
     * layoutType：0 横向线性，1 纵向线性；
     * 2-100：网格，列数为layoutType/10，偶数纵向、奇数横向；99：2列网格；
     * 102：2列瀑布流
     */
    public static <T> SimpleAdapter<T> createAdapter(Context context,RecyclerView recyclerView,
                                                     int layoutType, @LayoutRes int viewRes, @Nullable Callback callBack,
                                                     int decorationType) {
        // The layout manager is replaced on each call, whereas decorations are added each time, so
        // repeated calls on one view stack decorations.
        recyclerView.setLayoutManager(createLayoutManager(context, layoutType));
        SimpleAdapter<T> adapter = new SimpleAdapter<>(context, viewRes);
        recyclerView.setHasFixedSize(true);

        if (callBack != null) adapter.setPresenter(callBack);


        // With splitting off, a multi-finger touch goes to the first child touched instead of
        // being divided among several items.
        recyclerView.setMotionEventSplittingEnabled(false);

        addDecoration(recyclerView, adapter, decorationType);
        return adapter;
    }

    /**
     * create and createSimpleAdapter both forward to createAdapter unchanged.
     */
    public static <T> SimpleAdapter<T> create(Context context, RecyclerView recyclerView, int layoutType,
                                              @LayoutRes int viewRes, @Nullable Callback callBack, int decorationType) {
        return createAdapter(context, recyclerView, layoutType, viewRes, callBack, decorationType);
    }

    public static <T> SimpleAdapter<T> createSimpleAdapter(Context context, RecyclerView recyclerView, int layoutType,
                                                           @LayoutRes int viewRes, @Nullable Callback callBack, int decorationType) {
        return createAdapter(context, recyclerView, layoutType, viewRes, callBack, decorationType);
    }

    /**
     * Same setup as createAdapter, but it builds a SimpleFootAdapter, which addDecoration accepts
     * as a SimpleAdapter.
     */
    public static <T> SimpleFootAdapter<T> createFootAdapter(Context context,RecyclerView recyclerView, int layoutType, @LayoutRes int viewRes, @Nullable Callback callBack, int decorationType) {
        recyclerView.setLayoutManager(createLayoutManager(context, layoutType));
        SimpleFootAdapter<T> adapter = new SimpleFootAdapter<T>(context,viewRes);
        recyclerView.setHasFixedSize(true);
        if (callBack != null) adapter.setPresenter(callBack);


        recyclerView.setMotionEventSplittingEnabled(false);

        addDecoration(recyclerView, adapter, decorationType);
        return adapter;
    }

    /**
     * Type 0 and any unlisted value add nothing; 1, 4, 5, 8 and 10 each add one decoration, and
     * return and break both end the method here.
     */
    private static void addDecoration(RecyclerView recyclerView, SimpleAdapter adapter, int decorationType) {
        switch (decorationType) {
            case 0:
                return;
            case 1:
                recyclerView.addItemDecoration(new GridTwoDecoration());
                return;
            case 4:
                recyclerView.addItemDecoration(new GridTwoDecorationHead());
                break;
            case 5:
                recyclerView.addItemDecoration(new DividerVerticalDecoration(recyclerView.getContext()));
                break;
            case 8:
                recyclerView.addItemDecoration(new GridThreeDecoration());
                break;
            case 10:
                recyclerView.addItemDecoration(new CustomThreeDecoration());
                break;
        }
    }

    @Nullable
    private static RecyclerView.LayoutManager createLayoutManager(Context context,int layoutType) {
        RecyclerView.LayoutManager layoutManager = null;
        // Type 0 gives a horizontal list; 1 and any lower value, including negatives, give a
        // vertical list.
        if (layoutType <= 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, layoutType == 0 ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false);
            layoutManager = linearLayoutManager;
        } else if (layoutType <= 100) {
            if (layoutType == 99) {
                layoutManager = new GridLayoutManager(context, 2);
            } else {
                boolean isEven = layoutType % 2 == 0;
                // Columns come from layoutType / 10 and direction from parity: 40 gives a vertical
                // 4-column grid, 31 a horizontal 3-column grid, and 2 gives 0 columns, which is
                // raised to 1.
                int spanCount =  layoutType / 10;
                if (spanCount <= 0) spanCount = 1;
                layoutManager = isEven ? new GridLayoutManager(context, spanCount) : new GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false);
            }
        } else if (layoutType == 102) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        // Any type above 100 other than 102 returns null.
        return layoutManager;
    }
}
