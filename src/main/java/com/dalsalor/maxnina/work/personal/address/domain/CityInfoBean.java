/*
 * A city entry that can be passed through an Android Parcel, where getName returns default_name so
 * that code working with the base type shows that field. Only the three own fields are parcelled;
 * firstWord and isIndex from the base class are not written, so a copy read back has them null and
 * false.
 */
package com.dalsalor.maxnina.work.personal.address.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfoBean extends BaseAddressInfoBean implements Parcelable {

    public String city_id;
    public String default_name;
    public String post_code;

    @Override
    public String getName() {
        return this.default_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them, and changing one order
        // without the other puts values into the wrong fields.
        dest.writeString(this.city_id);
        dest.writeString(this.default_name);
        dest.writeString(this.post_code);
    }

    public CityInfoBean() {
    }

    protected CityInfoBean(Parcel in) {
        this.city_id = in.readString();
        this.default_name = in.readString();
        this.post_code = in.readString();
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel source) {
            return new CityInfoBean(source);
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };
}
