/*
 * One selectable value inside an attribute group. It has an observable checked flag that data
 * binding can watch, and it is Parcelable so it can travel in a Bundle or Intent.
 */
package com.dalsalor.maxnina.work.product.domain;

import android.databinding.ObservableBoolean;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalsalor.maxnina.tools.AppUtil;

public class AttrGroupItemBean implements Parcelable {
    /**
     * Computed once at class load as 48 dp in pixels and shared by all instances.
     */
    public static final int padding48= AppUtil.dpToPx(48.0F);
    public String id;
    public String label;
    public boolean isCategory;
    public ObservableBoolean isChecked = new ObservableBoolean();
    public int groupPosition;

    public AttrGroupItemBean() {
    }

    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", label=" + label +
                ", isChecked=" + isChecked.get() +
                ", groupPosition=" + groupPosition +
                '}';
    }

    /**
     * Reads in the order writeToParcel writes: id, label, isChecked, groupPosition. isCategory is
     * not part of the parcel and reads back as false.
     */
    protected AttrGroupItemBean(Parcel in) {
        id = in.readString();
        label = in.readString();
        // ObservableBoolean is itself Parcelable, so the checked state comes back as a fresh
        // observable.
        isChecked = (ObservableBoolean)in.readParcelable(ObservableBoolean.class.getClassLoader());
        groupPosition = in.readInt();
    }

    public static final Creator<AttrGroupItemBean> CREATOR = new Creator<AttrGroupItemBean>() {
        @Override
        public AttrGroupItemBean createFromParcel(Parcel in) {
            return new AttrGroupItemBean(in);
        }

        @Override
        public AttrGroupItemBean[] newArray(int size) {
            return new AttrGroupItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeParcelable(isChecked,flags);
        dest.writeInt(groupPosition);
    }
}
