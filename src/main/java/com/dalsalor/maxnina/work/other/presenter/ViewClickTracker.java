/*
 * Watches one EditText and keeps an observable flag that is true while the field has any text, for
 * binding to a button's enabled state.
 */
package com.dalsalor.maxnina.work.other.presenter;

import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框有内容时 enabled 为 true（提交按钮可点）。
 */
public class ViewClickTracker implements TextWatcher {
    public ObservableBoolean enabled = new ObservableBoolean();

    public ViewClickTracker(EditText editText) {
        // Set from the current text first, because the watcher only fires on later edits; with
        // prefilled text the flag starts true.
        enabled.set(!TextUtils.isEmpty(editText.getText()));
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        enabled.set(!TextUtils.isEmpty(s));
    }
}
