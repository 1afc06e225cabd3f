/*
 * Category tag holding a name and an id, made Parcelable so it can be placed in a Bundle or
 * Intent.
 */
package com.dalsalor.maxnina.work.pay.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class CartMakeItemTagBean implements Parcelable {

    public String cat_name;
    public String cat_id;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes cat_name then cat_id, and the Parcel constructor reads them back in the same order. A
     * new field must go at the same position on both sides, or later values are read into the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cat_name);
        dest.writeString(this.cat_id);
    }

    public CartMakeItemTagBean() {
    }

    protected CartMakeItemTagBean(Parcel in) {
        this.cat_name = in.readString();
        this.cat_id = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<CartMakeItemTagBean> CREATOR = new Parcelable.Creator<CartMakeItemTagBean>() {
        @Override
        public CartMakeItemTagBean createFromParcel(Parcel source) {
            return new CartMakeItemTagBean(source);
        }

        @Override
        public CartMakeItemTagBean[] newArray(int size) {
            return new CartMakeItemTagBean[size];
        }
    };
}
