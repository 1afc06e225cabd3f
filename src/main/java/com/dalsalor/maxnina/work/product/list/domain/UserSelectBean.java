/*
 * Records the user's current attribute choice as observable name and id strings. It also keeps the
 * chosen positions in the size, color and gender lists, where -1 means nothing is chosen.
 */
package com.dalsalor.maxnina.work.product.list.domain;

import android.databinding.ObservableField;

public class UserSelectBean {

    public ObservableField<String> attrSelectName = new ObservableField<>("");
    public ObservableField<String> attrSelectId = new ObservableField<>("");
    public int userSelectSizePos = -1;
    public int userSelectColorPos = -1;
    public int userSelectGenderPos = -1;

    /**
     * Returns to the same state as a fresh instance: empty strings and -1 positions.
     */
    public void clear() {
        attrSelectName.set("");
        attrSelectId.set("");
        userSelectSizePos = -1;
        userSelectColorPos = -1;
        userSelectGenderPos = -1;
    }

    /**
     * Copies values into this instance's own observable fields rather than sharing them, so
     * bindings attached to this instance stay attached. Passing null throws.
     */
    public void copy(UserSelectBean userSelect) {
        attrSelectName.set(userSelect.attrSelectName.get());
        attrSelectId.set(userSelect.attrSelectId.get());
        userSelectSizePos = userSelect.userSelectSizePos;
        userSelectColorPos = userSelect.userSelectColorPos;
        userSelectGenderPos = userSelect.userSelectGenderPos;
    }

    @Override
    public String toString() {
        return "UserSelectBean{" +
                "attrSelectName=" + attrSelectName.get() +
                ", attrSelectId=" + attrSelectId.get() +
                ", userSelectSizePos=" + userSelectSizePos +
                ", userSelectColorPos=" + userSelectColorPos +
                ", userSelectGenderPos=" + userSelectGenderPos +
                '}';
    }
}
