/*
 * Implements a phone-number edit text with a clear icon. onTouchEvent hands every touch to
 * ClearIconHelper, superOnTouchEvent exposes the base EditText handling, and onDrawableClick
 * empties the field and drops any error. The icon is meant to show only while the view has focus
 * and holds text. Focus changes and afterTextChanged store that flag in hasClearIcon, which
 * getStateFlags returns at index 2, and then re-attach the helper. A posted lookup finds an
 * enclosing TextInputLayout, whose error display is turned off on every edit.
 */
package com.dalsalor.maxnina.work.widget.et;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.drawable.ClearIconHelper;
import com.dalsalor.maxnina.work.widget.drawable.ClearableInput;

public class TextInputEditTextForPhone
        extends TextInputEditText
        implements TextWatcher, ClearIconHelper.DrawableClickListener, ClearableInput {

    /**
     * Stays null until the posted lookup finds a TextInputLayout grandparent; until then
     * afterTextChanged skips disabling the error.
     */
    private TextInputLayout inputLayout;

    private ClearIconHelper touchHelper;

    /**
     * Reused on every getStateFlags call; callers receive the same array instance each time.
     */
    private boolean[] states = new boolean[4];

    // input filters
    private InputFilter[] filters = new InputFilter[1];
    /**
     * Read from XML (default true) to decide whether the helper gets the close_icon drawable at
     * construction, then reused by setClearIconVisible as the live visibility flag.
     */
    private boolean hasClearIcon;
    /**
     * Drawable read from index 2 of textView_have_img; when present it replaces the helper's
     * default icon.
     */
    private Drawable clearIcon;
    private String countryShortName;

    public TextInputEditTextForPhone(Context context) {
        super(context);
        init(context, null);
    }

    public TextInputEditTextForPhone(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    public TextInputEditTextForPhone(Context context, AttributeSet attr, int def) {
        super(context, attr, def);
        init(context, attr);
    }

    void init(final Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // Built after readAttributes so both XML values are already known; with hasClearIcon false
        // no default drawable is passed, though a custom clearIcon is still applied just below.
        touchHelper = new ClearIconHelper(this, null, null, hasClearIcon ? ContextCompat.getDrawable(context, R.drawable.close_icon) : null, null);
        touchHelper.setDrawableClickListener(this);

        if (clearIcon != null) {
            touchHelper.setDrawable(clearIcon);
        }
        // attach runs again every time setClearIconVisible is called.
        touchHelper.attach();

        addTextChangedListener(this);
        // Deferred with post because the parent chain is not in place while the constructor runs
        // during inflation. TextInputLayout wraps its edit text in an inner frame, so the layout
        // is the grandparent.
        post(new Runnable() {
            @Override
            public void run() {
                if (getParent() != null) {
                    ViewParent parent = getParent().getParent();
                    if (parent instanceof TextInputLayout) {
                        inputLayout = (TextInputLayout) parent;
                    }
                }
            }
        });
    }

    public void setCountryShortName(String shortName) {
        this.countryShortName = shortName;
    }

    /**
     * Without attrs, as with the one-argument constructor, hasClearIcon stays false and clearIcon
     * stays null; the TypedArray is recycled once both values are read.
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.textView_have_img);
            hasClearIcon = a.getBoolean(0, true);
            clearIcon = a.getDrawable(2);
            a.recycle();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused,
                                  int direction, Rect previouslyFocusedRect) {
        // Runs before super so the icon is updated before focus-change listeners fire.
        if (focused) {
            setClearIconVisible(getText().length() > 0);
        } else
            setClearIconVisible(false);
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only a focused field shows the icon, so text set while unfocused leaves it hidden.
        if (isFocused())
            setClearIconVisible(editable.length() > 0);

        if (inputLayout != null)
            inputLayout.setErrorEnabled(false);
    }

    /**
     * Reuses hasClearIcon as the current visibility flag, which getStateFlags reports at index 2.
     */
    private void setClearIconVisible(boolean b) {
        hasClearIcon = b;
        touchHelper.attach();
    }

    public boolean isValid() {
        // Only length counts: "1234" fails and "12345" passes, whatever the characters are.
        return !TextUtils.isEmpty(getText()) && getText().length() >= 5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The helper's return value becomes this view's result; base touch handling is reachable
        // only through superOnTouchEvent.
        return touchHelper.handleTouchEvent(ev);
    }

    @Override
    public boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean[] getStateFlags() {
        // Only index 2 varies; the other three flags are always false.
        states[0] = false;
        states[1] = false;
        states[2] = hasClearIcon;
        states[3] = false;
        return states;
    }

    @Override
    public void onDrawableClick(int clearDrawableId) {
        // setText("") fires afterTextChanged, which hides the icon when focused and disables the
        // layout's error display.
        setError(null);
        setText("");
    }
}
