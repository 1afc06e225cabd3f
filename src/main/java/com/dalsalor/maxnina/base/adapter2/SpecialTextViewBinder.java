/*
 * Fills the three text parts and colors of a SpecialTextView in one call, then asks it to redraw.
 */
package com.dalsalor.maxnina.base.adapter2;

import android.text.TextUtils;

import com.dalsalor.maxnina.work.widget.SpecialTextView;

public class SpecialTextViewBinder {

    /**
     * 设置特效文本
     *
     * @param view             目标 SpecialTextView
     * @param processedText    第一段文本
     * @param taskText         第二段文本
     * @param validDateText    第三段文本
     * @param taskTextColor    颜色，0 表示不修改
     * @param processedTask    颜色，0 表示不修改
     * @param backgroundColor    颜色，0 表示不修改
     */
    public static void setupSpecialText(SpecialTextView view,
                                        CharSequence processedText,
                                        CharSequence taskText,
                                        CharSequence validDateText,
                                        int taskTextColor,
                                        int processedTask,
                                        int backgroundColor
                                        ) {
        // 设置文本，空时置为 ""
        if (!android.text.TextUtils.isEmpty(processedText)) {
            // Each text field is always overwritten: null or empty input becomes "", and anything
            // else becomes its String form.
            view.prefixText = String.valueOf(processedText);
        } else {
            view.prefixText = "";
        }

        if (!TextUtils.isEmpty(taskText)) {
            view.middleText = String.valueOf(taskText);
        } else {
            view.middleText = "";
        }

        if (!TextUtils.isEmpty(validDateText)) {
            view.suffixText = String.valueOf(validDateText);
        } else {
            view.suffixText = "";
        }

        // 设置颜色
        if (taskTextColor != 0) {
            // Colors map by position: taskTextColor goes to prefix, processedTask to middle, and
            // backgroundColor to suffix.
            view.prefixColor = taskTextColor;
        }
        if (processedTask != 0) {
            view.middleColor = processedTask;
        }

        // Zero keeps the view's existing color, so fully transparent black (0) cannot be set
        // through this method.
        if (backgroundColor != 0) {
            view.suffixColor = backgroundColor;
        }

        // 刷新
        view.refreshText();
    }
}
