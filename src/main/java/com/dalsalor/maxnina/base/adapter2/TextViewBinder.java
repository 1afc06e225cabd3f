/*
 * Static binders for text in custom list-item views. updateLabelText and updateCountryText write
 * only when isTextDifferent reports a content change. setEndInText builds end-in strings with a
 * colored range and, for FunEndsInTextView, caches the raw day value so a repeat bind with the
 * same value does nothing. setHintWithSize styles a hint with a size and grey color.
 */
package com.dalsalor.maxnina.base.adapter2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.product.view.LinearLayoutFlashSale;
import com.dalsalor.maxnina.work.product.view.TriangleLabelView;
import com.dalsalor.maxnina.work.widget.et.TextInputEditTextForPhone;
import com.dalsalor.maxnina.work.widget.tv.FunEndsInTextView;
import com.dalsalor.maxnina.work.widget.tv.TextViewEndDrawableClick;

public class TextViewBinder {

    /**
     * 更新 Label 文本
     * 处理两种 View:TriangleLabelView和自定义 LinearLayoutFlashSale
     *
     * @param view 目标 View
     * @param newLabel 新的 Label 文本
     */
    public static void updateLabelText(View view,CharSequence newLabel) {
        // Other view types are ignored.
        if (view instanceof TriangleLabelView) {
            TriangleLabelView tl = (TriangleLabelView) view;
            TriangleLabelView.LabelPrimary primary = tl.getPrimary();
            if (primary != null) {
                String currentText = primary.text;
                // Checks the reference first, then compares char by char: a new "20%" equal in
                // content to the current "20%" causes no remeasure.
                if(newLabel != currentText && (isTextDifferent(newLabel, currentText))){
                    // 更新文本并刷新
                    primary.text = newLabel != null ? newLabel.toString() : "";
                    primary.measureBounds();
                    tl.refresh();
                }
            }
        } else if (view instanceof LinearLayoutFlashSale) {
            LogUtils.logDebug("Fun列表Flash sale左上角的折扣标签="+newLabel);
            LinearLayoutFlashSale linearLayoutFlashSale = (LinearLayoutFlashSale)view;
            // The flash-sale layout is always updated, with no change check.
            linearLayoutFlashSale.setLabelText(newLabel != null ? newLabel.toString() : "");
        }
    }

