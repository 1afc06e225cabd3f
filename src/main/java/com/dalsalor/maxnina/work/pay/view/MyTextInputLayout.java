/*
 * Input layout that can flag an error by turning its edit text and underline red without showing a
 * message, which happens when setError gets null or empty text. Non-empty errors go to the
 * standard TextInputLayout error display. The edit text's own colour is captured after layout and
 * restored by setEditTextColorNormal, which callers use to clear the red state.
 */
package com.dalsalor.maxnina.work.pay.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dalsalor.maxnina.R;

public class MyTextInputLayout extends TextInputLayout {
    /**
     * Text colour captured once the child edit text exists, with black_222 as the fallback.
     */
    private int editTextColor;
    /**
     * False while the red error colour is applied to the text.
     */
    private boolean colorNormal = true;
public MyTextInputLayout(Context context) {
        super(context);

        initColor();
    }

    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColor();
    }

    public MyTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColor();
    }

    private void initColor() {
        // Posting defers the read until the child edit text has been added; a reading of 0 is
        // treated as no colour and replaced.
        post(() -> {
            if (getEditText() != null) {
                editTextColor = getEditText().getCurrentTextColor();
                if (editTextColor == 0) {
                    editTextColor = ContextCompat.getColor(getContext(), R.color.black_222);
                }
            }
        });
    }

    public void setEditTextColorNormal() {
        // Does nothing unless red was applied and the edit text is present.
        if (!colorNormal) {
            if (getEditText() != null) {
                colorNormal = true;
                getEditText().setTextColor(editTextColor);
            }
        }
    }

    @Override
    public void setError(@Nullable CharSequence error) {

        if (getEditText() != null) {
            // Null or empty text selects the red-only mode and never reaches super, so no message
            // appears; with no edit text, nothing happens at all.
            if (TextUtils.isEmpty(error)) {
                setUnderlineColor(R.color.red_error);
                getEditText().setTextColor(ContextCompat.getColor(getContext(), R.color.red_error));
                colorNormal = false;
            } else {
                super.setError(error);
            }
        }
    }

    private void setUnderlineColor(@ColorRes int colorRes) {
        Drawable wrappedDrawable = getEditText().getBackground();
        if (wrappedDrawable != null) {
            // mutate keeps the colour filter from spreading to other views that share the same
            // background state.
            wrappedDrawable.mutate().setColorFilter(ContextCompat.getColor(getContext(), colorRes),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }
}
