/*
 * Card expiry field in MM/YY form, at most five characters with no spaces. After each change that
 * is not a single-character deletion it rewrites the text: it inserts the slash, pads a lone month
 * digit from 2 to 9 with a zero, undoes a second month digit that would pass 12, and drops a year
 * digit that would give a year before the current two-digit year. It then reports code 1 to the
 * PayWayListener when the date is complete and 3 while it is not, and reports 2 if focus is lost
 * before completion. getMonth and getYear read the parts only once all five characters are
 * present.
 */
package com.dalsalor.maxnina.work.pay.view;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.pay.PayWayListener;

import java.util.Calendar;

public class EditTextMonthYear extends TextInputEditText {
    private PayWayListener focusChangeListener;
    /**
     * Year modulo 2000, computed once at construction so that it compares with the YY part.
     */
    private int currentYear;
    private int lastLength;

    public EditTextMonthYear(Context context) {
        super(context);
        initListeners();
        currentYear = Calendar.getInstance().get(Calendar.YEAR) % 2000;
    }

    public EditTextMonthYear(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
        currentYear = Calendar.getInstance().get(Calendar.YEAR) % 2000;
    }

    public EditTextMonthYear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR) % 2000;
    }

    private void initListeners() {
        // 5 is the length of "MM/YY".
        setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        return source.equals(" ") ? "" : null;
                    }
                },
                new InputFilter.LengthFilter(5)
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A single deletion skips formatting so backspace can remove the slash; otherwise
                // "05/" would shrink to "05" and get its slash back.
                if (lastLength - s.length() != 1) {
                    String newText = formatInput(s.toString());

                    LogUtils.logDebug("afterTextChanged()。。111.。。newText=" + newText + "  text=" + s.toString() + "  lastLength=" + lastLength + "  length=" + s.length());
                    if (!TextUtils.equals(newText, s.toString())) {
                        // The nested watcher pass triggered by setText finds "03/"-style text
                        // already formatted and leaves it alone.
                        setText(newText);
                    }

                    setSelection(getText().length());
                }

                // Updated on deletions too, because isComplete reads it just below.
                lastLength = getText().length();

                if (focusChangeListener != null) {
                    if (isComplete()) {
                        focusChangeListener.onPayWaySelected(1);
                    } else {
                        focusChangeListener.onPayWaySelected(3);
                    }
                }
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusChangeListener != null) {
                    if (!hasFocus && !isComplete()) {
                        focusChangeListener.onPayWaySelected(2);
                    }
                }
            }
        });
    }

    public boolean isComplete() {
        // Complete means five characters with a slash; it depends on lastLength having been
        // updated first.
        return (lastLength == 5 && getText().toString().contains("/"));
    }

    private String formatInput(String text) {
        switch (text.length()) {
            // A digit 2–9 cannot start a valid two-digit month, so "7" becomes "07/"; 0 and 1 wait
            // for a second digit.
            case 1: {
                int t = FormatUtil.parseIntSafe(text);
                if (t > 1) {
                    text = "0" + t + "/";
                }
                break;
            }
            case 2: {
                // 月份以1开头且第二位大于2时只保留1
                if (text.startsWith("1") && FormatUtil.parseIntSafe(text.substring(1)) > 2) {
                    text = "1";
                } else if (!text.contains("/")) {
                    text = text + "/";
                }
                break;
            }
            case 3: {
                // Covers a third character typed after the slash was deleted: "052" becomes
                // "05/2".
                if (!text.contains("/")) {
                    text = text.substring(0, 2) + "/" + text.substring(2);
                }
                break;
            }
            case 5: {
                if (text.indexOf("/") != -1) {
                    int t2 = FormatUtil.parseIntSafe(text.substring(3));
                    LogUtils.logDebug("t2==" + t2 + "  mCurrentYear=" + currentYear + "  text=" + text + "  " + (t2 < currentYear));
                    // 年份早于当前年份时去掉最后一位
                    if (t2 < currentYear) {
                        text = text.substring(0, 4);
                    }
                }
                break;
            }
        }

        return text;
    }

    public void setFocusChangeListener(PayWayListener l) {
        focusChangeListener = l;
    }

    public String getMonth() {
        return length() == 5 ? getText().toString().substring(0, 2) : "";
    }

    public String getYear() {
        // The two year digits are prefixed with "20", so "08/45" gives "2045".
        return length() == 5 ? "20" + getText().toString().substring(3, 5) : "";
    }
}
