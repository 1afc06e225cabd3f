/*
 * Order details for the cash-on-delivery flow, made Parcelable so they can be placed in a Bundle
 * or Intent, including the goods JSON and goods count.
 */
package com.dalsalor.maxnina.work.pay.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class CodPassBean implements Parcelable {
    public String orderId;
    public String price;
    public String prefix;
    public String tel;
    public int order_detail;
    public String facebookGoodsContentJson;
    public int goodsSize;

    public CodPassBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * goodsSize is written before facebookGoodsContentJson, which differs from the field order.
     * The Parcel constructor reads in this same order, so any change must be made on both sides or
     * later fields receive wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.price);
        dest.writeString(this.prefix);
        dest.writeString(this.tel);
        dest.writeInt(this.order_detail);
        dest.writeInt(this.goodsSize);
        dest.writeString(this.facebookGoodsContentJson);
    }

    protected CodPassBean(Parcel in) {
        this.orderId = in.readString();
        this.price = in.readString();
        this.prefix = in.readString();
        this.tel = in.readString();
        this.order_detail = in.readInt();
        this.goodsSize = in.readInt();
        this.facebookGoodsContentJson = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild the bean from a Parcel.
     */
    public static final Parcelable.Creator<CodPassBean> CREATOR = new Parcelable.Creator<CodPassBean>() {
        @Override
        public CodPassBean createFromParcel(Parcel source) {
            return new CodPassBean(source);
        }

        @Override
        public CodPassBean[] newArray(int size) {
            return new CodPassBean[size];
        }
    };
}
