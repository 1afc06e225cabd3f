/*
 * A country entry that can be passed through an Android Parcel, with getName returning name for
 * code that works with the base type. Its strings, the isSelected flag and two ints are parcelled.
 * The base-class firstWord and isIndex are not written, so a copy read back has them null and
 * false.
 */
package com.dalsalor.maxnina.work.personal.address.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryInfo extends BaseAddressInfoBean implements Parcelable {
    public String country_id;
    public String name;
    public String zone;
    public String currency;
    public int cod_available;
    public boolean isSelected;
    public int start_drawable;

    public CountryInfo() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country_id);
        dest.writeString(this.name);
        dest.writeString(this.zone);
        dest.writeString(this.currency);
        // A Parcel here stores the boolean as one byte, 1 or 0, and the reader maps any non-zero
        // byte back to true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.start_drawable);
        // cod_available is written last, after start_drawable, unlike its place among the fields,
        // and the constructor reads it last to match.
        dest.writeInt(this.cod_available);
    }

    protected CountryInfo(Parcel in) {
        this.country_id = in.readString();
        this.name = in.readString();
        this.zone = in.readString();
        this.currency = in.readString();
        this.isSelected = in.readByte() != 0;
        this.start_drawable = in.readInt();
        this.cod_available = in.readInt();
    }

    public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
        @Override
        public CountryInfo createFromParcel(Parcel source) {
            return new CountryInfo(source);
        }

        @Override
        public CountryInfo[] newArray(int size) {
            return new CountryInfo[size];
        }
    };
}
