/*
 * A district entry that can be passed through an Android Parcel, where getName returns
 * default_name for code using the base type. Only district_id and default_name are parcelled, so
 * firstWord and isIndex come back null and false after a round trip.
 */
package com.dalsalor.maxnina.work.personal.address.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class DistrictInfoBean extends BaseAddressInfoBean implements Parcelable {

    public String district_id;
    public String default_name;


    @Override
    public String getName() {
        return default_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these two strings back in this same order.
        dest.writeString(this.district_id);
        dest.writeString(this.default_name);
    }

    public DistrictInfoBean() {
    }

    protected DistrictInfoBean(Parcel in) {
        this.district_id = in.readString();
        this.default_name = in.readString();
    }

    public static final Creator<DistrictInfoBean> CREATOR = new Creator<DistrictInfoBean>() {
        @Override
        public DistrictInfoBean createFromParcel(Parcel source) {
            return new DistrictInfoBean(source);
        }

        @Override
        public DistrictInfoBean[] newArray(int size) {
            return new DistrictInfoBean[size];
        }
    };
}
