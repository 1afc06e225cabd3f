/*
 * Represents one selectable shipping option: a code, title, message and price, plus a checked flag
 * kept as a string. It implements Parcelable so the option can be passed between Android
 * components and rebuilt through CREATOR.
 */
package com.dalsalor.maxnina.work.pay.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingMethodBean implements Parcelable {

    public String shipping_code;
    public String shipping_title;
    public String shipping_msg;
    public String shipping_price;
    public String checked;

    @Override
    public String toString() {
        return "ShippingMethodBean{" +
                "shipping_code='" + shipping_title + '\'' +
                ", shipping_msg='" + shipping_msg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shipping_code);
        dest.writeString(this.shipping_title);
        dest.writeString(this.shipping_msg);
        dest.writeString(this.shipping_price);
        dest.writeString(this.checked);
    }

    public ShippingMethodBean() {
    }

    protected ShippingMethodBean(Parcel in) {
        this.shipping_code = in.readString();
        this.shipping_title = in.readString();
        this.shipping_msg = in.readString();
        this.shipping_price = in.readString();
        this.checked = in.readString();
    }

    /**
     * Used by Android to rebuild a single option, or to allocate an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<ShippingMethodBean> CREATOR = new Parcelable.Creator<ShippingMethodBean>() {
        @Override
        public ShippingMethodBean createFromParcel(Parcel source) {
            return new ShippingMethodBean(source);
        }

        @Override
        public ShippingMethodBean[] newArray(int size) {
            return new ShippingMethodBean[size];
        }
    };
}
