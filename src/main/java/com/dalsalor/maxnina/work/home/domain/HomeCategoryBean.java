/*
 * Category entry that can be passed in a Parcel by writing its four strings in a fixed order.
 */
package com.dalsalor.maxnina.work.home.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeCategoryBean implements Parcelable {

    public String cat_id;
    public String cat_image;
    public String cat_name;
    public String nav_id;

    public HomeCategoryBean() {
    }

    public static final Creator<HomeCategoryBean> CREATOR = new Creator<HomeCategoryBean>() {
        @Override
        public HomeCategoryBean createFromParcel(Parcel in) {
            return new HomeCategoryBean(in);
        }

        @Override
        public HomeCategoryBean[] newArray(int size) {
            return new HomeCategoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is cat_id, cat_image, cat_name, nav_id and must match the reading
        // constructor. Parcel data carries no field names, so swapping two lines silently moves
        // values between fields.
        dest.writeString(this.cat_id);
        dest.writeString(this.cat_image);
        dest.writeString(this.cat_name);
        dest.writeString(this.nav_id);
    }

    /**
     * Used by CREATOR to rebuild an instance from a Parcel, reading the same four strings in write
     * order.
     */
    protected HomeCategoryBean(Parcel in) {
        this.cat_id = in.readString();
        this.cat_image = in.readString();
        this.cat_name = in.readString();
        this.nav_id = in.readString();
    }
}
