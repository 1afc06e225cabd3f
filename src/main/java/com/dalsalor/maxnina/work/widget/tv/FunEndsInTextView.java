/*
 * A plain TextView that also holds a days string set and read by callers; nothing in the view
 * reads it, so showing it is left to whoever calls setDays.
 */
package com.dalsalor.maxnina.work.widget.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class FunEndsInTextView extends TextView {

    public FunEndsInTextView(Context context) {
        super(context);
    }

    public FunEndsInTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FunEndsInTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays() {
        return days;
    }

    /**
     * Null until setDays is called; getDays returns whatever was last stored, null or empty
     * included.
     */
    private String days;
}