    /**
     * 设置列表endIn
     */
    public static void setEndInText(TextView view, String endInTime,int formTag) {
        // Empty or null input leaves the view untouched for both forms.
        if (!TextUtils.isEmpty(endInTime)) {
            // Form 2 needs a FunEndsInTextView; form 2 with another TextView, or any tag other
            // than 1 or 2, does nothing.
            if(formTag == 2 && view instanceof FunEndsInTextView){
                FunEndsInTextView endIn = (FunEndsInTextView) view;
                // 只有当天数变化时才重新设置
                String currentDay = endIn.getDays();

                // The cached value is the raw input string, and it is compared before any parsing.
                if (!TextUtils.equals(endInTime, currentDay)) {
                    int days = FormatUtil.parseIntSafe(endInTime);
                    // A value that parses to 0 shows the fixed end-in string with no highlight.
                    if (days == 0) {
                        endIn.setText(AppUtil.getStringSafe(R.string.end_in_k799));
                        endIn.setDays(endInTime);
                    } else {
                        // The plural form is chosen by days, and days also fills the format
                        // argument.
                        String endinStr = AppUtil.getResources().getQuantityString(R.plurals.end_in_days_k825, days, days);

                        int textStart;
                        int textEnd;

                        // 高亮范围随文案格式而定
                        if (GlobalStore.rightToLeft) {
                            // Highlight offsets are fixed character positions chosen by layout
                            // direction and day count, so they depend on the exact wording of the
                            // plural resource.
                            if (days == 1) {
                                textStart = 13;
                                textEnd = endinStr.length();
                            } else if (days == 2) {
                                textStart = 9;
                                textEnd = endinStr.length();
                            } else {
                                textStart = 8;
                                textEnd = endinStr.length() - 4;
                            }
                        } else {
                            // Example, left to right: days 5 with a 20-char string highlights
                            // chars 8 to 16; days 1 with a 19-char string also highlights 8 to 16.
                            if (days > 1) {
                                textStart = 8;
                                textEnd = endinStr.length() - 4;
                            } else {
                                textStart = 8;
                                textEnd = endinStr.length() - 3;
                            }
                        }

                        LogUtils.logDebug("正在设置Fun列表的endIn 字符串。。。。startPos="+textStart+"  end="+textEnd+" day="+days+" endInText="+endinStr);

                        // The text and the cached day value are set only when textEnd does not
                        // exceed the string length.
                        if (endinStr.length() >= textEnd) {
                            android.text.SpannableString span = new android.text.SpannableString(endinStr);
                            span.setSpan(new android.text.style.ForegroundColorSpan(AppUtil.getColor(R.color.color_f17c09)), textStart, textEnd, android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            endIn.setText(span);
                            endIn.setDays(endInTime);
                        }
                    }
                }
            }else if (formTag == 1) {
                // Form 1 formats the time into the sharing-price tip and always sets it, with no
                // cache.
                String tipText = AppUtil.getResources().getString(R.string.without_sharing_price_k590, endInTime);

                int textStart;
                // The start depends on layout direction, and the end leaves out the last char: a
                // 40-char left-to-right tip colors indexes 24 to 38.
                if (GlobalStore.rightToLeft) {
                    textStart = 19;
                } else {
                    textStart = 24;
                }
                SpannableString span = new SpannableString(tipText);
                span.setSpan(new ForegroundColorSpan(AppUtil.getColor(R.color.color_f17c09)), textStart, tipText.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                view.setText(span);
            }
        }
    }

    /**
     * 更新国家名称文本
     * 处理两种类型：TextInputEditTextForPhone 和 TextViewEndDrawableClick
     *
     * @param view              目标 View（TextInputEditTextForPhone 或 TextViewEndDrawableClick）
     * @param newCountryShortName 新的国家名称缩写
     */
    public static void updateCountryText(TextView view, String newCountryShortName) {

        // Updates run only when content differs, and a null name over an already empty field
        // counts as no change, even though isTextDifferent alone would report one.
        CharSequence currentText = view.getText();
        // 检查是否需要更新
        if (newCountryShortName != currentText && ((newCountryShortName != null || currentText.length() != 0) && isTextDifferent(newCountryShortName,currentText))) {
            // Only these two view types receive the new name; others are left unchanged.
            if (view instanceof TextInputEditTextForPhone) {
                ((TextInputEditTextForPhone)view).setCountryShortName(newCountryShortName);
            }else if (view instanceof TextViewEndDrawableClick) {
                ((TextViewEndDrawableClick)view).setMesssageText(newCountryShortName);
            }
        }
    }

    /**
     * 设置带字号和颜色的提示文本，字号为 0 时取 14
     */
    public static void setHintWithSize(TextView view, String hintText, int textSize) {
        // The size is in sp and converted to pixels, and both spans cover the whole hint.
        int size = textSize == 0 ? 14 : textSize;

        SpannableString hint = new SpannableString(hintText);

        hint.setSpan(
                new AbsoluteSizeSpan(AppUtil.spToPx(size)),
                0,
                hint.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );

        hint.setSpan(
                new ForegroundColorSpan(AppUtil.getColor(R.color.grey_999)),
                0,
                hint.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        view.setHint(hint);
    }

    /**
     * 辅助方法判断两个字符串是否不同
     */
    private static boolean isTextDifferent(CharSequence newText, CharSequence currentText) {

        // The same reference, including both being null, means no change.
        if (newText == currentText) {
            return false;
        }

        // Exactly one null counts as different, even against empty text.
        if (newText == null || currentText == null) {
            return true;
        }

        // Compares by chars, so a String and a Spannable with the same characters are treated as
        // equal.
        int length = newText.length();
        if (length != currentText.length()) {
            return true;
        }

        for (int i = 0; i < length; i++) {
            if (newText.charAt(i) != currentText.charAt(i)) {
                return true;
            }
        }

        return false;
    }
}
