/*
 * Carries one selectable attribute option: id and name pairs for size, color, gender and a generic
 * attribute, plus a checked flag. It is Parcelable, so it can be passed through Android bundles
 * and intents.
 */
package com.dalsalor.maxnina.work.product.list.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class AttrItemBean implements Parcelable {

    public String size_id;
    public String size_name;
    public String color_id;
    public String color_name;
    public String gender_id;
    public String gender_name;
    public String attrId;
    public String attrName;
    public boolean isChecked; //是否已选择

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order, so adding or reordering a field means changing both places together.
        dest.writeString(this.size_id);
        dest.writeString(this.size_name);
        dest.writeString(this.color_id);
        dest.writeString(this.color_name);
        dest.writeString(this.gender_id);
        dest.writeString(this.gender_name);
        dest.writeString(this.attrId);
        dest.writeString(this.attrName);
        // The flag travels as a single byte, 1 for true and 0 for false. The reading constructor
        // maps any nonzero byte back to true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public AttrItemBean() {
    }

    protected AttrItemBean(Parcel in) {
        this.size_id = in.readString();
        this.size_name = in.readString();
        this.color_id = in.readString();
        this.color_name = in.readString();
        this.gender_id = in.readString();
        this.gender_name = in.readString();
        this.attrId = in.readString();
        this.attrName = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparceling.
     */
    public static final Creator<AttrItemBean> CREATOR = new Creator<AttrItemBean>() {
        @Override
        public AttrItemBean createFromParcel(Parcel source) {
            return new AttrItemBean(source);
        }

        @Override
        public AttrItemBean[] newArray(int size) {
            return new AttrItemBean[size];
        }
    };
}
