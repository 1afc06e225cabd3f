package com.dalsalor.maxnina.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text with a horizontal line through it, as for a price before discount.
 */
public class HorizontalLineTextView extends AppCompatTextView {

    public HorizontalLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flags are ORed in, so flags already on the paint stay set. Only this constructor exists,
        // so the view is built from XML.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
