/*
 * Carries a phone number and a coupon_show string between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the two strings in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.dalsalor.maxnina.work.login.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class RxSendParametBean implements Parcelable {
    public String phoneNum;

    public String coupon_show;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes phoneNum, then coupon_show; any field added here must also be read at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneNum);
        dest.writeString(this.coupon_show);
    }

    public RxSendParametBean() {
    }

    /**
     * Reads back in write order; swapping the two reads would swap the values silently, since both
     * are strings.
     */
    protected RxSendParametBean(Parcel in) {
        this.phoneNum = in.readString();
        this.coupon_show = in.readString();
    }

    public static final Parcelable.Creator<RxSendParametBean> CREATOR = new Parcelable.Creator<RxSendParametBean>() {
        @Override
        public RxSendParametBean createFromParcel(Parcel source) {
            return new RxSendParametBean(source);
        }

        @Override
        public RxSendParametBean[] newArray(int size) {
            return new RxSendParametBean[size];
        }
    };
}
