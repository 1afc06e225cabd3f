/*
 * Holds countdown state whose day, hour, minute and second parts are observable strings for data
 * binding. The object can be written to a Parcel by serializing those four fields in a fixed
 * order.
 */
package com.dalsalor.maxnina.work.home.domain;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

public class CountDownBean implements Parcelable {
    public long countDowntime;
    public ObservableField<String> days=new ObservableField<>();
    public ObservableField<String> hour=new ObservableField<>();
    public ObservableField<String> minute=new ObservableField<>();
    public ObservableField<String> second=new ObservableField<>();
    /**
     * Only tenthSecond starts with a value, "00"; the other observable fields start empty.
     */
    public ObservableField<String> tenthSecond=new ObservableField<>("00");

    public static final Creator<CountDownBean> CREATOR = new Creator<CountDownBean>() {
        @Override
        public CountDownBean createFromParcel(Parcel in) {
            return new CountDownBean(in);
        }

        @Override
        public CountDownBean[] newArray(int size) {
            return new CountDownBean[size];
        }
    };

    public CountDownBean() {
    }

    protected CountDownBean(Parcel in) {
        // Reads back in the same order writeToParcel writes: days, hour, minute, second. Changing
        // one side without the other mixes up the fields. countDowntime and tenthSecond keep their
        // field initializers, 0 and "00".
        days = (ObservableField<String>) in.readSerializable();
        hour = (ObservableField<String>) in.readSerializable();
        minute = (ObservableField<String>) in.readSerializable();
        second = (ObservableField<String>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(days);
        dest.writeSerializable(hour);
        dest.writeSerializable(minute);
        dest.writeSerializable(second);
    }
}
