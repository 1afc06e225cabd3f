/*
 * A LinearLayout that keeps its Context, a LayoutInflater built from it, and an item-click
 * callback set through setItemClickEvent. All three constructors go through init. The callback
 * type is a nested static class implementing Callback with no members of its own.
 */
package com.dalsalor.maxnina.work.widget.ll;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.base.adapter.Callback;

public class FunCatalogLinearLayout extends LinearLayout {
    /**
     * Null until setItemClickEvent is called.
     */
    private FunCatalogItem itemClickListener;
    private Context context;
    private LayoutInflater inflater;

    // 回调
    public static class FunCatalogItem
            implements Callback {
    }

    public FunCatalogLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public FunCatalogLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FunCatalogLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setItemClickEvent(FunCatalogItem listener) {
        this.itemClickListener = listener;
    }

}
