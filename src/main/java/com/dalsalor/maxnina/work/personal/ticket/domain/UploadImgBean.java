/*
 * Parcelable record of one picked upload image: its path, its name and its position. The
 * constructor takes path, pos and name, and the parcel order is also path, pos, name. There is no
 * no-argument constructor, so each instance is built from values or from a Parcel.
 */
package com.dalsalor.maxnina.work.personal.ticket.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadImgBean implements Parcelable {
    public String path;//上传图片路径
    public String name;//上传图片名称
    public int pos;//上传图片位置

    public UploadImgBean(String path, int pos, String name) {
        this.path = path;
        this.pos = pos;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(pos);
        dest.writeString(name);
    }


    /**
     * Must read a string, an int, then a string to match writeToParcel; swapping pos and name
     * would misread the parcel.
     */
    protected UploadImgBean(Parcel in) {
        path = in.readString();
        pos = in.readInt();
        name = in.readString();
    }

    public static final Creator<UploadImgBean> CREATOR = new Creator<UploadImgBean>() {
        @Override
        public UploadImgBean createFromParcel(Parcel in) {
            return new UploadImgBean(in);
        }

        @Override
        public UploadImgBean[] newArray(int size) {
            return new UploadImgBean[size];
        }
    };
}
