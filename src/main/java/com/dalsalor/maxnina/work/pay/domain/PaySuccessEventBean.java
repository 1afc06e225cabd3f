/*
 * Carries a paid order's price, goods, count, order and index data between Android components. It
 * does this by flattening its seven public fields into a Parcel and rebuilding them through
 * CREATOR.
 */
package com.dalsalor.maxnina.work.pay.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class PaySuccessEventBean implements Parcelable {
    /**
     * Prints five of the seven fields; indexFrom and totalPrice are not included in the text.
     */
    @Override
    public String toString() {
        return "PaySuccessEventBean{" +
                ", no_sign_UsdPrice='" + no_sign_UsdPrice + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsCount=" + goodsCount +
                ", orderId='" + orderId + '\'' +
                ", orderUrl='" + orderUrl + '\'' +
                '}';
    }

    public String no_sign_UsdPrice;
    public String goodsId;
    public int goodsCount;
    public String orderId;
    public String orderUrl;
    public int indexFrom;
    public String totalPrice;

    public PaySuccessEventBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.no_sign_UsdPrice);
        dest.writeString(this.goodsId);
        dest.writeInt(this.goodsCount);
        dest.writeString(this.orderId);
        dest.writeString(this.orderUrl);
        dest.writeInt(this.indexFrom);
        dest.writeString(this.totalPrice);
    }

    protected PaySuccessEventBean(Parcel in) {
        this.no_sign_UsdPrice = in.readString();
        this.goodsId = in.readString();
        this.goodsCount = in.readInt();
        this.orderId = in.readString();
        this.orderUrl = in.readString();
        this.indexFrom = in.readInt();
        this.totalPrice = in.readString();
    }

    /**
     * Android calls this to rebuild single instances, or to allocate arrays, when the parcel is
     * unmarshalled.
     */
    public static final Creator<PaySuccessEventBean> CREATOR = new Creator<PaySuccessEventBean>() {
        @Override
        public PaySuccessEventBean createFromParcel(Parcel source) {
            return new PaySuccessEventBean(source);
        }

        @Override
        public PaySuccessEventBean[] newArray(int size) {
            return new PaySuccessEventBean[size];
        }
    };
}
