/*
 * A LinearLayout that stores its Context and a LayoutInflater built from it. Every constructor
 * goes through init, so both fields are set however the view is created.
 */
package com.dalsalor.maxnina.work.widget.ll;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class AttrSelectLinearLayout extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;

    public AttrSelectLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public AttrSelectLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AttrSelectLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The context passed in is the one given to the constructor.
     */
    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }
}
