/*
 * Observable string holder whose text form is the held value itself, possibly null.
 */
package com.dalsalor.maxnina.work.other.ob;

import android.databinding.ObservableField;

/**
 * toString() 直接返回当前持有的字符串
 */
public class ObservableString extends ObservableField<String> {
    @Override
    public String toString() {
        return get();
    }
}
