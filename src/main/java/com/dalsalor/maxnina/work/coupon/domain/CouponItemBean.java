/*
 * Holds the display fields of one coupon and lets Android rebuild it on the other side of a
 * Parcel. The Parcel constructor and writeToParcel must handle the same fields in the same order,
 * because a Parcel holds no field names. isChecked is an observable flag that a data-bound view
 * can react to.
 */
package com.dalsalor.maxnina.work.coupon.domain;

import android.databinding.ObservableBoolean;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券条目数据
 */

public class CouponItemBean implements Parcelable {

    public String description;  //描述信息
    public String start_time;  //开始时间
    public String end_time;  //结束时间
    public String discount;
    public String condition;
    public String local_discount;
    public String tipsText;
    public String tips;
    public String code;  //优惠券号码

    public int status;

    /**
     * Starts as a new unchecked flag, so a bean built with the no-argument constructor can be
     * bound at once; the Parcel constructor replaces it with the instance read from the parcel.
     */
    public ObservableBoolean isChecked = new ObservableBoolean();

    public int bgDrawableRes;

    public CouponItemBean() {
    }

    /**
     * Reads nine strings, then status, then the flag, then bgDrawableRes, matching writeToParcel
     * step for step; any field added here must go in at the same position there, or later values
     * are read from the wrong offsets.
     */
    protected CouponItemBean(Parcel in) {
        description = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        discount = in.readString();
        condition = in.readString();
        local_discount = in.readString();
        tipsText = in.readString();
        tips = in.readString();
        code = in.readString();
        status = in.readInt();
        isChecked = (ObservableBoolean) in.readParcelable(ObservableBoolean.class.getClassLoader());
        bgDrawableRes = in.readInt();
    }


    @Override
    public int describeContents() {
        // 0 marks the flattened content as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(discount);
        dest.writeString(condition);
        dest.writeString(local_discount);
        dest.writeString(tipsText);
        dest.writeString(tips);
        dest.writeString(code);
        dest.writeInt(status);
        dest.writeParcelable(isChecked, flags);
        dest.writeInt(bgDrawableRes);
    }


    /**
     * Android finds this static field by its name to rebuild beans; newArray lets it size an array
     * of them.
     */
    public static final Creator<CouponItemBean> CREATOR = new Creator<CouponItemBean>() {
        @Override
        public CouponItemBean createFromParcel(Parcel in) {
            return new CouponItemBean(in);
        }

        @Override
        public CouponItemBean[] newArray(int size) {
            return new CouponItemBean[size];
        }
    };
}
