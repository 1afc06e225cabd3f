/*
 * A region entry that can be passed through an Android Parcel, where getName returns default_name
 * rather than the separate name field. Unlike the city, country and district beans, it also
 * parcels the base-class firstWord and isIndex, so a copy keeps its index letter and index flag.
 */
package com.dalsalor.maxnina.work.personal.address.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区信息
 */
public class RegionInfoBean extends BaseAddressInfoBean implements Parcelable {

    public String region_id;
    public String code;
    public String default_name;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited firstWord goes first, and the Parcel constructor must read it first as
        // well.
        dest.writeString(this.firstWord);
        dest.writeString(this.region_id);
        dest.writeString(this.code);
        dest.writeString(this.default_name);
        dest.writeString(this.name);
        // isIndex is stored as a single byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isIndex ? (byte) 1 : (byte) 0);
    }

    public RegionInfoBean() {
    }

    protected RegionInfoBean(Parcel in) {
        this.firstWord = in.readString();
        this.region_id = in.readString();
        this.code = in.readString();
        this.default_name = in.readString();
        this.name = in.readString();
        this.isIndex = in.readByte() != 0;
    }

    public static final Creator<RegionInfoBean> CREATOR = new Creator<RegionInfoBean>() {
        @Override
        public RegionInfoBean createFromParcel(Parcel source) {
            return new RegionInfoBean(source);
        }

        @Override
        public RegionInfoBean[] newArray(int size) {
            return new RegionInfoBean[size];
        }
    };

    @Override
    public String getName() {
        return default_name;
    }
}
